package hu.ixnelix.danko.chinesepostmanproblem.model;

import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Static state shared between activities, fragments and listeners.
 */
public class Collector {
	
	/** A beállított szimuláció-időköz (milliszekundum) */
	public static int intervalTime = 1000;
	
	/** A betöltött munkagráf */
	public static Graph work_graph = null;
	
	public static WebView webview = null;
	
	public static TextView infoText = null;
	
	/** Az InfoFragment szöveges kimenete */
	public static TextView outputText = null;

	/**
	 * Starts at 1.
	 */
	public static int step = 1;
	
	public static boolean enabled = true;
	
	public static List<Integer> outputGraph;
	
	/**
	 * Set together with bestChooseInt by SecondStepThread.
	 */
	public static List<EdgePair> bestChoose;
	
	public static int bestChooseInt;
	
	/** Az ábrán kirajzolt grafikon view-ja */
	public static GraphicalView graphView;
	
	/** Minden egyes úthossz adatot tartalmazó "adathalmaz" */
	public static CategorySeries series;
	
	/** Maga a grafikon konfigurációja */
	public static XYMultipleSeriesRenderer mRenderer;
	
	/** A series adatait tartalmazó adathalmaz */
	public static XYMultipleSeriesDataset dataset;
}
