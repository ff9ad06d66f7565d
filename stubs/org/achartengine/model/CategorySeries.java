/*
 * Stand-in for the AChartEngine chart library, which no registry here serves: a list of values;
 * as x, y points the n-th value stands at x = n, counted from 1. The stand-in chart shows no
 * series title.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

	private List<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
	}

	public void add(double value) {
		values.add(value);
	}

	public XYSeries toXYSeries() {
		XYSeries xy = new XYSeries();
		for (int i = 0; i < values.size(); i++) {
			xy.add(i + 1, values.get(i));
		}
		return xy;
	}
}
