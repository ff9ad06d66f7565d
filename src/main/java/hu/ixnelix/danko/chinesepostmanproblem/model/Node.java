package hu.ixnelix.danko.chinesepostmanproblem.model;

/**
 * A gráf egy csúcspontja. Az azonosító a gráfbeli kulcs (0-tól), a címke a kijelzett név.
 * Az egyenlőség referencia szerinti, a gráf és az algoritmusok így hasonlítják össze.
 */
public class Node {

	private final int id;
	private final String label;

	public Node(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public int getId() {
		return this.id;
	}

	public String getLabel() {
		return this.label;
	}
}
