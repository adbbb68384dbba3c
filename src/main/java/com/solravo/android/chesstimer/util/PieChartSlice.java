/*
 * Holds one slice's value, fill paint and three paths that PieChart.updatePaths resets and
 * rebuilds; changing value shows only after that rebuild. The chart reference supplies resources
 * for the paint.
 */
package com.solravo.android.chesstimer.util;

import android.graphics.Paint;
import android.graphics.Path;

public class PieChartSlice
{
    final PieChart chart;
    public long value;
    public Path slicePath;
    public Path offsetPath;
    public Path edgePath;
    public Paint paint;

    public PieChartSlice(PieChart chart, long value, int colorId)
    {
        this.chart = chart;
        this.slicePath = new Path();
        this.offsetPath = new Path();
        this.edgePath = new Path();
        this.value = value;
        this.paint = PieChart.createPaint(colorId, chart.getResources());
    }
}
