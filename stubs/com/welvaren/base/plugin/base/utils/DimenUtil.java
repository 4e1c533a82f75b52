/* Stand-in for the login base SDK's dimension helper: dp to px by the display density. */
package com.welvaren.base.plugin.base.utils;

import android.content.Context;

public class DimenUtil {

	public static int dp(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static int toPx(Context context, float dp) { return dp(context, dp); }

	public static int dpToPx(Context context, float dp) { return dp(context, dp); }

	public static int dp2px(Context context, float dp) { return dp(context, dp); }
}
