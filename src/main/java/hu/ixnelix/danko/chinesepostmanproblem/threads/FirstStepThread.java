package hu.ixnelix.danko.chinesepostmanproblem.threads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.control.GraphBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.Iterator;

/**
 * Első lépésként, meg kell nézeni, hogy mely csúcspontok páratlan fokszámúak
 */
public class FirstStepThread extends Thread {

    /*
     * Az UI háttéralkalmazás
     */
    private Context ctx;

    /*
     * Az információs szöveget kezelő szál
     */
    private Runnable setInfoText = new Runnable() {
        // Runs on the main looper because views may only be touched from the UI thread.
        public void run() {
            Collector.infoText.setText(Html.fromHtml(
                    ctx.getString(R.string.first_step_graph_info)));
        }
    };

    /*
     * Majd a végeredményt kiíró szál
     */
    private Runnable setEndDoing = new Runnable() {
        public void run() {
            // This reads info when it runs on the UI thread, so it must be posted only after the
            // text is complete, as run does last.
            Collector.outputText.append(info.toString());
        }
    };

    /**
     * Elkészíti új szál, melynek argumentumként megadja az UI kontextusát is
     *
     * @param ctx Az UI kontextusa, melyet módosít esetlegesen
     */
    public FirstStepThread(Context ctx) {
        this.ctx = ctx;
    }

    /*
     * Ebben pedig a kiírandó szöveget tartalmazó StringBuilder
     */
    private StringBuilder info;

    /**
     * This runs on a worker thread; all TextView changes go through refresh.post.
     */
    public void run() {
        Handler refresh = new Handler(Looper.getMainLooper());

        // Az eredmény StringBuilder-jének példányosítása
        info = new StringBuilder();

        // Itt módosítja az információs szöveget
        refresh.post(setInfoText);

        // Itt pedig elkészíti az outputText TextView tartalmát
        info.append(Html.fromHtml("<b>A páratlan fokszámú csúcspontok azonosítói:</b> <br/>"));

        // Itt pedig a páratlan fokszámú csúcspontok nézése történik, ha nincs egy sem,
        // akkor erről kiír egy üzenetet
        if (Collector.work_graph.getOddNode().size() != 0) {
            // getOddNode is computed again here, so the list iterated is not the one whose size
            // was checked above.
            for (Iterator<Node> it = Collector.work_graph.getOddNode().iterator(); it.hasNext(); ) {
                Node n = it.next();

                info.append(n.getLabel());

                // A separator goes only between items, so "1, 3" has no trailing comma.
                if (it.hasNext()) {
                    info.append(", ");
                }

                // Az egyes csúcspontok színre festése
                GraphBuilder.colorNode(n, "#4F4FFF");
            }
        } else {
            info.append("Nincsen a gráfban páratlan fokszámú él!");
        }

        // Kiírja az összeállított szöveget az outputText-be
        refresh.post(setEndDoing);
    }
}
