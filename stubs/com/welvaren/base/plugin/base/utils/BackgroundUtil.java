/* Stand-in for the login base SDK's background helper: a solid "#AARRGGBB" fill with round corners. */
package com.welvaren.base.plugin.base.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class BackgroundUtil {

	public static void setRoundBackground(View view, String color, float radius) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(color));
		background.setCornerRadius(radius);
		view.setBackground(background);
	}
}
