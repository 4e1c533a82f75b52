/* Stand-in for the login base SDK: another name of the welcome-back view base. */
package com.welvaren.base.plugin.base.login.view.welcome.base;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.welback.base.BaseLoginView;

public abstract class BaseWelcomeBackView extends BaseLoginView {
	public BaseWelcomeBackView(Context context) { super(context); }
}
