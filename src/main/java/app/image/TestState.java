package app.image;

/**
 * End states of a speed-test engine run.
 */
public enum TestState {
   /**
    * Only end states: a run that is still going has none of these.
    */
   END, ERROR, ABORTED
}
