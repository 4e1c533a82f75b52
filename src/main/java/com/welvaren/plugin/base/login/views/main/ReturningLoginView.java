package com.welvaren.plugin.base.login.views.main;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvaren.base.plugin.base.init.resource.StringResources;
import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.login.ui.constant.LoginTypes;
import com.welvaren.base.plugin.base.utils.LayoutUtil;
import com.welvaren.plugin.base.login.views.LoginManager;

/**
 * Main login view once someone has signed in on this device: the user's avatar and name with a
 * continue button, above the same login buttons as a first login for signing in another way.
 */
public class ReturningLoginView extends FirstLoginView {

	public ReturningLoginView(Context context) {
		super(context);
	}

	@Override
	protected void addHeader(Context context) {
		ImageView avatar = new ImageView(context);
		avatar.setImageDrawable(LoginManager.chooseDrawable("base_login_user.png", "base_login_user_blue.png"));
		LayoutUtil.setLayout(avatar, dpToPx(60), dpToPx(60), Gravity.CENTER_HORIZONTAL);
		rootLayout.addView(avatar);

		TextView welcome = new TextView(context);
		welcome.setGravity(Gravity.CENTER);
		welcome.setTextColor(0xff747474);
		welcome.setText(StringResources.getString("歡迎回來") + "\n" + BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
		LayoutUtil.setLayout(welcome, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		rootLayout.addView(welcome);

		addTextButton(StringResources.getString("繼續遊戲"), LoginTypes.getContinue());
	}
}
