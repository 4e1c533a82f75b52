/*
 * Builds the logout dialog's view tree in code and returns it. A transparent full-screen
 * FrameLayout centers a white, rounded card whose size depends on screen orientation, with a thin
 * colored line along its top edge. Inside the card, a vertical LinearLayout stacks a close button,
 * an image frame and a confirm-logout button. createView stores the two buttons and the frame in
 * btnClose, btnLogout and btnFrame, which come from BaseLoginView, and passes both buttons to
 * ViewHelper.apply before returning the root. The frame shows the drawable loaded from imagePath,
 * or a named default drawable when the path is empty or loading returns null.
 */
package com.welvaren.plugin.base.login.logout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvaren.base.plugin.base.init.resource.DrawableLoader;
import com.welvaren.base.plugin.base.init.resource.StringResources;
import com.welvaren.base.plugin.base.login.ui.LoginUiConfig;
import com.welvaren.base.plugin.base.login.ui.TopLineView;
import com.welvaren.base.plugin.base.login.view.dialog.base.BaseLoginView;
import com.welvaren.base.plugin.base.utils.DimenUtil;
import com.welvaren.base.plugin.base.utils.ViewHelper;
import com.welvaren.plugin.base.login.views.ColorConfig;
import com.welvaren.plugin.base.login.views.LoginManager;
import com.welvaren.utils.Ut;

public class LogoutView extends BaseLoginView{
	/**
	 * These are static, so every LogoutView shares them. Each createView call overwrites both
	 * twice, and the logout button's selector uses the pair built just before it.
	 */
	private static GradientDrawable normalBackground;
	private static GradientDrawable grayBackground;

	public LogoutView(Context context) {
		super(context);
	}

