/* Stand-in for the login base SDK's helpers: screen orientation from the configuration. */
package com.welvaren.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Ut {

	public static boolean isScreenLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
