/*
 * Stand-in for the AChartEngine chart library, which no registry here serves: how one series is
 * drawn. The stand-in chart always shows the values, so setDisplayChartValues has no effect.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class XYSeriesRenderer {

	private int color = Color.BLUE;
	private float lineWidth = 1;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setDisplayChartValues(boolean display) {
	}
}
