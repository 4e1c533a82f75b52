/*
 * Checks the two welcome-back views that createAccountLoginView returns: AccountLoginView when no
 * user is current and WelcomeBackView for a returning one. Each test switches a view between its
 * normal, temp and temp-bind arrangements, compares the exact child order of its layouts, and taps
 * controls and bind rows to compare the reported events. Art is matched by asset name, and the
 * continue button's color is read from its state-list background, so platform theming shows as
 * different avatar files and colors.
 */
package com.welvaren.plugin.base.login.account.view;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welvaren.plugin.base.LoginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two welcome-back views, their arrangements, bind rows, taps and art. */
@RunWith(RobolectricTestRunner.class)
public class AccountViewsTest extends LoginHost {

	/** The bind rows on screen after the list's first layout: each label with what tapping the row and its bind button report. */
	private List<String> rows(ListView list) {
		// The list only creates row views after it has been laid out, so idle runs first; rows
		// that never got a view are not listed.
		idle();
		List<String> out = new ArrayList<>();
		for (View row : children(list)) {
			// In each row child 0 is the label and child 2 the bind button; tapping the row, then
			// the button, gives the bracketed pair, e.g. "[login/vk, login/vk]".
			out.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText() + " " + tap(row, ((ViewGroup) row).getChildAt(2)));
		}
		return out;
	}

	private static List<View> children(ViewGroup group) {
		List<View> out = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) out.add(group.getChildAt(i));
		return out;
	}

	/**
	 * setState with no states selects the default item, so one call reads the unpressed color and
	 * one with state_pressed reads the pressed color. The result is the first gradient color of
	 * the selected drawable.
	 */
	private static int color(View button, int... state) {
		StateListDrawable background = (StateListDrawable) button.getBackground();
		background.setState(state);
		return ((GradientDrawable) background.getCurrent()).getColors()[0];
	}

	@Test
	public void accountLoginViewOnFirstLogin() throws Exception {
		start("WattGames", "WattGames,facebook,google,vk", "", "en");
		AccountLoginView view = (AccountLoginView) adapter.show(factory.createAccountLoginView(activity));
		view.showNormalWelBackView();
		idle();
		assertTrue(view.getContentView().isShown());
		// The normal arrangement is one flat column: avatar, welcome text, switch-account text,
		// top divider, continue button.
		assertEquals(asList(view.avatarView, view.welcomeText, view.switchAccountText, view.dividerTop, view.continueButton), children(view.rootLayout));
		assertTrue(art(view.avatarView.getDrawable(), "base_login_user.png"));
		assertEquals(asList("login/switch", "login/continue"), tap(view.switchAccountText, view.continueButton));
		assertEquals(0xffff7a00, color(view.continueButton));
		assertEquals(0xffa84f00, color(view.continueButton, android.R.attr.state_pressed));

		// In the temp arrangement the avatar, welcome text and switch layout move into
		// headerLayout. The bind list, a bottom divider and a hint are added above the continue
		// button.
		view.showTempWelBackView();
		assertEquals(asList(view.avatarView, view.welcomeText, view.switchLayout), children(view.headerLayout));
		assertEquals(asList(view.headerLayout, view.dividerTop, view.accountList, view.dividerBottom, view.bindHintText, view.continueButton), children(view.rootLayout));
		assertEquals(asList("login/switch", "login/switch"), tap(view.switchIcon, view.switchLabel));
		// With en and logins including vk, the rows are email, FB and Google with no VK. The ru
		// cases below show VK and no FB.
		assertEquals(asList("綁定 Email [login/account {}, login/account {}]", "綁定 FB [login/facebook, login/facebook]",
				"綁定 Google [login/google, login/google]"), rows(view.accountList));

		view.showTempBindWelBackView();
		assertEquals(asList(view.avatarView, view.welcomeText), children(view.headerLayout));
		// In temp-bind the switch layout leaves the header, and the bind list stays at index 2 of
		// rootLayout.
		assertEquals(view.accountList, view.rootLayout.getChildAt(2));
	}

	@Test
	public void accountLoginViewByPlatformAndLanguage() throws Exception {
		String vk = "綁定 VK [login/vk, login/vk]";
		// Each case is platform, expected avatar asset and expected rows. The first row follows
		// the platform (none for NetFun, email for Rhinos, "4399" for 4399), and VK comes last in
		// every case.
		String[][] cases = { { "NetFun", "base_login_user_blue.png", "[" + vk + "]" },
				{ "Rhinos", "base_login_user_blue_less.png", "[綁定 Email [login/account {}, login/account {}], " + vk + "]" },
				{ "4399", "base_login_user.png", "[綁定 4399 [login/account {}, login/account {}], " + vk + "]" } };
		for (String[] c : cases) {
			start(c[0], "facebook,vk", "", "ru");
			AccountLoginView view = (AccountLoginView) adapter.show(factory.createAccountLoginView(activity));
			view.showTempWelBackView();
			assertTrue(c[0], art(view.avatarView.getDrawable(), c[1]));
			assertEquals(c[2], rows(view.accountList).toString());
			// Only NetFun changes the unpressed continue color.
			assertEquals("NetFun".equals(c[0]) ? 0xff2f80ed : 0xffff7a00, color(view.continueButton));
		}
	}

	@Test
	public void welcomeBackViewOnReturningLogin() throws Exception {
		start("NetFun", "NetFun,facebook,google,vk", "player01", "ru");
		WelcomeBackView view = (WelcomeBackView) adapter.show(factory.createAccountLoginView(activity));
		view.showNormalWelBackView();
		idle();
		float density = activity.getResources().getDisplayMetrics().density;
		assertTrue(view.getContentView().isShown());
		// Content height follows the arrangement, 300 dp for normal and 240 dp for temp, scaled by
		// density and rounded; at density 2 that is 600 and 480 px.
		assertEquals(Math.round(300 * density), view.getContentView().getLayoutParams().height);
		assertEquals("歡迎回來\nplayer01", view.nameView.getText().toString());
		assertEquals(asList(view.avatarView, view.nameView, view.switchAccountText, view.topDivider, view.continueButton), children(view.contentLayout));
		assertTrue(art(view.avatarView.getDrawable(), "base_login_user_blue.png"));
		assertEquals(asList("login/switch", "login/continue"), tap(view.switchAccountText, view.continueButton));
		assertEquals(0xff174a8c, color(view.continueButton, android.R.attr.state_pressed));

		view.showTempWelBackView();
		assertEquals(Math.round(240 * density), view.getContentView().getLayoutParams().height);
		// Unlike AccountLoginView, the temp header holds a close button that reports
		// login/continue, and the content column has no continue button.
		assertEquals(asList(view.avatarView, view.nameView, view.switchLayout, view.closeButton), children(view.headerLayout));
		assertEquals(asList(view.headerLayout, view.topDivider, view.providerList, view.bottomDivider, view.bindHintView), children(view.contentLayout));
		assertEquals(asList("login/switch", "login/switch", "login/continue"), tap(view.switchIcon, view.switchText, view.closeButton));
		assertEquals(asList("綁定 VK [login/vk, login/vk]", "綁定 Google [login/google, login/google]"), rows(view.providerList));

		view.showTempBindWelBackView();
		assertEquals(asList(view.avatarView, view.nameView, view.closeButton), children(view.headerLayout));

		// A fresh start with another user, en and apple enabled gives a new view whose rows are
		// FB, Google and Apple.
		start("WattGames", "WattGames,facebook,google,apple", "ann", "en");
		view = (WelcomeBackView) adapter.show(factory.createAccountLoginView(activity));
		view.showTempWelBackView();
		assertEquals(asList("綁定 FB [login/facebook, login/facebook]", "綁定 Google [login/google, login/google]",
				"綁定 Apple [login/apple, login/apple]"), rows(view.providerList));
	}
}
