/*
 * Builds a welcome-back login panel in code and rearranges one set of views into three layouts: a
 * centered normal layout and two compact layouts with a header row and a list of account-binding
 * rows. initView creates every view once and attaches only the root column to parentLayout.
 * showNormalWelBackViewReal, showTempWelBackViewReal and showTempBindWelBackViewReal then detach
 * and re-add those same views in different orders and sizes. AccountListAdapter derives its rows
 * from the platform name, the current language and which PlatformManager platforms are enabled.
 * Two click listeners turn the tapped view into a LoginTypes value that they pass to
 * mViewListener.
 */
package com.welvaren.plugin.base.login.account.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.utils.DimenUtil;
import com.welvaren.base.plugin.base.utils.ViewHelper;
import com.welvaren.base.plugin.base.utils.LayoutUtil;
import com.welvaren.base.plugin.base.init.resource.StringResources;
import com.welvaren.base.plugin.base.init.resource.DrawableLoader;
import com.welvaren.base.plugin.base.LanguageUtil;
import com.welvaren.base.plugin.base.platform.PlatformManager;
import com.welvaren.base.plugin.base.login.ui.constant.LoginTypes;
import com.welvaren.base.plugin.base.login.ui.style.UiColors;
import com.welvaren.base.plugin.base.login.view.welback.base.BaseLoginView;
import com.welvaren.plugin.base.login.views.ColorConfig;
import com.welvaren.plugin.base.login.views.LoginManager;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.utils.Ut;

import java.util.ArrayList;

/**
 * parentLayout, mContext, mViewListener and dpToPx are used below without being declared here, so
 * they come from BaseLoginView.
 */
public class AccountLoginView extends BaseLoginView {

	/**
	 * Fixed 350x308 dp vertical column. It is the only view initView attaches to parentLayout, and
	 * every show method clears and refills it.
	 */
	protected LinearLayout rootLayout;
	
	protected View dividerTop;
	
	protected View dividerBottom;
	
	protected ImageView avatarView;
	
	protected TextView welcomeText;
	
	protected LinearLayout headerLayout;
	
	/**
	 * Vertical pair of the switch label above the switch icon. Only showTempWelBackViewReal places
	 * it in the header.
	 */
	public LinearLayout switchLayout;
	
	protected TextView switchAccountText;
	
	protected TextView switchLabel;
	
	protected ImageView closeButton;
	
	protected ImageView switchIcon;
	
	/**
	 * Each AccountItemHolder constructor assigns its own row container here, so this refers to the
	 * most recently created row.
	 */
	protected RelativeLayout selectedItemLayout;
	
	/** 列表项. */
	protected ListView accountList;
	
	/** 底部可以绑定的提示信息. */
	protected TextView bindHintText;
	
	/** 继续游戏按钮. */
	protected Button continueButton;

	protected boolean landscape = false;
	
	public AccountLoginView(Context context) {
		super(context);
	}
	
