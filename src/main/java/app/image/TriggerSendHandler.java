/*
 * One link in the intent chain; needsSend must be set for the trigger to send, otherwise the
 * intent goes to next.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

/**
 * Triggers a send through startCallbackService on a TRIGGER_SEND broadcast; other actions go to
 * next.
 */
public class TriggerSendHandler extends BaseIntentHandler {

    private static final String TAG = TriggerSendHandler.class.getSimpleName();

    public TriggerSendHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.TRIGGER_SEND") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");

            // The intent is kept in the shared handler field before the send starts.
            this.intent = intent;

            startCallbackService();

        } else if (next != null) {
            next.handle(intent);
        }
    }
}