	/**
	 * Each child's LayoutParams class matches the container it is added to: FrameLayout params
	 * under topLayout and container, LinearLayout params under the vertical loginLayout.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public ViewGroup createView(Context context, String imagePath) {


		LinearLayout.LayoutParams layoutParams;


		// 最上層layout
		FrameLayout topLayout = new FrameLayout(context);
		// MATCH_PARENT lets the transparent layer cover the whole host, so the card can be
		// centered inside it.
		FrameLayout.LayoutParams topLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		topLayout.setBackgroundColor(Color.TRANSPARENT);
		topLayout.setLayoutParams(topLayoutParams);

		// 登入位置
		FrameLayout container = new FrameLayout(context);

		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		// Both orientation branches below replace the FILL_PARENT width and height with fixed
		// pixel sizes, so only this centering gravity remains from the constructor values.
		containerParams.gravity = Gravity.CENTER;

		// Landscape takes its width and height from LoginUiConfig. Portrait uses a fixed 320 dp
		// width and the config's portrait height.
		if (Ut.isScreenLandscape(context)) {
			containerParams.width = DimenUtil.dpToPx(context, LoginUiConfig.LANDSCAPE_WIDTH);
			containerParams.height = DimenUtil.dpToPx(context, LoginUiConfig.LANDSCAPE_HEIGHT);
		} else {
			containerParams.width = DimenUtil.dpToPx(context, 320.0F);
			containerParams.height = DimenUtil.dpToPx(context, LoginUiConfig.PORTRAIT_HEIGHT);
		}
		container.setLayoutParams(containerParams);
		// *************background 背景*****************
		int cornersRadius = DimenUtil.dpToPx(context, 5);

		// Both gradient stops are white, so the card gets a solid white fill with 5 dp rounded
		// corners.
		GradientDrawable backgroundDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						Color.WHITE, Color.WHITE });

		backgroundDrawable
				.setCornerRadius(cornersRadius);

		// Lines Layout
		TopLineView topLineview = new TopLineView(context);
		topLineview.setConner(cornersRadius);

		topLineview.setColor(ColorConfig.getLineColor());

		// The line is a third of the corner radius high; cornersRadius is already in px.
		FrameLayout.LayoutParams layoutParamsLine = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// Integer division truncates the result. For example, 15 px gives a 5 px line, and 10 px
		// gives 3 px.
		layoutParamsLine.height = cornersRadius / 3;
		layoutParamsLine.gravity = Gravity.TOP | Gravity.CENTER;
		topLineview.setLayoutParams(layoutParamsLine);

		// FrameLayout draws its children in the order they are added. The line goes in before
		// loginLayout, so loginLayout is drawn over it wherever they overlap.
		container.setBackgroundDrawable(backgroundDrawable);
		container.addView(topLineview);

		// 關閉按鈕
		Button closeButton = new Button(context);

		LinearLayout.LayoutParams layoutParams_btnClose = new LinearLayout.LayoutParams(
				DimenUtil.dpToPx(context, 40), DimenUtil.dpToPx(context, 40));
		// RIGHT gravity inside the vertical loginLayout pushes the 40 dp square button to the
		// card's right edge.
		layoutParams_btnClose.gravity = Gravity.RIGHT;
		layoutParams_btnClose.topMargin = DimenUtil.dpToPx(context, 2);
		closeButton.setLayoutParams(layoutParams_btnClose);
		// The size is converted from 20 dp to pixels and set with COMPLEX_UNIT_PX, so it scales
		// with screen density but not with the user's font scale.
		closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dpToPx(context, 20));
		closeButton.setTextColor(0xff8d8d8d);
		closeButton.setPadding(0, 0, 0, 0);

		normalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE }); // 正常狀態 背景
		grayBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xffE7E7E7, 0xffE7E7E7 }); // 按下時的背景 GradientDrawable
		normalBackground.setCornerRadius(DimenUtil.dpToPx(context, 3)); // 配置4個圓角的角度
		normalBackground.setStroke(DimenUtil.dpToPx(context, 0.5f), 0xff8d8d8d); // 配置邊框粗細與顏色
		grayBackground.setCornerRadius(DimenUtil.dpToPx(context, 3));
		grayBackground.setStroke(DimenUtil.dpToPx(context, 0.5f), 0xff8d8d8d);

		// Platform names are compared without regard to case. Any name that matches none of the
		// three, including null, falls through to logout.png.
		if("NetFun".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())){
			closeButton.setBackground(DrawableLoader.loadAsset("logout_blue.png"));
		}else if("JoyNetGames".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())
				||"Rhinos".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())){
			closeButton.setBackground(DrawableLoader.loadAsset("logout_blue_less.png"));
		}else{
			closeButton.setBackground(DrawableLoader.loadAsset("logout.png"));
		}
		// The button is stored in the inherited field so code outside this method can reach it.
		btnClose = closeButton;

		FrameLayout login_padding = new FrameLayout(context);
		LinearLayout.LayoutParams layoutParams_login_padding;
		// The frame is 180 dp tall. Its width, 360 dp in landscape and 300 dp in portrait, matches
		// the logout button width set below.
		if (Ut.isScreenLandscape(context)) {

			layoutParams_login_padding = new LinearLayout.LayoutParams(DimenUtil.dpToPx(context, 360),
					DimenUtil.dpToPx(context, 180));
			layoutParams_login_padding.topMargin = DimenUtil.dpToPx(context, 4);
		} else {
			layoutParams_login_padding = new LinearLayout.LayoutParams(DimenUtil.dpToPx(context, 300),
					DimenUtil.dpToPx(context, 180));
			layoutParams_login_padding.topMargin = DimenUtil.dpToPx(context, 15);
		}
		layoutParams_login_padding.gravity = Gravity.CENTER_HORIZONTAL;

		login_padding.setLayoutParams(layoutParams_login_padding);
		btnFrame = login_padding;

		LinearLayout login_padding_center = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams_login_padding_center = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		login_padding_center.setLayoutParams(layoutParams_login_padding_center);

		// Side and top padding are 120 dp in landscape and 80 dp in portrait. Bottom padding is
		// always 0.
		if (Ut.isScreenLandscape(context)) {

			login_padding_center.setPadding(DimenUtil.dpToPx(context, 120),
					DimenUtil.dpToPx(context, 120), DimenUtil.dpToPx(context, 120),
					0);
		} else {
			login_padding_center.setPadding(DimenUtil.dpToPx(context, 80), DimenUtil.dpToPx(context, 80),
					DimenUtil.dpToPx(context, 80), 0);
		}
		ImageView logout_view = new ImageView(context);
		LinearLayout.LayoutParams logout_viewParams;

		if (Ut.isScreenLandscape(context)) {

			logout_viewParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(context, 100),
					DimenUtil.dpToPx(context, 40));
		} else {
			logout_viewParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(context, 60),
					DimenUtil.dpToPx(context, 30));
		}
		logout_viewParams.gravity = Gravity.CENTER_HORIZONTAL;

		logout_view.setScaleType(ImageView.ScaleType.FIT_XY);
		logout_view.setLayoutParams(logout_viewParams);
		// With GONE the ImageView takes no space. The image is shown as login_padding's background
		// instead.
		logout_view.setVisibility(View.GONE);
		Drawable logoutImgdrawable = null;

		/******************* 监测图片是否可用  *******************/
		if ( "".equals(imagePath)) {
			logoutImgdrawable = null;
		} else {
			logoutImgdrawable = DrawableLoader.loadFromPath(context, imagePath);
		}

