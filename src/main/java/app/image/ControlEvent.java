package app.image;

/**
 * Steps of the speed-test engine's talk with its control server.
 */
public enum ControlEvent {
   /**
    * Passed to listeners through engineReportDetailedState.
    */
   CONTROL_CONNECTING, CONTROL_REQUEST
}
