/*
 * Checks the state right after start-up: a fullscreen window, a two-page pager with its titles,
 * the graph page loaded with the not-loaded info, the info page's views stored in Collector, and
 * an options menu of four items.
 */
package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.Menu;
import android.view.WindowManager;

import hu.ixnelix.danko.chinesepostmanproblem.adapters.DataPager;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsBothPagesAndTheMenu() {
		assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DataPager pager = main.getViewPager();
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(main.getString(R.string.graph_title), pager.getAdapter().getPageTitle(0));
		assertEquals(main.getString(R.string.data_title), pager.getAdapter().getPageTitle(1));

		assertEquals("file:///android_asset/graph.html", shadowOf(Collector.webview).getLastLoadedUrl());
		assertEquals(Html.fromHtml(main.getString(R.string.not_loaded_graph_info)).toString(),
				Collector.infoText.getText().toString());
		// The chart view sits inside the hosszPlot container rather than being it, so its parent
		// is compared.
		assertSame(main.findViewById(R.id.hosszPlot), Collector.graphView.getParent());
		assertSame(main.findViewById(R.id.info_fragment_output_text), Collector.outputText);

		// The menu is built by hand on a RoboMenu to count exactly what onCreateOptionsMenu adds.
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		assertEquals(main.getString(R.string.step_algo), menu.findItem(R.id.action_step_graph).getTitle());
	}
}
