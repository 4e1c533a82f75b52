/*
 * Stand-in for the login base SDK's forgot-password presenter. The real one sends the reset mail
 * through the account server, which isn't here, so this one holds its view and sends nothing.
 */
package com.welvaren.base.plugin.base.login.view.forgetpwd;

import android.content.Context;

public class ForgetPwdPresenter {

	final ForgetPwdViewHolder holder;

	public ForgetPwdPresenter(Context context, ForgetPwdViewHolder holder) {
		this.holder = holder;
	}
}
