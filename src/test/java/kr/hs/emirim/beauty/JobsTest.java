package kr.hs.emirim.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the app, run the way the app itself starts its activities. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	static final Class<?>[] TABS = {OneActivity.class, TwoActivity.class, ThreeActivity.class, FourActivity.class, FiveActivity.class};

	/** The intent that MainActivity puts in the tab for this activity. */
	static Intent tabIntent(Class<?> c) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag(c.getName());
		return shadowOf(spec).getContentAsIntent();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> startTab(Class<T> c) {
		return Robolectric.buildActivity(c, tabIntent(c)).setup();
	}

	static int resId(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** The root view of the activity's layout. */
	static View content(Activity a) {
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("kr.hs.emirim.beauty");
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
		assertEquals(R.drawable.intropicture, resId((ImageView) content(intro)));
		assertEquals("정보를 불러오는 중입니다\n조금만 기다려주세요", ShadowToast.getTextOfLatestToast());

		assertFalse(intro.isFinishing());
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertTrue(intro.isFinishing());
		Intent main = next(intro);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		TabHost host = Robolectric.buildActivity(MainActivity.class, main).setup().get().getTabHost();
		for (Class<?> c : TABS)
			assertNotNull(shadowOf(host).getSpecByTag(c.getName()));
	}

	@Test
	public void tabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] labels = {"One", "Two", "Three", "Four", "Five"};
		for (int i = 0; i < TABS.length; i++) {
			TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag(TABS[i].getName());
			View tap = shadowOf(spec).getIndicatorAsView();
			assertEquals(labels[i], ((TextView) tap.findViewById(R.id.main_tap_text)).getText().toString());
			assertEquals(R.drawable.tap_menu1_xml + i, resId((ImageView) tap.findViewById(R.id.main_tap_img)));
			assertEquals(TABS[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("Three", labels[main.getTabHost().getCurrentTab()]);
	}
}
