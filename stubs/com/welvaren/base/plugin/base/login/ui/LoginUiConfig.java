/* Stand-in for the login base SDK's UI sizes, in dp. */
package com.welvaren.base.plugin.base.login.ui;

public class LoginUiConfig {
	/** The logout dialog: 360dp wide children, 42 + 184 + 60 dp of height in landscape, 42 + 195 + 60 in portrait. */
	public static final float LANDSCAPE_WIDTH = 380;
	public static final float LANDSCAPE_HEIGHT = 286;
	public static final float PORTRAIT_HEIGHT = 297;

	public static final int titleMarginTop = 20;
	public static final int titleHeight = 40;
	public static final int titleMarginBottom = 10;
	public static final int backIconSize = 20;
	public static final int paddingLeft = 20;
	public static final int paddingRight = 20;
}
