package com.welvaren.plugin.base.login.views;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.welvaren.base.plugin.base.init.BaseInitAdapter;
import com.welvaren.base.plugin.base.init.resource.DrawableLoader;
import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.platform.PlatformManager;

/**
 * The plug-in's view of the login state: the platform it runs for (from the base's init settings),
 * the current user the base's login left, and the platform's art.
 */
public class LoginManager {

	private static final LoginManager sInstance = new LoginManager();

	public static LoginManager getInstance() {
		return sInstance;
	}

	/** No user has signed in on this device yet. */
	public boolean isFirstLogin() {
		return TextUtils.isEmpty(BaseLoginAdapterImpl.sCurrentUserName);
	}

	/** The "platform" init setting; null when the host gave none. */
	public String getPlatformName() {
		Object name = BaseInitAdapter.sParams.get("platform");
		return name == null ? null : name.toString();
	}

	/** The platform's own account login is among the logins the settings enable. */
	public boolean isLocalLoginEnabled() {
		String name = getPlatformName();
		return name != null && PlatformManager.getInstance().isEnabled(name);
	}

	/** NetFun's views use the blue art and colours. */
	static boolean isBlueTheme() {
		return "NetFun".equalsIgnoreCase(getInstance().getPlatformName());
	}

	public static Drawable chooseDrawable(String fileName, String blueFileName) {
		return DrawableLoader.loadAsset(isBlueTheme() ? blueFileName : fileName);
	}

	/** Art by name, without the ".png". */
	public static Drawable getDrawable(String name) {
		return DrawableLoader.loadAsset(name + ".png");
	}

	public static Drawable loadDrawable(String name) {
		return getDrawable(name);
	}
}
