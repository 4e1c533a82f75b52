/* Stand-in for the login base SDK's main login view: the plug-in builds its content in initView. */
package com.welvaren.base.plugin.base.login.view.main.ui;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.BaseView;

public abstract class BaseMainLoginView extends BaseView {

	public BaseMainLoginView(Context context) {
		super(context);
	}

	@Override
	public abstract void initView(Context context);
}
