/* Stand-in for the login base SDK's site settings, set from the init settings. */
package com.welvaren.base.plugin.base.init.net;

public class SiteConfig {
	public static String sRedireceSite;
}
