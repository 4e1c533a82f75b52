/* Stand-in for the login base SDK's params map: keys in the order they were added. */
package com.welvaren.net;

import java.util.LinkedHashMap;

public class SsjjHaiWaiParams extends LinkedHashMap<String, Object> {

	public SsjjHaiWaiParams add(String key, String value) {
		put(key, value);
		return this;
	}

	public SsjjHaiWaiParams addObj(String key, Object value) {
		put(key, value);
		return this;
	}
}
