/* Stand-in for the login base SDK's logout dialog: showing it builds the view and wires close and logout. */
package com.welvaren.base.plugin.base.login.view.logout.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welvaren.base.plugin.base.login.ui.action.LoginActions;
import com.welvaren.base.plugin.base.login.view.BaseView;

public abstract class BaseLogoutView extends BaseView {

	protected Button btnClose;
	protected Button btnLogout;
	protected FrameLayout btnFrame;
	private View mContent;

	public BaseLogoutView(Context context) {
		super(context);
	}

	public abstract ViewGroup createView(Context context, String imagePath);

	public View show(String imagePath) {
		mContent = createView(mContext, imagePath);
		btnClose.setOnClickListener(v -> report(LoginActions.logoutClose()));
		btnLogout.setOnClickListener(v -> report(LoginActions.logout()));
		return mContent;
	}

	private void report(String action) {
		if (mViewListener != null) mViewListener.onClick(LoginActions.logoutPage(), action, false, null);
	}

	@Override
	public View getContentView() {
		return mContent;
	}
}
