/* Stand-in for the login base SDK: holds the forgot-password view made by the plug-in's factory. */
package com.welvaren.base.plugin.base.login.view.forgetpwd;

import android.content.Context;
import android.view.View;

import com.welvaren.base.plugin.base.login.view.BaseView;
import com.welvaren.base.plugin.base.login.view.factory.BaseLoginViewFactory;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;

public class ForgetPwdViewHolder {

	private final BaseForgetPwdView view;

	public ForgetPwdViewHolder(Context context) {
		view = BaseLoginViewFactory.getInstance().createForgetPwdView(context);
	}

	public void setViewListener(BaseView.ViewListener listener) {
		view.setViewListener(listener);
	}

	public void setType(int type) {
		view.setType(type);
	}

	public View getContentView() {
		return view.getContentView();
	}
}
