package hu.ixnelix.danko.chinesepostmanproblem.model;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Ez az osztály reprezentálja a gráfot, mellyel a feladat dolgozik.
 */
@SuppressLint("UseSparseArrays")
public class Graph {

    /*
     * Reprezentálja a gráf csúcspontjait
     */
    private Map<Integer, Node> vertices = new HashMap<>();

    /*
     * Reprezentálja a gráf éleit
     */
    private Map<Integer, Edge> edges;

    /**
     * Set only through setStartPoint; the JSON loader checks it is in 0..vertex count-1 before
     * setting it. Before that it stays 0.
     */
    private int startPoint;

    /**
     * A gráf kezdőpontjának beállítása
     */
    public void setStartPoint(int b) {
        this.startPoint = b;
    }


    /**
     * Buildelő metódus, példányosítás céljából
     */
    @SuppressLint("UseSparseArrays")
    public Graph() {
        // Only the edge map is built here; the vertex map is already created at its declaration,
        // so both maps exist even for an empty graph.
        this.edges = new HashMap<>();
    }

    /**
     * Buildelő metódus, példányosítás céljából
     *
     * @param vertices A gráf csúcspontjai
     * @param edges    A gráf élei
     */
    public Graph(List<Node> vertices, List<Edge> edges) {

        // csomópontok hozzáadása
        for (Node item : vertices) {
            // Vertices are keyed by their own id, so a later node with the same id replaces the
            // earlier one.
            this.vertices.put(item.getId(), item);
        }

        // élek hozzáadása
        this.edges = new HashMap<>();
        for (Edge item : edges) {
            // Edges are keyed by id as well; an edge with a repeated id overwrites the earlier
            // one, and that edge is then missing from every degree count.
            this.edges.put(item.getId(), item);
        }
    }

    /**
     * Visszatér a gráf kezdőpontjával
     *
     * @return A gráf kezdőpontja
     */
    public int getStartPont() {
        return startPoint;
    }

    /**
     * Visszatér a gráf csúcspontjaival
     *
     * @return A gráf csúcspontjai
     */
    public Map<Integer, Node> getVertices() {
        return vertices;
    }

    /**
     * Visszatér a gráf éleivel
     *
     * @return A gráf élei
     */
    public Map<Integer, Edge> getEdges() {
        return edges;
    }

    /**
     * Visszatér a gráf két csomópontja közötti él súlyával. Ha nem létezik ilyen,
     * 0 a visszatérési érték.
     *
     * @param i Csomópont egyik része
     * @param j Csomópont másik része
     * @return i és j csomópontok közötti él súlya. Ha nem létezik, 0
     */
    public int getWeight(int i, int j) {

        // Edges are treated as undirected. With parallel edges, the first match in HashMap
        // iteration order wins, so which weight comes back is not fixed.
        for (Edge ed : edges.values()) {
            if (ed.getFrom().getId() == i && ed.getTo().getId() == j ||
                    ed.getFrom().getId() == j && ed.getTo().getId() == i) {
                return ed.getLabel();
            }
        }

        // Returning 0 means "no edge", so a path step between nodes that are not adjacent adds
        // nothing to getPathDistance.
        return 0;
    }

    /**
     * Visszatér a paraméterben megadott csomópont szomszédaival.
     *
     * @param i A csomópont, melynek szomszédait keressük
     * @return A szomszédos csomópontok tömbje
     */
    public int[] getNeighbors(int i) {

        // A node joined by several parallel edges appears once per edge, so the result can hold
        // the same id more than once.
        Vector<Integer> data = new Vector<>();

        for (Edge ed : edges.values()) {
            if (ed.getFrom().getId() == i) {
                data.add(ed.getTo().getId());
            } else if (ed.getTo().getId() == i) {
                data.add(ed.getFrom().getId());
            }
        }

        int[] ret = new int[data.size()];

        for (int j = 0; j < data.size(); j++) {
            ret[j] = data.get(j);
        }

        return ret;
    }

    /**
     * Visszatér a paraméterben megadott csomópont szomszédaival.
     *
     * @param i A csomópont, melynek szomszédait keressük
     * @return A szomszédos csomópontok listája
     */
    public List<Integer> getNeighborsList(int i) {

        Vector<Integer> data = new Vector<>();

        // This is the same scan as getNeighbors, so duplicates for parallel edges appear here too.
        for (Edge ed : edges.values()) {
            if (ed.getFrom().getId() == i) {
                data.add(ed.getTo().getId());
            } else if (ed.getTo().getId() == i) {
                data.add(ed.getFrom().getId());
            }
        }

        Log.i("SZOMSZED", data.toArray().toString());
        return data;
    }

    /**
     * Visszaadja egy ArrayList-ként megadott útvonal összhosszát
     *
     * @param path Az útvonal listája
     * @return Az út összhossza
     */
    public int getPathDistance(ArrayList<Node> path) {

        int dist = 0;

        // For n nodes this adds n-1 consecutive steps. Empty and single-node paths give 0; for
        // example, path 0,1,2 with weights 3 and 4 gives 7.
        for (int i = 0; i < path.size() - 1; i++) {
            dist += this.getWeight(path.get(i).getId(), path.get(i + 1).getId());
        }

        return dist;
    }

    /**
     * Visszatér a csúcspontra illeszkedő éleket tartalmazó listával
     *
     * @param x A csúcspont
     * @return A csúcspontra illeszkedő élek listája
     */
    public List<Edge> getAllEdgeByNode(Node x) {
        List<Edge> list = new ArrayList<>();

        for (Edge e : edges.values()) {
            // This is the same incidence test as countEdge, so the list length equals the degree
            // countEdge reports.
            if (x.getId() == e.getFrom().getId() || x.getId() == e.getTo().getId()) {
                list.add(e);
            }
        }

        return list;
    }

