/*
 * Builds the forgot-password screen in code and restyles it between two steps. initView fills a
 * vertical column inside parentLayout with a title row (back button and title image), a bordered
 * account field, a hidden tip line, the send button and a hidden resend button. showForgetPwdView
 * and showForgetPwdRepeatView override base hooks and rework those same views for the first and
 * the follow-up step. One click listener routes back, send and resend clicks to mViewListener as
 * forget-password events, with the trimmed user name and mType attached.
 */
package com.welvaren.plugin.base.login.views.forgetpwd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvaren.base.plugin.base.init.res.DrawableLoader;
import com.welvaren.base.plugin.base.init.res.StringResources;
import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.login.ui.LoginUiConfig;
import com.welvaren.base.plugin.base.login.ui.event.LoginEvents;
import com.welvaren.base.plugin.base.login.ui.view.AccountInputView;
import com.welvaren.base.plugin.base.login.ui.view.LoginColors;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.base.plugin.base.utils.BackgroundUtil;
import com.welvaren.base.plugin.base.utils.DimenUtil;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.plugin.base.login.views.ColorConfig;
import com.welvaren.plugin.base.login.views.LoginManager;

public class ForgetPwdView extends BaseForgetPwdView {

	/**
	 * Assigned in initView; the click listener matches click sources against these references by
	 * identity.
	 */
	private ImageButton backButton;
	 /**
	  * Hidden until one of the show methods makes it visible with that step's text.
	  */
	 private TextView tipText;
	 private AccountInputView accountInput;
	  
	 private Button sendButton;
	 /**
	  * Starts GONE; showForgetPwdRepeatView shows it and showForgetPwdView hides it again.
	  */
	 private Button resendButton;
	 private LinearLayout rootLayout;
	 private ImageView titleImage;
	public ForgetPwdView(Context context) {
		super(context);
	}

	@Override
	public void initView(Context context) {
		// rootLayout is the column holding every row; it is added to parentLayout centred, 340dp
		// wide.
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		rLp.topMargin = DimenUtil.dp2px(context, LoginUiConfig.titleMarginTop + LoginUiConfig.titleHeight + LoginUiConfig.titleMarginBottom);
		rootLayout.setLayoutParams(rLp);
		// Only horizontal padding, taken from LoginUiConfig; rows fill the remaining width.
		rootLayout.setPadding(DimenUtil.dp2px(context, LoginUiConfig.paddingLeft), 0, DimenUtil.dp2px(context, LoginUiConfig.paddingRight), 0);
		
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				DimenUtil.dp2px(context, 340.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		parentLayout.addView(rootLayout, rlp);

		// The rounded white background goes on parentLayout, the container supplied by the base
		// class, not on rootLayout.
		BackgroundUtil.setRoundBackground(parentLayout, "#FFFFFFFF", DimenUtil.dp2px(context, 4.0f));

		RelativeLayout titleLayout = new RelativeLayout(mContext);
		titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						DimenUtil.dp2px(context, 50.0f)));
		
		rootLayout.addView(titleLayout);

		backButton = new ImageButton(context);
		Drawable backDrawable = DrawableLoader.loadSelector("base_login_btn_back.png",
				"base_login_btn_back_pressed.png");
		backButton.setImageDrawable(backDrawable);
		// Padding is 12dp on each side of the icon; the +24 in the size below equals 2 × 12, so
		// the button is the icon plus its padding.
		int padding = DimenUtil.dp2px(context, 12);

