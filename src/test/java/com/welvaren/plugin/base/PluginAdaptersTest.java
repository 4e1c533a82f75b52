/*
 * Drives the plug-in's init and login adapters on a Robolectric activity; each test first calls
 * start with a platform, an enabled-login list, a current user name and a language. Start fills
 * BaseInitAdapter's static email config and the logout art, and initAfterLoginFinished clears
 * both. The other tests check the HttpRequestParams built for login and register, the loading art
 * per platform, and one forgot-password view moving through types 7 and 8.
 */
package com.welvaren.plugin.base;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.welvaren.base.plugin.base.init.BaseInitAdapter;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.plugin.base.login.views.LoginManager;
import com.welvaren.utils.http.request.params.HttpRequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The init and login adapters: init, the account requests and loading art, the forgot-password view. */
@RunWith(RobolectricTestRunner.class)
public class PluginAdaptersTest extends LoginHost {

	@Test
	public void initLoadsEmailConfigAndArtUntilLoginFinished() {
		start("WattGames", "", "", "en");
		assertEquals("support@example.com", BaseInitAdapter.sEmailConfig);
		assertNotNull(LoginManager.getDrawable("logout"));
		// Once login has finished, both the static email config and loadDrawable("logout") must
		// come back null.
		init.initAfterLoginFinished(activity);
		assertNull(BaseInitAdapter.sEmailConfig);
		assertNull(LoginManager.loadDrawable("logout"));
	}

	@Test
	public void loginAndRegisterRequests() {
		start("WattGames", "", "", "en");
		HttpRequestParams login = adapter.accountLogin("ann", "pw");
		assertEquals(HttpRequestParams.Method.POST, login.getMethod());
		assertEquals("https://account.example.com/login", login.getUrl());
		assertFalse(login.isEncrypted());
		assertEquals("https://www.example.com/", login.getUrlParams().get("redirect_uri"));
		assertEquals(activity.getPackageName(), login.getUrlParams().get("pkg"));
		assertTrue(login.getBodyParams().containsKey("project_id"));
		// The three body fields are joined with spaces so one assertion checks action, name and
		// password; a missing field shows up as "null" in the string.
		assertEquals("login ann pw", login.getBodyParams().get("_a") + " " + login.getBodyParams().get("user_name") + " " + login.getBodyParams().get("user_pwd"));

		for (int type : new int[] { 6, 1 }) {
			HttpRequestParams reg = adapter.accountRegister(type, "ann", "pw", "", "", "guest7");
			assertEquals("https://account.example.com/register", reg.getUrl());
			assertTrue(reg.isEncrypted());
			assertEquals("reg ann pw", reg.getBodyParams().get("_a") + " " + reg.getBodyParams().get("user_name") + " " + reg.getBodyParams().get("user_pwd"));
			// Only register type 6 carries the temporary user name; for type 1 the tmp_user_name
			// entry must be absent or null.
			assertEquals(type == 6 ? "guest7" : null, reg.getBodyParams().get("tmp_user_name"));
		}
	}

	@Test
	public void loadingArtByPlatform() throws Exception {
		for (String platform : new String[] { "NetFun", "netfun", "Rhinos", null }) {
			start(platform, "", "", "en");
			// The expected art is picked case-insensitively, so "NetFun" and "netfun" expect the
			// blue circle while "Rhinos" and null expect the plain one.
			boolean blue = "netfun".equalsIgnoreCase(platform);
			assertTrue(platform, art(adapter.loading(), blue ? "base_login_loading_circle_blue.png" : "base_login_loading_circle.png"));
		}
	}

	@Test
	public void forgotPasswordViewStatesAndBack() {
		start("WattGames", "", "ann", "en");
		adapter.showForgotPwdView();
		idle();
		// The view is not returned by showForgotPwdView, so it is read as the first entry of
		// forgetPwdViews.
		BaseForgetPwdView view = forgetPwdViews.get(0);
		View content = view.getContentView();
		assertTrue(content.isShown());
		assertEquals(7, view.getType());
		// Starting with user "ann" pre-fills the type 7 form's only EditText, and that name goes
		// into the send event.
		assertEquals("ann", find(content, EditText.class).get(0).getText().toString());
		Button send = find(content, Button.class).get(0);
		ImageButton back = find(content, ImageButton.class).get(0);
		assertEquals(1, find(content, Button.class).size());
		assertEquals(asList("forget_pwd/send_email {userName=ann, loginType=7}", "forget_pwd/back"), tap(send, back));

		view.setType(8); // the base, once the mail went out
		Button resend = find(content, Button.class).get(1);
		// Type 8 drops the EditText and adds a second Button; back from type 8 reports nothing and
		// returns the view to type 7 with resend hidden.
		assertTrue(find(content, EditText.class).isEmpty());
		assertEquals(asList("forget_pwd/resend_email {userName=ann, loginType=8}"), tap(resend, back));
		assertEquals(7, view.getType());
		assertFalse(resend.isShown());

		view.setType(8);
		// Showing again keeps a single view in the list and resets it from type 8 to type 7.
		adapter.showForgotPwdView();
		idle();
		assertEquals(1, forgetPwdViews.size());
		assertEquals(7, view.getType());
		assertTrue(content.isShown());
	}
}
