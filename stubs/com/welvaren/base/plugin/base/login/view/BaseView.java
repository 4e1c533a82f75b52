/*
 * Stand-in for the login base SDK's view root: the context, the content layout that initView fills
 * once (on the first show), and the listener the view reports taps to.
 */
package com.welvaren.base.plugin.base.login.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvaren.base.plugin.base.utils.DimenUtil;
import com.welvaren.net.SsjjHaiWaiParams;

public abstract class BaseView {

	public interface ViewListener {
		void onClick(String page, String action, boolean flag, SsjjHaiWaiParams params);
	}

	protected final Context mContext;
	protected final RelativeLayout parentLayout;
	protected ViewListener mViewListener;
	private boolean mInited;

	protected BaseView(Context context) {
		mContext = context;
		parentLayout = new RelativeLayout(context);
		parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setViewListener(ViewListener listener) {
		mViewListener = listener;
	}

	public void initView(Context context) {
	}

	public View getContentView() {
		if (!mInited) {
			mInited = true;
			initView(mContext);
		}
		return parentLayout;
	}

	protected int dpToPx(float dp) {
		return DimenUtil.dp(mContext, dp);
	}
}
