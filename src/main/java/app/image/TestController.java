/*
 * Contract for a test run: it holds a TestConfig report and exposes its listener, filter support,
 * active and finished state, and stop.
 */
package app.image;

import com.alvonia.insight.speedtest.core.tests.TestConfig;

public interface TestController {
   TestReportListener getListener();

   void setReport(TestConfig report);

   TestConfig getReport();

   boolean isSupported(TestFilter filter);

   boolean isActive();

   void stop();

   boolean isFinished();
}
