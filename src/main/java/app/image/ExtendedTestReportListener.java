/*
 * Interface that adds nothing to TestReportListener, so implementers need only its two callbacks.
 */
package app.image;

public interface ExtendedTestReportListener extends TestReportListener {
}
