/*
 * A link in the intent handler chain for the targeting action. While needsSend is set, it reads
 * targeting data from the intent extras and hands it to the targeting manager obtained from
 * ConfigManager. Other intents go to the next handler. An integer extra selects the kind of data,
 * and user info is assumed when that extra is missing.
 */
package app.image;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetingIntentHandler extends BaseIntentHandler {
    private static final String TAG = TargetingIntentHandler.class.getSimpleName();

    public TargetingIntentHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.TARGETING") && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;

            if (intent != null) {
                // 0 = user info, 1 = phone numbers
                switch (intent.getIntExtra("targeting_type", 0)) {
                    case 0:
                        if (intent.getStringExtra("targeting_info") != null) {
                            JSONObject object;
                            try {
                                // Both "age" and "gender" must be present. If either key is
                                // missing or the text is not a JSON object, the exception is
                                // printed and no profile is set.
                                object = new JSONObject(intent.getStringExtra("targeting_info"));
                                String age = object.getString("age");
                                String gender = object.getString("gender");

                                UserProfile profile = new UserProfile(age, gender);
                                ConfigManager.getInstance(context).getTargetingManager().setUserProfile(profile);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 1:
                        if (intent.getStringExtra("targeting_phone_numbers") != null) {
                            JSONArray array;

                            try {
                                String jsonString = intent.getStringExtra("targeting_phone_numbers");
                                // The array is parsed only to check that the text is a valid JSON
                                // array and to log it. The original string is what gets stored, so
                                // invalid input is rejected and the stored numbers stay unchanged.
                                array = new JSONArray(jsonString);

                                AppLog.logDebug(TAG, "Phone numbers now in calldorado " + array);
                                ConfigManager.getInstance(context).getTargetingManager().setPhoneNumbers(jsonString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;

                    default:
                        break;
                }

            }
        } else if (next != null) {
            next.handle(intent);
        }
    }

}
