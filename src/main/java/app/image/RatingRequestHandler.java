package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * Forwards a SEND_RATING_REQ broadcast to the communication service as a "review" request; other
 * actions go to nextHandler.
 */
public class RatingRequestHandler extends BaseIntentHandler {

    private static final String TAG = RatingRequestHandler.class.getSimpleName();


    public RatingRequestHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.SEND_RATING_REQ") && enabled) {
            AppLog.logDebug(TAG, " processing intent ...");

            currentIntent = intent;
            Intent commIntent = new Intent(context, CalldoradoCommunicationService.class);
            commIntent.putExtras(buildExtras("review"));
            context.startService(commIntent);

        } else if (nextHandler != null) {
            nextHandler.handleIntent(intent);
        }
    }
}
