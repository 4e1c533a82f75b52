/* Stand-in for the login base SDK's field colours. */
package com.welvaren.base.plugin.base.login.ui.view;

public class LoginColors {
	public static final int borderColor = 0xffc8c8c8;
}
