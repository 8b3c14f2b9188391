/*
 * Turns a dynamic re-engagement broadcast into a promo built from its extras. Other actions, and a
 * matching intent with no extras, go to the next handler. Missing text fields become empty
 * strings, while the image, image id and period are set only when the extras supply usable values.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;

/**
 * Handler for the dynamic re-engagement intent
 */
public class ReEngagementHandler extends BaseIntentHandler {

    private static final String TAG = ReEngagementHandler.class.getSimpleName();

    public ReEngagementHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {
        // process intent
        if (intent.getAction().equals("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT")) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;
            AppLog.logDebug(TAG, "Intent package: " + intent.getPackage());
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                String campaignName = bundle.getString("name");
                String campaignClickurl = bundle.getString("url");
                String campaignMessage = bundle.getString("message");
                // Absent int and long extras read as 0, which the checks below treat as not
                // supplied.
                int campaignImageId = bundle.getInt("image_id", 0);
                long campaignStart = bundle.getLong("start_date");
                long campaignEnd = bundle.getLong("end_date");
                byte[] imageBytes = bundle.getByteArray("image");

                Promo.PromoBuilder promoBuilder = new Promo.PromoBuilder(campaignName);

                if (campaignClickurl != null) {
                    promoBuilder = promoBuilder.setUrl(campaignClickurl);
                } else {
                    promoBuilder = promoBuilder.setUrl("");
                }

                if (campaignMessage != null) {
                    promoBuilder = promoBuilder.setMessage(campaignMessage);
                } else {
                    promoBuilder = promoBuilder.setMessage("");
                }

                // An empty array counts the same as no image.
                if (imageBytes != null && imageBytes.length > 0) {
                    promoBuilder = promoBuilder.setImage(imageBytes);
                }

                if (campaignImageId != 0) {
                    promoBuilder = promoBuilder.setImageId(campaignImageId);
                }

                // The period needs both timestamps, read as epoch milliseconds, so a start with no
                // end_date leaves the promo without a period.
                if (campaignStart != 0 && campaignEnd != 0) {
                    Date startEnd[] = {new Date(campaignStart), new Date(campaignEnd)};
                    promoBuilder = promoBuilder.setPeriod(startEnd);
                }

                promoBuilder.build(context.getApplicationContext());

                AppLog.logInfo(TAG, "Comes from " + bundle.getString("from"));
            } else {
                // A matching action without extras is not consumed here and still falls through to
                // the next handler.
                if (next != null) {
                    next.handle(intent);
                }
            }
        } else {
            if (next != null) {
                next.handle(intent);
            }
        }
    }

}
