package app.image;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * State of the current or last call, kept in its own preferences file so that a new handler
 * instance continues where the previous one stopped.
 */
public class PhoneStateData {

    private static final String PREFS_NAME = "calldorado.phoneState";
    /**
     * A stored number older than this no longer belongs to the call being set up.
     */
    private static final long OLD_CALL_MS = 10000L;
    private final Context context;
    /**
     * Every getter reads prefs again, so nothing is cached in fields.
     */
    private final SharedPreferences prefs;

    public PhoneStateData(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getCallState() {
        // Returns 0 when no state has been stored.
        return prefs.getInt("callState", 0);
    }

    public void setCallState(int callState) {
        // apply() writes to disk asynchronously, but the in-memory prefs change at once, so a read
        // right after in this process sees the new value.
        prefs.edit().putInt("callState", callState).apply();
    }

    public String getPhoneNumber() {
        return prefs.getString("phoneNumber", null);
    }

    /**
     * Stores the number with the time it was stored, which getTimestamp and isCallOld read.
     */
    public void setPhoneNumber(String phoneNumber) {
        // The number and its timestamp go in one edit, so they are written together.
        prefs.edit().putString("phoneNumber", phoneNumber).putLong("timestamp", System.currentTimeMillis()).apply();
    }

    /**
     * True for an incoming call (RINGING), false for an outgoing one.
     */
    public void setCallActive(boolean incoming) {
        prefs.edit().putBoolean("incoming", incoming).apply();
    }

    public boolean isIncomingCall() {
        return prefs.getBoolean("incoming", false);
    }

    public long getTimeWhenCallWasInitiated() {
        return prefs.getLong("callInitiated", 0L);
    }

    public void setTimeWhenCallWasInitiated(long time) {
        prefs.edit().putLong("callInitiated", time).apply();
    }

    public long getTimestamp() {
        return prefs.getLong("timestamp", 0L);
    }

    public boolean isCallOld() {
        // Old once more than 10000 ms have passed; e.g. a number stored at t counts as old from
        // t+10001. With no number ever stored, the timestamp is 0, so the call counts as old.
        return System.currentTimeMillis() - getTimestamp() > OLD_CALL_MS;
    }

    public long getCallLength() {
        return prefs.getLong("callLength", 0L);
    }

    /**
     * The parameter is named seconds; this class does not convert it.
     */
    public void setCallLength(long seconds) {
        prefs.edit().putLong("callLength", seconds).apply();
    }

    public boolean isLastCallSuccessful() {
        return prefs.getBoolean("lastCallSuccessful", false);
    }

    public void setLastCallSuccessful(boolean successful) {
        prefs.edit().putBoolean("lastCallSuccessful", successful).apply();
    }

    public boolean isBlocked() {
        return prefs.getBoolean("blocked", false);
    }

    public void setBlocked(boolean blocked) {
        prefs.edit().putBoolean("blocked", blocked).apply();
    }

    public void setMissedCallDelay(long delayMs) {
        prefs.edit().putLong("missedCallDelay", delayMs).apply();
    }

    public boolean hasReadCallLogPermission() {
        // Checked on every call, so a permission granted or revoked later is seen.
        return context.checkPermission(Manifest.permission.READ_CALL_LOG, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String toString() {
        return "PhoneStateData{callState=" + getCallState() + ", phoneNumber=" + getPhoneNumber()
                + ", incoming=" + isIncomingCall() + ", initiated=" + getTimeWhenCallWasInitiated()
                + ", callLength=" + getCallLength() + ", successful=" + isLastCallSuccessful()
                + ", blocked=" + isBlocked() + "}";
    }
}