    /**
     * Visszatér a gráf páros fokszámú csúcspontjainak listájával
     *
     * @return A gráf páros fokszámú csúcspontjai
     */
    public List<Node> getEvenNode() {
        List<Node> v = new ArrayList<>();

        for (Node x : vertices.values()) {
            // The degree counts each incident edge once, so a loop edge adds 1 rather than 2. The
            // loader rejects loops, which keeps this parity correct.
            if (countEdge(x) % 2 == 0) {
                v.add(x);
            }
        }

        return v;
    }

    /**
     * Visszatér a gráf páratlan fokszámú csúcspontjainak listájával
     *
     * @return A gráf páratlan fokszámú csúcspontjai
     */
    public List<Node> getOddNode() {
        List<Node> v = new ArrayList<>();

        for (Node x : vertices.values()) {
            // In any graph the number of odd-degree vertices is even, so the later pairing step
            // always gets an even count.
            if (countEdge(x) % 2 == 1) {
                v.add(x);
            }
        }

        return v;
    }

    /**
     * Visszatér a gráf páratlan fokszámú csúcspontjainak
     * azonosítóiból álló listával
     *
     * @return A gráf páratlan fokszámú csúcspontjainak azonosítói
     */
    public List<Integer> getOddNodeIds() {
        List<Integer> v = new ArrayList<>();

        for (Node x : vertices.values()) {
            if (countEdge(x) % 2 == 1) {
                v.add(x.getId());
            }
        }

        return v;
    }

    /**
     * Visszatér a paraméterként kapott csúcshoz rendelt
     * élek számával, melyet a csúcspont fokszámának is nevezünk
     *
     * @param x A csúcspont, melynek élek számát szeretnénk megtudni
     * @return A csúcsponthoz illeszkedő élek száma
     */
    public int countEdge(Node x) {
        int i = 0;

        for (Edge ed : edges.values()) {
            // Every call scans all edges, so listing odd or even nodes costs O(V*E).
            if (ed.getFrom().getId() == x.getId() || ed.getTo().getId() == x.getId()) {
                i++;
            }
        }

        return i;
    }

    /**
     * Megkeresi és visszatér azonosító alapján a keresett csúcsponttal
     *
     * @param id A keresett csúcspont id-je
     * @return A keresett csúcspont
     */
    public Node getNodeByID(int id) {
        return vertices.get(id);
    }

    /**
     * Visszatér a gráf összes útjának összhosszával
     *
     * @return Berajzolt utak összes hossza
     */
    public int getAllPathSize() {
        int i = 0;

        for (Edge ed : edges.values()) {
            // This is the plain sum of all weights, parallel edges included. After augmentation,
            // the value minus Collector.bestChooseInt gives the original total.
            i += ed.getLabel();
        }

        return i;
    }

    /**
     * Egy karéj úthosszát adja vissza, melyet a karéj két szélette foglalt csomópont határoz meg
     *
     * @param from A karéj egyik szélét meghatározó csomópont
     * @param to   A karéj másik szélét meghatározó csomópont
     * @return A karéj úthossza
     */
    public int getEdgePathSize(Node from, Node to) {
        for (Edge ed : edges.values()) {
            // Endpoints are compared by reference, not by id, so the nodes passed in must be the
            // same objects that are stored in this graph.
            if (ed.getFrom() == from && ed.getTo() == to) {
                return ed.getLabel();
            } else if (ed.getFrom() == to && ed.getTo() == from) {
                return ed.getLabel();
            }
        }

        return 0;
    }

    /**
     * Igazzal tér vissza, ha a gráf egyik csúcspontjából el lehet jutni a másik csúcspontba.
     *
     * @param a Csúcspont egyik fele
     * @param b Csúcspont másik fele
     * @return Igaz, ha van út köztük, hamis ha nem
     */
    public boolean hasPath(int a, int b) {
        boolean res = false;

        try {
            Node origin = this.getNodeByID(a);
            Node target = this.getNodeByID(b);
            // Reachability is taken as "getPath does not throw". Any exception, including one from
            // a null node for an unknown id, counts as no path.
            new DijkstraAlg(this, origin, target).getPath();

            res = true;
        } catch (Exception ignored) {
        }

        return res;
    }

    /**
     * Ez a metódus ellenőrzi, hogy a gráf összefüggő-e.
     *
     * @return Igaz, ha nem összefüggő a gráf, hamis, ha az
     */
    public boolean isDisconnected() {
        // Ids are assumed to run from 0 to size-1, which is what the JSON loader produces.
        for (int i = 0; i < this.getVertices().size() - 1; i++) {
            for (int j = i + 1; j < this.getVertices().size(); j++) {
                if (!hasPath(i, j)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Ez a metódus azt ellenőrzi, hogy a gráfban helyeztek-e el olyan élt,
     * mely ugyanarra a csúcspontra mutat (ez speciális eset).
     *
     * @return Igaz, ha van ilyen él, egyébként hamis.
     */
    public boolean hasLoopEdge() {
        for (Edge l : this.getEdges().values()) {
            // Endpoints are compared by reference. The loader builds both ends from getNodeByID,
            // so equal ids give the same object.
            if (l.getFrom() == l.getTo()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ez a metódus azt ellenőrzi, hogy a gráf éleinek súlya érvényes-e.
     * Ez a feltétel akkor érvényes, ha nem szerepel egy élre vonatkozó súly 1-nél
     * kisebb értékkel.
     *
     * @return Igaz, ha van a gráfban 1-nél kisebb súlyú él, egyébként hamis
     */
    public boolean hasBadEdgeDistance() {
        for (Edge l : this.getEdges().values()) {
            if (l.getLabel() < 1) return true;
        }

        return false;
    }
}
