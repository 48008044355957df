/*
 * Full-screen dialog that shows details of one file: its name, absolute path, size, last-modified
 * time and media duration. The path comes in through the constructor, and onCreateDialog reads
 * every value at once from java.io.File and MediaMetadataRetriever while it builds the dialog. A
 * failure reading the size or the date leaves that field as the layout defines it; the duration
 * field is always filled, using the fallback text on failure.
 */
package tcking.github.com.giraffeplayer.example.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pride.android.hdvideo.players.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import tcking.github.com.giraffeplayer.example.FileSizeUnit;

/**
 * One that the system rebuilds after a restart has no path, so it closes at once.
 */
@SuppressLint("ValidFragment")
public class InfoDialogFragment extends DialogFragment {
    Dialog dialog;
    Button okButton;
    Activity activity;
    /**
     * Path of the file to describe; null only in an instance the system rebuilds, which closes at
     * once.
     */
    String path;

    @SuppressLint("ValidFragment")
    public InfoDialogFragment(String path) {
        this.path = path;
    }

    public InfoDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (path == null) {
            setShowsDialog(false);
            dismiss();
        }
    }
    /**
     * On any failure, such as an unreadable file or missing duration metadata (parseLong(null)
     * throws), it returns the literal "Cresh File". The retriever is released either way.
     */
    private String getFileDuration(File f) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(f.getAbsolutePath());
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is in milliseconds, so "125000" becomes "2:05 MM".
            return formatMillis(Long.parseLong(durationStr));
        }catch (Exception e){
            return "Cresh File";
        }finally {
            try {
                mmr.release();
            }catch (Exception ignored){}
        }
    }
    /**
     * Splits the value into hours, minutes and seconds, then adds a suffix for the largest
     * non-zero part. For example, 3,725,000 gives hr 1, mn 2 and ss 5, shown as "1:2:05 HH". Only
     * seconds are zero-padded, and a value under one second gives "0:00".
     */
    public  String formatMillis(long millis){
        String duration = "";
        try {
            int hr = (int) (millis / 3600000);
            // The L suffix makes the product a long; hr * 3600000 in int arithmetic would overflow
            // once hr passes 596.
            millis = millis - hr * 3600000L;
            int mn = (int) (millis / 60000);
            millis = millis - mn * 60000L;
            int ss = (int) (millis / 1000);
            if (hr > 0) {
                duration = hr + ":";
            }
            duration += mn + ":" + ((ss < 10) ? "0" + ss : "" + ss) + ((hr != 0) ? " HH" : ((mn != 0) ? " MM" : ((ss != 0) ? " SS" : "")));
        }catch (Exception ignored){ }
        return duration;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity=getActivity();
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_information);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // MATCH_PARENT in both directions replaces the dialog's default sizes so it fills the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        okButton = (Button) dialog.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView path = (TextView) dialog.findViewById(R.id.tv_path);
        TextView size = (TextView) dialog.findViewById(R.id.tv_size);
        TextView duration = (TextView) dialog.findViewById(R.id.tv_duration);
        TextView date = (TextView) dialog.findViewById(R.id.tv_date);

        // this.path is needed because the TextView named path shadows the field.
        File file = new File(this.path);
        name.setText(file.getName());
        path.setText(file.getAbsolutePath());
        try {
            // Compares whole units, truncating each division. For example, 5,000,000 bytes is 4882
            // KB, which is over 1024, so it shows 4 MB as "4mb". Exactly 1,048,576 bytes is 1024
            // KB, which is not over 1024, so it shows "1024kb".
            if ((int) (file.length() / FileSizeUnit.KB.getFactor()) > 1024) {
                if ((int) (file.length() / FileSizeUnit.MB.getFactor()) > 1024) {
                    size.setText((int) (file.length() / FileSizeUnit.GB.getFactor()) + "gb");
                } else {
                    size.setText((int) (file.length() / FileSizeUnit.MB.getFactor()) + "mb");
                }
            } else {
                size.setText((int) (file.length() / FileSizeUnit.KB.getFactor()) + "kb");
            }
        }catch (Exception ignored){}
        try {
            Date lastModified = new Date(file.lastModified());
            // Month names follow the default locale, and hh is the 12-hour hour.
            date.setText(new SimpleDateFormat("d MMM yyyy,hh:mm").format(lastModified));
        }catch (Exception ignored){}
        duration.setText(getFileDuration(file));
        return dialog;
    }
}
