/* Stand-in for the login base SDK: another name of {@link BaseLogoutView}. */
package com.welvaren.base.plugin.base.login.view.dialog.base;

import android.content.Context;

import com.welvaren.base.plugin.base.login.view.logout.ui.BaseLogoutView;

public abstract class BaseLoginView extends BaseLogoutView {
	public BaseLoginView(Context context) { super(context); }
}
