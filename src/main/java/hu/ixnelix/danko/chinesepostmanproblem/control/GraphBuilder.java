/*
 * Draws the working graph into the shared web view and keeps the path-length chart in sync.
 * buildGraph resets the step counter, texts and chart. Once the page has reloaded, it pushes every
 * node and edge to the page's script functions and colors the start node green. The select and
 * color helpers change single items afterwards, and addItemtoGrafikon appends a value to the
 * chart.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.model.Edge;
import hu.ixnelix.danko.chinesepostmanproblem.model.Graph;
import hu.ixnelix.danko.chinesepostmanproblem.model.Node;

import java.util.ArrayList;
import java.util.Collections;

import org.achartengine.model.CategorySeries;

public class GraphBuilder {
	// reseteli a mindenfele tárolót
		private static void reset(){
			Collector.step = 1;
			Collector.webview.reload();
			Collector.infoText.setText("");
			Collector.outputText.setText("");
			Collector.outputGraph = new ArrayList<Integer>();
			// The first path length must be in outputGraph before addItemtoGrafikon runs, because
			// that method takes the min and max of this list for the chart range.
			Collector.outputGraph.add(Collector.work_graph.getAllPathSize());
			
			Collector.series = new CategorySeries("Úthosszok");
			
			addItemtoGrafikon(Collector.work_graph.getAllPathSize());
		}
	
	public static void buildGraph(final Graph g)
	{
		reset();
		
		Collector.webview.setWebViewClient(new WebViewClient(){
			@Override
			   public void onPageFinished(WebView view, String url){
					// Vertices and edges are fetched by keys 0..size-1, so they must be numbered
					// consecutively from 0, as EdgeCreatorActivity does. Labels are spliced into
					// the script call as written.
					for(int i = 0; i < g.getVertices().size(); i++)
					{
						Collector.webview.loadUrl("javascript:add_node("+
													g.getVertices().get(i).getLabel()+")");
					}
					
				    for(int i = 0; i < g.getEdges().size(); i++)
				    {
				    	Collector.webview.loadUrl("javascript:add_edge("+
				    			g.getEdges().get(i).getFrom().getId()+", "+g.getEdges().get(i).getTo().getId()+"," +
				    				g.getEdges().get(i).getLabel()+")");
				    }
				    
				    Collector.webview.loadUrl("javascript:custom_color_node("+
				    			g.getStartPont()+",'green')");
				    
				    Collector.infoText.setText(Html.fromHtml(view.getResources().getString(R.string.yes_loaded_graph_info)));
			   }
		  });
	}
	
	// kiszínezi a bármelyik csúcsot
	public static void selectNode(Node n)
	{
		Collector.webview.loadUrl("javascript:select_node("+n.getId()+")");
	}
	// kiszínezi a bármelyik élet
	public static void selectEdge(Edge n)
	{
		Collector.webview.loadUrl("javascript:select_edge("+n.getId()+")");
	}
	
	public static void selectEdge(Edge n, String colorCode)
	{
		// The color is placed inside single quotes in the script, so it must not itself contain a
		// quote.
		Collector.webview.loadUrl("javascript:custom_color_edge("+n.getId()+", '"+colorCode+"')");
	}
	// megszünteti a csúcs kijelölését
	public static void unSelectNode(Node n)
	{
		Collector.webview.loadUrl("javascript:unselect_node("+n.getId()+")");
	}
	
	public static void addEdge(Edge ed)
	{
		Collector.webview.loadUrl("javascript:add_edge("+ed.getFrom().getId()+","+ed.getTo().getId()
				+","+ed.getLabel()+")");
	}
	
	public static void colorNode(Node node, String colorCode)
	{
		Collector.webview.loadUrl("javascript:custom_color_node("+node.getId()+", '"+colorCode+"')");
	}
	
	/**
	 * The range comes from outputGraph, not from the series, so a value must also be in
	 * outputGraph to be in view. With outputGraph [30, 24] the x range is 0.9 to 2.1 and the y
	 * range is 4 to 50.
	 */
	public static void addItemtoGrafikon(int szam)
	{
		Collector.series.add(szam);
        // Swaps the single series at index 0 for a fresh copy of the updated series.
        Collector.dataset.removeSeries(0);
        Collector.dataset.addSeries(Collector.series.toXYSeries());
      	  
        
        Collector.mRenderer.setRange(new double[] { 0.9, Collector.outputGraph.size()+0.1,
        		Collections.min(Collector.outputGraph)-20, Collections.max(Collector.outputGraph)+20 });
        Collector.graphView.repaint();
	}
}
