package app.image;

import android.telephony.TelephonyManager;

import com.calldorado.data.Search;

/**
 * Waits on the shared lock until the search reply arrives or the thread is interrupted. It then
 * either persists the search or starts the beacon service.
 */
final class SearchWaitThread extends Thread {

    final CallStateHandler callStateHandler;

    SearchWaitThread(CallStateHandler callStateHandler, String str) {
        super(str);
        this.callStateHandler = callStateHandler;
    }

    @Override
    public void run() {
        // Registered before waiting so notifyWaitingThreads can list it. It is removed again only
        // after the result has been handled.
        BaseIntentHandler.threads.add(this);
        AppLog.logDebug(CallStateHandler.TAG, BaseIntentHandler.threads.size()
                + " running threads after successful outgoing call.");
        AppLog.logDebug(CallStateHandler.TAG, "Lock count startActivityAfterSuccessfulOutgoingCall: "
                + BaseIntentHandler.lock.getHoldCount());
        synchronized (BaseIntentHandler.lock) {
            AppLog.logDebug(CallStateHandler.TAG,
                    "Lock held by startActivityAfterSuccessfulOutgoingCall: "
                            + BaseIntentHandler.lock.isHeldByCurrentThread());
            // The loop re-checks running after every wake-up, so spurious wake-ups and notifies
            // meant for others put the thread back to waiting.
            while (BaseIntentHandler.running && !isInterrupted()) {
                try {
                    AppLog.logDebug(CallStateHandler.TAG, "Thread " + getName()
                            + " waiting after successful outgoing call");
                    BaseIntentHandler.lock.wait();
                } catch (InterruptedException e) {
                    // wait() clears the interrupt flag on throwing. Setting it again makes
                    // isInterrupted() end the loop.
                    interrupt();
                    e.printStackTrace();
                }
            }

            AppLog.logDebug(CallStateHandler.TAG, "Thread " + getName()
                    + " released after successful incoming call");

            Search serverSearch = callStateHandler.config
                    .getClientConfig().getSearch();
            AppLog.logDebug(CallStateHandler.TAG, "serverSearch=" + serverSearch);

            // A missing search, a non-zero return code, or a phone that is not idle starts the
            // beacon service instead of persisting.
            if (serverSearch == null || serverSearch.getRetCode() != 0 ||
                    callStateHandler.phoneStateData.getState() != TelephonyManager.CALL_STATE_IDLE) {
                callStateHandler.launchBeaconService();
                AppLog.logWarning(CallStateHandler.TAG, "Search was null on successful outgoing call " + getName());
            } else {
                callStateHandler.persistSearch(serverSearch, false,
                        3);
            }
        }
        BaseIntentHandler.threads.remove(this);
        AppLog.logDebug(CallStateHandler.TAG, BaseIntentHandler.threads.size()
                + " threads running after successfull outgoing call.");
    }
}
