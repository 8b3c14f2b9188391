/*
 * One link in a chain of intent handlers. It acts only on the make-call action while needsSend is
 * set, and otherwise passes the intent on to the next handler if there is one.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallIntentHandler extends BaseIntentHandler {
    private static final String TAG = CallIntentHandler.class.getSimpleName();

    public CallIntentHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.MAKE_CALL") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;
            // Without a "phone" extra the intent is taken but nothing happens. The number is
            // opened in the dialer rather than called directly, and NEW_TASK lets the activity
            // start from a context that is not an activity.
            String number = this.intent.getStringExtra("phone");
            if (number != null) {
                AppLog.logDebug(TAG, "tel:" + number);
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + number));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        } else if (next != null) {
            next.handle(intent);
        }
    }
}
