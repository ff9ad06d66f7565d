/*
 * Checks the model algorithms directly on small hand-built graphs. It tests Dijkstra's path and
 * its failure on an unreachable node, together with Graph's connectivity checks. It tests that
 * ChooseAlg lists every pairing of odd nodes exactly once. It tests that EulerCircleAlg splices a
 * side circuit into its walk. Nodes are labelled one above their ids, so id 0 shows as 1.
 */
package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import hu.ixnelix.danko.chinesepostmanproblem.model.ChooseAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.DijkstraAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.EdgePair;
import hu.ixnelix.danko.chinesepostmanproblem.model.EulerCircleAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The model classes as the steps use them. */
public class AlgorithmRulesTest {

	/** Nodes 0..n-1; each edge as from, to, weight. */
	private static Graph graph(int n, int[][] edges) {
		Graph g = new Graph();
		for (int i = 0; i < n; i++) g.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
		for (int i = 0; i < edges.length; i++) {
			// Edge ids are the row indices and endpoints are looked up by node id, so every row
			// must name nodes below n.
			g.getEdges().put(i, new Edge(i, g.getNodeByID(edges[i][0]), g.getNodeByID(edges[i][1]), edges[i][2]));
		}
		return g;
	}

	@Test
	public void dijkstraTakesTheShorterDetourAndFailsOnUnreachableNodes() {
		// The direct edge 0-1 costs 10 and the detour 0-2-1 costs 2+3=5, so the path has three
		// nodes and size 5; node 3 gets no edge at all.
		Graph g = graph(4, new int[][] { { 0, 1, 10 }, { 0, 2, 2 }, { 2, 1, 3 } });
		DijkstraAlg d = new DijkstraAlg(g, g.getNodeByID(0), g.getNodeByID(1));
		List<Node> path = d.getPath();
		assertEquals(3, path.size());
		assertSame(g.getNodeByID(0), path.get(0));
		assertSame(g.getNodeByID(2), path.get(1));
		assertSame(g.getNodeByID(1), path.get(2));
		assertEquals(5, d.getPathSize());

		try {
			new DijkstraAlg(g, g.getNodeByID(0), g.getNodeByID(3)).getPath();
			fail("node 4 has no edge");
		} catch (RuntimeException expected) {
		}
		assertFalse(g.hasPath(0, 3));
		assertTrue(g.isDisconnected());
		// The new edge 1-3 ties the lone node to the rest, so the graph becomes connected.
		g.getEdges().put(3, new Edge(3, g.getNodeByID(1), g.getNodeByID(3), 1));
		assertFalse(g.isDisconnected());
	}

	/** A star: the centre n joined to n leaves, so the leaves have odd degree. */
	private static Set<Set<String>> pairings(int leaves) {
		int[][] edges = new int[leaves][];
		for (int i = 0; i < leaves; i++) edges[i] = new int[] { leaves, i, 1 };
		Set<Set<String>> all = new HashSet<Set<String>>();
		// Each pairing must cover every leaf, and each pair must have weight 2, two edges of
		// weight 1 through the centre; adding a pairing to the set fails if it is repeated.
		for (List<EdgePair> p : new ChooseAlg(graph(leaves + 1, edges)).getAllNewVariant()) {
			Set<String> pairs = new HashSet<String>();
			Set<Integer> covered = new HashSet<Integer>();
			for (EdgePair e : p) {
				pairs.add(e.from + "-" + e.to);
				covered.add(e.from);
				covered.add(e.to);
				assertEquals(2, e.label);
			}
			assertEquals(leaves, covered.size());
			assertTrue("listed twice: " + pairs, all.add(pairs));
		}
		return all;
	}

	@Test
	public void chooseListsEachPairingOnce() {
		// With n odd nodes there are (n-1)(n-3)...1 pairings: 3·1=3 for four leaves and 5·3·1=15
		// for six.
		assertEquals(3, pairings(4).size());
		assertEquals(15, pairings(6).size());
	}

	@Test
	public void eulerCircleSplicesInASubCircuit() {
		// triangle 1-2-3 and, hanging at 2, triangle 2-4-5: the first walk from 1 closes early
		Graph g = graph(5, new int[][] { { 0, 1, 1 }, { 1, 2, 1 }, { 2, 0, 1 }, { 1, 3, 1 }, { 3, 4, 1 }, { 4, 1, 1 } });
		List<Node> walk = new EulerCircleAlg(g).findEulerCircle(g.getNodeByID(0));
		assertEquals(7, walk.size());
		assertSame(g.getNodeByID(0), walk.get(0));
		assertSame(g.getNodeByID(0), walk.get(6));
		List<Edge> left = new ArrayList<Edge>(g.getEdges().values());
		// Each step of the walk must use an edge not yet used, in either direction, so all 6 edges
		// are walked once over 7 nodes; the graph itself keeps all 6 afterwards.
		for (int i = 0; i < 6; i++) {
			Edge used = null;
			for (Edge e : left) if (e.getOppositeVertex(walk.get(i)) == walk.get(i + 1)) used = e;
			assertTrue("no unused edge " + walk.get(i).getLabel() + "-" + walk.get(i + 1).getLabel(), left.remove(used));
		}
		assertEquals(6, g.getEdges().size());
	}
}
