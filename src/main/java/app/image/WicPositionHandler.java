/*
 * Stores the wicPosition extra of a WIC_POSITION intent in the client config, with no needsSend
 * check; other intents go to next.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

public class WicPositionHandler extends BaseIntentHandler {

    private static final String TAG = WicPositionHandler.class.getSimpleName();

    public WicPositionHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.WIC_POSITION")) {
            AppLog.logDebug(TAG, " processing intent ...");

            this.intent = intent;

            // A missing extra stores position 0.
            int x = this.intent.getIntExtra("wicPosition", 0);

            config.getClientConfig().setWicPosition(x);

        } else if (next != null) {
            next.handle(intent);
        }
    }
}
