/* Stand-in for the login base SDK's page and action ids that the views report to the listener. */
package com.welvaren.base.plugin.base.login.ui.action;

public class LoginActions {
	public static String getPageType() { return "login"; }
	public static String primaryAccount() { return "account"; }
	public static String facebook() { return "facebook"; }
	public static String vk() { return "vk"; }
	public static String google() { return "google"; }
	public static String apple() { return "apple"; }
	public static String huawei() { return "huawei"; }
	public static String switchAccount() { return "switch"; }
	public static String continueGame() { return "continue"; }
	/** The logout dialog's page and its two buttons. */
	public static String logoutPage() { return "logout"; }
	public static String logoutClose() { return "close"; }
	public static String logout() { return "logout"; }
}
