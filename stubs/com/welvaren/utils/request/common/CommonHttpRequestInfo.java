/* Stand-in for the login base SDK's common request params, computed from the running app. */
package com.welvaren.utils.request.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welvaren.base.plugin.base.LanguageUtil;
import com.welvaren.net.SsjjHaiWaiParams;

public class CommonHttpRequestInfo {

	private final SsjjHaiWaiParams urlParams = new SsjjHaiWaiParams();
	private final SsjjHaiWaiParams params = new SsjjHaiWaiParams();

	public CommonHttpRequestInfo(Context context, String uid, boolean withDevice, boolean withTime) {
		urlParams.add("pkg", context.getPackageName());
		urlParams.add("lang", LanguageUtil.getCurrentLanguage());
		urlParams.add("os", "android" + Build.VERSION.RELEASE);
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (ai.metaData != null && ai.metaData.get("fnweb_projectid") != null) {
				params.add("project_id", String.valueOf(ai.metaData.get("fnweb_projectid")));
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		if (uid != null && !uid.isEmpty()) params.add("uid", uid);
		if (withDevice) params.add("device", Build.MODEL);
		if (withTime) params.add("time", String.valueOf(System.currentTimeMillis() / 1000));
	}

	public SsjjHaiWaiParams getUrlParams() { return urlParams; }
	public SsjjHaiWaiParams getParams() { return params; }
}