		// This falls back to the named default when the path was empty or loading returned null.
		if (logoutImgdrawable == null) {
			logoutImgdrawable = LoginManager.getDrawable("base_authlogout_img_default");
		}

		// If the default is also null, the frame keeps its existing background rather than being
		// set to null.
		if (logoutImgdrawable != null)
		login_padding.setBackgroundDrawable(logoutImgdrawable);

		login_padding_center.addView(logout_view);

		login_padding.addView(login_padding_center);

		// 登出按钮
		LinearLayout login_button = new LinearLayout(context);

		login_button.setOrientation(LinearLayout.HORIZONTAL);
		login_button.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams login_btnLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This puts a 20 dp gap between the image frame and the logout button row.
		login_btnLayout.topMargin = DimenUtil.dpToPx(context, 20);
		login_button.setLayoutParams(login_btnLayout);

		Button logoutButton = new Button(context);
		if (Ut.isScreenLandscape(context)) {
			layoutParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(
					context, 360),
					DimenUtil.dpToPx(context,
							40));
		} else {
			layoutParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(
					context, 300),
					DimenUtil.dpToPx(context,
							40));
		}

		logoutButton.setLayoutParams(layoutParams);
		logoutButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtil.dpToPx(context, 20));
		logoutButton.setTextColor(0xff8d8d8d);
		// The label is looked up through StringResources by key, not set as literal text.
		logoutButton.setText(StringResources.getString("確認登出"));
		logoutButton.setPadding(0, 0, 0, 0);

		normalBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						Color.WHITE, Color.WHITE }); // 正常狀態 背景
		grayBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						0xffE7E7E7, 0xffE7E7E7 }); // 按下時的背景 GradientDrawable
		normalBackground.setCornerRadius(DimenUtil.dpToPx(context, 3)); // 配置4個圓角的角度
		normalBackground
				.setStroke(DimenUtil.dpToPx(context, 0.5f), 0xff8d8d8d); // 配置邊框粗細與顏色
		grayBackground.setCornerRadius(DimenUtil.dpToPx(context, 3));
		grayBackground.setStroke(DimenUtil.dpToPx(context, 0.5f), 0xff8d8d8d);
		// The selector combines the white normal background with the light-gray pressed
		// background. Both have 3 dp corners and a 0.5 dp gray stroke.
		logoutButton.setBackgroundDrawable(DrawableLoader.createSelector(
				normalBackground, grayBackground));
		btnLogout = logoutButton;
		login_button.addView(logoutButton);

		LinearLayout loginLayout = new LinearLayout(context);

		loginLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams layoutParams_Layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		loginLayout.setLayoutParams(layoutParams_Layout);
		loginLayout.setPadding(0,0,0,0);

		//************button order*******************
		loginLayout.addView(closeButton);
		loginLayout.addView(login_padding);
		loginLayout.addView(login_button);

		container.addView(loginLayout);		
		topLayout.addView(container);

		// This runs only after both fields are assigned, so it receives the buttons built above.
		ViewHelper.apply(context, true, btnLogout , btnClose);

		// The transparent root is returned, not the card, so the caller gets the full-screen layer
		// with the card centered inside it.
		return topLayout;
	}
}
