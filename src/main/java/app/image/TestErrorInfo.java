package app.image;

/**
 * What went wrong in a speed test, as the engine reports it.
 */
public enum TestErrorInfo {
   /**
    * Reordering these changes their ordinals and the order of values().
    */
   CONNECTION_FAILED, TIMEOUT, SERVER_ERROR
}
