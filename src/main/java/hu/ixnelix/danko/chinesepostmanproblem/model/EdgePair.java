/*
 * Holds two node ids and a label; compare matches on from and to only.
 */
package hu.ixnelix.danko.chinesepostmanproblem.model;

public class EdgePair {

	public int from;
	public int to;
	public int label;

	public EdgePair(int from, int to, int label) {
		this.from = from;
		this.to = to;
		this.label = label;
	}

	public EdgePair(int from, int to) {
		this.from = from;
		this.to = to;
	}

	public boolean compare(EdgePair x) {
		return x.from == this.from && x.to == this.to;
	}
}
