/*
 * Runs the plug-in by hand instead of asserting: one test starts it from -D properties, prints the
 * settings and the login and register requests, then shows each factory view and taps every
 * clickable view it holds. The account view is tapped in its normal, temp and temp-bind states and
 * the forgot-password view in types 7 and 8. initAfterLoginFinished runs last, so the final line
 * shows the email config after login.
 */
package com.welvaren.plugin.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvaren.base.plugin.base.init.BaseInitAdapter;
import com.welvaren.base.plugin.base.login.view.BaseView;
import com.welvaren.base.plugin.base.login.view.account.ui.BaseAccountLoginView;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.base.plugin.base.login.view.logout.ui.BaseLogoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Plays the login base SDK's part for the plug-in: inits it with settings from -D properties
 * (platform, logins, user, language, image), prints the requests PlatLoginAdapter builds,
 * shows every view the factory makes, taps its buttons and prints the events they report.
 * Run: mvn -B test -Dtest=PluginStart [-Dplatform=NetFun -Dlogins=vk,google -Duser=player01 -Dlanguage=ru]
 */
@RunWith(RobolectricTestRunner.class)
public class PluginStart extends LoginHost {

	@Test
	public void run() {
		// When no logins property is given, the list starts with the platform itself, followed by
		// three social logins.
		String platform = System.getProperty("platform", "WattGames");
		start(platform, System.getProperty("logins", platform + ",facebook,google,vk"), System.getProperty("user", ""),
				System.getProperty("language", "en"));
		System.out.println("settings " + BaseInitAdapter.sParams + ", email config " + BaseInitAdapter.sEmailConfig);
		System.out.println("current user '" + adapter.getUserInfo().userName + "', loading art " + (adapter.loading() != null));
		System.out.println("login request    " + adapter.accountLogin("player01", "secret"));
		System.out.println("register type 6  " + adapter.accountRegister(6, "player01", "secret", "", "", "guest123"));
		System.out.println("register type 1  " + adapter.accountRegister(1, "player01", "secret", "", "", "guest123"));

		tapAll("main view", adapter.show(factory.createMainLoginView(activity)));
		BaseAccountLoginView account = adapter.show(factory.createAccountLoginView(activity));
		// Each state switch comes before its tapAll, so the printout lists the clickables of the
		// state just shown.
		account.showNormalWelBackView();
		tapAll("account view, normal", account);
		account.showTempWelBackView();
		tapAll("account view, temp", account);
		account.showTempBindWelBackView();
		tapAll("account view, temp bind", account);
		BaseLogoutView logout = factory.createLogoutView(activity);
		// The image path must be set before adapter.show; the default empty path gives the default
		// image, as LogoutViewTest checks.
		logout.show(System.getProperty("image", ""));
		tapAll("logout view", adapter.show(logout));
		System.out.println("extra view " + factory.createExtraView(activity));

		adapter.showForgotPwdView();
		// showForgotPwdView returns nothing, so the view is taken as the first entry of
		// forgetPwdViews.
		BaseForgetPwdView forgetPwd = forgetPwdViews.get(0);
		tapAll("forgot password, type 7", forgetPwd);
		forgetPwd.setType(8);
		tapAll("forgot password, type 8", forgetPwd);
		init.initAfterLoginFinished(activity);
		System.out.println("after login: email config " + BaseInitAdapter.sEmailConfig);
	}

	private void tapAll(String title, BaseView view) {
		// idle runs first so the on-screen flag and the clickable list describe the view after it
		// was shown.
		idle();
		System.out.println("== " + title + ": " + view.getClass().getSimpleName() + " on screen " + view.getContentView().isShown());
		List<View> taps = clickable(view.getContentView());
		for (int i = taps.size() - 1; i >= 0; i--) { // last first, so a state's own buttons go before its back button
			System.out.println("  tap " + describe(taps.get(i)) + " -> " + tap(taps.get(i)));
		}
	}

	/**
	 * Text views are labelled by class and text, and a group whose first child is a TextView (a
	 * bind row) by that text. Anything else gets its class, its content description if set, and
	 * "(no art)" for an ImageView without a drawable.
	 */
	private static String describe(View v) {
		if (v instanceof TextView) return v.getClass().getSimpleName() + " '" + ((TextView) v).getText() + "'";
		if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof TextView) {
			return "row '" + ((TextView) ((ViewGroup) v).getChildAt(0)).getText() + "'";
		}
		return v.getClass().getSimpleName() + (v.getContentDescription() != null ? " '" + v.getContentDescription() + "'" : "")
				+ (v instanceof ImageView && ((ImageView) v).getDrawable() == null ? " (no art)" : "");
	}
}
