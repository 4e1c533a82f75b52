package com.welvaren.base.plugin.base;

import java.util.Locale;

/** Stand-in for the login base SDK's language helper: the locale's language. */
public class LanguageUtil {

	public static String getCurrentLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
