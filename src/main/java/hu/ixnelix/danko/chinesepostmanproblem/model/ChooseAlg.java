/*
 * Lists every way to split the graph's odd-degree nodes into pairs and labels each pair with the
 * DijkstraAlg path size between its two nodes. getAllNewVariant fetches the odd nodes, lets run
 * fill pairings recursively through the shared pairing buffer, then turns each stored pairing into
 * EdgePair objects.
 */
package hu.ixnelix.danko.chinesepostmanproblem.model;

import java.util.ArrayList;
import java.util.List;

public class ChooseAlg {
	
	private Graph g;
	private List<List<Pair>>pairings;
	private List<Pair> pairing;
	private List<Integer> oddNodes;
	
	public ChooseAlg(Graph g) {
		this.g = g;
		this.pairing = new ArrayList<Pair>();
		this.pairings = new ArrayList<List<Pair>>();
	}
	
	public List<List<EdgePair>> getAllNewVariant() {
		List<List<EdgePair>> end = new ArrayList<>();
		oddNodes = g.getOddNodeIds();
		// With no odd nodes, run stores one empty pairing, so the result holds a single empty
		// list.
		run(oddNodes);
		for (List<Pair> p : pairings) {
			List<EdgePair> edge = new ArrayList<>();
			for (Pair pair : p) {
				EdgePair ed = new EdgePair(pair.from, pair.to);
				ed.label = new DijkstraAlg(g, g.getNodeByID(pair.from), g.getNodeByID(pair.to)).getPathSize();
				edge.add(ed);
			}
			end.add(edge);
		}
		return end;
	}
	
	/**
	 * Recursively pairs the smallest remaining node with each other node in turn. Pairs of a
	 * branch already stored are not repeated in pairing, so a short result is filled from the front
	 * of the previous one.
	 */
	private void run(List<Integer> data) {
		if (data.size() == 0) {
			if (pairing.size() < oddNodes.size()/2) {
				for (int z = (oddNodes.size()/2-pairing.size()-1); z >= 0; z--) {
					pairing.add(0, pairings.get(pairings.size()-1).get(z));
				}
			}
			pairings.add(pairing);
			pairing = new ArrayList<>();
		} else {
			// For odd nodes 1, 2, 3 and 4 the pairings come out as (1,2)(3,4), then (1,3)(2,4),
			// then (1,4)(2,3).
			int i = getMin(data);
			for (Integer j : difference(data, i)) {
				pairing.add( new Pair(i,j));
				run(difference(difference(data, i),j));
			}
		}
	}
	
    /**
     * Removes every element equal to del, using equals and handling null.
     */
    public List<Integer> difference(List<Integer> it, Integer del) {
        List<Integer> data = new ArrayList<Integer>();
        for (Integer i : it) {
            if (del == null ? i != null : !del.equals(i)) {
                data.add(i);
            }
        }
        return data;
    }

	public int getMin(List<Integer> data) {
		// An empty list gives Integer.MAX_VALUE; run only calls this with a non-empty list.
		int min = Integer.MAX_VALUE;
		for (Integer i : data) {
			if (i < min) {
				min = i;
			}
		}
		return min;
	}
	
	private class Pair {

		public int from;
		public int to;

		@Override
		public String toString() {
			return "(" + from + "," + to + ")";
		}

		public Pair(int from, int to) {
			this.from = from;
			this.to = to;
		}

	}

}
