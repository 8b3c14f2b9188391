/*
 * Sets a ripple drawable built by AppUtils.getRippleBackground as a view's background on Lollipop
 * and later. On older releases both methods do nothing and the existing background stays.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;

public final class BackgroundStyler {


	/**
	 * Passes a fixed grey as the ripple color and forwards useDefaultRippleColor unchanged.
	 */
	public void applyRippleBackground(Context context, View view, boolean useDefaultRippleColor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			view.setBackground(AppUtils.getRippleBackground(context.getApplicationContext(), view, Color.parseColor("#8A8A8A"), useDefaultRippleColor));
	}


	/**
	 * Uses the caller's color and always passes false for the default-color flag.
	 */
	public void applyButtonBackground(Context context, Button button, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			button.setBackground(AppUtils.getRippleBackground(context.getApplicationContext(), button, color, false));
	}
}
