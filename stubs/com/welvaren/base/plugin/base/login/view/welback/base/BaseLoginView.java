package com.welvaren.base.plugin.base.login.view.welback.base;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.account.ui.BaseAccountLoginView;

/** Stand-in for the login base SDK: another name of {@link BaseAccountLoginView}. */
public abstract class BaseLoginView extends BaseAccountLoginView {
	public BaseLoginView(Context context) { super(context); }
}
