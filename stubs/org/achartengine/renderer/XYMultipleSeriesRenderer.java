/*
 * Stand-in for the AChartEngine chart library, which no registry here serves: the chart's
 * settings. The stand-in chart draws the title, the range, the margins and the first series
 * renderer; grid, legend, bar spacing, panning, zoom and orientation are taken and not used.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

	public enum Orientation { HORIZONTAL, VERTICAL }

	private String chartTitle = "";
	private double[] range = new double[4];
	private int[] margins = new int[4];
	private List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	/** minX, maxX, minY, maxY */
	public void setRange(double[] range) {
		this.range = range;
	}

	public double[] getRange() {
		return range;
	}

	/** top, left, bottom, right */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setYTitle(String title) {
	}

	public void setShowGrid(boolean show) {
	}

	public void setBarSpacing(double spacing) {
	}

	public void setShowLegend(boolean show) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setPanLimits(double[] limits) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setOrientation(Orientation orientation) {
	}
}
