package app.image;

/**
 * Receives the speed-test engine's own states and messages.
 */
public interface EngineListener {
   /**
    * Called with each step of the exchange with the control server.
    */
   void engineReportDetailedState(ControlEvent controlEvent);

   void engineReportMessage(TestErrorInfo errorInfo, String additionalInfo);

   void engineStateChanged(TestState testState);

   void engineUpdateConfig(TestFilter testFilter);
}
