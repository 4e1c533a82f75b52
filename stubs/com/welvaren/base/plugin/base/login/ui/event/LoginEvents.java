/* Stand-in for the login base SDK's forgot-password page and action ids. */
package com.welvaren.base.plugin.base.login.ui.event;

public class LoginEvents {
	public static String viewForgetPwd() { return "forget_pwd"; }
	public static String actionBack() { return "back"; }
	public static String actionSendEmail() { return "send_email"; }
	public static String actionResendEmail() { return "resend_email"; }
}
