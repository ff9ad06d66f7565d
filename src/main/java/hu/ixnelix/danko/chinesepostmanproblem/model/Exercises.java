/*
 * Builds fixed weighted graphs as sample inputs, one per static method. Each method creates a
 * fresh Graph and fills its vertex map with Nodes keyed 0 to n-1 and labelled "1" to "n". It then
 * adds Edges between those Nodes under consecutive integer keys that equal each edge's id. The
 * methods share no state, so each call returns a new graph and calls may come in any order.
 */
package hu.ixnelix.danko.chinesepostmanproblem.model;

/**
 * Holds only static factory methods; no fields, so nothing carries over between calls.
 */
public class Exercises {

    /**
     * Four vertices and seven edges with total weight 67. Keys 0, 1 and 2 end with three edges
     * each and key 3 with five, so every vertex has odd degree.
     */
    public static Graph getKoningsberg() {
        Graph graph = new Graph();
        for (int i = 0; i < 4; i++) {
            // Map key and Node id are both i, while the label is i + 1, so key 0 is shown as "1".
            graph.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
        }
        // Here the key is used before a separate ++edgeIndex line; the later methods fold the
        // increment into the Edge call and get the same key-equals-id result.
        int edgeIndex = 0;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(0), graph.getVertices().get(1), 12));
        ++edgeIndex;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(0), graph.getVertices().get(2), 13));
        ++edgeIndex;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(0), graph.getVertices().get(3), 10));
        ++edgeIndex;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(1), graph.getVertices().get(3), 7));
        ++edgeIndex;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(2), graph.getVertices().get(3), 9));
        ++edgeIndex;
        // This is a parallel edge. It needs its own id and key, or put would overwrite edge 3 and
        // vertices 1 and 3 would lose one degree each.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(1), graph.getVertices().get(3), 7));
        ++edgeIndex;
        // The second 2–3 edge, key 6; edgeIndex is not bumped after it, since nothing follows.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex, graph.getVertices().get(2), graph.getVertices().get(3), 9));
        return graph;
    }

    /**
     * Eleven vertices and 26 edges with ids 0 to 25. Keys 0–5, 9 and 10 have five edges each and
     * keys 6–8 have four, so eight of the eleven vertices have odd degree.
     */
    public static Graph getOtAguCsillag() {
        Graph graph = new Graph();
        for (int i = 0; i < 11; i++) {
            graph.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
        }
        int edgeIndex = 0;
        // Java evaluates arguments left to right, so the map key reads edgeIndex before
        // edgeIndex++ inside the Edge call bumps it. With edgeIndex at 0, the edge gets key 0 and
        // id 0, and edgeIndex becomes 1. Moving the increment to the first argument would make
        // every key one higher than its edge's id.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(1), 10));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(2), 12));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(3), 8));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(4), 12));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(5), 13));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(2), 5));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(3), 6));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(4), 8));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(4), graph.getVertices().get(5), 12));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(5), graph.getVertices().get(1), 15));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(6), 2));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(6), 16));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(7), 8));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(7), 4));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(8), 2));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(4), graph.getVertices().get(8), 10));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(4), graph.getVertices().get(9), 6));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(5), graph.getVertices().get(9), 7));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(5), graph.getVertices().get(10), 8));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(10), 9));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(9), graph.getVertices().get(10), 12));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(10), graph.getVertices().get(6), 14));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(6), graph.getVertices().get(7), 15));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(7), graph.getVertices().get(8), 19));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(8), graph.getVertices().get(9), 20));
        // Same 9–10 pair and weight 12 as key 20, but stored under key 25, so both entries stay in
        // the map and vertices 9 and 10 each count two edges to each other.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(9), graph.getVertices().get(10), 12));
        return graph;
    }

    /**
     * Seven vertices and ten edges with total weight 100. Key 0 has four edges, keys 1–4 have
     * three and keys 5 and 6 have two, so the odd-degree vertices are keys 1 to 4, labelled "2" to
     * "5".
     */
    public static Graph getTanulmany() {
        Graph graph = new Graph();
        // The bound 7 must exceed the highest key used below, 6. Map.get on a missing key gives
        // null, and that null would be passed to Edge as an endpoint.
        for (int i = 0; i < 7; i++) {
            graph.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
        }
        int edgeIndex = 0;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(1), 8));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(2), 5));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(3), 9));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(4), 10));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(5), 13));
        // The endpoints are given as 5 then 2. Other lines list the lower index first; edges are
        // walked either way, so the order does not matter.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(5), graph.getVertices().get(2), 6));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(4), 9));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(4), 15));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(6), 12));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(6), graph.getVertices().get(3), 13));
        // edgeIndex ends at 10, equal to the number of edges added.
        return graph;
    }

    /**
     * Thirteen vertices and 19 edges with weights in the hundreds, total 3440. Key 3 has five
     * edges and keys 2, 5, 6, 8, 9, 10 and 11 have three, making eight odd-degree vertices; keys
     * 0, 1, 7 and 12 have two and key 4 has four.
     */
    public static Graph getCityArea() {
        Graph graph = new Graph();
        // Keys run 0 to 12, so the label "13" belongs to key 12, the last vertex referenced by the
        // edges.
        for (int i = 0; i < 13; i++) {
            graph.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
        }
        int edgeIndex = 0;
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(2), 150));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(0), graph.getVertices().get(1), 120));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(1), graph.getVertices().get(3), 150));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(3), 120));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(4), 150));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(4), graph.getVertices().get(5), 80));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(5), graph.getVertices().get(6), 100));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(6), graph.getVertices().get(7), 180));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(4), graph.getVertices().get(7), 260));
        // Keys 2, 3 and 8 form a triangle through this edge, the 8–3 edge and the existing 2–3
        // edge.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(2), graph.getVertices().get(8), 250));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(8), graph.getVertices().get(3), 300));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(3), graph.getVertices().get(9), 250));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(8), graph.getVertices().get(9), 120));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(9), graph.getVertices().get(10), 180));
        // This edge links key 10 back to key 4, so key 4 gains its fourth edge and stays even.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(10), graph.getVertices().get(4), 280));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(10), graph.getVertices().get(11), 150));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(11), graph.getVertices().get(12), 100));
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(11), graph.getVertices().get(5), 250));
        // The last edge gets key 18, leaving edgeIndex at 19, equal to the edge count.
        graph.getEdges().put(edgeIndex, new Edge(edgeIndex++, graph.getVertices().get(12), graph.getVertices().get(6), 250));
        return graph;
    }

}
