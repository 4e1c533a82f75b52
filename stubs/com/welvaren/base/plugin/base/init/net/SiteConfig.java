package com.welvaren.base.plugin.base.init.net;

/** Stand-in for the login base SDK's site settings, set from the init settings. */
public class SiteConfig {
	public static String sRedireceSite;
}
