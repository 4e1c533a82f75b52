/*
 * Stand-in for the login base SDK's init: keeps the settings the host passes in (platform, logins,
 * login_url, register_url, redirect_site, email) for the rest of the base to read.
 */
package com.welvaren.base.plugin.base.init;

import android.content.Context;

import com.welvaren.base.plugin.base.init.net.AccountUrlConfig;
import com.welvaren.base.plugin.base.init.net.SiteConfig;
import com.welvaren.net.SsjjHaiWaiParams;

public class BaseInitAdapter {

	public static SsjjHaiWaiParams sParams = new SsjjHaiWaiParams();
	/** The support email the forgot-password flow uses; loaded by getEmailConfig, dropped after login. */
	public static String sEmailConfig;

	public static String setting(String key) {
		Object value = sParams.get(key);
		return value == null ? "" : value.toString();
	}

	public void applicationInit(Context context, SsjjHaiWaiParams params) {
		sParams = params;
	}

	public void init(Context context, SsjjHaiWaiParams params) {
		sParams = params;
		AccountUrlConfig.sAccountLoginUrl = setting("login_url");
		AccountUrlConfig.sAccountRegisterUrl = setting("register_url");
		SiteConfig.sRedireceSite = setting("redirect_site");
	}

	public String getEmailConfig(Context context) {
		return sEmailConfig = setting("email");
	}

	public void initAfterLoginFinished(Context context) {
		sEmailConfig = null;
	}
}
