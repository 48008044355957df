/*
 * Forwards an AdView's loaded event as a Message with what 121 to the Handler given at
 * construction. The other ad callbacks have empty bodies, so they send nothing.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

public class AdMessageListener extends AdListener {
    private Context context;
    private Handler handler;
    public AdMessageListener(Context context,final Handler handler){
        this.context=context;
        this.handler = handler;
    }
    @Override
    public void onAdLoaded( ) {
        // message 121 makes the banner container visible
      Message message = new Message();
        message.what = 121;
        // A null handler turns the load event into a no-op.
        if(handler!=null){
            handler.sendMessage(message);
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }
}
