/* Stand-in for the login base SDK's layout helper: size, gravity and margins in one call. */
package com.welvaren.base.plugin.base.utils;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutUtil {

	public static void setLayout(View view, int width, int height) {
		setLayout(view, width, height, -1, 0, 0, 0, 0);
	}

	public static void setLayout(View view, int width, int height, int gravity) {
		setLayout(view, width, height, gravity, 0, 0, 0, 0);
	}

	public static void setLayout(View view, int width, int height, int left, int top, int right, int bottom) {
		setLayout(view, width, height, -1, left, top, right, bottom);
	}

	public static void setLayout(View view, int width, int height, int gravity, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.gravity = gravity;
		params.setMargins(left, top, right, bottom);
		view.setLayoutParams(params);
	}
}
