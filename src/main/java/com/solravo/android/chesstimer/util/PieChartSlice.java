package com.solravo.android.chesstimer.util;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One segment: its value, fill paint, and three paths that PieChart.updatePaths clears and
 * rebuilds.
 */
public class PieChartSlice
{
    final PieChart chart;
    public long value;
    public Path slicePath;
    public Path offsetPath;
    public Path edgePath;
    public Paint paint;

    public PieChartSlice(PieChart paramPieChart, long paramLong, int paramInt)
    {
        this.chart = paramPieChart;
        this.slicePath = new Path();
        this.offsetPath = new Path();
        this.edgePath = new Path();
        this.value = paramLong;
        this.paint = PieChart.createPaint(paramInt, paramPieChart.getResources());
    }
}
