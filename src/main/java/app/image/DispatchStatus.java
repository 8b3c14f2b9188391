package app.image;

/**
 * Delivery state of a queued server dispatch. DispatchStatusDb stores the ordinal, so the order
 * of the first four is fixed.
 */
public enum DispatchStatus {
    /**
     * New states belong at the end, so the stored ordinals stay valid.
     */
    STATUS_PENDING, STATUS_IN_TRANSIT, STATUS_DISPATCHED, STATUS_COMPLETED, STATUS_UNKNOWN
}
