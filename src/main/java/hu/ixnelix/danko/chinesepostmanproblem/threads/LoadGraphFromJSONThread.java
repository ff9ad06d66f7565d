package hu.ixnelix.danko.chinesepostmanproblem.threads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import hu.ixnelix.danko.chinesepostmanproblem.control.GraphBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.control.JSONBuilder;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;
import hu.ixnelix.danko.chinesepostmanproblem.model.JSONHelperClass;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Ez a szál tölti be a gráfot egy JSON fájlból
 */
public class LoadGraphFromJSONThread extends AsyncTask<Void, Void, Void> {

    private Context ctx;
    private ProgressDialog dialog;
    private File workFile;
    private Handler refresh = new Handler(Looper.getMainLooper());

    /**
     * Konstruktor, mely beállítja az UI kontextusát, illetve, hogy melyik fájlból
     * történik a beolvasás
     *
     * @param ctx Az UI alkalmazás
     * @param f   Az a fájl, melyből beolvasok
     */
    public LoadGraphFromJSONThread(Context ctx, File f) {
        this.ctx = ctx;
        this.workFile = f;
    }

    /**
     * Loading runs on this background thread; the drawing and the messages are posted to the main
     * thread ahead of onPostExecute, which dismisses the dialog.
     */
    @Override
    protected Void doInBackground(Void... params) {
        generateGraph.run();

        return null;
    }

    /*
     * Gráf "felrajzoló" szála, a háttérszálon fut
     */
    private Runnable generateGraph = new Runnable() {
        public void run() {
            try {
                // JSON fájl beolvasása
                JSONBuilder hdr = new JSONBuilder(workFile);

                // Gráf elkészítése minimális beállításokkal
                final Graph graf = new Graph();

                // Gráf csúcspontjainak elkészítése
                for (int i = 0; i < hdr.getNodeNumber(); i++) {
                    // Ids are 0-based, matching the from/to values in the JSON, while labels are
                    // 1-based; for example, node 0 is shown as "1".
                    graf.getVertices().put(i, new Node(i, Integer.toString(i + 1)));
                }

                // Gráf éleinek elkészítése
                List<JSONHelperClass> adat = hdr.getEdges();
                for (int i = 0; i < adat.size(); i++) {
                    if (graf.getNodeByID(adat.get(i).from) == null || graf.getNodeByID(adat.get(i).to) == null) {
                        throw new Exception("Nem létező csúcspontot adtál meg egy élnél a JSON fájlban! " +
                                "Érdemes 0 és " + (graf.getVertices().size() - 1) + " között választani!");
                    }
                    graf.getEdges().put(i, new Edge(i,
                            graf.getNodeByID(adat.get(i).from),
                            graf.getNodeByID(adat.get(i).to),
                            adat.get(i).distance));
                }

                // A gráf kezdőpontjának mentése
                int kezdopont = hdr.getStartPoint();

                // Parancsok végrehajtása, melyek ellenőrzik, hogy
                // rendben adta-e meg a felhasználó a gráfot
                if (graf.getVertices().size() < 2) {
                    throw new Exception("Legalább két csomópontot meg kell határozni a JSON fájlban!");
                } else if (graf.getEdges().size() < 1) {
                    throw new Exception("Legalább egy élt meg kell adni a JSON fájlban!");
                } else if (kezdopont < 0 || kezdopont > graf.getVertices().size() - 1) {
                    throw new Exception("Nem jó kezdőpontot adtál meg a JSON fájlban! " +
                            "Érdemes 0 és " + (graf.getVertices().size() - 1) + " között választani!");
                } else {
                    // Beállítja a megfelelő kezdőpontot a gráfnak
                    graf.setStartPoint(kezdopont);

                    // Itt pedig már az utolsó ellenőrzések következnek
                    //      -> Összefüggés
                    //      -> Hurokél
                    //      -> Karélek hossza
                    if (graf.isDisconnected()) {
                        throw new Exception("Nem összefüggő a gráf, melyet a JSON fájl ír le!");
                    } else if (graf.hasLoopEdge()) {
                        throw new Exception("Nincs lehetőség hurokél megadására! Kérem írja át!");
                    } else if (graf.hasBadEdgeDistance()) {
                        throw new Exception("Az élek hosszának legalább 1-nek kell lennie! Kérem javítsa a JSON fájlban!");
                    } else {
                        // A gráf beállítása statikus objektumként
                        Collector.work_graph = graf;

                        // Gráf kirajzolása a fő szálon
                        refresh.post(new Runnable() {
                            public void run() {
                                GraphBuilder.buildGraph(graf);
                            }
                        });
                    }
                }
            } catch (JsonSyntaxException | JsonIOException | FileNotFoundException f1) {
                // Format errors get a fixed message, while validation exceptions show their own
                // text.
                showMessage("Ez a fájl nem megfelelő formátumú!");
            } catch (Exception e1) {
                showMessage(e1.getMessage());
            }
        }
    };

    /*
     * Üzenet kiírása a fő szálon
     */
    private void showMessage(final String msg) {
        refresh.post(new Runnable() {
            public void run() {
                Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // dialog is set in onPreExecute, which always runs before this.
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = ProgressDialog.show(ctx, "", "Betöltés folyamatban...", true);
        dialog.setCancelable(false);
    }
}
