/* Stand-in for the login base SDK's account URLs, set from the init settings. */
package com.welvaren.base.plugin.base.init.net;

public class AccountUrlConfig {
	public static String sAccountLoginUrl;
	public static String sAccountRegisterUrl;
}
