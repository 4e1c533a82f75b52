/* Stand-in for the login base SDK's divider colour. */
package com.welvaren.base.plugin.base.login.ui.style;

public class UiColors {
	public static final int dividerColor = 0xffdadada;
}
