/*
 * Callback contract with a single completion notification, onFinished.
 */
package app.image;

public interface AdInfoListener {
	public void onFinished();
}
