/*
 * Passes the steps of a manual number search to an optional listener and, when a search ends,
 * opens the caller-id screen with the result. Callers set the listener and the searched phone
 * number, then report progress through notifySearchSent, notifySearchSuccess or
 * notifySearchFailed. On success, and on the no-result failure, the method builds a Bundle from
 * the stored server search, or from a placeholder holding the phone number, and starts
 * CallerIdActivity. Both end states clear the manual-search flag in the shared client config
 * whether or not a listener is set.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.calldorado.manual_search.CDOSearchProcessListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class ManualSearchManager {

    private static final String TAG = ManualSearchManager.class.getSimpleName();


    private CDOSearchProcessListener listener;
    /**
     * Created once per process by getInstance; the Context passed on that first call is kept for
     * all later calls, and contexts passed afterwards are ignored.
     */
    private static ManualSearchManager instance;
    /**
     * Only read by createDefaultSearch, so it must be set before a search ends for the placeholder
     * result to carry the number; otherwise the placeholder phone has a null number.
     */
    private String phoneNumber;

    private Context context;
    private ClientConfig config;

    private ManualSearchManager(Context context) {
        this.context = context;
        this.config = ConfigManager.getInstance(context).getClientConfig();
    }

    public static ManualSearchManager getInstance(Context context){
        if (instance == null) {
            synchronized (ManualSearchManager.class) {
                if (instance == null) {
                    instance = new ManualSearchManager(context);
                }
            }
        }

        return instance;
    }


    public void setListener(CDOSearchProcessListener listener){
        this.listener = listener;
    }

    public void notifySearchSent(){
        if (listener != null){
            listener.onSearchSent();
            // The ad loading start is tied to the listener: with no listener set, nothing at all
            // happens here.
            AdLoadingService.start(context, "SEARCH_INTENT");
        }
    }

    public void notifySearchSuccess(){
        if (listener != null){
            listener.onSearchSuccess();
            startCallerIdActivity();
        }
        // Runs even when no listener is set, so a finished search clears the flag, listener or
        // not.
        config.setManualSearch(false);
        AppLog.logDebug(TAG, "onSearchSuccess - bypassing set to false");
    }

    public void notifySearchFailed(String error){
        if (listener != null){
            listener.onSearchFailed(error);
            // Only this error code opens the result screen, which then shows the stored search or
            // a placeholder; any other error just reaches the listener.
            if (error.equals("ERROR_SERVER_NO_RESULT")){
                startCallerIdActivity();
            }
        }
        config.setManualSearch(false);
        AppLog.logError(TAG, "onSearchFailed - bypassing set to false " + error);

    }

    /**
     * Starts the caller id activity after a manual search has finished,
     * passing the last search result as "postLoading" extras.
     */
    private void startCallerIdActivity() {
        AppLog.logInfo(TAG, "Starting activity after manual search");

        ConfigManager configManager = ConfigManager.getInstance(context);

        Intent openAppIntent = new Intent(context, CallerIdActivity.class);
        Bundle extras = new Bundle();
        Search serverSearch = configManager.getClientConfig().getServerSearch();

        // Null checking
        if (serverSearch == null) {
            AppLog.logDebug(TAG, "serverSearch==null");
            serverSearch = createDefaultSearch();
            extras.putInt("screen_type", 6);
        } else {

            AppLog.logDebug(TAG, "serverSearch=" + serverSearch.toString());
            // Error handling
            if (serverSearch.getReturnCode() == 100 || serverSearch.getReturnCode() == 101) {
                // Return codes 100 and 101 are treated like a missing search: the placeholder is
                // shown with screen_type 6 instead of 1.
                serverSearch = createDefaultSearch();
                extras.putInt("screen_type", 6);
            } else {
                extras.putInt("screen_type", 1);
            }
        }

        JSONObject searchAsJSON = Search.toJson(serverSearch);
        extras.putBoolean("manualSearch", true);

        if (Search.hasItems(serverSearch)) {
            // Only the first item decides whether the result is shown as a business; a search with
            // no items counts as not business.
            extras.putBoolean("isBusiness", serverSearch.getItems().get(0).isBusiness());
        } else {
            extras.putBoolean("isBusiness", false);
        }

        if (searchAsJSON != null) {
            AppLog.logDebug(TAG, "searchAsJSON= " + searchAsJSON.toString());
            extras.putString("search", searchAsJSON.toString());
        } else {
            AppLog.logError(TAG, "searchAsJSON==null");
        }
        extras.putBoolean("postLoading", true);
        extras.putBoolean("isIncoming", true);

        String screenType = LocationHelper.getScreenName(2);
        extras.putString("zone", screenType);

        openAppIntent.putExtra("postLoading", true);
        openAppIntent.putExtra("isSearch", true);

        openAppIntent.putExtras(extras);

        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);

        // The activity only opens while the runtime state value is 0; otherwise the extras are
        // built and dropped.
        if (ConfigManager.getInstance(context.getApplicationContext()).getRuntimeState().getValue()
                == 0) {
            try {
                AppLog.logDebug(TAG, "Starting calleridactivity");
                context.startActivity(openAppIntent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            AppLog.logDebug(TAG, "Skipping start of activity");
        }
    }

    /**
     * Builds a one-item result: a non-business entry whose single phone holds phoneNumber, with
     * return code 0.
     */
    private Search createDefaultSearch() {
        Search search = new Search();
        Item item = new Item();
        item.setBusiness(false);

        ArrayList<Phone> phones = new ArrayList<Phone>();
        Phone phone = new Phone();
        phone.setNumber(phoneNumber);
        phones.add(phone);

        item.setPhones(phones);

        ArrayList<Item> items = new ArrayList<Item>();
        items.add(item);

        search.setItems(items);
        search.setReturnCode(0);

        return search;

    }

    public void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }

}
