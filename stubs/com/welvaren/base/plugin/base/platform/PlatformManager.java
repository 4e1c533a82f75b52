/* Stand-in for the login base SDK's third-party login list: the "logins" init setting, comma separated. */
package com.welvaren.base.plugin.base.platform;

import com.welvaren.base.plugin.base.init.BaseInitAdapter;

import java.util.Arrays;

public class PlatformManager {

	private static final PlatformManager sInstance = new PlatformManager();

	public static PlatformManager getInstance() {
		return sInstance;
	}

	public boolean isEnabled(String name) {
		return Arrays.asList(BaseInitAdapter.setting("logins").toLowerCase().split("\\s*,\\s*")).contains(name.toLowerCase());
	}
}