	@Override
	public void initView(Context context) {
		// Captures the screen orientation once, when the views are built.
		landscape = Ut.isScreenLandscape(context);
		
		// Every view below is built once and kept in a field. Only this root column is attached
		// now; the show methods decide which children it holds and in what order.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LayoutUtil.setLayout(layout, dpToPx(350.0F), dpToPx(308.0F));
		rootLayout = layout;
		parentLayout.addView(layout);
		
		// Both gradient stops are white, so this gives a flat white card with 2dp rounded corners.
		GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
		bg.setCornerRadius(DimenUtil.dp(context, 2.0F));
		layout.setBackground(bg);
		
		// 用户头像.
		ImageView avatar = new ImageView(context);
		// Sets the placement for the normal layout: an 80dp square, centered, with a 15dp top
		// margin. The temp layouts resize it to 40dp.
		LayoutUtil.setLayout(avatar, DimenUtil.dp(context, 80.0F), DimenUtil.dp(context, 80.0F),
				Gravity.CENTER_HORIZONTAL, 0, DimenUtil.dp(context, 15.0F), 0, 0);
		this.avatarView = avatar;

		// 用户昵称.
		TextView welcomeText = new TextView(context);
		// Forced left-to-right so the user name keeps its character order in right-to-left
		// locales. Width is capped at 10 ems and long text is ellipsized at the end. Every show
		// method replaces the placeholder text.
		welcomeText.setTextDirection(View.TEXT_DIRECTION_LTR);
		LayoutUtil.setLayout(welcomeText, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, DimenUtil.dp(context, 15.0F), 0, 0);
		welcomeText.setText("UserName");
		welcomeText.setTextColor(0xff747474);
		welcomeText.setEllipsize(TextUtils.TruncateAt.END);
		welcomeText.setMaxEms(10);
		this.welcomeText = welcomeText;
		
		// 切换帐号.
		TextView switchAccount = new TextView(context);
		LayoutUtil.setLayout(switchAccount, DimenUtil.dp(context, 160.0F), DimenUtil.dp(context, 40.0F),
				Gravity.CENTER_HORIZONTAL, 0, DimenUtil.dp(context, 15.0F), 0, 0);
		// Two-state background built from a normal image and a pressed image.
		switchAccount.setBackgroundDrawable(DrawableLoader.getStateDrawable("base_login_switch_account.png", "base_login_switch_account_pressed.png"));
		switchAccount.setOnClickListener(viewClickListener);
		switchAccount.setGravity(Gravity.CENTER);
		switchAccount.setTextColor(Color.WHITE);
		// Russian text gets 14 instead of 16. The size is set in pixels from DimenUtil.dp, so the
		// system font-scale setting does not enlarge it.
		if("ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
			switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 14.0F));
		}else {
			switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 16.0F));
		}
		switchAccount.setText(StringResources.getString("切換"));
		this.switchAccountText = switchAccount;
		
		// 顶部分割线.
		View divider = new View(context);
		// The 25dp top margin suits the normal layout. Both temp layouts reset it to 8dp.
		LayoutUtil.setLayout(divider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(context, 1.0F),
				0, DimenUtil.dp(context, 25.0F), 0, 0);
		divider.setBackgroundColor(UiColors.dividerColor);
		this.dividerTop = divider;
		
		// 顶端布局.
		LinearLayout topLayout = new LinearLayout(context);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutUtil.setLayout(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.headerLayout = topLayout;
		
		// 切换+切换角标.
		LinearLayout switchLayout = new LinearLayout(context);
		LayoutUtil.setLayout(switchLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		switchLayout.setOrientation(LinearLayout.VERTICAL);
		// The 10dp right padding keeps the switch cluster off the header's right edge.
		switchLayout.setPadding(0 , 0, DimenUtil.dp(context, 10.0F), 0);
		this.switchLayout = switchLayout;
		
		TextView switchText = new TextView(context);
		LayoutUtil.setLayout(switchText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Russian uses 12 here against 16 for other languages, smaller than the 14 used on the
		// switch button.
		if("ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
			switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 12.0F));
		}else {
			switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 16.0F));
		}
		switchText.setText(StringResources.getString("切換"));
		switchText.setTextColor(0xff747474);
		switchText.setOnClickListener(viewClickListener);
		this.switchLabel = switchText;
		
		ImageView switchIcon = new ImageView(context);
		LayoutUtil.setLayout(switchIcon, DimenUtil.dp(context, 15.0F), DimenUtil.dp(context, 15.0F),
				Gravity.CENTER);
		switchIcon.setImageDrawable(DrawableLoader.getDrawable("icon_switch.png"));
		switchIcon.setOnClickListener(viewClickListener);
		this.switchIcon = switchIcon;
		
		switchLayout.addView(switchText);
		switchLayout.addView(switchIcon);
		
		// 关闭按钮.
		ImageView closeButton = new ImageView(context);
		// MATCH_PARENT is only a starting size. The temp layouts resize this view to 16dp.
		LayoutUtil.setLayout(closeButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		closeButton.setImageDrawable(DrawableLoader.getDrawable("btn_welback_close.png"));
		this.closeButton = closeButton;
		closeButton.setOnClickListener(viewClickListener);
		
		// 帐号列表.
		ListView list = new ListView(context);
		// Rows are 40dp tall, so this 120dp list shows about three rows at once.
		LayoutUtil.setLayout(list, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(context, 120.0F));
		AccountListAdapter adapter = new AccountListAdapter();
		list.setAdapter(adapter);
		list.setDivider(new ColorDrawable(0xffdadada));
		list.setDividerHeight(DimenUtil.dp(context, 1.0F));
		// A zero cache colour hint and a zero fading-edge length remove the tinted fade at the top
		// and bottom of the list over the white card.
		list.setCacheColorHint(0);
		list.setFadingEdgeLength(0);
		// getCount is read once, here. With four or more rows (more than 3 x 40dp = 120dp), the
		// scrollbar is shown and kept from fading so the user can tell the list scrolls. With
		// three or fewer, it is hidden.
		if(adapter.getCount() > 3) {
			list.setVerticalScrollBarEnabled(true);
			list.setScrollbarFadingEnabled(false);
		}else {
			list.setVerticalScrollBarEnabled(false);
		}
		this.accountList = list;
		
		// 底部分割线.
		divider = new View(context);
		LayoutUtil.setLayout(divider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(context, 1.0F));
		divider.setBackgroundColor(UiColors.dividerColor);
		this.dividerBottom = divider;
		
		// 底部提示信息.
		TextView hintText = new TextView(context);
		// Sets 12dp side margins and a 10dp top margin so the hint wraps inside the card instead
		// of touching its edges.
		LayoutUtil.setLayout(hintText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL, dpToPx(12.0F), dpToPx(10.0F),
				dpToPx(12.0F), 0);
		hintText.setText(StringResources.getString("綁定帳號可以保護您的遊戲數據不會丟失"));
		hintText.setTextColor(0xff747474);
		hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 15.0F));
		this.bindHintText = hintText;
		
		// 继续游戏按钮.
		Button continueButton = new Button(context);
		LayoutUtil.setLayout(continueButton, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(context, 40.0F),
				Gravity.CENTER_HORIZONTAL, DimenUtil.dp(context, 20.0F), DimenUtil.dp(context, 15.0F),
				DimenUtil.dp(context, 20.0F), 0);
		continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 20.0F));
		continueButton.setTextColor(Color.WHITE);
		continueButton.setText(StringResources.getString("繼續遊戲"));
		continueButton.setPadding(0, 0, 0, 0);
		// Each GradientDrawable uses one colour for both stops, so these are flat rounded fills,
		// one from each ColorConfig colour, combined into a state drawable.
		bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorConfig.getStartColor(), ColorConfig.getStartColor()});
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorConfig.getEndColor(), ColorConfig.getEndColor()});
		bg.setCornerRadius(DimenUtil.dp(context, 3.0F));
		gd.setCornerRadius(DimenUtil.dp(context, 3.0F));
		continueButton.setBackgroundDrawable(DrawableLoader.getStateDrawable(bg, gd));
		continueButton.setOnClickListener(viewClickListener);
		this.continueButton = continueButton;
		
		//设置切换帐号的头像图片
		String platformName = LoginManager.getInstance().getPlatformName();
		if("NetFun".equalsIgnoreCase(platformName)) {
			avatarView.setImageDrawable(DrawableLoader.getDrawable("base_login_user_blue.png"));
		}else if("JoyNetGames".equalsIgnoreCase(platformName) || "Rhinos".equalsIgnoreCase(platformName)) {
			avatarView.setImageDrawable(DrawableLoader.getDrawable("base_login_user_blue_less.png"));
		}else {
			avatarView.setImageDrawable(DrawableLoader.getDrawable("base_login_user.png"));
		}
		
		ViewHelper.applyViewStyle(context, true, continueButton, switchIcon, switchAccountText);
	}
	
	/**
	 * Builds the compact layout: a header row of small avatar, welcome text and switch cluster,
	 * then the divider, binding list, hint and continue button. initView must have run first. With
	 * headerLayout null the header step is skipped, and with rootLayout null nothing is attached.
	 */
	@Override
	protected void showTempWelBackViewReal() {
		if(headerLayout != null) {
			//设置头部
			headerLayout.removeAllViews();
			// Both containers are emptied first because a view that already has a parent cannot be
			// added to another. This releases avatarView and welcomeText if the normal layout had
			// placed them in rootLayout.
			if(rootLayout != null) {
				rootLayout.removeAllViews();
			}
			//设置头部头像的布局
			LayoutUtil.setLayout(avatarView, DimenUtil.dp(mContext, 40.0F), DimenUtil.dp(mContext, 40.0F),
					DimenUtil.dp(mContext, 20.0F), DimenUtil.dp(mContext, 12.0F), 0, 0);
			// The avatar shrinks to 40dp, with a 20dp left margin and a 12dp top margin, to fit
			// the header row.
			headerLayout.addView(avatarView);
			
			// 用户昵称.
			welcomeText.setGravity(Gravity.LEFT);
			// The localized greeting and the user name sit on separate lines, which is why at
			// least two lines are allowed below.
			welcomeText.setText(StringResources.getString("歡迎回來") + "\n"
					+ BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
			headerLayout.addView(welcomeText);
			//根据语言切不同的布局
			if("ru".equals(LanguageUtil.getCurrentLanguage())) {
				welcomeText.setMaxLines(3);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 15.0F));
				
				LayoutUtil.setLayout(welcomeText, DimenUtil.dp(mContext, 190.0F), ViewGroup.LayoutParams.WRAP_CONTENT,
						DimenUtil.dp(mContext, 10.0F),
						DimenUtil.dp(mContext, 12.0F), 0, 0);
			}else {
				welcomeText.setMaxLines(2);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 16.0F));
				
				LayoutUtil.setLayout(welcomeText, DimenUtil.dp(mContext, 190.0F), DimenUtil.dp(mContext, 40.0F),
						DimenUtil.dp(mContext, 10.0F),
						DimenUtil.dp(mContext, 12.0F), 0, 0);
			}
			
			//设置头部切换布局
			LayoutUtil.setLayout(switchLayout, DimenUtil.dp(mContext, 90.0F), DimenUtil.dp(mContext, 40.0F),
					0, DimenUtil.dp(mContext, 12.0F), 0, 0);
			// The switch cluster is 90x40 dp with the same 12dp top margin as the avatar and text,
			// so the header items line up.
			headerLayout.addView(switchLayout);
			
			//设置关闭按钮的布局
			LayoutUtil.setLayout(closeButton, DimenUtil.dp(mContext, 16.0F), DimenUtil.dp(mContext, 16.0F),
					DimenUtil.dp(mContext, 8.0F), DimenUtil.dp(mContext, 8.0F),
					0, 0);
		}
		
		if(rootLayout != null) {
			// The divider margin drops from 25dp to 8dp in this layout. The addView order below
			// sets the top-to-bottom order in the vertical column.
			LayoutUtil.setLayout(dividerTop, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(mContext, 1.0F),
					0, DimenUtil.dp(mContext, 8.0F), 0, 0);
			// Cleared again so the refill works whether or not the header branch ran.
			rootLayout.removeAllViews();
			rootLayout.addView(headerLayout);
			rootLayout.addView(dividerTop);
			rootLayout.addView(accountList);
			rootLayout.addView(dividerBottom);
			rootLayout.addView(bindHintText);
			rootLayout.addView(continueButton);
		}
	}
	
	/**
	 * Same sequence as showTempWelBackViewReal, except the header holds only the avatar and
	 * welcome text. switchLayout is not added, so this layout has no switch control.
	 */
	@Override
	protected void showTempBindWelBackViewReal() {
		if(headerLayout != null) {
			headerLayout.removeAllViews();
			if(rootLayout != null) {
				rootLayout.removeAllViews();
			}

			LayoutUtil.setLayout(avatarView, DimenUtil.dp(mContext, 40.0F), DimenUtil.dp(mContext, 40.0F),
					DimenUtil.dp(mContext, 20.0F), DimenUtil.dp(mContext, 12.0F), 0, 0);
			headerLayout.addView(avatarView);
			
			welcomeText.setGravity(Gravity.LEFT);
			welcomeText.setText(StringResources.getString("歡迎回來") + "\n"
					+ BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
			headerLayout.addView(welcomeText);
			// Same per-language line limits and sizes as in showTempWelBackViewReal.
			if("ru".equals(LanguageUtil.getCurrentLanguage())) {
				welcomeText.setMaxLines(3);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 15.0F));
				
				LayoutUtil.setLayout(welcomeText, DimenUtil.dp(mContext, 190.0F), ViewGroup.LayoutParams.WRAP_CONTENT,
						DimenUtil.dp(mContext, 10.0F),
						DimenUtil.dp(mContext, 12.0F), 0, 0);
			}else {
				welcomeText.setMaxLines(2);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 16.0F));
				
				LayoutUtil.setLayout(welcomeText, DimenUtil.dp(mContext, 190.0F), DimenUtil.dp(mContext, 40.0F),
						DimenUtil.dp(mContext, 10.0F),
						DimenUtil.dp(mContext, 12.0F), 0, 0);
			}	
			
			LayoutUtil.setLayout(closeButton, DimenUtil.dp(mContext, 16.0F), DimenUtil.dp(mContext, 16.0F),
					DimenUtil.dp(mContext, 8.0F), DimenUtil.dp(mContext, 8.0F),
					0, 0);
		}
		
		if(rootLayout != null) {
			// Builds the same column order as the other temp layout, but the header row here has
			// no switch cluster.
			LayoutUtil.setLayout(dividerTop, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(mContext, 1.0F),
					0, DimenUtil.dp(mContext, 8.0F), 0, 0);
			rootLayout.removeAllViews();
			rootLayout.addView(headerLayout);
			rootLayout.addView(dividerTop);
			rootLayout.addView(accountList);
			rootLayout.addView(dividerBottom);
			rootLayout.addView(bindHintText);
			rootLayout.addView(continueButton);
		}
	}
	
	/**
	 * Builds the centered layout: large avatar, welcome text, the switch-account button, the
	 * divider and the continue button. The binding list and hint are not attached.
	 */
	@Override
	protected void showNormalWelBackViewReal() {
		// Emptying the header releases avatarView and welcomeText if a temp layout had put them
		// there, so they can be added to rootLayout below.
		if(headerLayout != null) {
			headerLayout.removeAllViews();
		}
		if(rootLayout != null) {
			// Restores the 25dp top margin that the temp layouts had reduced to 8dp.
			LayoutUtil.setLayout(dividerTop, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(mContext, 1.0F),
					0, DimenUtil.dp(mContext, 25.0F), 0, 0);
			
			// The avatar goes back to an 80dp centered square, with a 12dp top margin rather than
			// the 15dp set in initView.
			LayoutUtil.setLayout(avatarView, DimenUtil.dp(mContext, 80.0F), DimenUtil.dp(mContext, 80.0F),
					Gravity.CENTER_HORIZONTAL, 0, DimenUtil.dp(mContext, 12.0F), 0, 0);
			
			LayoutUtil.setLayout(welcomeText, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, DimenUtil.dp(mContext, 12.0F), 0, 0);
			// Centered text gravity replaces the LEFT gravity set by the temp layouts.
			welcomeText.setGravity(Gravity.CENTER);
			welcomeText.setText(StringResources.getString("歡迎回來") + "\n"
					+ BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
			if("ru".equals(LanguageUtil.getCurrentLanguage())) {
				welcomeText.setMaxLines(3);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 15.0F));
			}else {
				welcomeText.setMaxLines(2);
				welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(mContext, 16.0F));
			}
			// The addView order here gives avatar, name, switch button, divider and continue
			// button from top to bottom.
			rootLayout.removeAllViews();
			rootLayout.addView(avatarView);
			rootLayout.addView(welcomeText);
			rootLayout.addView(switchAccountText);
			rootLayout.addView(dividerTop);
			rootLayout.addView(continueButton);
		}
	}
	
	/**
	 * Identifies the clicked view by comparing references with the fields set in initView. Every
	 * call passes the login page, false and null, and only the type differs.
	 */
	private View.OnClickListener viewClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// The switch text, the header's switch label and the icon all report the close type to
			// the listener. The continue button and close button both report the continue type.
			// Nothing happens while mViewListener is null.
			if( (view == switchAccountText) || (view == switchLabel) || (view == switchIcon)) {
				if(null != mViewListener) {
					mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getClose(),
							false, null);
				}
			}else if((view == continueButton) || (view == closeButton)){
				// 点击继续游戏或关闭按钮.
				if(null != mViewListener) {
					mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getContinue(),
							false, null);
				}
			}
		}
	};
	
	/**
	 * Rows are indexed by position into three parallel lists that getView rebuilds on each call.
	 * getCount has to produce the same total that getView builds.
	 */
	protected class AccountListAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			// Counts the rows getView builds, by the same rules.
			int count = 0;
			
			// Adds one row when the platform is exactly "4399" (case-sensitive) or is WattGames,
			// JoyNetGames or Rhinos in any case.
			String platformName = LoginManager.getInstance().getPlatformName();
			if("4399".equals(platformName) || "WattGames".equalsIgnoreCase(platformName)
					|| "JoyNetGames".equalsIgnoreCase(platformName) || "Rhinos".equalsIgnoreCase(platformName)) {
				count++;
			}
			
			// Google.
			if(PlatformManager.getInstance().isEnabled("google")) {
				count++;
			}
			
			// FB或VKontakte.
			if("ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
				if(PlatformManager.getInstance().isEnabled("vk")) {
					count++;
				}
			}else {
				if(PlatformManager.getInstance().isEnabled("facebook")) {
					count++;
				}
			}
			//Apple
			if(PlatformManager.getInstance().isEnabled("apple")) {
				count++;
			}
			
			//华为
			if(PlatformManager.getInstance().isEnabled("huawei")) {
				count++;
			}
			
			return count;
		}
		
		/**
		 * Rows carry no data object, so the position itself is returned and boxed.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row already carries its holder as its tag. Otherwise a new holder is
			// built, and its container becomes the row and stores the holder.
			AccountItemHolder holder;
			
			if(convertView == null) {
				holder = new AccountItemHolder(accountList.getContext());
				convertView = holder.container;
				convertView.setTag(holder);
			}else {
				holder = (AccountItemHolder)convertView.getTag();
			}
			
			// The static lists are rebuilt on every call in this order: platform row, VK or
			// Facebook, Google, Apple, Huawei. Example: platform WattGames, a language other than
			// Russian, and Facebook and Google enabled give three entries, so position 1 shows
			// btn_login_facebook.png with the FB label.
			buttonImages = new ArrayList<String>();
			bindIcons = new ArrayList<String>();
			buttonLabels = new ArrayList<String>();
			// The platform-account rows use icon_go_bing.png as the bind icon. Every third-party
			// row below uses icon_go_web_bind.png.
			if("4399".equals(LoginManager.getInstance().getPlatformName())) {
				buttonImages.add("btn_login_4399.png");
				buttonLabels.add("綁定 4399");
				bindIcons.add("icon_go_bing.png");
			}else if("WattGames".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())) {
				buttonImages.add("btn_login_wattgames.png");
				buttonLabels.add("綁定 Email");
				bindIcons.add("icon_go_bing.png");
			}else if("JoyNetGames".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())) {
				buttonImages.add("btn_login_joynetgames.png");
				buttonLabels.add("綁定 Email");
				bindIcons.add("icon_go_bing.png");
			}else if("Rhinos".equalsIgnoreCase(LoginManager.getInstance().getPlatformName())) {
				buttonImages.add("btn_login_rhinos.png");
				buttonLabels.add("綁定 Email");
				bindIcons.add("icon_go_bing.png");
			}
			if("ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
				if(PlatformManager.getInstance().isEnabled("vk")) {
					buttonImages.add("btn_login_vk.png");
					buttonLabels.add("綁定 VK");
					bindIcons.add("icon_go_web_bind.png");
				}
			}else {
				if(PlatformManager.getInstance().isEnabled("facebook")) {
					buttonImages.add("btn_login_facebook.png");
					buttonLabels.add("綁定 FB");
					bindIcons.add("icon_go_web_bind.png");
				}
			}
			if(PlatformManager.getInstance().isEnabled("google")) {
				buttonImages.add("btn_login_google.png");
				buttonLabels.add("綁定 Google");
				bindIcons.add("icon_go_web_bind.png");
			}
			if(PlatformManager.getInstance().isEnabled("apple")) {
				buttonImages.add("btn_login_apple.png");
				buttonLabels.add("綁定 Apple");
				bindIcons.add("icon_go_web_bind.png");
			}
			if(PlatformManager.getInstance().isEnabled("huawei")) {
				buttonImages.add("btn_login_huawei.png");
				buttonLabels.add("綁定 HW");
				bindIcons.add("icon_go_web_bind.png");
			}
			// A position beyond the built lists leaves the row's existing contents unchanged.
			if(buttonImages != null && position < buttonImages.size()) {
				String imageName = buttonImages.get(position);
				String bindIcon = bindIcons.get(position);
				String name = buttonLabels.get(position);
				// The label is a key looked up through StringResources, not text shown as-is.
				holder.nameText.setText(StringResources.getString(name));
				// itemClickListener reads this image file name to choose the login type. It
				// replaces the holder stored as the tag in the constructor.
				holder.iconView.setTag(imageName);
				holder.iconView.setImageDrawable(DrawableLoader.getDrawable(imageName));
				holder.bindButton.setImageDrawable(DrawableLoader.getDrawable(bindIcon));
			}
			
			return convertView;
		}
	}
	
	/**
	 * Parallel per-row lists holding the image name, the bind icon and the label key. Because they
	 * are static, every instance of this view shares them.
	 */
	private static ArrayList<String> buttonImages;
	
	private static ArrayList<String> bindIcons;
	
	private static ArrayList<String> buttonLabels;
	
	/**
	 * The keys below are substrings matched against a row's image file name in itemClickListener.
	 * For example, btn_login_google.png contains googleKey.
	 */
	private String platform4399Key = "4399";
	
	private String wattGamesKey = "wattgames";
	
	private String joyNetGamesKey = "joynetgames";
	
	private String rhinosKey = "rhinos";
	
	private String linkAccountLabel = "Liên kết tài khoản";
	
	private String facebookKey = "facebook";
	
	private String vkKey = "vk";
	
	private String googleKey = "google";
	
	private String appleKey = "apple";
	
	private String huaweiKey = "huawei";
	
	/**
	 * Builds one 40dp list row: a name label on the left, the platform image to its right and a
	 * bind button at the right edge. The row container and the bind button both send clicks to
	 * itemClickListener, and both lead back to this holder through their tags. The container's tag
	 * is set in getView, and the bind button's tag is set here.
	 */
	protected class AccountItemHolder {
		
		/** 左边的名字标签. */
		final TextView nameText;
		
		/** 背景按钮. */
		final RelativeLayout container;
		
		/** 第三方登陆的logo. */
		final ImageView iconView;
		
		/** 绑定按钮. */
		final ImageButton bindButton;
		
		/** 布局设置. */
		RelativeLayout.LayoutParams layoutParams;
		
		AccountItemHolder(Context context) {
			container = new RelativeLayout(context);
			// ListView children take AbsListView.LayoutParams, and this sets the 40dp row height.
			container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(context, 40.0F)));
			// A transparent normal state and a light-grey second state give the row press
			// feedback.
			container.setBackgroundDrawable(DrawableLoader.getStateDrawable(new ColorDrawable(
					Color.TRANSPARENT), new ColorDrawable(0xffeeeeee)));
			container.setOnClickListener(itemClickListener);
			
			selectedItemLayout = container;
			
			// left.
			TextView nameText = new TextView(context);
			this.nameText = nameText;
			// The id lets the icon's RIGHT_OF rule below refer to this label.
			nameText.setId(111111);
			// The label is 80dp wide with a 25dp left margin and is vertically centered in the
			// row.
			layoutParams = new RelativeLayout.LayoutParams(DimenUtil.dp(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParams.leftMargin = DimenUtil.dp(context, 25.0F);
			nameText.setLayoutParams(layoutParams);
			if("ru".equalsIgnoreCase(LanguageUtil.getCurrentLanguage())) {
				nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 14.0F));
			}else {
				nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp(context, 16.0F));
			}
			nameText.setTextColor(0xff1f1f1f);
			nameText.setGravity(Gravity.CENTER_VERTICAL);
			nameText.setText("UserName");
			// layoutParams is a reused field. Each child gets a new instance before the next one
			// is configured.
			selectedItemLayout.addView(nameText, layoutParams);
			
			// right icon.
			ImageView iconView = new ImageView(context);
			this.iconView = iconView;
			layoutParams = new RelativeLayout.LayoutParams(DimenUtil.dp(context, 160.0F), ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.leftMargin = DimenUtil.dp(context, 8.0F);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, nameText.getId());
			iconView.setLayoutParams(layoutParams);
			// Placeholder tag that getView overwrites with the image file name.
			iconView.setTag(this);
			selectedItemLayout.addView(iconView, layoutParams);
			
			ImageButton bindButton = new ImageButton(context);
			this.bindButton = bindButton;
			layoutParams = new RelativeLayout.LayoutParams(DimenUtil.dp(context, 45.0F), DimenUtil.dp(context, 40.0F));
			layoutParams.rightMargin = DimenUtil.dp(context, 10.0F);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			bindButton.setLayoutParams(layoutParams);
			// With no background and FIT_XY scaling, the bind icon fills the whole 45x40 dp
			// button.
			bindButton.setBackgroundDrawable(null);
			bindButton.setScaleType(ImageView.ScaleType.FIT_XY);
			bindButton.setOnClickListener(itemClickListener);
			bindButton.setTag(this);
			selectedItemLayout.addView(bindButton);
		}
	}
	
	/**
	 * Gets the holder from the clicked view's tag, then the image name from its icon, and picks
	 * the login type by substring in a fixed order where the first match wins. Platform-account
	 * images send the HaiWai type with a new SsjjHaiWaiParams. Every other type sends null params.
	 * A name that matches no key does nothing, and no click does anything while mViewListener is
	 * null.
	 */
	protected View.OnClickListener itemClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// 点击任一个item.
			AccountItemHolder holder = (AccountItemHolder)view.getTag();
			if(null != holder) {
				// Example: btn_login_joynetgames.png contains joyNetGamesKey and takes the first
				// branch. btn_login_vk.png matches nothing before vkKey and reaches the VK branch.
				String tag = holder.iconView.getTag().toString();
				if(tag.contains(platform4399Key)
						|| tag.equals(linkAccountLabel)
						|| tag.contains(wattGamesKey)
						|| tag.contains(joyNetGamesKey)
						|| tag.contains(rhinosKey)) {
					if(null != mViewListener) {
						SsjjHaiWaiParams params = new SsjjHaiWaiParams();
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getHaiWai(),
								false, params);
					}
				}else if(tag.contains(facebookKey)) {
					if(null != mViewListener) {
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getFacebook(),
								false, null);
					}
				}else if(tag.contains(vkKey)) {
					if(null != mViewListener) {
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getVk(), 
								false, null);
					}
				}else if(tag.contains(googleKey)) {
					if(null != mViewListener) {
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getGoogle(),
								false, null);
					}
				}else if(tag.contains(appleKey)) {
					if(null != mViewListener) {
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getApple(),
								false, null);
					}
				}else if(tag.contains(huaweiKey)) {
					if(null != mViewListener) {
						mViewListener.onClick(LoginTypes.getLoginPage(), LoginTypes.getHuawei(),
								false, null);
					}
				}
			}
		}
	};
}
