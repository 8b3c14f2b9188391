/*
 * Single-method callback that receives a boolean enabled state when invoked.
 */
package app.image;

public interface EnabledListener {
	public void onEnabledChanged(boolean isEnabled);
}
