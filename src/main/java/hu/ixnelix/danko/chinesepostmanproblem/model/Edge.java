/*
 * Holds one edge between two Node objects with an integer label, which is 0 when the
 * three-argument constructor is used; only the id can change afterwards.
 */
package hu.ixnelix.danko.chinesepostmanproblem.model;

public class Edge {

	private int id;
	private final Node from;
	private final Node to;
	private final int label;

	public Edge(int id, Node from, Node to, int label) {
		this.id = id;
		this.from = from;
		this.to = to;
		this.label = label;
	}

	public void setId(int id) {
	    this.id = id;
	}
	
	public Edge(int id, Node from, Node to) {
		this.id = id;
		this.from = from;
		this.to = to;
		this.label = 0;
	}

	public int getId() {
		return this.id;
	}

	public Node getFrom() {
		return this.from;
	}

	public Node getTo() {
		return this.to;
	}
	
	public int getLabel() {
		return this.label;
	}

	public Node getOppositeVertex(Node x) {
		// Compares by reference and yields null for a node at neither end.
		return this.from == x ? this.to : this.to == x ? this.from : null;
	}

	public boolean compare(Edge x) {
		// Direction matters and the label is ignored: an edge from B to A does not match one from
		// A to B.
		return x.from == this.from && x.to == this.to;
	}
}
