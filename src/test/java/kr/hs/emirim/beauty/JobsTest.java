/*
 * Robolectric tests that drive each screen of the app. They build MainActivity to get the intent
 * it places in each tab, start the tab activity from that intent, then check views, toasts,
 * dialogs, the intents started next and the search table. The static helpers wrap shadow lookups,
 * so each test reads as a user action followed by assertions. hotList answers the app's downloads
 * from a local HTTP server on port 80, and the database tests reopen the app's SQLite file through
 * CookDataHelper.
 */
package kr.hs.emirim.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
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
	/**
	 * Tab activities in tab order; their class names are the tags looked up on each TabSpec, and
	 * tabs() pairs index i with label i and drawable tap_menu1_xml + i.
	 */
	static final Class<?>[] TABS = {OneActivity.class, TwoActivity.class, ThreeActivity.class, FourActivity.class, FiveActivity.class};

	/** The intent that MainActivity puts in the tab for this activity. */
	static Intent tabIntent(Class<?> c) {
		// A fresh, fully set-up MainActivity is built on every call, so each tab intent comes from
		// a complete host.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag(c.getName());
		return shadowOf(spec).getContentAsIntent();
	}

	static <T extends Activity> ActivityController<T> startTab(Class<T> c) {
		// setup() runs create, start, resume and visible, so the returned activity is ready for
		// clicks.
		return Robolectric.buildActivity(c, tabIntent(c)).setup();
	}

	static int resId(ImageView v) {
		// Matches by the resource id Robolectric recorded when the drawable was loaded.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** The root view of the activity's layout. */
	static View content(Activity a) {
		// android.R.id.content is the frame that holds the layout set by setContentView, so its
		// first child is the layout root.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static Intent next(Activity a) {
		// Takes the next recorded startActivity intent off the queue, so a second call returns the
		// one after it.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void start() {
		// Starts from the package's launcher intent, so the test covers whichever activity the
		// manifest makes the entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("kr.hs.emirim.beauty");
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
		assertEquals(R.drawable.intropicture, resId((ImageView) content(intro)));
		assertEquals("정보를 불러오는 중입니다\n조금만 기다려주세요", ShadowToast.getTextOfLatestToast());

		assertFalse(intro.isFinishing());
		// Before this line the intro must still be open; once main-looper time moves on by 1500 ms
		// it must be finishing and have started MainActivity.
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
			// Tab icons must be consecutive drawable ids starting at tap_menu1_xml, so tab 2
			// (Three) expects tap_menu1_xml + 2.
			assertEquals(R.drawable.tap_menu1_xml + i, resId((ImageView) tap.findViewById(R.id.main_tap_img)));
			assertEquals(TABS[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		// Three, index 2, must be the tab shown at start.
		assertEquals("Three", labels[main.getTabHost().getCurrentTab()]);
	}

	@Test
	public void tabOne() {
		OneActivity one = startTab(OneActivity.class).get();
		assertEquals(R.drawable.basic_top, resId((ImageView) ((ViewGroup) content(one)).getChildAt(0)));
	}

	@Test
	public void hotList() throws Exception {
		// The stand-in for the app's web server: the files under stubs/cosmetics, on this machine,
		// with TOP2's thumbnail missing. It answers once onCreate has returned, or after a second.
		CountDownLatch created = new CountDownLatch(1);
		// Written from the server thread, hence a concurrent set; it collects each path whose
		// request waited out the full second.
		Set<String> servedDuringCreate = ConcurrentHashMap.newKeySet();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			try {
				// Waits up to one second for countDown. If onCreate still has not returned by
				// then, the request is taken to come from inside it, and the path is recorded
				// before answering anyway.
				if (!created.await(1, TimeUnit.SECONDS))
					servedDuringCreate.add(path);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			if (path.endsWith("/list_top2.png")) {
				// Length -1 sends the 404 with no body, so TOP2's thumbnail download fails.
				ex.sendResponseHeaders(404, -1);
			} else {
				// Request paths map straight onto files below stubs/cosmetics, relative to the
				// working directory.
				byte[] body = Files.readAllBytes(Paths.get("stubs/cosmetics" + path));
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		TwoActivity two;
		ListView list;
		try {
			two = startTab(TwoActivity.class).get();
			// Released right after setup returns, so any request still waiting is answered at
			// once.
			created.countDown();
			list = (ListView) two.findViewById(R.id.list);
			// Polls up to 100 times, 50 ms apart, which is about 5 s, running queued main-thread
			// work each time until the adapter is set.
			for (int t = 0; t < 100 && list.getAdapter() == null; t++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
		} finally {
			// Stopped in finally, so port 80 is released even when startup throws.
			server.stop(0);
		}
		// The downloads leave the main thread free.
		assertEquals(new HashSet<String>(), servedDuringCreate);
		assertEquals(10, list.getAdapter().getCount());
		Set<Integer> thumbnails = new HashSet<Integer>();
		for (int i = 0; i < 10; i++) {
			// Passing a null convertView forces a fresh inflate, so each row is checked without
			// recycling.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals("TOP" + (i + 1), ((TextView) row.findViewById(R.id.pricetest)).getText().toString());
			assertEquals(two.imageurls[i][2], ((TextView) row.findViewById(R.id.nametest)).getText().toString());
			assertEquals(two.imageurls[i][3], ((TextView) row.findViewById(R.id.brandtest)).getText().toString());
			BitmapDrawable img = (BitmapDrawable) ((ImageView) row.findViewById(R.id.imgtest)).getDrawable();
			// Row 1 is TOP2, whose thumbnail got a 404; its drawable must hold no bitmap rather
			// than another row's.
			if (i == 1)
				assertNull("TOP2 shows no other row's picture", img.getBitmap());
			else
				thumbnails.add(img.getBitmap().getPixel(0, 0));
		}
		// Nine distinct top-left pixel values show that no two rows display the same thumbnail.
		assertEquals(9, thumbnails.size());
	}

	@Test
	public void hotItem() throws Exception {
		TwoActivity two = startTab(TwoActivity.class).get();
		((ListView) two.findViewById(R.id.list)).performItemClick(null, 3, 3);
		ActivityController<Two_hotlist> hot = Robolectric.buildActivity(Two_hotlist.class, next(two)).setup();
		View title = hot.get().findViewById(R.id.topTitle);
		assertEquals(R.drawable.toptitle04, shadowOf(title.getBackground()).getCreatedFromResId());
		WebView web = (WebView) hot.get().findViewById(R.id.webview1);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(hot.get().imageurl[3]));

		// A file planted in the cache dir must be gone after destroy, so tearing the screen down
		// deletes page.png.
		File cached = new File(hot.get().getCacheDir(), "page.png");
		assertTrue(cached.createNewFile());
		hot.pause().stop().destroy();
		assertFalse(cached.exists());
	}

	@Test
	public void home() {
		ThreeActivity three = startTab(ThreeActivity.class).get();
		three.findViewById(R.id.view4).performClick();
		Intent look = next(three);
		// view4 is index 3 in ThreeActivity.views, so the extra is 3 while the loaded page uses
		// id=4.
		assertEquals(3, look.getIntExtra("id", -1));
		MainViewClick view = Robolectric.buildActivity(MainViewClick.class, look).setup().get();
		assertEquals("http://cosmetics.example/makeup.php?id=4",
				shadowOf((WebView) view.findViewById(R.id.makeup_view)).getLastLoadedUrl());

		// Back on this screen must finish it and start MainActivity.
		view.onBackPressed();
		assertTrue(view.isFinishing());
		assertEquals(MainActivity.class.getName(), next(view).getComponent().getClassName());
	}

	@Test
	public void search() {
		FourActivity four = startTab(FourActivity.class).get();
		ListView list = (ListView) four.findViewById(R.id.list);
		// 22 matches the seeded row count that assertSeeded checks.
		assertEquals(22, list.getAdapter().getCount());
		// Tapping position 21 must load id=22, so page ids run one above list positions.
		list.performItemClick(null, 21, 21);
		BeautyActivity beauty = Robolectric.buildActivity(BeautyActivity.class, next(four)).setup().get();
		assertEquals("http://cosmetics.example/beauty.php?id=22",
				shadowOf((WebView) beauty.findViewById(R.id.beauty_view)).getLastLoadedUrl());
	}

	@Test
	public void help() {
		FiveActivity five = startTab(FiveActivity.class).get();
		WebView web = (WebView) five.findViewById(R.id.help_webview);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data
				.contains("<img src='http://cfile233.uf.daum.net/image/2064B84550BDEE500CFB57'/>"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void leaving() {
		// The three tabs that confirm before quitting; each goes through the dialog twice.
		for (Class<?> c : new Class<?>[] {TwoActivity.class, FourActivity.class, FiveActivity.class}) {
			Activity tab = startTab((Class<Activity>) c).get();
			tab.onBackPressed();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("종료", shadowOf(ask).getTitle().toString());
			assertEquals("Beauty & U를 종료합니다.\n종료하시겠습니까?", shadowOf(ask).getMessage().toString());
			// Negative button, then idling so the dismissal runs: the dialog closes and the tab
			// stays open.
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(ask.isShowing());
			assertFalse(tab.isFinishing());

			tab.onBackPressed();
			// On the second back press the positive button must leave the tab finishing.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(tab.isFinishing());
		}
	}

	/** The table holds the 22 seeded looks, none of them a favourite. */
	static void assertSeeded() {
		SQLiteDatabase db = new CookDataHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// count(*) counts the rows and sum(fav) adds the favourite flags; a fresh seed gives 22
		// and 0.
		Cursor c = db.rawQuery("select count(*), sum(fav) from search", null);
		c.moveToFirst();
		assertEquals(22, c.getInt(0));
		assertEquals(0, c.getInt(1));
		c.close();
		db.close();
	}

	@Test
	public void database() {
		assertSeeded();
	}

	static ListView searchFor(FourActivity four, String word) {
		((EditText) four.findViewById(R.id.InputCode)).setText(word);
		four.findViewById(R.id.Go).performClick();
		// The list is looked up after the click, so callers see whatever adapter the search left
		// on it.
		return (ListView) four.findViewById(R.id.list);
	}

	@Test
	public void searchNarrowsAndMapsTapsToTheFullList() {
		FourActivity four = startTab(FourActivity.class).get();
		ListView list = searchFor(four, "오렌지");
		// Three rows match; tapping filtered position 1 sends position 11, that entry's index in
		// the full list.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("심플 데일리 오렌지 아이메이크업", list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 1);
		assertEquals(11, next(four).getIntExtra("position", -1));

		// Whitespace-only input brings back all 22 rows, and a word with no match gives an empty
		// list.
		assertEquals(22, searchFor(four, "  ").getAdapter().getCount());
		assertEquals(0, searchFor(four, "립스틱").getAdapter().getCount());
	}

	@Test
	public void versionChangeRebuildsTheTable() {
		// Creates the file beautynu6 at version 3 with a different search table and one favourite
		// row; opening it through CookDataHelper must replace that content with the 22 seeded
		// rows.
		SQLiteDatabase old = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "beautynu6", null, 3) {
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table search (name text, fav int(2) default 0);");
				db.execSQL("insert into search values('old', 1);");
			}

			// Left empty: this helper only has to create the file at version 3.
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		// Closed so that CookDataHelper reopens the same file and runs its version check.
		old.close();

		assertSeeded();
	}
}
