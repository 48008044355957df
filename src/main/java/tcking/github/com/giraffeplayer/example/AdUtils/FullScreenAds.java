/*
 * Activity that shows one ad full screen. It takes the entry at AdRotation.index from the shared
 * AdRegistry.ads list and advances that index, wrapping to 0 after the last entry, so each launch
 * shows the next ad in turn. Tapping any part of the ad opens the Play Store page for its
 * packageName and then closes the activity; the close button only closes it. Either way the
 * activity finishes with the result code it received in the "resultCode" extra. Icon and banner
 * images load through Glide from a fixed ad-server base URL joined with the ad's paths.
 */
package tcking.github.com.giraffeplayer.example.AdUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pride.android.hdvideo.players.R;

public class FullScreenAds extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read from the launching intent in onCreate and handed back unchanged through setResult;
     * stays 0 when the extra is absent.
     */
    private int resultCode;
    /**
     * Chosen in onCreate; onClick builds the store link from its packageName.
     */
    private AdItem currentAd;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
            case R.id.imgAppIcon:
            case R.id.txtAppName:
            case R.id.imgAppBanner:
            case R.id.txtRating:
            case R.id.txtInstalls:
            case R.id.txtDescription1:
            case R.id.txtDescription2:
                // Returns without closing only when the shared list itself is null; otherwise the
                // store page opens and the case falls through to close the activity.
                if (AdRegistry.ads == null) {
                    return;
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + currentAd.packageName)));

                // after opening the store page the ad is closed as well
            case R.id.btnClose:
                setResult(resultCode);
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ads);
        // Set after setContentView, this hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // No extras, or a failure reading them, leaves resultCode at its default of 0.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                resultCode = extras.getInt("resultCode", 0);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // The list must hold an entry at index here. With 3 ads and index 2, this shows ads[2];
        // index becomes 3, which exceeds size - 1 = 2, so it wraps back to 0.
        currentAd = AdRegistry.ads.get(AdRotation.index);

        AdRotation.index++;
        if (AdRotation.index > AdRegistry.ads.size() - 1) {
            AdRotation.index = 0;
        }


        // Every part of the ad, including the root, routes taps to this activity's onClick, so the
        // switch there decides what each tap does.
        findViewById(R.id.rootView).setOnClickListener(this);

        ImageView imgAppIcon = (ImageView) findViewById(R.id.imgAppIcon);
        imgAppIcon.setOnClickListener(this);

        TextView txtAppName = (TextView) findViewById(R.id.txtAppName);
        txtAppName.setOnClickListener(this);

        ImageView imgAppBanner = (ImageView) findViewById(R.id.imgAppBanner);
        imgAppBanner.setOnClickListener(this);

        TextView txtRating = (TextView) findViewById(R.id.txtRating);
        txtRating.setOnClickListener(this);

        TextView txtInstalls = (TextView) findViewById(R.id.txtInstalls);
        txtInstalls.setOnClickListener(this);

        TextView txtDescription1 = (TextView) findViewById(R.id.txtDescription1);
        txtDescription1.setOnClickListener(this);

        TextView txtDescription2 = (TextView) findViewById(R.id.txtDescription2);
        txtDescription2.setOnClickListener(this);

        LinearLayout btnClose = (LinearLayout) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        // A null ad leaves the layout's own texts and images in place, but the click listeners are
        // already attached.
        if (currentAd != null) {
            // The image URL is the fixed base followed by iconPath as stored, with no separator
            // added.
            Glide.with(this)
                .load("http://ads-server.example/MyCustomAds/" + currentAd.iconPath)
                .into(imgAppIcon);

            txtAppName.setText(currentAd.appName);

            Glide.with(this)
                .load("http://ads-server.example/MyCustomAds/" + currentAd.bannerPath)
                .into(imgAppBanner);

            txtRating.setText(currentAd.rating);
            txtInstalls.setText(currentAd.installs);
            // The description is split on periods, and only the first two pieces are shown. split
            // drops trailing empty pieces, so "Fast." gives one piece: it fills the first line and
            // hides the second. "Fast. Free" fills both lines.
            String[] result = currentAd.description.split("\\.");
            if(result.length==1){
                txtDescription1.setText(result[0]);
                txtDescription2.setVisibility(View.GONE);
            }else {
                // With two or more pieces, x == 0 fills line one, and every later x re-checks
                // result[1], so pieces past the second never show. ".Fast" splits to ["", "Fast"]:
                // line one is hidden and line two shows "Fast". A description made only of periods
                // splits to no pieces, so the loop does not run and neither line changes.
                for (int x = 0; x < result.length; x++)
                    if (x == 0) {
                        if (!result[0].isEmpty()){
                            txtDescription1.setText(result[0]);
                        }else {
                            txtDescription1.setVisibility(View.GONE);
                        }
                    } else {
                        if (!result[1].isEmpty()){
                            txtDescription2.setText(result[1]);
                        }else {
                            txtDescription2.setVisibility(View.GONE);
                        }
                    }
            }
        }
    }
}
