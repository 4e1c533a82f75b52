/*
 * Subclasses call start first. It sets the JVM default locale, launches a plain Activity and runs
 * PlatInitAdapter's applicationInit, then init, with one settings object. Next it wraps
 * LoginViewFactory to record forgot-password views and inits the Host adapter, and only then sets
 * the base's current user name. The @After method restores the saved locale.
 */
package com.welvaren.plugin.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.login.view.forgetpwd.ui.BaseForgetPwdView;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.plugin.base.init.PlatInitAdapter;
import com.welvaren.plugin.base.login.PlatLoginAdapter;
import com.welvaren.plugin.base.login.views.LoginViewFactory;

import org.junit.After;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Plays the login base SDK's part: inits the plug-in on an activity, as the start class and the tests need it. */
public abstract class LoginHost {

	protected Activity activity;
	protected PlatInitAdapter init;
	protected LoginViewFactory factory;
	protected Host adapter;
	/** The forgot-password views the plug-in's factory made. */
	protected final List<BaseForgetPwdView> forgetPwdViews = new ArrayList<>();
	/**
	 * JUnit makes a new instance for each test, so this holds the locale from before start changed
	 * it.
	 */
	private final Locale locale = Locale.getDefault();

	/** The plug-in's adapter, with the base's loading view in reach. */
	public static class Host extends PlatLoginAdapter {
		/**
		 * Exposes the drawable of the base adapter's mViewLoading.
		 */
		public Drawable loading() { return mViewLoading.getDrawable(); }
	}

	protected void start(String platform, String logins, String user, String language) {
		Locale.setDefault(new Locale(language));
		SsjjHaiWaiParams settings = new SsjjHaiWaiParams().add("platform", platform).add("logins", logins)
				.add("login_url", "https://account.example.com/login").add("register_url", "https://account.example.com/register")
				.add("redirect_site", "https://www.example.com/").add("email", "support@example.com");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		init = new PlatInitAdapter();
		init.applicationInit(activity.getApplication(), settings);
		init.init(activity, settings);
		factory = new LoginViewFactory() {
			@Override
			public BaseForgetPwdView createForgetPwdView(Context context) {
				// Keeps the view the base factory built and only records it.
				BaseForgetPwdView view = super.createForgetPwdView(context);
				forgetPwdViews.add(view);
				return view;
			}
		};
		adapter = new Host();
		adapter.init(activity);
		// Set after the adapter's init; a null or empty name makes LoginManager treat the device
		// as a first login.
		BaseLoginAdapterImpl.sCurrentUserName = user;
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The events the taps made the views report. */
	protected List<String> tap(View... views) {
		// Only events added by these taps are returned, counted from the size before them.
		int before = adapter.events.size();
		for (View view : views) {
			view.performClick();
			// Idling after each click lets work that a click posts finish before the next click.
			idle();
		}
		// Copied, because a subList stays tied to events and becomes invalid once events grows.
		return new ArrayList<>(adapter.events.subList(before, adapter.events.size()));
	}

	/** The shown views of a type under root, in tree order. */
	protected static <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Parents come before children. isShown drops views inside a hidden ancestor, though the
		// walk still visits them.
		if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	protected static List<View> clickable(View root) {
		List<View> found = find(root, View.class);
		found.removeIf(v -> !v.hasOnClickListeners());
		return found;
	}

	/** The drawable is the asset's image. */
	protected boolean art(Drawable drawable, String file) throws IOException {
		try (InputStream in = activity.getAssets().open(file)) {
			// Returns false for any drawable that isn't a bitmap; otherwise compares pixels with
			// the decoded asset, and the stream is closed either way.
			return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().sameAs(BitmapFactory.decodeStream(in));
		}
	}
}
