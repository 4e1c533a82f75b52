/* Stand-in for the login base SDK: keeps the context the login views load their art with. */
package com.welvaren.base.plugin.base.login.view.logout;

import android.content.Context;

public class BaseLoginView {

	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}

	public static void release() {
		sContext = null;
	}

	public static Context getContext() {
		return sContext;
	}
}
