package app.image;

import com.calldorado.android.ad.AdLoadingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Class used for storing the {@link AdQueueItem}s in an ordered {@link ArrayList}
 */
public class AdQueue extends ArrayList<AdQueueItem> {

    private static final String tag = AdQueue.class.getSimpleName();
    private final int missingIndex = -1;
    private final int firstIndex = 0;

    private int threshold = 2;

    public AdQueue() {

    }

    /**
     * Handle a result to be added to the queue. Checks for expired results and removes them,
     * checks if any not ready results can be replaced and handles adding the result in the correct
     * sorted order
     * @param context Service loading the ads
     * @param item Item to add
     */
    public void addResult(AdLoadingService context, AdQueueItem item) {

        if (item != null) {
                /* Check if we should add to the queue by apply all rules
                 */
            // First check if queue is empty
                if (super.isEmpty()) {
                    super.add(item);
                } else {
                    // Expired items are collected first and removed afterwards, since removing
                    // while iterating this list would throw.
                    AdQueue expiredElements = new AdQueue();

                    // remove expired elements
                    for (AdQueueItem itemDupe : this) {
                        if (itemDupe.isExpired(context)) {
                            expiredElements.add(itemDupe);
                        }
                    }
                    AppLog.logDebug(tag, "removed expired ads=" + expiredElements.size());
                    super.removeAll(expiredElements);

                    // With the default threshold of 2 and one live item left, the new item is
                    // simply appended.
                    if (super.size() < threshold) {
                        // Queue is lower than threshold, lets just add the result
                        super.add(item);
                    } else {
                        // Queue has more entries than the threshold
                        if (replaceNotReady(item)) {
                            // The queue contained "not ready" results so we replace it with this result
                        } else {
                            // Replace the last entry whose priority is not below this result's
                            int lowestIndex = missingIndex;
                            // The loop keeps overwriting lowestIndex, so it ends on the last
                            // match; with priorities 1, 3, 5 and a new item of 3, indexes 1 and 2
                            // match and index 2 is replaced.
                            for (int i = 0; i < this.size(); i++) {
                                if (item.getPriority() <= this.get(i).getPriority()) {
                                    lowestIndex = i;
                                }
                            }

                            if (lowestIndex != missingIndex) {
                                super.remove(lowestIndex);
                                super.add(item);
                            }
                        }
                    }
                    // Sort the list

                    Collections.sort(this);

                }
            }
        }

    /**
     * Get and remove the first result in the queue
     * @return the first result, or null if the queue is empty
     */
    public AdQueueItem pollFirst() {

        if (!super.isEmpty()) {
            AdQueueItem item = super.get(firstIndex);
            super.remove(firstIndex);
            return  item;
        }
        // Empty list return null
        return null;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public boolean isOrdered() {
        if (super.size() > 1) {
            // Passes only if no item has a smaller sort key than the first one, as addResult's
            // sort puts the smallest first.
            long lastValue = super.get(firstIndex).getPriority();
            for (AdQueueItem item : this) {
                if (item.getPriority() < lastValue) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the first not ready item in the queue with the given item
     * @param item item to add
     * @return true if successful, false if not
     */
    private boolean replaceNotReady(AdQueueItem item) {
        boolean replaced = false;
        // Only the first not ready item is collected, because of the break below.
        AdQueue removeList = new AdQueue();
        for (AdQueueItem itemDupe : this) {
            if (!itemDupe.isFilled()) {
                removeList.add(itemDupe);
                replaced = true;
                break;
            }
        }
        if (replaced) {
            // removeAll drops every element equal to the collected one, which may be more than one
            // if AdQueueItem defines equality loosely.
            super.removeAll(removeList);
            super.add(item);
        }
        return replaced;
    }

    public boolean hasNotReady() {
        for (AdQueueItem itemDupe : this) {
            if (!itemDupe.isFilled()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReady() {
        for (AdQueueItem itemDupe : this) {
            if (itemDupe.isFilled()) {
                return true;
            }
        }
        return false;
    }
}
