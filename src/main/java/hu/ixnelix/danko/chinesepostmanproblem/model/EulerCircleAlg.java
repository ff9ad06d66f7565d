/*
 * Builds an Euler circuit as a list of nodes, working on its own Graph made from the given graph's
 * nodes and edges. findEulerCircle walks unused edges from start until it gets back there. It then
 * deletes those edges and any nodes left with none. For each node of that loop that is still in
 * the graph, it finds a sub-circuit from that node and splices it in where the node stands.
 */
package hu.ixnelix.danko.chinesepostmanproblem.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EulerCircleAlg {
	
	private Graph g;
	
	public EulerCircleAlg(Graph g) {
		this.g = this.clone(g);
	}
	
	private Graph clone(Graph g) {
		List<Node> v = new ArrayList<Node>();
		List<Edge> ed = new ArrayList<Edge>();
		for (Node ve : g.getVertices().values()) {
			v.add(ve);
		}
		
		for (Edge ve : g.getEdges().values()) {
			ed.add(ve);
		}
		
		return new Graph(v, ed); 
	}
	
	private Edge findUnusedEdge(Node v, List<Edge> used) {
		List<Edge> all;
		all = g.getAllEdgeByNode(v);
		// Assumes getAllEdgeByNode returns a new list, so removing from it leaves the graph
		// unchanged.
		all.removeAll(used);
		// Returns null when every edge at v has been used.
		return all.size() > 0 ? all.get(0) : null;
	}

	private void removeEdges(List<Edge> removing) {
		for (Edge e : removing) g.getEdges().remove(e.getId());
		List<Node> r = new ArrayList<>();
		for (Node x : g.getVertices().values()) {
			if (g.getAllEdgeByNode(x).size() == 0) {
				r.add(x);
			}
		}
		for (Node x : r) {
			g.getVertices().remove(x.getId());
		}
	}
	
	private void addCircle(List<Node> target, List<Node> newc) {
		// The sub-circuit starts and ends at its first node, so replacing that node's first
		// occurrence with the whole list keeps the walk continuous.
		int position = target.indexOf(newc.get(0));
		target.remove(position);
		target.addAll(position, newc);
	}
	
	public List<Node> findEulerCircle(Node start) {
		List<Node> visitedVertices;
		switch (g.getVertices().size()) {
			// A single remaining vertex needs no walk, so the circuit is just start.
			case 1 : visitedVertices = Arrays.asList(start); break;
			default:
				Node current = start;
				List<Edge> visitedEdges = new ArrayList<>();
				visitedVertices = new ArrayList<>();
				visitedVertices.add(current);
				do {
					Edge unused = findUnusedEdge(current, visitedEdges);
					current = unused.getOppositeVertex(current);
					visitedEdges.add(unused);
					visitedVertices.add(current);
				} while (start != current);
				removeEdges(visitedEdges);
				List<Node> primaryCircle = new ArrayList<>(visitedVertices);
				for (Iterator<Node> it = primaryCircle.iterator(); it.hasNext() ;) {
					Node v = it.next();
					if (g.getVertices().values().contains(v)) {
						addCircle(visitedVertices, findEulerCircle(v));
					}
				}
		}

		return visitedVertices;
	}
}
