package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;

import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StepsTest extends AppTestBase {

	private String output() {
		return Collector.outputText.getText().toString();
	}

	private String info() {
		return Collector.infoText.getText().toString();
	}

	private String text(int id) {
		return Html.fromHtml(main.getString(id)).toString();
	}

	/** Presses "step" and lets that stage finish. */
	private void step() {
		int stage = Collector.step;
		menu(R.id.action_step_graph);
		if (stage == 1) waitFor(() -> output().length() > 0);
		if (stage == 2) waitFor(() -> !dialog().isShowing());
		// the route is complete once it ends with a label rather than a comma
		if (stage == 4) waitFor(() -> output().matches("(?s).*útvonal:.*\\d"));
	}

	private void steps(int n) {
		for (int i = 0; i < n; i++) step();
	}

	/** The labels of the route that step 4 lists. */
	private String[] route() {
		return output().substring(output().indexOf("útvonal:") + 8).trim().split(",");
	}

	@Test
	public void stepWithoutAGraphIsRefused() {
		menu(R.id.action_step_graph);
		assertEquals("Nincs megadva gráf! Töltsön be előtte!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Collector.step);
	}

	@Test
	public void firstStepListsAndColoursTheOddNodes() {
		loadExample(0);
		step();
		assertEquals(text(R.string.first_step_graph_info), info());
		assertTrue(output().endsWith("\n1, 2, 3, 4"));
		for (int id = 0; id < 4; id++) assertTrue(urls().contains("javascript:custom_color_node(" + id + ", '#4F4FFF')"));
	}

	@Test
	public void secondStepFindsTheCheapestPairing() {
		loadExample(0);
		steps(2);
		// Königsberg: d(1,2)=12 d(3,4)=9; d(1,3)=13 d(2,4)=7; d(1,4)=10 d(2,3)=16 (2-4-3)
		assertTrue(output().contains("1-2, 3-4 | összúthossz: 21"));
		assertTrue(output().contains("1-3, 2-4 | összúthossz: 20"));
		assertTrue(output().contains("1-4, 2-3 | összúthossz: 26"));
		assertTrue(output().startsWith("A legjobb párosítás: \n1-3, 2-4 | összúthossz: 20"));
		assertEquals(20, Collector.bestChooseInt);
		assertEquals(2, Collector.bestChoose.size());
		assertEquals(text(R.string.second_step_graph_info), info());
	}

	@Test
	public void thirdStepAddsThePathsOfThePairing() {
		loadExample(0);
		steps(3);
		Graph g = Collector.work_graph;
		assertEquals(9, g.getEdges().size());
		assertEquals(0, g.getOddNode().size());
		assertEquals(67 + 20, g.getAllPathSize());
		assertTrue(output().contains("1-3\n"));
		assertTrue(output().contains("2-4\n"));
		assertTrue(urls().contains("javascript:add_edge(0,2,13)"));
		assertTrue(urls().contains("javascript:custom_color_edge(7, '#4F4FFF')"));
		assertEquals(3, Collector.dataset.getSeriesAt(0).getItemCount());
		assertEquals(87, Collector.dataset.getSeriesAt(0).getY(2), 0);
	}

	@Test
	public void fourthStepWalksEveryEdgeOnceAndFifthEnds() {
		loadExample(0);
		saveInterval("1"); // a short interval, so that the walk of step 4 is quick
		steps(3);
		List<Edge> edges = new ArrayList<Edge>(Collector.work_graph.getEdges().values());
		Node start = Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont());
		step();
		assertEquals(text(R.string.fourth_step_graph_info), info());
		assertTrue(output().contains("Módosított bejárandó út hossza: 87"));
		String[] route = route();
		assertEquals(edges.size() + 1, route.length);
		assertEquals(start.getLabel(), route[0]);
		assertEquals(start.getLabel(), route[route.length - 1]);

		// the web view's edge selections follow the route, each edge once
		List<Integer> selected = new ArrayList<Integer>();
		for (String u : urls()) {
			if (u.startsWith("javascript:select_edge(")) selected.add(Integer.parseInt(u.replaceAll("\\D", "")));
		}
		assertEquals(edges.size(), selected.size());
		int length = 0;
		for (int k = 0; k < selected.size(); k++) {
			Edge e = null;
			for (Edge x : edges) if (x.getId() == selected.get(k)) e = x;
			assertTrue(edges.remove(e));
			String a = e.getFrom().getLabel(), b = e.getTo().getLabel();
			assertTrue((a.equals(route[k]) && b.equals(route[k + 1])) || (b.equals(route[k]) && a.equals(route[k + 1])));
			length += e.getLabel();
		}
		assertEquals(87, length);

		step();
		assertEquals(text(R.string.endstep_graph_info), info());
	}

	@Test
	public void evenGraphSkipsPairingAndStillWalks() throws Exception {
		// both edges at the start node end there, so the walk leaves it through an edge's end point
		loadJson("{\"nodeNumber\":3,\"startPoint\":0,\"edges\":[{\"from\":1,\"to\":0,\"distance\":3},"
				+ "{\"from\":1,\"to\":2,\"distance\":4},{\"from\":2,\"to\":0,\"distance\":5}]}");
		pageFinished();
		saveInterval("1"); // a short interval, so that the walk of step 4 is quick
		steps(2);
		assertTrue(info().startsWith("Ez a lépés most nem kell"));
		step();
		assertTrue(info().startsWith("Ez a lépés most nem kell"));
		assertEquals(0, Collector.bestChooseInt);
		step();
		assertTrue(output().contains("Módosított bejárandó út hossza: 12"));
		assertEquals(4, route().length);
		// the start node keeps its green marking: it is unselected only to be painted green at once
		List<String> urls = urls();
		for (int k = 0; k < urls.size(); k++) {
			if (urls.get(k).equals("javascript:unselect_node(0)")) assertEquals("javascript:custom_color_node(0, 'green')", urls.get(k + 1));
		}
	}
}
