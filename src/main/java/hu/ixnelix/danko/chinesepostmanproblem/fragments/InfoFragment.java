/*
 * Builds the info screen: it inflates the layout, hands the scrollable output text view and a live
 * line chart to the shared static fields of Collector, and returns the root view. getGraph creates
 * the chart's series, dataset and renderer, stores all three in Collector and returns the chart
 * view. onCreateView adds that view to the layout and then also publishes it. Since each call
 * replaces these static objects, other code that reaches them through Collector sees those of the
 * most recently created view.
 */
package hu.ixnelix.danko.chinesepostmanproblem.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class InfoFragment extends Fragment {
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        
        Collector.outputText = (TextView)rootView.findViewById(R.id.info_fragment_output_text);
        // Lets the text view scroll by itself once its output grows past the visible area.
        Collector.outputText.setMovementMethod(new ScrollingMovementMethod());
        LinearLayout graph = (LinearLayout)rootView.findViewById(R.id.hosszPlot);
        GraphicalView graphView = getGraph(getActivity());
        graph.addView(graphView);
        Collector.graphView = graphView;
        
        return rootView;
    }
	
	public GraphicalView getGraph(Context context) {
		
		// Create data
		Collector.series = new CategorySeries("Úthosszok");
		Collector.dataset = new XYMultipleSeriesDataset();
		Collector.dataset.addSeries(Collector.series.toXYSeries());
		
		// Create configuration
		Collector.mRenderer = new XYMultipleSeriesRenderer();
		Collector.mRenderer.setChartTitle("Az úthossz romlásának alakulása");
		Collector.mRenderer.setYTitle("Úthossz");
		Collector.mRenderer.setShowGrid(true);
		Collector.mRenderer.setBarSpacing(0.5);
		Collector.mRenderer.setShowLegend(false);
		Collector.mRenderer.setPanEnabled(true, true);
		// The limits are min x, max x, min y and max y, so panning never reveals negative values
		// on either axis.
		Collector.mRenderer.setPanLimits(new double[] { 0, Double.MAX_VALUE, 0, Double.MAX_VALUE});
		Collector.mRenderer.setZoomEnabled(false, false);
		Collector.mRenderer.setMargins(new int[] { 0, 20, 20, 20 });
		Collector.mRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		// Sets the starting window to x from 0 to 8 and y from 0 to 500; with zoom turned off,
		// panning is the only way to see past it.
		Collector.mRenderer.setRange(new double[] { 0, 8, 0, 500 });
        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setLineWidth(3);
        seriesRenderer.setDisplayChartValues(true);
    	seriesRenderer.setColor(context.getResources().getColor(android.R.color.holo_blue_dark));
    	Collector.mRenderer.addSeriesRenderer(seriesRenderer);
       
        // Create the line chart attached to the data
        return ChartFactory.getLineChartView(context, Collector.dataset, Collector.mRenderer);
    }


}
