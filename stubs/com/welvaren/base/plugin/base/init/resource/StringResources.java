/* Stand-in for the login base SDK's texts: the key is the text. */
package com.welvaren.base.plugin.base.init.resource;

public class StringResources {

	public static String getString(String key) {
		return key;
	}
}
