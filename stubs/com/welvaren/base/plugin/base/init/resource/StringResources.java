package com.welvaren.base.plugin.base.init.resource;

/** Stand-in for the login base SDK's texts: the key is the text. */
public class StringResources {

	public static String getString(String key) {
		return key;
	}
}
