/*
 * Supplies the concrete login screens to the base factory. The main and account-login views are
 * chosen by LoginManager's first-login flag. The logout and forgot-password views are fixed, and
 * no extra view is provided.
 */
package com.welvaren.plugin.base.login.views;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.account.ui.BaseAccountLoginView;
import com.welvaren.base.plugin.base.login.view.extra.ui.BaseExtraView;
import com.welvaren.base.plugin.base.login.view.factory.BaseLoginViewFactory;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.base.plugin.base.login.view.logout.ui.BaseLogoutView;
import com.welvaren.base.plugin.base.login.view.main.ui.BaseMainLoginView;
import com.welvaren.plugin.base.login.account.view.AccountLoginView;
import com.welvaren.plugin.base.login.account.view.WelcomeBackView;
import com.welvaren.plugin.base.login.views.forgetpwd.ForgetPwdView;
import com.welvaren.plugin.base.login.logout.LogoutView;
import com.welvaren.plugin.base.login.views.main.FirstLoginView;
import com.welvaren.plugin.base.login.views.main.ReturningLoginView;

public class LoginViewFactory extends BaseLoginViewFactory{

	public LoginViewFactory() {
		
	}

	@Override
	public BaseMainLoginView createMainLoginView(Context context) {
		// The flag is read on each call, so the view matches the flag at creation time: first
		// login yields FirstLoginView, otherwise ReturningLoginView.
		if(LoginManager.getInstance().isFirstLogin())
		{
			return new FirstLoginView(context);
		}
		else
		{
			return new ReturningLoginView(context);
		}
	}


	@Override
	public BaseLogoutView createLogoutView(Context context) {
		return new LogoutView(context);
	}
	@Override
	public BaseAccountLoginView createAccountLoginView(Context context) {
		// Uses the same flag as the main view, so both screens agree on first versus returning as
		// long as the flag does not change between the two calls.
		if(LoginManager.getInstance().isFirstLogin())
		{
			return new AccountLoginView(context);
		}
		else
		{
			return new WelcomeBackView(context);
		}
	}

	@Override
	public BaseExtraView createExtraView(Context context) {
		// Returns null, so callers of this factory get no extra view.
		return null;
	}
	@Override
	public BaseForgetPwdView createForgetPwdView(Context context) {
		return new ForgetPwdView(context);
	}
}
