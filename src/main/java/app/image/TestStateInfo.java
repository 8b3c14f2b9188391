package app.image;

/**
 * Stages of one speed test, in order.
 */
public enum TestStateInfo {
   /**
    * New stages belong at the place where they run, since the order here is the run order.
    */
   CONNECT, REGISTER, SETUP_SOCKETS, RUNNING, FINISHED
}