		backButton.setPadding(padding, padding, padding, padding);
		RelativeLayout.LayoutParams rLay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rLay.width = DimenUtil.dp2px(context, LoginUiConfig.backIconSize+24);//宽度
		rLay.height = DimenUtil.dp2px(context, LoginUiConfig.backIconSize+24);//高度
		rLay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rLay.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Centres the icon vertically in the title band, minus the 12dp padding. With
		// titleMarginTop 10, titleHeight 40 and backIconSize 20, the margin is 10 - 12 + (40 - 20)
		// / 2 = 8dp.
		rLay.topMargin = DimenUtil.dp2px(context, LoginUiConfig.titleMarginTop-12 + (LoginUiConfig.titleHeight - LoginUiConfig.backIconSize)/2);
		backButton.setLayoutParams(rLay);
		// A null background drops the default button frame, so only the selector image is drawn.
		backButton.setBackground(null);
		backButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// All three buttons share one listener that dispatches by view identity.
		backButton.setOnClickListener(clickListener);

		titleLayout.addView(backButton);

		titleImage = new ImageView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DimenUtil.dp2px(context, 140.0f), DimenUtil.dp2px(context, LoginUiConfig.titleHeight));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleImage.setLayoutParams(params);

		titleImage.setScaleType(ImageView.ScaleType.FIT_XY);
		Drawable drawable = LoginManager.loadDrawable("base_login_title_forgotpwd");
        titleImage.setImageDrawable(drawable);
		titleLayout.addView(titleImage);

		LinearLayout accountLayout = new LinearLayout(context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.topMargin = DimenUtil.dp2px(context, 1.0f);
		accountLayout.setLayoutParams(param);

		accountLayout.setOrientation(LinearLayout.VERTICAL);
		accountLayout.setGravity(Gravity.CENTER);
		// Both gradient colours are transparent, so this drawable adds only the rounded 1dp border
		// in LoginColors.borderColor.
		GradientDrawable accountBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.TRANSPARENT, Color.TRANSPARENT});
		accountBackground.setCornerRadius(DimenUtil.dp2px(context, 3.0f));
		accountBackground.setStroke(DimenUtil.dp2px(context, 1.0f),
				LoginColors.borderColor);

		accountLayout.setBackgroundDrawable(accountBackground);
		rootLayout.addView(accountLayout);

		accountInput = new AccountInputView(context);
		// The hint string is a lookup key for StringResources. The field is not focusable, so the
		// user cannot type into it; showForgetPwdView fills it with the current user name.
		accountInput.inputEdit.setHint(StringResources.getString("請輸入手遊會員帳號"));
		accountInput.inputEdit.setFocusable(false);
		// Only the input's contentLayout is added; its optionView is hidden later by
		// showForgetPwdView.
		accountLayout.addView(accountInput.contentLayout);

		LinearLayout tipLayout = new LinearLayout(context);
		LinearLayout.LayoutParams pParam = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tipLayout.setLayoutParams(pParam);
		tipLayout.setOrientation(LinearLayout.HORIZONTAL);
		//创建提示TextView
		TextView tipTView = new TextView(context);
		LinearLayout.LayoutParams tip1LayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tip1LayoutParams.topMargin =DimenUtil.dp2px(context, 10.0f);
		tip1LayoutParams.bottomMargin = DimenUtil.dp2px(context, 25.0f);
		tipTView.setLayoutParams(tip1LayoutParams);
		tipTView.setPadding(0, 0, 0, 0);
		tipTView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(context, 12.0f));
		tipTView.setTextColor(0xFFFFA5A5);
		tipTView.setText(StringResources.getString("服務規章"));
		// Starts hidden; both show methods make it visible and enlarge the text to 18dp, replacing
		// the 12dp set here.
		tipTView.setVisibility(View.GONE);
		tipText = tipTView;
		tipLayout.addView(tipTView);
		
		rootLayout.addView(tipLayout);
		LinearLayout sendLayout = new LinearLayout(context);
		LinearLayout.LayoutParams sendLayoutParam = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		sendLayoutParam.topMargin = 0;
		sendLayout.setLayoutParams(sendLayoutParam);
		sendLayout.setOrientation(LinearLayout.VERTICAL);
		//创建发送邮件Button
		Button sendBtn = new Button(context);
		LinearLayout.LayoutParams sendBtLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimenUtil.dp2px(context, 40.0f));
		sendBtLayoutParams.topMargin = DimenUtil.dp2px(context, 10.0f);
		sendBtn.setLayoutParams(sendBtLayoutParams);
		sendBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(context, 20.0f));
		sendBtn.setTextColor(Color.WHITE);
		// This first label is replaced by each show method, which also rebuilds the button's
		// layout params and background.
		sendBtn.setText(StringResources.getString("登錄"));
		sendBtn.setPadding(0, 0, 0, 0);
		// Both selector states use ColorConfig.getThemeColor(), so pressing does not change the
		// colour; the drawables supply the rounded 3dp shape.
		GradientDrawable sendBackgroundDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
		GradientDrawable sendPushedDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
		sendBackgroundDrawable.setCornerRadius(DimenUtil.dp2px(context, 3.0f));
		sendPushedDrawable.setCornerRadius(DimenUtil.dp2px(context, 3.0f));
		sendBtn.setBackgroundDrawable(DrawableLoader.createSelector(sendBackgroundDrawable, sendPushedDrawable));
		sendButton = sendBtn;
		sendBtn.setOnClickListener(clickListener);
		// sendButton sits in its own sendLayout row, while resendButton below is added directly to
		// rootLayout.
		sendLayout.addView(sendButton);
		rootLayout.addView(sendLayout);

		Button resendBtn = new Button(context);
		LinearLayout.LayoutParams resendBtLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimenUtil.dp2px(context, 40.0f));
		resendBtLayoutParams.topMargin = DimenUtil.dp2px(context, 10.0f);
		resendBtLayoutParams.bottomMargin = DimenUtil.dp2px(context, 10.0f);
		resendBtn.setLayoutParams(resendBtLayoutParams);
		resendBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(context, 20.0f));
		resendBtn.setTextColor(Color.WHITE);
		resendBtn.setText(StringResources.getString("重發信件"));
		resendBtn.setPadding(0, 0, 0, 0);
		resendBtn.setVisibility(View.GONE);
		GradientDrawable backgroundDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
		GradientDrawable pressedDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
		backgroundDrawable.setCornerRadius(DimenUtil.dp2px(context, 3.0f));
		// Unlike the send button, both resend states add a 0.5dp grey stroke.
		backgroundDrawable.setStroke(DimenUtil.dp2px(context, 0.5f), 0xFF8D8D8D);
		pressedDrawable.setCornerRadius(DimenUtil.dp2px(context, 3.0f));
		pressedDrawable.setStroke(DimenUtil.dp2px(context, 0.5f), 0xFF8D8D8D);
		resendBtn.setBackgroundDrawable(DrawableLoader.createSelector(backgroundDrawable, pressedDrawable));
		resendButton = resendBtn;
		resendButton.setOnClickListener(clickListener);
		rootLayout.addView(resendButton);
	}
	 /**
	  * Compares v with the stored buttons; every click is dropped while mViewListener is null.
	  */
	 private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (mViewListener == null)
                return;
			 if(v == backButton){
				 // In type 7, back leaves the screen by reporting actionBack. In any other type it
				 // only sets the type back to 7.
				 if(getType() == 7){
					 mViewListener.onClick(LoginEvents.viewForgetPwd(), LoginEvents.actionBack(), false, null);
				 }
				 else
	             {
	                 setType(7);
	             }
	          }
	          else if(v == sendButton){
	        	  // Send and resend build the same payload: the trimmed account text as userName
	        	  // and mType as loginType. Only the action event differs.
	        	  SsjjHaiWaiParams params = new SsjjHaiWaiParams();
	              params.add("userName", accountInput.inputEdit.getText().toString().trim());
	              params.addObj("loginType", mType);
	              mViewListener.onClick(LoginEvents.viewForgetPwd(), LoginEvents.actionSendEmail(), false, params);
	          }
	          else if(v == resendButton){
	              SsjjHaiWaiParams params = new SsjjHaiWaiParams();
	              params.add("userName", accountInput.inputEdit.getText().toString().trim());
	              params.addObj("loginType", mType);
	              mViewListener.onClick(LoginEvents.viewForgetPwd(), LoginEvents.actionResendEmail(), false, params);
	          }
		}
	};
	@Override
	protected void showForgetPwdView() {
		// The send button gets fresh params with 15dp top and bottom margins, replacing initView's
		// 10dp top margin, and a new selector background.
		LinearLayout.LayoutParams sendLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimenUtil.dp2px(mContext, 40.0f));
        sendLayoutParams.topMargin = DimenUtil.dp2px(mContext, 15.0f);
        sendLayoutParams.bottomMargin = DimenUtil.dp2px(mContext, 15.0f);
        sendButton.setLayoutParams(sendLayoutParams);
        GradientDrawable sendBackgroundDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
        GradientDrawable sendPushedDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
        sendBackgroundDrawable.setCornerRadius(DimenUtil.dp2px(mContext, 3.0f));
        sendPushedDrawable.setCornerRadius(DimenUtil.dp2px(mContext, 3.0f));
        sendButton.setBackgroundDrawable(DrawableLoader.createSelector(sendBackgroundDrawable, sendPushedDrawable));
        // The label and tip strings are StringResources keys, and each step sets its own.
        sendButton.setText(StringResources.getString("送信"));
        //设置 tipText的内容
        tipText.setVisibility(View.VISIBLE);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(mContext, 18.0f));
        tipText.setText(StringResources.getString("將會向您註冊填寫的email信箱中發送信件"));
        tipText.setFocusable(false);

      // Hides the field's option view and disables its options, then fills the field from
      // BaseLoginAdapterImpl.sCurrentUserName. The field stays unfocusable from initView, so this
      // name is what send submits.
      accountInput.optionView.setVisibility(View.GONE);
      accountInput.inputEdit.setHint(StringResources.getString("請輸入手遊會員帳號"));
      accountInput.inputEdit.setText(BaseLoginAdapterImpl.sCurrentUserName);
      accountInput.setOptionEnabled(false);

      // Shows the field again and hides resend, undoing showForgetPwdRepeatView, so the two steps
      // can switch in either order.
      accountInput.contentLayout.setVisibility(View.VISIBLE);
      resendButton.setVisibility(View.GONE);
	}
	@Override
	protected void showForgetPwdRepeatView() {
		LinearLayout.LayoutParams sendLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DimenUtil.dp2px(mContext, 40.0f));
        // This step uses a 25dp top margin and no bottom margin, unlike the 15dp/15dp of
        // showForgetPwdView.
        sendLayoutParams.topMargin = DimenUtil.dp2px(mContext, 25.0f);
        sendButton.setLayoutParams(sendLayoutParams);
        GradientDrawable sendBackgroundDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor() });
        GradientDrawable sendPushedDrawable = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { ColorConfig.getThemeColor(), ColorConfig.getThemeColor()});
        sendBackgroundDrawable.setCornerRadius(DimenUtil.dp2px(mContext, 3.0f));
        sendPushedDrawable.setCornerRadius(DimenUtil.dp2px(mContext, 3.0f));
        sendButton.setBackgroundDrawable(DrawableLoader.createSelector(sendBackgroundDrawable, sendPushedDrawable));
        sendButton.setText(StringResources.getString("登錄信箱"));
        //设置 tipText的内容
        tipText.setVisibility(View.VISIBLE);
        // The text is set before the size here, the reverse of showForgetPwdView; the result is
        // the same 18dp tip.
        tipText.setText(StringResources.getString("請登錄email信箱，按照信件內的提示重置您的密碼。"));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(mContext, 18.0f));
        tipText.setFocusable(false);

        // The account field is hidden in this step, but send and resend still read its text, which
        // keeps the name filled in by showForgetPwdView.
        accountInput.contentLayout.setVisibility(View.GONE);
        resendButton.setVisibility(View.VISIBLE);
	}

}
