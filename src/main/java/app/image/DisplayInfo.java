/*
 * Static holders for a WindowManager, DisplayMetrics and Display shared within app.image.
 */
package app.image;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayInfo {
	static WindowManager windowManager;
	static DisplayMetrics displayMetrics;
	static Display display;
}
