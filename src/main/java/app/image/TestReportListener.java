/*
 * Callback contract that receives state changes and errors, with a message, for a given test
 * configuration.
 */
package app.image;

import com.alvonia.insight.speedtest.core.tests.TestConfig;

public interface TestReportListener {
   void testReportState(TestConfig config, TestStateInfo stateInfo);

   void testReportError(TestConfig config, TestErrorInfo errorInfo, String message);
}
