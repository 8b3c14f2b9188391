/*
 * Records the outcome of one ad load attempt: the loader used, whether it filled, its priority,
 * when it finished, the profile it came from and why the load was started. Items sort by priority
 * and expire once the profile's timeout for that load reason has passed since the timestamp.
 * describe builds a multi-line debug text and needs loader, profile and loadReason to be non-null.
 */
package app.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calldorado.android.ad.AdLoadingService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public final class AdQueueItem implements Comparable {
    private AdView2 loader; // the loader object
    private boolean filled; // true if it got a fill, false if it did not
    private int priority; // lower values sort first
    /**
     * Wall-clock milliseconds when the result was recorded; isExpired and describe both measure
     * from it.
     */
    private long timestamp;
    private AdProfileModel profile;
    private ResultSource loadReason;
    /**
     * Set only through setNoFillCause, which the listener calls for unfilled results; describe
     * adds it to the text only when it is non-null.
     */
    private String noFillCause;


    public AdProfileModel getProfile() {
        return profile;
    }

    public AdQueueItem(AdView2 ad, boolean filled, long currentTimeMillis, int priority, AdProfileModel profile, ResultSource loadReason) {
        this.loader = ad;
        this.profile = profile;
        this.filled = filled;
        this.timestamp = currentTimeMillis;
        this.priority = priority;
        this.loadReason = loadReason;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AdView2 getLoader() {
        return this.loader;
    }

    public boolean isFilled() {
        return filled;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "AdResultSet{" +
                "adLoader=" + loader +
                ", fill=" + filled +
                ", priority=" + priority +
                ", timeStamp=" + timestamp +
                ", profileModel=" + profile +
                ", loadedFrom=" + loadReason +
                '}';
    }

    /**
     * The time shows hours, minutes, seconds and milliseconds. The ad timeout is turned from
     * milliseconds into whole seconds by integer division, so 4500 ms prints as 4sec.
     */
    public String describe(Context context) {
        Timestamp date = new Timestamp(timestamp);
        SimpleDateFormat timeStampDf = new SimpleDateFormat("HH:mm:ss:S");
        String noFill = (noFillCause != null ? ",\n     nofill cause=" + noFillCause : "");
        return "AdResultSet{\n" +
                "    hashCode=" + hashCode() +
                ",\n     provider=" + loader.getZoneId() +
                ",\n     fill=" + filled +
                noFill +
                ",\n     priority=" + priority +
                ",\n     click zone=" + profile.getClickZone() +
                ",\n     loaded from=" + loadReason.toString() +
                ",\n     timestamp=" + timeStampDf.format(date) +
                ",\n     ad timeout=" + (profile.getAdTimeout(context, loadReason) / 1000L) + "sec." +
                "\n}";
    }

    /**
     * Without a profile no timeout is known, so the item never expires. Otherwise, with timestamp
     * 10000 and a 3000 ms timeout, the item counts as expired from now = 13000 on, that moment
     * included.
     */
    public boolean isExpired(AdLoadingService context) {
        if (profile == null) {
            return false;
        }
        long timeout = profile.getAdTimeout(context, loadReason);
        long now = System.currentTimeMillis();
        return (timeout + timestamp <= (now));
    }

    public ResultSource getLoadReason() {
        return loadReason;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        AdQueueItem x = (AdQueueItem) another;
        // Priorities are subtracted, so a filled item with priority 2 against an unfilled one with
        // 50 gives -48 and the filled item sorts first. Any argument that is not an AdQueueItem
        // throws ClassCastException.
        return getPriority() - x.getPriority();
    }

    public void setNoFillCause(String noFillCause) {
        this.noFillCause = noFillCause;
    }

    /**
     * Why a load was started; the profile also takes it into account when it chooses the ad
     * timeout.
     */
    public enum ResultSource {
        INIT_SDK,
        REBOOT,
        UPGRADE,
        CALL,
        TIMER,
        SEARCH,
        RECOVERED
    }
}
