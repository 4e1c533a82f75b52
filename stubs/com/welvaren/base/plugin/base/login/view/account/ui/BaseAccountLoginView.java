/* Stand-in for the login base SDK's welcome-back view: three arrangements of the views initView builds. */
package com.welvaren.base.plugin.base.login.view.account.ui;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.BaseView;

public abstract class BaseAccountLoginView extends BaseView {

	public BaseAccountLoginView(Context context) {
		super(context);
	}

	public void showTempWelBackView() {
		getContentView();
		showTempWelBackViewReal();
	}

	public void showTempBindWelBackView() {
		getContentView();
		showTempBindWelBackViewReal();
	}

	public void showNormalWelBackView() {
		getContentView();
		showNormalWelBackViewReal();
	}

	protected abstract void showTempWelBackViewReal();

	protected abstract void showTempBindWelBackViewReal();

	protected abstract void showNormalWelBackViewReal();
}
