package hu.ixnelix.danko.chinesepostmanproblem.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Két csúcspont közötti legrövidebb út keresése Dijkstra algoritmusával. Az út a gráf saját
 * csúcspontjaiból áll, mindkét végpontot tartalmazza. Ha a cél nem érhető el, getPath kivételt
 * dob: Graph.hasPath erre építve dönti el, hogy van-e út.
 */
public class DijkstraAlg {

	private Graph g;
	private Node from;
	private Node to;

	public DijkstraAlg(Graph g, Node from, Node to) {
		this.g = g;
		this.from = from;
		this.to = to;
	}

	public ArrayList<Node> getPath() {
		Map<Integer, Integer> dist = new HashMap<>();
		Map<Integer, Integer> prev = new HashMap<>();
		Set<Integer> done = new HashSet<>();
		dist.put(from.getId(), 0);

		while (!done.contains(to.getId())) {
			// A még le nem zárt csúcsok közül a legközelebbi következik
			Integer u = null;
			for (Map.Entry<Integer, Integer> e : dist.entrySet()) {
				if (!done.contains(e.getKey()) && (u == null || e.getValue() < dist.get(u))) {
					u = e.getKey();
				}
			}
			if (u == null) {
				throw new IllegalStateException("Nincs út a két csúcspont között!");
			}
			done.add(u);

			for (int v : g.getNeighbors(u)) {
				int d = dist.get(u) + g.getWeight(u, v);
				if (!dist.containsKey(v) || d < dist.get(v)) {
					dist.put(v, d);
					prev.put(v, u);
				}
			}
		}

		ArrayList<Node> path = new ArrayList<>();
		for (Integer n = to.getId(); n != null; n = prev.get(n)) {
			path.add(0, g.getNodeByID(n));
		}
		return path;
	}

	public int getPathSize() {
		return g.getPathDistance(getPath());
	}
}
