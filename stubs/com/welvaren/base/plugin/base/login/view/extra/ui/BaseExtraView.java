/* Stand-in for the login base SDK's optional extra view. */
package com.welvaren.base.plugin.base.login.view.extra.ui;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.BaseView;

public abstract class BaseExtraView extends BaseView {
	public BaseExtraView(Context context) { super(context); }
}
