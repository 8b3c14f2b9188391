/*
 * One link of the intent chain: when needsSend is set and the rating action arrives, it starts the
 * communication service with the base class's request bundle built for "review"; any other case
 * goes to next.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * Forwards a SEND_RATING_REQ broadcast to the communication service as a "review" request; other
 * actions go to next.
 */
public class RatingRequestHandler extends BaseIntentHandler {

    private static final String TAG = RatingRequestHandler.class.getSimpleName();


    public RatingRequestHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {

        if (intent.getAction().equals("com.calldorado.android.intent.SEND_RATING_REQ") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");

            this.intent = intent;
            Intent commIntent = new Intent(context, CalldoradoCommunicationService.class);
            commIntent.putExtras(buildRequestBundle("review"));
            // Nothing is forwarded once the rating action is handled.
            context.startService(commIntent);

        } else if (next != null) {
            next.handle(intent);
        }
    }
}
