/*
 * Stand-in for the AChartEngine chart library, which no registry here serves: a plain view that
 * draws the first series of the dataset as a line within the renderer's range.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Draws the title, axes and only the first series, unlike AChartEngine, which draws every series;
 * points are scaled into the renderer's range within the margins, each labelled with its y value
 * cut to an integer.
 */
public class GraphicalView extends View {

	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer renderer;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] m = renderer.getMargins();
		float left = m[1], top = m[0] + 30, right = getWidth() - m[3], bottom = getHeight() - m[2];
		double[] r = renderer.getRange();

		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1);
		paint.setTextSize(24);
		canvas.drawText(renderer.getChartTitle(), left, m[0] + 24, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);

		if (dataset.getSeriesCount() == 0 || r[1] <= r[0] || r[3] <= r[2]) return;
		XYSeries s = dataset.getSeriesAt(0);
		paint.setColor(renderer.getSeriesRendererAt(0).getColor());
		paint.setStrokeWidth(renderer.getSeriesRendererAt(0).getLineWidth());
		float px = 0, py = 0;
		for (int i = 0; i < s.getItemCount(); i++) {
			float x = (float) (left + (s.getX(i) - r[0]) / (r[1] - r[0]) * (right - left));
			float y = (float) (bottom - (s.getY(i) - r[2]) / (r[3] - r[2]) * (bottom - top));
			if (i > 0) canvas.drawLine(px, py, x, y, paint);
			canvas.drawCircle(x, y, 4, paint);
			canvas.drawText(Integer.toString((int) s.getY(i)), x + 6, y - 6, paint);
			px = x;
			py = y;
		}
	}
}
