/* Stand-in for the login base SDK: another name of {@link BaseAccountLoginView}. */
package com.welvaren.base.plugin.base.login.view.welback.base;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.account.ui.BaseAccountLoginView;

public abstract class BaseLoginView extends BaseAccountLoginView {
	public BaseLoginView(Context context) { super(context); }
}
