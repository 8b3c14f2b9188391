/*
 * Blocks one named thread on the shared lock's monitor until the reply handler clears `running`,
 * then acts on the stored search once the monitor is held again.
 */
package app.image;

import android.telephony.TelephonyManager;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.data.Search;

/**
 * Waits on the shared lock until the search reply arrives or the thread is interrupted. It then
 * either shows the search or reports the call's idle time.
 */
final class SearchWaitThread extends Thread {

    final CallStateHandler callStateHandler;

    SearchWaitThread(CallStateHandler callStateHandler, String str) {
        super(str);
        this.callStateHandler = callStateHandler;
    }

    @Override
    public void run() {
        // The thread registers in the shared `threads` list so the notifier can log it, and
        // removes itself on exit.
        BaseIntentHandler.threads.add(this);
        AppLog.logDebug(CallStateHandler.TAG, BaseIntentHandler.threads.size()
                + " running threads after successful outgoing call.");
        AppLog.logDebug(CallStateHandler.TAG, "Lock count startActivityAfterSuccessfulOutgoingCall: "
                + BaseIntentHandler.lock.getHoldCount());
        synchronized (BaseIntentHandler.lock) {
            AppLog.logDebug(CallStateHandler.TAG,
                    "Lock held by startActivityAfterSuccessfulOutgoingCall: "
                            + BaseIntentHandler.lock.isHeldByCurrentThread());
            // The loop re-checks `running` after every wake-up, so a wake-up while the search is
            // still pending goes back to waiting.
            while (BaseIntentHandler.running && !isInterrupted()) {
                try {
                    AppLog.logDebug(CallStateHandler.TAG, "Thread " + getName()
                            + " waiting after successful outgoing call");
                    BaseIntentHandler.lock.wait();
                } catch (InterruptedException e) {
                    // Catching InterruptedException clears the interrupt flag. Setting it again
                    // makes isInterrupted() end the loop.
                    interrupt();
                    e.printStackTrace();
                }
            }

            AppLog.logDebug(CallStateHandler.TAG, "Thread " + getName()
                    + " released after successful incoming call");

            Search serverSearch = callStateHandler.config
                    .getClientConfig().getServerSearch();
            AppLog.logDebug(CallStateHandler.TAG, "serverSearch=" + serverSearch);

            // A missing search, a non-zero return code, or a phone that is not idle reports the
            // idle time instead of showing the result.
            if (serverSearch == null || serverSearch.getReturnCode() != 0 ||
                    callStateHandler.phoneStateData.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                CalldoradoStatsReceiver.reportCallIdleTime(callStateHandler.context, System.currentTimeMillis());
                AppLog.logWarning(CallStateHandler.TAG, "Search was null on successful outgoing call " + getName());
            } else {
                // The stored search is shown only when its return code is 0 and the phone is idle.
                callStateHandler.generateIntentAndBroadcast(serverSearch, false,
                        3, true);
            }
        }
        // Runs after the monitor is released, whether the thread was woken by a reply, a failure
        // or an interrupt.
        BaseIntentHandler.threads.remove(this);
        AppLog.logDebug(CallStateHandler.TAG, BaseIntentHandler.threads.size()
                + " threads running after successfull outgoing call.");
    }
}
