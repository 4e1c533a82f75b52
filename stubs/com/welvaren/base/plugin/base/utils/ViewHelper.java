/* Stand-in for the login base SDK's widget style: text as written and, when flat, no press elevation. */
package com.welvaren.base.plugin.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ViewHelper {

	public static void applyViewStyle(Context context, boolean flat, View... views) {
		for (View view : views) {
			if (view instanceof TextView) ((TextView) view).setAllCaps(false);
			if (flat) view.setStateListAnimator(null);
		}
	}

	public static void applyStyle(Context context, boolean flat, View... views) { applyViewStyle(context, flat, views); }

	public static void apply(Context context, boolean flat, View... views) { applyViewStyle(context, flat, views); }
}
