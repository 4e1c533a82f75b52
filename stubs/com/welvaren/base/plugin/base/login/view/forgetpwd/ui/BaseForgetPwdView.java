/* Stand-in for the login base SDK's forgot-password view: type 7 is the send state, any other the resend state. */
package com.welvaren.base.plugin.base.login.view.forgetpwd.ui;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.BaseView;

public abstract class BaseForgetPwdView extends BaseView {

	protected int mType;

	public BaseForgetPwdView(Context context) {
		super(context);
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
		getContentView();
		if (type == 7) {
			showForgetPwdView();
		} else {
			showForgetPwdRepeatView();
		}
	}

	protected abstract void showForgetPwdView();

	protected abstract void showForgetPwdRepeatView();
}
