package com.welvaren.plugin.base.login.views;

/** The plug-in's colours, blue for the blue-themed platforms like the art, else orange. */
public class ColorConfig {

	public static int getThemeColor() {
		return LoginManager.isBlueTheme() ? 0xff2f80ed : 0xffff7a00;
	}

	/** A button's normal colour. */
	public static int getStartColor() {
		return getThemeColor();
	}

	/** A button's pressed colour, darker than the normal one. */
	public static int getEndColor() {
		return LoginManager.isBlueTheme() ? 0xff174a8c : 0xffa84f00;
	}

	public static int getNormalColor() { return getStartColor(); }

	public static int getPressedColor() { return getEndColor(); }

	public static int getLineColor() {
		return getThemeColor();
	}
}
