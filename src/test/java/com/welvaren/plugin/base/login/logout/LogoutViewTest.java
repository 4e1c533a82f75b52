/*
 * Checks the logout dialog the factory builds: the show helper creates a view, passes the image
 * path to it before adapter.show, and returns the content. The tests compare the close button's
 * art per platform, the image frame's background for a real, empty, null or missing path, and the
 * top line's height under xhdpi.
 */
package com.welvaren.plugin.base.login.logout;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welvaren.base.plugin.base.login.ui.TopLineView;
import com.welvaren.plugin.base.LoginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** The logout dialog, its image and its platform art. */
@RunWith(RobolectricTestRunner.class)
public class LogoutViewTest extends LoginHost {

	private View show(String imagePath) {
		LogoutView view = (LogoutView) factory.createLogoutView(activity);
		view.show(imagePath);
		adapter.show(view);
		idle();
		return view.getContentView();
	}

	private static FrameLayout imageFrame(View content) {
		List<FrameLayout> frames = find(content, FrameLayout.class);
		// Frames whose background is not a BitmapDrawable are dropped, so the first frame left
		// holds the image.
		frames.removeIf(f -> !(f.getBackground() instanceof BitmapDrawable));
		return frames.get(0);
	}

	@Test
	public void closeAndLogoutWithPlatformArt() throws Exception {
		// Lowercase "rhinos" gets the same blue_less art as JoyNetGames, and a null platform gets
		// plain logout.png.
		String[][] cases = { { "NetFun", "logout_blue.png" }, { "JoyNetGames", "logout_blue_less.png" }, { "rhinos", "logout_blue_less.png" }, { null, "logout.png" } };
		for (String[] c : cases) {
			start(c[0], "", "", "en");
			List<Button> buttons = find(show(""), Button.class);
			assertTrue(c[1], art(buttons.get(0).getBackground(), c[1]));
			assertEquals("確認登出", buttons.get(1).getText().toString());
			// Buttons are found in order: close first, then the confirm-logout button.
			assertEquals(asList("logout/close", "logout/logout"), tap(buttons.get(0), buttons.get(1)));
		}
	}

	@Test
	public void imageFromPathOrDefault() throws Exception {
		start("WattGames", "", "", "en");
		File image = new File(activity.getCacheDir(), "logout.png");
		// A bundled asset is copied into the cache dir so a readable image exists at a real path.
		try (InputStream in = activity.getAssets().open("btn_login_vk.png")) {
			Files.copy(in, image.toPath());
		}
		assertTrue(art(imageFrame(show(image.getPath())).getBackground(), "btn_login_vk.png"));
		for (String path : new String[] { "", null, image.getPath() + ".missing" }) {
			// An empty path, null and a path to a file that does not exist all fall back to the
			// default image.
			assertTrue(path, art(imageFrame(show(path)).getBackground(), "base_authlogout_img_default.png"));
		}
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void topLineIsAThirdOfTheCornerRadius() {
		start("WattGames", "", "", "en");
		// 10 / 3 is integer division, so the expected height is 3.
		assertEquals(10 / 3, find(show(""), TopLineView.class).get(0).getLayoutParams().height);
	}
}
