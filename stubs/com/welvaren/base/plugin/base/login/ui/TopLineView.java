/* Stand-in for the login base SDK's top line: a coloured line with rounded top corners. */
package com.welvaren.base.plugin.base.login.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class TopLineView extends View {

	private final GradientDrawable line = new GradientDrawable();

	public TopLineView(Context context) {
		super(context);
		setBackground(line);
	}

	public void setConner(float radius) {
		line.setCornerRadii(new float[] { radius, radius, radius, radius, 0, 0, 0, 0 });
	}

	public void setColor(int color) {
		line.setColor(color);
	}
}
