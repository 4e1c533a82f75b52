/*
 * Customizes the base login adapter's account flows. Login and registration requests are built as
 * POSTs to the shared account URLs, carrying the redirect site and mAppInfo's common request info.
 * The loading drawable is picked through LoginManager. The forgot-password view and its presenter
 * are created on first use and then animated in with type 7.
 */
package com.welvaren.plugin.base.login;

import com.welvaren.base.plugin.base.init.net.AccountUrlConfig;
import com.welvaren.base.plugin.base.init.net.SiteConfig;
import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ForgetPwdPresenter;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ForgetPwdViewHolder;
import com.welvaren.plugin.base.login.views.LoginManager;
import com.welvaren.utils.http.request.params.HttpRequestParams;
import com.welvaren.utils.request.common.CommonHttpRequestInfo;

public class PlatLoginAdapter extends BaseLoginAdapterImpl {

	private static final String TAG="PlatLoginAdapter";
	@Override
	protected void updateViewLoadingDrawable() {
		// LoginManager.chooseDrawable picks one of the two circle images; the choice is made on
		// each call.
		mViewLoading.setLoadingDrawable(LoginManager.chooseDrawable("base_login_loading_circle.png", "base_login_loading_circle_blue.png"));
	}
	@Override
	protected HttpRequestParams createAccountLoginParams(
			String userName, String pwd) {
        
        // The common URL and body parameters are merged in, so this request carries the same
        // shared fields as other calls; the action is login, plus the name and password.
        CommonHttpRequestInfo httpRequestInfo = mAppInfo.getCommonHttpRequestInfo("",false,false);
        
        return new HttpRequestParams.Builder()
                .setMethod(HttpRequestParams.Method.POST)
                .setUrl(AccountUrlConfig.sAccountLoginUrl)
                .addUrlParam("redirect_uri", SiteConfig.sRedireceSite)
                .addUrlParams(httpRequestInfo.getUrlParams())
                .addParams(httpRequestInfo.getParams())
                .addParam("_a", "login")
                .addParam("user_name", userName)
                .addParam("user_pwd", pwd)
                .build();
		
	}
	
	@Override
	protected HttpRequestParams createAccountRegisterParams(int type,
			String userName, String pwd, String code, String referAcc,
			String loginAcc) {
        CommonHttpRequestInfo httpRequestInfo = mAppInfo.getCommonHttpRequestInfo("",false,false);
        
        // Unlike the login request, the registration request is marked encrypted and uses the reg
        // action.
        HttpRequestParams requestParams = new HttpRequestParams.Builder()
                .setMethod(HttpRequestParams.Method.POST)
                .setUrl(AccountUrlConfig.sAccountRegisterUrl)
                .setEncrypted(true)
                .addUrlParam("redirect_uri", SiteConfig.sRedireceSite)
                .addUrlParams(httpRequestInfo.getUrlParams())
                .addParams(httpRequestInfo.getParams())
                .addParam("_a", "reg")
                .addParam("user_name", userName)
                .addParam("user_pwd", pwd)
                .build();
        // Only type 6 appends loginAcc to the built body as tmp_user_name; every other type sends
        // just the name and password.
        if (type == 6){
            requestParams.getBodyParams().add("tmp_user_name",loginAcc);
        }
        return requestParams;
	}
	@Override
	public  void showForgotPwdView() {
        // The view holder and presenter are created once and reused on later calls; the presenter
        // is bound to that same holder.
        if (mViewforgotPwd == null) {
            mViewforgotPwd = new ForgetPwdViewHolder(mContext);
            mForgetPwdPresenter = new ForgetPwdPresenter(mContext, mViewforgotPwd);
            mViewforgotPwd.setViewListener(mViewListener);
        }
        // The type is reset to 7 on every show, so the view opens in that mode whatever state it
        // was last left in.
        mViewforgotPwd.setType(7);
        showNextViewAnim(mViewforgotPwd.getContentView());
    }
	
	
}
