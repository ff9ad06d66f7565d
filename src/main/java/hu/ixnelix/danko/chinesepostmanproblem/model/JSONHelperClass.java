package hu.ixnelix.danko.chinesepostmanproblem.model;

/**
 * Ez az osztály reprezentál egy JSON fájlban, egy gráfhoz tartozó 
 * éleket.
 * <p/>
 * Viszont csak és kizárólag a JSON fájl beolvasására használatos.
 */
public class JSONHelperClass {

    /**
     * Reprezentálja az él innen mutat, melyik csúcspontból indul, 
     * hányadik csúcspontból.
     */
    public int from;

    /**
     * Reprezentálja az él ide mutat, melyik csúcspontban ér véget,
     * hányadik csúcspontban.
     */
    public int to;

    /**
     * Reprezentálja az él hosszát, azaz súlyát.
     */
    public int distance;

    /**
     * Used only for debugging or logging output of one parsed edge record.
     */
    @Override
    public String toString() {
        // For example, from=0, to=2, distance=5 gives "0, 2, 5".
        return from + ", " + to + ", " + distance;
    }
}
