/* Stand-in for the login base SDK's view factory; the base uses the one the plug-in made. */
package com.welvaren.base.plugin.base.login.view.factory;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.account.ui.BaseAccountLoginView;
import com.welvaren.base.plugin.base.login.view.extra.ui.BaseExtraView;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.base.plugin.base.login.view.logout.ui.BaseLogoutView;
import com.welvaren.base.plugin.base.login.view.main.ui.BaseMainLoginView;

public abstract class BaseLoginViewFactory {

	private static BaseLoginViewFactory sInstance;

	protected BaseLoginViewFactory() {
		sInstance = this;
	}

	public static BaseLoginViewFactory getInstance() {
		return sInstance;
	}

	public abstract BaseMainLoginView createMainLoginView(Context context);

	public abstract BaseLogoutView createLogoutView(Context context);

	public abstract BaseAccountLoginView createAccountLoginView(Context context);

	public abstract BaseExtraView createExtraView(Context context);

	public abstract BaseForgetPwdView createForgetPwdView(Context context);
}
