/* Stand-in for the login base SDK's language helper: the locale's language. */
package com.welvaren.base.plugin.base;

import java.util.Locale;

public class LanguageUtil {

	public static String getCurrentLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
