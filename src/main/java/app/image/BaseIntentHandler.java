/*
 * Abstract base for handlers linked into a singly linked chain through setNext, with each subclass
 * supplying handle. Construction records the creation instant, binds the shared ConfigManager
 * singleton, snapshots the client config's last-sent date and sets needsSend when creation came
 * after it. buildRequestBundle moves the config's stored host index one step and gathers identity,
 * ad, targeting and state values into a Bundle. startCallbackService sends that bundle, with the
 * command "config", to the communication service. The static running flag, thread list and lock
 * are one set shared by every subclass instance, not one per handler.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.db.dao.Bo;
import com.calldorado.android.service.CalldoradoCommunicationService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseIntentHandler {
    private static final String logTag = BaseIntentHandler.class.getSimpleName();
    /**
     * Calendar.getTime returns an absolute instant, so the default time zone picked here does not
     * change the value; the constructor compares it with lastSent.
     */
    protected final Date startTime =
            Calendar.getInstance(TimeZone.getDefault()).getTime();
    protected Context context;
    protected ConfigManager config;
    protected BaseIntentHandler next;
    protected Intent intent;
    /**
     * Volatile, so a write from one thread is visible to others without locking; static, so one
     * flag covers all handlers.
     */
    protected static volatile boolean running;
    /**
     * CopyOnWriteArrayList lets one thread iterate while others add or remove, without
     * ConcurrentModificationException, because each change copies the backing array.
     */
    protected static final List<Thread> threads = new CopyOnWriteArrayList<>();
    protected static final ReentrantLock lock = new ReentrantLock();
    /**
     * A new Date built from the millisecond value, so later changes to the Date object held by the
     * client config do not alter this snapshot.
     */
    protected final Date lastSent;
    /**
     * True only when this handler was created strictly after the last-sent instant; equal instants
     * give false.
     */
    protected boolean needsSend;

    public BaseIntentHandler(Context context) {
        this.context = context;
        // Must run before the next line, which reads the last-sent date through this config.
        config = ConfigManager.getInstance(context.getApplicationContext());
        lastSent = new Date(config.getClientConfig().getLastSentDate().getTime());
        needsSend = startTime.after(lastSent);
    }

    /**
     * Appends a new IntentHandler to the chain
     *
     * @param next_handler the next link in the chain
     */
    public void setNext(BaseIntentHandler next_handler) {
        // Replaces any handler linked before; passing null clears the link.
        next = next_handler;
    }

    /**
     * Builds the request bundle for the given command. Besides returning it, each call stores the
     * rotated host index back into the client config, so consecutive calls cycle through the host
     * list.
     */
    protected Bundle buildRequestBundle(String command) {

        Bundle bundle = new Bundle();
        ClientConfig conf = config.getClientConfig();
        int index = conf.getHostIndex();
        List<String> hosts = conf.getHosts();
        // rotate to the next host in the list
        index++;
        // Wraps around: with 3 hosts and a stored index of 2, the increment gives 3, which resets
        // to 0. An empty host list also resets to 0, and the get that follows then throws
        // IndexOutOfBoundsException.
        if (index >= hosts.size()) {
            index = 0;
        }
        String host = hosts.get(index);

        // Stored back so that the next bundle starts from this host and moves one further.
        conf.setHostIndex(index);
        bundle.putString("host", host);

        String clid = config.getClientConfig().getClid();
        // A clid of "0" switches the identifier to the guid and adds package, app name and the
        // extra identity fields; any other clid is sent as it is, without those keys.
        if (clid.equals("0")) {
            clid = config.getClientConfig().getGuid();
            AppLog.logDebug(logTag, "createBundle CLID (guid) = " + clid);
            bundle.putString("package", context.getPackageName());
            bundle.putString("am", config.getAm());
            bundle.putString("av", config.getAv());
            bundle.putString("diid", config.getClientConfig().getDiid());
            bundle.putString("acid", config.getClientConfig().getAccountId());
            bundle.putString("name", XMLAttributes.getInstance(context.getApplicationContext()).getAppName());
        }
        bundle.putString("clid", clid);
        String bnid = config.getBnid();
        bundle.putString("bnid", bnid);
        // pkid falls back to "0" when there is no package info, so the key is present in both
        // cases.
        if (config.getClientConfig().getPackageInfo() != null) {
            bundle.putString("pkid", config.getClientConfig().getPackageInfo().getId());
        } else {
            bundle.putString("pkid", "0");
        }

        bundle.putString("sdks", "dfp:9.4.0,facebook:4.23.0,mopub:4.15.0,smaato:5.0.8,flurry:7.1.1");
        bundle.putString("apid", config.getClientConfig().getApid());
        bundle.putString("rseq", config.getClientConfig().getRseq());

        String adid = config.getAdvertisingId(context.getApplicationContext());
        bundle.putString("adid", adid);
        bundle.putString("bpid", config.getAdZone().getPublisherId());
        bundle.putBoolean("addt", config.getClientConfig().isAddt());
        bundle.putString("said", config.getClientConfig().getSaid());
        bundle.putBoolean("premium", !config.getClientConfig().isFreeUser());
        bundle.putString("suid", config.getClientConfig().getSuid());
        bundle.putString("fuid", config.getClientConfig().getFollowUpList().getFollowUpId());
        bundle.putString("taid", config.getTargetingManager().getId());
        bundle.putString("mcc", config.getMcc(context.getApplicationContext()));
        bundle.putString("mnc", config.getMnc(context.getApplicationContext()));
        bundle.putString("command", command);
        bundle.putString("spid", config.getScreenPrioManager().getScreenPrioValue());

        // Math.min keeps this log line from throwing on ids shorter than 3 characters; for example
        // "ab" logs "ab".
        AppLog.logDebug(logTag, "clid.substring(0, 3) = " + clid.substring(0, Math.min(3, clid.length())));
        // The setting JSON is added only when the current state id differs from the last sent one
        // and the id is longer than 3 characters without a "bx-" prefix. For example "bx-1234"
        // never carries it, and when the guid replaced a "0" clid, the guid is the value tested.
        if (config.getClientConfig().getStateId() != config.getClientConfig().getSentStateId() && clid != null &&
                clid.length() > 3 && !clid.substring(0, 3).equals("bx-")) {
            ClientState cs = new ClientState();
            cs.setStateId(config.getClientConfig().getStateId());
            cs.setClientId(clid);
            cs.activate();
            cs.setSetting(config.getClientConfig().getSetting());
            bundle.putString("setting", ClientState.toJson(cs).toString());
        }

        // changelist is attached only while the package config exists and its cclid differs from
        // sclid.
        if (config.getClientConfig().getPackageConfig() != null &&
                config.getClientConfig().getPackageConfig().getCclid() != config.getClientConfig().getSclid()) {
            bundle.putString("changelist", PackageConfig.toJson(config.getClientConfig().getPackageConfig()).toString());
        }

        bundle.putString("reid", Bo.getInstance(context.getApplicationContext()).
                getReEngagementListID());
        XMLAttributes xmlAttributes = XMLAttributes.getInstance(context);
        // xlid is "0" when no XMLAttributes instance is available.
        bundle.putString("xlid", xmlAttributes == null ? "0" : xmlAttributes.getXlid());
        // Filled in step, so list_names.get(i) and list_vers.get(i) describe the same entry. Both
        // stay empty when there is no name list, and both keys are still put.
        ArrayList<String> list_names = new ArrayList<>();
        ArrayList<String> list_vers = new ArrayList<>();
        NameListResponse names = config.getTargetingManager().getNameList();
        if (names != null) {
            for (TargetingData name : names.getNames()) {
                list_names.add(name.getName());
                list_vers.add(name.getVersion());
            }
        }
        bundle.putStringArrayList("list_names", list_names);
        bundle.putStringArrayList("list_vers", list_vers);

        bundle.putBoolean("tenjin", config.getClientConfig().isTenjinEnabled());
        // The referral is included only until the config marks it as sent.
        if (!config.getClientConfig().isReferralSent()) {
            bundle.putString("google_referral", config.getClientConfig().getGoogleReferral());
        }


        return bundle;

    }

    /**
     * The bundle is built on the caller's thread, which also rotates the host index, before
     * startService hands it to the service.
     */
    protected void startCallbackService() {
        Intent api = new Intent(context, CalldoradoCommunicationService.class);
        api.putExtras(buildRequestBundle("config"));
        context.startService(api);
    }

    public abstract void handle(Intent intent);
}
