/*
 * Adds the third step of the method to the shared working graph when it has odd-degree nodes. For
 * each pair in the chosen best matching, it finds the pair's path with DijkstraAlg and adds a copy
 * of every edge on that path. It reads the shared graph and matching from Collector and writes the
 * texts, the length list and the chart. When no node has odd degree, it only shows that the step
 * is not needed and zeroes the extra length.
 */
package hu.ixnelix.danko.chinesepostmanproblem.threads;

import android.text.Html;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.control.GraphBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.control.MainActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.DijkstraAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.EdgePair;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Ez a szál valósítja meg a harmadik lépését az eljárásnak: a legjobb párosítás
 * útjainak élei hozzáadódnak a gráfhoz.
 */
public class ThirdStepThread extends Thread {

    /**
     * Used here only to read string resources.
     */
    private MainActivity ctx;

    public ThirdStepThread(MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        //Ha van páratlan fokszámú csúcs, akkor csinálja meg a lépést.
        if (Collector.work_graph.getOddNode().size() != 0) {

            Collector.infoText.setText(Html.fromHtml(ctx.getString(R.string.third_step_graph_info)));

            //kiírás az eredeti és a módosított út hosszáról:
            Collector.outputText.setText(Html.fromHtml("<b>Eredeti bejárandó út hossza:</b> "
                    + Collector.work_graph.getAllPathSize() + "<br/>"));
            // The modified length is the original total plus bestChooseInt, printed before any
            // edge is added.
            Collector.outputText.append(Html.fromHtml("<b>Módosított bejárandó út hossza:</b> "
                    + (Collector.work_graph.getAllPathSize() + Collector.bestChooseInt) + "<br/><br/>"));
            Collector.outputText.append(Html.fromHtml("<b>A legjobb párosítás:</b> <br/>"));
            //kiírás az összes útként választott elemekről
            Iterator<EdgePair> it = Collector.bestChoose.iterator();
            while (it.hasNext()) {
                EdgePair ed = it.next();
                // Node ids are zero-based but shown one-based, so pair 0,3 prints "1-4"; the
                // left-to-right addition makes the first sum numeric before the string join.
                Collector.outputText.append(ed.from + 1 + "-" + (ed.to + 1));
                if (it.hasNext()) {
                    Collector.outputText.append(", ");
                }
            }
            Collector.outputText.append(Html.fromHtml("<br/><br/><b>A létrehozandó élek:</b> <br/><br/>"));

            Edge addEdge;

                //kiírás: az új élek hogyan jönnek létre:
                for (EdgePair ed : Collector.bestChoose) {
                    // a Dijkstra algoritmus kiszámolja hogy melyik csúcsok között melyek a tényleges élek
                    DijkstraAlg dij = new DijkstraAlg(Collector.work_graph,
                            Collector.work_graph.getNodeByID(ed.from), Collector.work_graph.getNodeByID(ed.to));
                    // The list of nodes from the pair's start to its end node.
                    ArrayList<Node> path = dij.getPath();
                    //több st-uton létrehozandó élek megjelenítése:
                    Collector.outputText.append(Html.fromHtml("<b>" + (ed.from + 1) + "-" + (ed.to + 1) + " párosítás élei:</b><br/>"));
                    // A path of k nodes gives k-1 new edges, one per neighbouring node pair, so a
                    // path of one or zero nodes adds nothing.
                    for (int j = 0; j < path.size() - 1; j++) {
                        // The id is the edge count before this edge is put into the map below, so
                        // each added edge takes the next count; its weight is the length between
                        // the two nodes.
                        addEdge = new Edge(Collector.work_graph.getEdges().size(), path.get(j), path.get(j + 1),
                                Collector.work_graph.getEdgePathSize(path.get(j), path.get(j + 1)));
                        Collector.outputText.append(Html.fromHtml(addEdge.getFrom().getLabel()
                                + "-" + addEdge.getTo().getLabel() + "<br/>"));
                        GraphBuilder.addEdge(addEdge);
                        // Marks the new edge in blue on the drawn graph.
                        GraphBuilder.selectEdge(addEdge, "#4F4FFF");
                        // bővítem a teljes pathSize-t az új osszeell útval:
                        Collector.work_graph.getEdges().put(addEdge.getId(), addEdge);
                        // One length point is recorded per added edge, so the chart shows the
                        // total rising step by step.
                        Collector.outputGraph.add(Collector.work_graph.getAllPathSize());
                        GraphBuilder.addItemtoGrafikon(Collector.work_graph.getAllPathSize());
                    }
                    Collector.outputText.append(Html.fromHtml("<br/>"));
                }
        } else {
            //Már a gráf eleve bejárható.
            Collector.infoText.setText(Html.fromHtml("<b><font color='red'>Ez a lépés most nem kell, mivel a gráf minden csúcspontjának fokszáma páros!</font></b><br/>"));
            Collector.infoText.append(Html.fromHtml(ctx.getString(R.string.third_step_graph_info)));
            // A single point is recorded so the chart still gets a value for this step.
            Collector.outputGraph.add(Collector.work_graph.getAllPathSize());
            GraphBuilder.addItemtoGrafikon(Collector.work_graph.getAllPathSize());
            // No edges were added, so the extra length stays zero.
            Collector.bestChooseInt = 0;
        }
    }
}
