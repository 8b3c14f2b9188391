package engine;

import app.image.TestController;

/**
 * Hands the listener the tests the engine is about to run in the foreground; true lets them run.
 */
public interface ForegroundTestListener {
	/**
	 * Returning false keeps these tests from running.
	 */
	boolean runForegroundTests(TestController[] testControllers);
}
