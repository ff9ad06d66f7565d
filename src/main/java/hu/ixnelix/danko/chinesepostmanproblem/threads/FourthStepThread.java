package hu.ixnelix.danko.chinesepostmanproblem.threads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.control.GraphBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.EulerCircleAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Ez a szál megkeresi és lépésenként megjeleníti az Euler-kört a módosított gráfban
 */
public class FourthStepThread extends Thread {

    /*
     * Ebben tárolja a korábban bejárt élt, melyet a következő lépésben
     * visszafest
     */
    private Edge prevEdge;

    /*
     * Az UI környezete, melyet sokszor elérnie kell
     */
    private Context ctx;

    /**
     * Konstruktor, létrehozza a szálat, majd a paraméterként kapott kontextust
     * mentési céljából osztály tagjává teszi.
     *
     * @param ctx Az UI háttéralkalmazás
     */
    public FourthStepThread(Context ctx) {
        this.ctx = ctx;
        // When null, the first loop iteration skips recoloring the previous edge.
        prevEdge = null;
    }

    /**
     * Ebben a blokkban történik meg az Euler-kör keresése,
     * majd a bejárás dinamikus színezése
     */
    public void run() {
        // This is a plain Thread, so UI text goes through this main-looper handler, while the
        // GraphBuilder calls are made directly from this thread.
        Handler refresh = new Handler(Looper.getMainLooper());

        // A gráf éleinek gyűjteménye, ebből veszi ki a már bejárt éleket
        final Collection<Edge> bejar = Collector.work_graph.getEdges().values();

        // Példányosítom az Euler kör algoritmushoz szükséges objektumot
        EulerCircleAlg algoritmus = new EulerCircleAlg(Collector.work_graph);

        // Ez adja vissza ugyanis az Euler kört alkotó csúcspontokat
        final List<Node> items = algoritmus.findEulerCircle(
                Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()));

        // Az összes él és csúcspont szürkére festése, a kezdőpont zöldre festése
        for (Iterator<Edge> it = Collector.work_graph.getEdges().values().iterator(); it.hasNext(); ) {
            // All edges are greyed first so that the walk can repaint the traversed ones black one
            // by one.
            GraphBuilder.selectEdge(it.next(), "#999");
        }
        for (Iterator<Node> it = Collector.work_graph.getVertices().values().iterator(); it.hasNext(); ) {
            GraphBuilder.colorNode(it.next(), "#999");
        }
        GraphBuilder.colorNode(Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()), "green");

        // Itt korrigálja az UI szálon az információs szöveget, és az
        // eredménymező tartalmát
        refresh.post(new Runnable() {
            public void run() {
                Collector.infoText.setText(Html.fromHtml(
                        ctx.getString(R.string.fourth_step_graph_info)));
                // Subtracting the matching cost added in step two recovers the length of the
                // original graph.
                Collector.outputText.setText(Html.fromHtml("<b>Eredeti bejárandó út hossza:</b> " +
                        (Collector.work_graph.getAllPathSize() - Collector.bestChooseInt) + "<br/>"));
                Collector.outputText.append(Html.fromHtml("<b>Módosított bejárandó út hossza:</b> " +
                        Collector.work_graph.getAllPathSize() + "<br/><br/>"));
                Collector.outputText.append(Html.fromHtml("<b>A bejárandó útvonal:</b> <br/>"));
            }
        });

        // Várakozás 1 s-ot
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // For k circuit nodes there are k-1 edges; each pair j, j+1 names one edge.
        for (int j = 0; j < items.size() - 1; j++) {

            try {
                Thread.sleep(Collector.intervalTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (prevEdge != null) {
                // Korábban festett vonal, és vonalvégek fekete színű újbóli
                // festése
                GraphBuilder.selectEdge(prevEdge, "#000");

                // An endpoint goes back to green if it is the start node; any other endpoint is
                // unselected. The edge may be stored in either direction.
                if (Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()) == prevEdge.getFrom()) {
                    GraphBuilder.colorNode(Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()),
                            "green");
                } else {
                    GraphBuilder.unSelectNode(prevEdge.getFrom());
                }

                if (Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()) == prevEdge.getTo()) {
                    GraphBuilder.colorNode(prevEdge.getTo(), "green");
                } else {
                    GraphBuilder.unSelectNode(prevEdge.getTo());
                }
            }

            // A következő bejárt él kikeresése és kivétele a gyűjteményből
            final Edge ed = this.findAndRemoveEdge(bejar,
                    Collector.work_graph.getNodeByID(items.get(j).getId()),
                    Collector.work_graph.getNodeByID(items.get(j + 1).getId()));

            // Stored so that the next step, or the final block, can repaint this edge black.
            this.prevEdge = ed;

            GraphBuilder.selectEdge(ed);
            GraphBuilder.selectNode(ed.getFrom());
            GraphBuilder.selectNode(ed.getTo());

            // A copy of j is needed because the anonymous Runnable can only capture effectively
            // final variables.
            final int pos = j;
            refresh.post(new Runnable() {
                public void run() {
                    Collector.outputText.append(items.get(pos).getLabel() + ",");
                }
            });
        }

        try {
            Thread.sleep(Collector.intervalTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Az utolsó bejárt él és végpontjai visszafestése, majd a kezdőpont
        // zöldre festése
        // With no edge walked (a circuit of fewer than two nodes) prevEdge is null.
        if (prevEdge != null) {
            GraphBuilder.selectEdge(prevEdge, "#000");
            GraphBuilder.unSelectNode(prevEdge.getFrom());
            GraphBuilder.unSelectNode(prevEdge.getTo());
        }
        GraphBuilder.colorNode(Collector.work_graph.getNodeByID(Collector.work_graph.getStartPont()), "green");

        refresh.post(new Runnable() {
            public void run() {
                Collector.outputText.append(items.get(items.size() - 1).getLabel());
            }
        });
    }

    /**
     * Ez a metódus megkeresi a két csúcspont
     * közötti élt, kiveszi a gyűjteményből, majd visszaadja
     *
     * @param bejar Az összes bejárandó él, központi gyűjtőként
     * @param start Csúcspont egyik fele
     * @param end   Csúcspont másik fele
     * @return Az él, melyet bejártak
     */
    private Edge findAndRemoveEdge(Collection<Edge> bejar, Node start, Node end) {

        Edge removeEdge = null;

        // This iterates the live values() view of the graph's edge map, so removal below also
        // takes the edge out of Collector.work_graph.
        for (Edge item : bejar) {
            if (item.getFrom() == start && item.getTo() == end) {
                removeEdge = item;
                break;
            } else if (item.getFrom() == end && item.getTo() == start) {
                removeEdge = item;
                break;
            }
        }

        // A megtalált élt kiveszi a gyűjteményből, így párhuzamos élek
        // esetén a következő keresés a másikat találja meg
        bejar.remove(removeEdge);

        // Visszaadja a vissza adandó Edge objektumot
        return removeEdge;
    }
}
