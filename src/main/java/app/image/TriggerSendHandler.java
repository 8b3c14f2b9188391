package app.image;

import android.content.Context;
import android.content.Intent;

/**
 * Triggers a send through dispatchIntent on a TRIGGER_SEND broadcast; other actions go to
 * nextHandler.
 */
public class TriggerSendHandler extends BaseIntentHandler {

    private static final String TAG = TriggerSendHandler.class.getSimpleName();

    public TriggerSendHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.TRIGGER_SEND") && enabled) {
            AppLog.logDebug(TAG, " processing intent ...");

            currentIntent = intent;

            dispatchIntent();

        } else if (nextHandler != null) {
            nextHandler.handleIntent(intent);
        }
    }
}
