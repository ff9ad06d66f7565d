/*
 * Tests the ways a graph enters the app through the UI, each with its refusals and messages.
 * Graphs can come from the node-count dialog followed by the edge editor activity, from an example
 * in the chooser, or from a JSON file picked in the file picker. Success is judged from
 * Collector.work_graph and from the javascript: URLs the recording web view saw. A refused input
 * must leave the earlier graph in place.
 */
package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.kaloer.filepicker.FilePickerActivity;

import hu.ixnelix.danko.chinesepostmanproblem.control.EdgeCreatorActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class GraphInputTest extends AppTestBase {

	private static int count(List<String> urls, String prefix) {
		int n = 0;
		for (String u : urls) if (u.startsWith(prefix)) n++;
		return n;
	}

	/**
	 * Opens the editing menu and submits a node count; the dialog closes only for a valid count,
	 * which then starts the edge editor.
	 */
	private Dialog nodeGetter(String count) {
		menu(R.id.action_graph_edit);
		Dialog d = dialog();
		((EditText) d.findViewById(R.id.node_getter_number)).setText(count);
		d.findViewById(R.id.node_chooser_button).performClick();
		return d;
	}

	/** Sets one edge row of the editor: from and to are labels, weight as typed. */
	private static void row(EdgeCreatorActivity ed, int i, int from, int to, String weight) {
		TableRow r = (TableRow) ((TableLayout) ed.findViewById(R.id.table_layout_edge)).getChildAt(i);
		((Spinner) r.getChildAt(0)).setSelection(from - 1);
		((Spinner) r.getChildAt(1)).setSelection(to - 1);
		((EditText) r.getChildAt(2)).setText(weight);
	}

	private static void save(EdgeCreatorActivity ed) {
		ed.findViewById(R.id.edgecreator_button_save).performClick();
	}

	@Test
	public void graphBuiltByHandIsDrawn() {
		assertFalse(nodeGetter("3").isShowing());
		// Request code 100 marks the edge editor, which Robolectric does not launch, so it is
		// built here from the intent main started.
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(100, started.requestCode);
		EdgeCreatorActivity ed = Robolectric.buildActivity(EdgeCreatorActivity.class, started.intent).setup().get();
		// The editor opens with one row; two presses give the three rows of the triangle 1-2-3.
		ed.findViewById(R.id.edgecreator_button_add_new_item).performClick();
		ed.findViewById(R.id.edgecreator_button_add_new_item).performClick();
		row(ed, 0, 1, 2, "3");
		row(ed, 1, 2, 3, "4");
		row(ed, 2, 3, 1, "5");
		((Spinner) ed.findViewById(R.id.edge_creator_start_point)).setSelection(1);
		save(ed);

		assertTrue(ed.isFinishing());
		// The editor's result is handed back to main by hand, with its own code and intent.
		shadowOf(main).receiveResult(started.intent, shadowOf(ed).getResultCode(), shadowOf(ed).getResultIntent());
		pageFinished();

		List<String> urls = urls();
		assertTrue(urls.contains("javascript:add_node(1)"));
		assertEquals(3, count(urls, "javascript:add_node("));
		// The page functions take ids from 0 while the editor shows labels from 1, so edge 1-2 of
		// weight 3 appears as add_edge(0, 1,3).
		assertTrue(urls.contains("javascript:add_edge(0, 1,3)"));
		assertTrue(urls.contains("javascript:add_edge(2, 0,5)"));
		assertEquals(3, count(urls, "javascript:add_edge("));
		assertTrue(urls.contains("javascript:custom_color_node(1,'green')"));
		assertEquals(Html.fromHtml(main.getString(R.string.yes_loaded_graph_info)).toString(),
				Collector.infoText.getText().toString());
		// The path-length chart's first point is the sum of all weights, 3+4+5=12.
		assertEquals(12, Collector.dataset.getSeriesAt(0).getY(0), 0);
	}

	@Test
	public void nodeCountMustBeANumberOfAtLeastThree() {
		// A non-number shows the parse exception's message, and 2 is below the minimum of three;
		// both keep the dialog open and start nothing.
		assertTrue(nodeGetter("x").isShowing());
		assertEquals("For input string: \"x\"", ShadowToast.getTextOfLatestToast());
		assertTrue(nodeGetter("2").isShowing());
		assertEquals("Legalább 3 pontnak kell lennie a gráfban!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivityForResult());
	}

	@Test
	public void editorRejectsBadGraphsThenSavesTheFixedOne() {
		// The editor is built straight from an intent carrying 3 nodes, so it is tested without
		// main.
		EdgeCreatorActivity ed = Robolectric.buildActivity(EdgeCreatorActivity.class,
				new Intent().putExtra("nodes", 3)).setup().get();
		ed.findViewById(R.id.edgecreator_button_add_new_item).performClick();
		ed.findViewById(R.id.edgecreator_button_add_new_item).performClick();
		row(ed, 0, 1, 2, "3");
		// second row's ends, third row's ends and weight, the message
		String[][] cases = {
				{ "1", "2", "1", "2", "3", "Nem összefüggő a gráf!" },
				{ "2", "3", "3", "3", "3", "Nincs lehetőség hurokél megadására!" },
				{ "2", "3", "1", "3", "0", "Az él hosszának legalább 1-nek kell lennie!" },
				{ "2", "3", "1", "3", "", "For input string: \"\"" } };
		// Row 2 is 1-2 and row 3 is 1-2, leaving node 3 unattached; then a 3-3 loop, a weight of
		// 0, and an empty weight, whose message is again the parse exception's.
		for (String[] c : cases) {
			row(ed, 1, Integer.parseInt(c[0]), Integer.parseInt(c[1]), "4");
			row(ed, 2, Integer.parseInt(c[2]), Integer.parseInt(c[3]), c[4]);
			save(ed);
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
			assertFalse(ed.isFinishing());
		}
		// No refused save writes a graph, so work_graph is still the null set by startApp.
		assertNull(Collector.work_graph);

		row(ed, 2, 1, 3, "5");
		save(ed);
		assertTrue(ed.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ed).getResultCode());
		assertEquals(3, Collector.work_graph.getEdges().size());
	}

	@Test
	public void exampleFromTheChooserIsDrawn() {
		// Chooser entry 1 is an example of 11 nodes and 26 edges, and each of them gets exactly
		// one page call.
		loadExample(1);
		assertFalse(dialog().isShowing());
		assertEquals(11, Collector.work_graph.getVertices().size());
		assertEquals(26, Collector.work_graph.getEdges().size());
		assertEquals(11, count(urls(), "javascript:add_node("));
		assertEquals(26, count(urls(), "javascript:add_edge("));
	}

	@Test
	public void jsonFilePickedInThePickerIsLoaded() throws Exception {
		File square = writeFile("graphs/square.json", "{\"nodeNumber\":4,\"startPoint\":2,\"edges\":["
				+ "{\"from\":0,\"to\":1,\"distance\":3},{\"from\":1,\"to\":2,\"distance\":4},"
				+ "{\"from\":2,\"to\":3,\"distance\":2},{\"from\":3,\"to\":0,\"distance\":5}]}");
		// The .txt file next to the JSON is left out by the picker's extension filter, so the
		// folder lists one entry.
		writeFile("graphs/notes.txt", "-");
		chooseFromLoader(4);
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// Request code 101 marks the file picker; the intent it gets carries the accepted
		// extensions the picker filters by.
		assertEquals(101, started.requestCode);
		FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started.intent).setup().get();

		ListView list = picker.getListView();
		clickItem(list, position(list, "graphs"));
		assertEquals(1, list.getCount());
		clickItem(list, position(list, "square.json"));
		assertTrue(picker.isFinishing());

		shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// the file is read and checked off the main thread, which stays free meanwhile
		long end = System.currentTimeMillis() + 20000;
		while (Collector.work_graph == null && System.currentTimeMillis() < end) Thread.sleep(5);
		assertNotNull(Collector.work_graph);
		waitFor(() -> !dialog().isShowing());
		// After loading, the process must no longer hold square.json open; openFiles reads the
		// links under /proc/self/fd, so this check needs Linux.
		assertFalse(openFiles().contains(square.getCanonicalPath()));
		pageFinished();
		assertEquals(4, Collector.work_graph.getVertices().size());
		assertEquals(4, Collector.work_graph.getEdges().size());
		assertEquals(2, Collector.work_graph.getStartPont());
		// The JSON's ids go to the page unchanged: edge 3-0 of distance 5.
		assertTrue(urls().contains("javascript:add_edge(3, 0,5)"));
	}

	/** The files this process holds open, read from /proc. */
	private static List<String> openFiles() throws IOException {
		List<String> paths = new ArrayList<String>();
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// A descriptor may close between listing and reading its link; such entries are
				// skipped.
				paths.add(Files.readSymbolicLink(fd.toPath()).toString());
			} catch (IOException closedMeanwhile) {
			}
		}
		return paths;
	}

	private static int position(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			if (((File) list.getItemAtPosition(i)).getName().equals(name)) return i;
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void badJsonFilesAreRejectedWithTheirOwnMessage() throws Exception {
		// Example 0 is loaded first, so each refused file can be shown not to replace it.
		loadExample(0);
		Graph earlier = Collector.work_graph;
		String edge = "{\"from\":0,\"to\":1,\"distance\":3}";
		// Each case breaks one rule: unparsable text, fewer than two nodes, no edge, a start
		// outside 0..1, node 2 left without edges, a loop 1-1, a zero distance, and an edge to
		// node 2 in a two-node graph.
		String[][] cases = {
				{ "not json", "Ez a fájl nem megfelelő formátumú!" },
				{ "{\"nodeNumber\":1,\"startPoint\":0,\"edges\":[]}", "Legalább két csomópontot meg kell határozni a JSON fájlban!" },
				{ "{\"nodeNumber\":2,\"startPoint\":0,\"edges\":[]}", "Legalább egy élt meg kell adni a JSON fájlban!" },
				{ "{\"nodeNumber\":2,\"startPoint\":2,\"edges\":[" + edge + "]}", "Nem jó kezdőpontot adtál meg a JSON fájlban! Érdemes 0 és 1 között választani!" },
				{ "{\"nodeNumber\":3,\"startPoint\":0,\"edges\":[" + edge + "]}", "Nem összefüggő a gráf, melyet a JSON fájl ír le!" },
				{ "{\"nodeNumber\":2,\"startPoint\":0,\"edges\":[" + edge + ",{\"from\":1,\"to\":1,\"distance\":3}]}", "Nincs lehetőség hurokél megadására! Kérem írja át!" },
				{ "{\"nodeNumber\":2,\"startPoint\":0,\"edges\":[{\"from\":0,\"to\":1,\"distance\":0}]}", "Az élek hosszának legalább 1-nek kell lennie! Kérem javítsa a JSON fájlban!" },
				{ "{\"nodeNumber\":2,\"startPoint\":0,\"edges\":[" + edge + ",{\"from\":1,\"to\":2,\"distance\":3}]}", "Nem létező csúcspontot adtál meg egy élnél a JSON fájlban! Érdemes 0 és 1 között választani!" } };
		for (String[] c : cases) {
			loadJson(c[0]);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			assertSame(earlier, Collector.work_graph);
		}
	}
}
