package hu.ixnelix.danko.chinesepostmanproblem.threads;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.control.MainActivity;
import hu.ixnelix.danko.chinesepostmanproblem.model.ChooseAlg;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.EdgePair;

import java.util.Iterator;
import java.util.List;

/**
 * A második lépéshez elvezető szál, ez állapítja meg, hogy
 * milyen csúcspontokat kell "párba állítani" a kínai postás problémát
 * összefüggő gráfokon megoldó algoritmusban
 */
public class SecondStepThread extends AsyncTask<Void, Void, Void> {

    // Az UI, a dialógus ablakhoz szükséges
    private MainActivity ctx;

    // Dialógus ablak
    private ProgressDialog dialog;

    /*
     * Az UI felett lévő szövegdoboz szál
     */
    private Runnable setInfoText = new Runnable() {
        public void run() {
            Collector.infoText.setText(Html.fromHtml(
                    ctx.getString(R.string.second_step_graph_info)));
        }
    };

    /*
     * Kiíró szál, ha nem szükséges a gráf kiegészítése
     */
    private Runnable ifNotOddNode = new Runnable() {
        public void run() {
            Collector.infoText.setText(Html.fromHtml(
                    "<b><font color='red'>Ez a lépés most nem kell, mivel a gráf minden csúcspontjának fokszáma páros!</font></b><br/>"));
            Collector.infoText.append(
                    Html.fromHtml(
                            ctx.getString(R.string.second_step_graph_info)));
        }
    };

    /*
     * Befejező szál, kiír minden szöveget a képernyőre
     */
    private Runnable endTask = new Runnable() {
        public void run() {
            Collector.outputText.setText(Html.fromHtml("<b>A legjobb párosítás:</b> <br/>"));

            for (Iterator<EdgePair> it = min.iterator(); it.hasNext(); ) {
                EdgePair ed = it.next();

                // Indices are 0-based and are shown 1-based, matching the node labels.
                Collector.outputText.append((ed.from + 1) + "-" + (ed.to + 1));

                if (it.hasNext()) {
                    Collector.outputText.append(", ");
                }
            }

            Collector.outputText.append(" | összúthossz: " + minInt);

            Collector.outputText.append(Html.fromHtml("<br/><br/>"));
            Collector.outputText.append(Html.fromHtml("<b>Lehetséges párosítások és összúthosszuk:</b> <br/>"));
            // info is complete by the time this runs, because endTask is posted only after the
            // loop finishes.
            Collector.outputText.append(info);
        }
    };

    /*
     * A legkedvezőbb párosítás
     */
    private List<EdgePair> min;

    /*
     * A legkedvezőbb párosítás összhossza
     */
    private int minInt;

    /**
     * Konstruktor hívás, mely beállítja az UI bázisalkalmazást, illetve
     * a globális minimum számot
     *
     * @param ctx Az UI bázisalkalmazás
     */
    public SecondStepThread(MainActivity ctx) {
        this.ctx = ctx;

        // Kezdetben a legnagyobb érték, hogy az első párosítás biztosan kisebb legyen
        minInt = Integer.MAX_VALUE;
    }

    /*
     * Kiírandó StringBuilder, mely a lehetséges párosításokat tartalmazza
     */
    private StringBuilder info;

    @Override
    protected Void doInBackground(Void... params) {
        Handler refresh = new Handler(Looper.getMainLooper());

        // A kiírandó StringBuilder példányosítása
        info = new StringBuilder();

        // With no odd nodes, bestChoose and bestChooseInt are left unchanged, and later steps read
        // whatever they already hold.
        if (Collector.work_graph.getOddNode().size() != 0) {
            // Módosítja a szöveget
            refresh.post(setInfoText);

            // Az algoritmus elkészítése, majd ebből kérése, hogy milyen megoldáspár kerülhet
            // szóba
            ChooseAlg alg = new ChooseAlg(Collector.work_graph);
            // Every candidate pairing is listed, so the work grows quickly as the number of odd
            // nodes rises.
            List<List<EdgePair>> data = alg.getAllNewVariant();

            // Minden elemét kiírja StringBuilderben
            for (List<EdgePair> list : data) {
                int size = 0;

                for (Iterator<EdgePair> it = list.iterator(); it.hasNext(); ) {
                    EdgePair ed = it.next();

                    info.append((ed.from + 1) + "-" + (ed.to + 1));

                    if (it.hasNext()) {
                        info.append(", ");
                    }

                    // The pairing cost is the sum of the pair labels; for example, pairs costing 3
                    // and 5 give 8.
                    size += ed.label;
                }

                // Ha találtunk egy elemet, mely kisebb a korábbiaknál, akkor azt
                // elmenti
                if (minInt > size) {
                    minInt = size;
                    min = list;
                }

                info.append(" | összúthossz: " + size + "\n");
            }

            // This is read later: FourthStepThread subtracts bestChooseInt to recover the original
            // length.
            Collector.bestChoose = min;
            Collector.bestChooseInt = minInt;

            // Kiírja az eredményt
            refresh.post(endTask);
        } else {
            // Módosítja az útmutatót, hogy ez a lépés most nem releváns
            refresh.post(ifNotOddNode);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = ProgressDialog.show(ctx, "", "Választás kiszámítása... Kérem várjon...", true);
        dialog.setCancelable(false);
    }
}
