/*
 * Converts a fixed 50 dp to whole device pixels for a context, rounding up. A null context gives
 * 0.
 */
package app.image;

import android.content.Context;
import android.util.TypedValue;

public class DimensionHelper {

	private static final String TAG = DimensionHelper.class.getSimpleName();

	/**
	 * For example, at density 1.5, 50 dp is 75.0 px and ceil keeps 75. At density 2.625 it is
	 * 131.25, which becomes 132.
	 */
	public static int getFiftyDp(Context context) {
			return context != null
					? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics())) : 0;
	}

}
