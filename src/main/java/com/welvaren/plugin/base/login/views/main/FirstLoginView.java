/*
 * Builds the login panel in code inside the base view's parentLayout. initView makes rootLayout,
 * calls the overridable addHeader, then adds the buttons, so any header sits above them. Every
 * button passes through addButton, which sizes it and ties its tap to mViewListener with its login
 * type. With no login enabled, the panel holds only the header.
 */
package com.welvaren.plugin.base.login.views.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvaren.base.plugin.base.LanguageUtil;
import com.welvaren.base.plugin.base.init.resource.DrawableLoader;
import com.welvaren.base.plugin.base.init.resource.StringResources;
import com.welvaren.base.plugin.base.login.ui.constant.LoginTypes;
import com.welvaren.base.plugin.base.login.view.main.ui.BaseMainLoginView;
import com.welvaren.base.plugin.base.platform.PlatformManager;
import com.welvaren.base.plugin.base.utils.BackgroundUtil;
import com.welvaren.base.plugin.base.utils.LayoutUtil;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.plugin.base.login.views.ColorConfig;
import com.welvaren.plugin.base.login.views.LoginManager;

/**
 * Main login view for a device where nobody has signed in yet: a header, then one button for each
 * login the settings enable (the platform's own account, VK for Russian or else Facebook, Google,
 * Apple, Huawei). Each tap reports its login type.
 */
public class FirstLoginView extends BaseMainLoginView {

	protected LinearLayout rootLayout;

	public FirstLoginView(Context context) {
		super(context);
	}

	@Override
	public void initView(Context context) {
		// rootLayout has to exist before addHeader and addButton run, since both add into it.
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setPadding(dpToPx(20), dpToPx(10), dpToPx(20), dpToPx(20));
		BackgroundUtil.setRoundBackground(rootLayout, "#FFFFFFFF", dpToPx(4));
		// The panel is a fixed 340 dp wide, and its height grows with however many buttons follow.
		parentLayout.addView(rootLayout, dpToPx(340), ViewGroup.LayoutParams.WRAP_CONTENT);

		addHeader(context);
		// This button needs a "platform" init setting and that platform enabled; without the
		// setting it is skipped.
		if (LoginManager.getInstance().isLocalLoginEnabled()) {
			addTextButton(StringResources.getString("帳號登錄"), LoginTypes.getHaiWai());
		}
		// The comparison ignores case, so "RU" picks the same first button as "ru".
		boolean ru = "ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage());
		// names and types are parallel, so entry i of one goes with entry i of the other. A name
		// also gives the asset, e.g. "google" loads btn_login_google.png.
		String[] names = { ru ? "vk" : "facebook", "google", "apple", "huawei" };
		String[] types = { ru ? LoginTypes.getVk() : LoginTypes.getFacebook(), LoginTypes.getGoogle(),
				LoginTypes.getApple(), LoginTypes.getHuawei() };
		for (int i = 0; i < names.length; i++) {
			if (PlatformManager.getInstance().isEnabled(names[i])) {
				ImageView button = new ImageView(context);
				// FIT_XY stretches the art to the full-width, 40 dp slot that addButton sets.
				button.setScaleType(ImageView.ScaleType.FIT_XY);
				button.setImageDrawable(DrawableLoader.loadAsset("btn_login_" + names[i] + ".png"));
				button.setContentDescription(names[i]);
				addButton(button, types[i]);
			}
		}
	}

	/** The title; a returning login shows the user instead. */
	protected void addHeader(Context context) {
		TextView title = new TextView(context);
		title.setText(StringResources.getString("登錄"));
		title.setTextColor(ColorConfig.getThemeColor());
		// Sizes are pixels converted from dp, so COMPLEX_UNIT_PX keeps the title at 20 dp on any
		// density.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(20));
		LayoutUtil.setLayout(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		rootLayout.addView(title);
	}

	/** A button in the theme colours, darker while pressed. */
	protected void addTextButton(String text, String type) {
		Button button = new Button(mContext);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(18));
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(ColorConfig.getNormalColor());
		normal.setCornerRadius(dpToPx(3));
		GradientDrawable pressed = new GradientDrawable();
		pressed.setColor(ColorConfig.getPressedColor());
		pressed.setCornerRadius(dpToPx(3));
		// The selector draws the pressed shape while the button is held and the normal one
		// otherwise.
		button.setBackground(DrawableLoader.createSelector(normal, pressed));
		addButton(button, type);
	}

	private void addButton(View button, final String type) {
		LayoutUtil.setLayout(button, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40), 0, dpToPx(10), 0, 0);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap before a listener is set does nothing.
				if (mViewListener != null) {
					// Only the local account type gets a fresh SsjjHaiWaiParams; every other type
					// passes null.
					mViewListener.onClick(LoginTypes.getLoginPage(), type, false,
							LoginTypes.getHaiWai().equals(type) ? new SsjjHaiWaiParams() : null);
				}
			}
		});
		// Buttons stack in the order they are added, under the header.
		rootLayout.addView(button);
	}
}
