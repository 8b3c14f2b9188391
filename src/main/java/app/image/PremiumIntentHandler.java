/*
 * A link in the intent handler chain: while needsSend is set, the premium-update action starts the
 * sync service, and any other intent goes on to the next handler if one is set.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.GoogleSyncService;

public class PremiumIntentHandler extends BaseIntentHandler {
    private static final String TAG = PremiumIntentHandler.class.getSimpleName();

    public PremiumIntentHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.PREMIUMUPDATE") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;
            intent.getExtras();

            // The service is named explicitly by class and started in this handler's context.
            Intent syncIntent = new Intent(context, GoogleSyncService.class);
            context.startService(syncIntent);
        } else if (next != null) {
            next.handle(intent);
        }
    }
}
