/*
 * Serves as the base for the Robolectric UI tests. Before each test it resets Collector's static
 * state and starts MainActivity. Its helpers press menu items, fill dialogs, click list entries
 * and run the main looper. A shadow web view records every loaded URL, so tests can read the
 * javascript: calls that draw the graph. Work done on other threads is awaited with waitFor, which
 * keeps running the main looper while it polls.
 */
package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import hu.ixnelix.danko.chinesepostmanproblem.control.MainActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Starts MainActivity and drives it as a user does; records what the page is told to draw. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.RecordingWebView.class)
public abstract class AppTestBase {

	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		/**
		 * This list is synchronized because loads can come from worker threads; urls() copies it
		 * under the list's lock, so iteration never meets a concurrent add.
		 */
		static final List<String> urls = Collections.synchronizedList(new ArrayList<String>());

		@Implementation
		@Override
		protected void loadUrl(String url) {
			urls.add(url);
			super.loadUrl(url);
		}
	}

	protected MainActivity main;

	@Before
	public void startApp() {
		// Collector's fields are static and outlive each test's activity, so they go back to the
		// start state: step 1, a 1000 ms interval, no graph and no best pairing.
		Collector.work_graph = null;
		Collector.step = 1;
		Collector.intervalTime = 1000;
		Collector.bestChoose = null;
		Collector.bestChooseInt = 0;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list is cleared after setup, so it holds only calls caused by this test and not the
		// start-up page load.
		RecordingWebView.urls.clear();
	}

	protected List<String> urls() {
		synchronized (RecordingWebView.urls) {
			return new ArrayList<String>(RecordingWebView.urls);
		}
	}

	protected void menu(int id) {
		shadowOf(main).clickMenuItem(id);
		idle();
	}

	/** Menu "settings", a value typed, "save" pressed; returns the dialog. */
	protected Dialog saveInterval(String value) {
		menu(R.id.action_settings);
		Dialog d = dialog();
		((EditText) d.findViewById(R.id.time_interval)).setText(value);
		d.findViewById(R.id.settings_save).performClick();
		return d;
	}

	protected Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets worker threads and the main looper run until the condition holds. */
	protected void waitFor(BooleanSupplier done) {
		// The wait gives up after twenty seconds; after each 5 ms pause the looper is idled, so
		// that work posted from worker threads to the main thread runs.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			idle();
		}
	}

	/** The page has reloaded: the web view's client draws the graph now. */
	protected void pageFinished() {
		// Calls the client's onPageFinished by hand with the page URL; tests do this after each
		// graph load and before reading the drawing calls.
		shadowOf(Collector.webview).getWebViewClient().onPageFinished(Collector.webview, "file:///android_asset/graph.html");
	}

	protected void clickItem(ListView list, int position) {
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Menu "graph load", then one entry of the chooser. */
	protected void chooseFromLoader(int position) {
		menu(R.id.action_graph_load);
		clickItem((ListView) dialog().findViewById(R.id.exist_chooser_listview), position);
	}

	protected void loadExample(int position) {
		chooseFromLoader(position);
		pageFinished();
	}

	protected static File writeFile(String path, String text) throws IOException {
		File f = new File(Environment.getExternalStorageDirectory(), path);
		f.getParentFile().mkdirs();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	/** The chooser's JSON entry, with the picker's answer handed back as the picker gives it. */
	protected void loadJson(String json) throws IOException {
		File f = writeFile("g.json", json);
		// Entry 4 of the chooser opens the file picker; the answer is fed back with the picker's
		// file_path extra, and the test then waits for the loader dialog to close, which it does
		// for accepted and refused files alike.
		chooseFromLoader(4);
		Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", f.getAbsolutePath()));
		waitFor(() -> !dialog().isShowing());
	}
}
