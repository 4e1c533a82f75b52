/* Stand-in for the login base SDK: other names of the {@link LoginActions} ids (closing the welcome-back view is switching account). */
package com.welvaren.base.plugin.base.login.ui.constant;

import com.welvaren.base.plugin.base.login.ui.action.LoginActions;

public class LoginTypes {
	public static String getLoginPage() { return LoginActions.getPageType(); }
	public static String getHaiWai() { return LoginActions.primaryAccount(); }
	public static String getFacebook() { return LoginActions.facebook(); }
	public static String getVk() { return LoginActions.vk(); }
	public static String getGoogle() { return LoginActions.google(); }
	public static String getApple() { return LoginActions.apple(); }
	public static String getHuawei() { return LoginActions.huawei(); }
	public static String getContinue() { return LoginActions.continueGame(); }
	public static String getClose() { return LoginActions.switchAccount(); }
}
