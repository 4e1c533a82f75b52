/*
 * Stand-in for the login base SDK's login adapter, which the plug-in extends. It keeps the current
 * user, puts views on the activity's screen and records the events they report. Requests are only
 * built: there is no account server here, so nothing is sent.
 */
package com.welvaren.base.plugin.base.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvaren.base.plugin.base.login.view.BaseView;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ForgetPwdPresenter;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ForgetPwdViewHolder;
import com.welvaren.utils.http.request.params.HttpRequestParams;
import com.welvaren.utils.request.common.CommonHttpRequestInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoginAdapterImpl {

	private static final String TAG = "BaseLoginAdapter";
	/** The user last signed in on this device; empty when nobody has. */
	public static String sCurrentUserName = "";
	private static BaseLoginAdapterImpl sInstance;

	protected Context mContext;
	protected LoadingView mViewLoading;
	protected AppInfo mAppInfo;
	protected ForgetPwdViewHolder mViewforgotPwd;
	protected ForgetPwdPresenter mForgetPwdPresenter;
	/** What the views reported, as "page/action params". */
	public final List<String> events = new ArrayList<>();
	protected BaseView.ViewListener mViewListener = (page, action, flag, params) -> {
		String event = page + "/" + action + (params == null ? "" : " " + params);
		events.add(event);
		Log.i(TAG, "view event " + event);
	};
	private final UserInfo mUserInfo = new UserInfo();

	protected BaseLoginAdapterImpl() {
		sInstance = this;
	}

	public static BaseLoginAdapterImpl getInstance() {
		return sInstance;
	}

	public void init(Context context) {
		mContext = context;
		mAppInfo = new AppInfo(context);
		mViewLoading = new LoadingView(context);
		updateViewLoadingDrawable();
	}

	public UserInfo getUserInfo() {
		mUserInfo.userName = sCurrentUserName;
		return mUserInfo;
	}

	public HttpRequestParams accountLogin(String userName, String pwd) {
		HttpRequestParams request = createAccountLoginParams(userName, pwd);
		Log.i(TAG, "login request (not sent): " + request);
		return request;
	}

	public HttpRequestParams accountRegister(int type, String userName, String pwd, String code, String referAcc, String loginAcc) {
		HttpRequestParams request = createAccountRegisterParams(type, userName, pwd, code, referAcc, loginAcc);
		Log.i(TAG, "register request (not sent): " + request);
		return request;
	}

	/** Wires a view from the plug-in's factory to the listener and puts it on screen. */
	public <V extends BaseView> V show(V view) {
		view.setViewListener(mViewListener);
		showNextViewAnim(view.getContentView());
		return view;
	}

	protected void showNextViewAnim(View view) {
		if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		FrameLayout screen = new FrameLayout(mContext);
		screen.addView(view, lp == null ? new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)
				: new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
		((Activity) mContext).setContentView(screen);
	}

	protected abstract void updateViewLoadingDrawable();

	protected abstract HttpRequestParams createAccountLoginParams(String userName, String pwd);

	protected abstract HttpRequestParams createAccountRegisterParams(int type, String userName, String pwd, String code,
			String referAcc, String loginAcc);

	public abstract void showForgotPwdView();

	public static class UserInfo {
		public String userName = "";
	}

	public static class LoadingView extends ImageView {
		public LoadingView(Context context) { super(context); }

		public void setLoadingDrawable(Drawable drawable) { setImageDrawable(drawable); }
	}

	public static class AppInfo {
		private final Context context;

		AppInfo(Context context) { this.context = context; }

		public CommonHttpRequestInfo getCommonHttpRequestInfo(String uid, boolean withDevice, boolean withTime) {
			return new CommonHttpRequestInfo(context, uid, withDevice, withTime);
		}
	}
}
