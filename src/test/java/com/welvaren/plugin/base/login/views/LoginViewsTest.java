/*
 * Checks which classes the factory returns and what the two main login views offer. The main and
 * account views depend on BaseLoginAdapterImpl.sCurrentUserName: empty after start gives
 * FirstLoginView and AccountLoginView, and a name gives ReturningLoginView and WelcomeBackView.
 * Taps run over every view clickable finds, in the order it returns them, and the reported events
 * are compared as one list.
 */
package com.welvaren.plugin.base.login.views;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.plugin.base.LoginHost;
import com.welvaren.plugin.base.login.account.view.AccountLoginView;
import com.welvaren.plugin.base.login.account.view.WelcomeBackView;
import com.welvaren.plugin.base.login.logout.LogoutView;
import com.welvaren.plugin.base.login.views.forgetpwd.ForgetPwdView;
import com.welvaren.plugin.base.login.views.main.FirstLoginView;
import com.welvaren.plugin.base.login.views.main.ReturningLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The factory's views, and the main login views it makes for a first and a returning login. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewsTest extends LoginHost {

	@Test
	public void factoryPicksViewsByFirstOrReturningLogin() {
		start("WattGames", "", "", "en");
		assertEquals(FirstLoginView.class, factory.createMainLoginView(activity).getClass());
		assertEquals(AccountLoginView.class, factory.createAccountLoginView(activity).getClass());
		assertEquals(LogoutView.class, factory.createLogoutView(activity).getClass());
		assertEquals(ForgetPwdView.class, factory.createForgetPwdView(activity).getClass());
		// For this platform the factory makes no extra view.
		assertNull(factory.createExtraView(activity));
		// Setting the static name directly, with no new start, switches the main and account views
		// to the returning-user classes.
		BaseLoginAdapterImpl.sCurrentUserName = "ann";
		assertEquals(ReturningLoginView.class, factory.createMainLoginView(activity).getClass());
		assertEquals(WelcomeBackView.class, factory.createAccountLoginView(activity).getClass());
	}

	@Test
	public void firstLoginOffersTheEnabledLogins() {
		start("WattGames", "wattgames,facebook,vk,google", "", "en");
		View content = adapter.show(factory.createMainLoginView(activity)).getContentView();
		idle();
		// Lowercase "wattgames" still yields the account login, while vk gets no button with en.
		assertEquals(asList("login/account {}", "login/facebook", "login/google"), tap(clickable(content).toArray(new View[0])));
	}

	@Test
	public void returningLoginWelcomesTheUserInRussian() throws Exception {
		start("NetFun", "wattgames,facebook,vk,apple", "ann", "ru");
		View content = adapter.show(factory.createMainLoginView(activity)).getContentView();
		idle();
		assertEquals("歡迎回來\nann", find(content, TextView.class).get(0).getText().toString());
		assertTrue(art(find(content, ImageView.class).get(0).getDrawable(), "base_login_user_blue.png"));
		// For NetFun in ru with a current user, the view offers continue, VK and Apple; the
		// wattgames and facebook entries give no clickable.
		assertEquals(asList("login/continue", "login/vk", "login/apple"), tap(clickable(content).toArray(new View[0])));
	}
}
