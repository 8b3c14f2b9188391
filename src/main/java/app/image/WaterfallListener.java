/*
 * Receives an ad result, possibly null, when a waterfall ends.
 */
package app.image;

public interface WaterfallListener {

    public void onWaterfallResult(AdQueueItem item);
}
