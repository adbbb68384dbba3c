/*
 * Draws a pie chart with a side wall behind slices that reach the left half. addSlice appends
 * values with colors, onLayout sets a scale-and-rotate matrix and calls updatePaths, which turns
 * the values into per-slice wedge, wall and edge paths. onDraw then paints those paths through the
 * matrix. Neither addSlice nor setOriginAngle rebuilds or redraws, so both should be called before
 * layout, or be followed by updatePaths.
 */
package com.solravo.android.chesstimer.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PieChart extends View
{
    public static final String CLASS_NAME = PieChart.class.getCanonicalName();
    /**
     * Start angle of the first slice in degrees; as with Path.arcTo, 0 points right and angles
     * grow clockwise.
     */
    private int originAngle;
    private ArrayList<PieChartSlice> slices = new ArrayList<>();
    private Matrix matrix = new Matrix();
    private Paint paint;
    private Path shadowPath = new Path();
    private Path insetPath = new Path();
    private Path outerPath = new Path();
    /**
     * Horizontal offset in pixels (20dp) between the outer oval and the inset oval that forms the
     * wall.
     */
    private int sliceGap;

    public PieChart(Context context)
    {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        // Outline stroke is 3dp, converted to pixels.
        this.paint.setStrokeWidth(3.0F * getResources().getDisplayMetrics().density);
        this.paint.setAntiAlias(true);
        this.sliceGap = ((int)(20.0F * getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    /**
     * colorId is a color resource ID resolved here; FILL_AND_STROKE uses the default stroke width.
     */
    static Paint createPaint(int colorId, Resources resources)
    {
        Paint paint = new Paint();
        paint.setColor(resources.getColor(colorId));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Builds each slice's paths from the values and the origin angle.
     */
    public void updatePaths()
    {
        // Clears every path and sums the values; total is what each share is taken from.
        long total = 0L;
        for (PieChartSlice slice : this.slices)
        {
            slice.slicePath.reset();
            slice.offsetPath.reset();
            slice.edgePath.reset();
            total += slice.value;
        }
        this.shadowPath.reset();
        this.insetPath.reset();
        this.outerPath.reset();
        // With no value to share, the chart is left with empty paths and redrawn blank; this also
        // avoids dividing by zero below.
        if (total == 0L)
        {
            invalidate();
            return;
        }
        int width = getWidth();
        int height = getHeight();
        RectF outerOval = new RectF(0.0F, 0.0F, width, height);
        RectF insetOval = new RectF();
        insetOval.set(outerOval);
        // insetOval is outerOval moved left by exactly sliceGap, so each rLineTo of plus or minus
        // sliceGap below lands on the matching point of the other oval.
        insetOval.offset(-this.sliceGap, 0.0F);
        this.shadowPath.addOval(insetOval, Path.Direction.CW);
        this.insetPath.addOval(insetOval, Path.Direction.CW);
        this.outerPath.addOval(outerOval, Path.Direction.CW);
        int angle = this.originAngle;
        for (PieChartSlice slice : this.slices)
        {
            // Integer division truncates each share: values 1 and 6 give 360/7 = 51 and 2160/7 =
            // 308 degrees, leaving 1 degree uncovered before the origin.
            int sweep = (int)(slice.value * 360L / total);
            int endAngle = angle + sweep;
            // angle keeps growing past 360, so it is reduced here; for example 400 becomes 40.
            float start = angle % 360;
            float end = endAngle % 360;
            boolean startOnLeft;
            // Angles from 90 to 270 exclusive lie on the left half, since 90 points down and 180
            // left; exactly 90 or 270 counts as right.
            if ((start <= 90.0F) || (start >= 270.0F))
            {
                startOnLeft = false;
            }
            else
            {
                startOnLeft = true;
            }
            boolean endOnLeft;
            if ((end <= 90.0F) || (end >= 270.0F))
            {
                endOnLeft = false;
            }
            else
            {
                endOnLeft = true;
            }
            // The wedge runs from the center to the arc start, along the arc, and back to the
            // center.
            slice.slicePath.moveTo(outerOval.centerX(), outerOval.centerY());
            slice.slicePath.arcTo(outerOval, angle, sweep);
            slice.slicePath.lineTo(outerOval.centerX(), outerOval.centerY());
            // Wall band only when an edge lies on the left half; a start on the right becomes 90,
            // an end on the right 270.
            if (startOnLeft || endOnLeft)
            {
                float wallStart;
                if (startOnLeft)
                {
                    wallStart = start;
                }
                else
                {
                    wallStart = 90;
                }
                float wallEnd;
                if (endOnLeft)
                {
                    wallEnd = end;
                }
                else
                {
                    wallEnd = 270;
                }
                // Example: start 30 and end 150 give a wall from 90 to 150, sweep 60; start 120
                // and end 200 give sweep 80.
                float wallSweep = wallEnd - wallStart;
                slice.offsetPath.moveTo(outerOval.centerX(), outerOval.centerY());
                // A zero sweep just draws a line from the center to the outer oval at wallStart.
                slice.offsetPath.arcTo(outerOval, wallStart, 0.0F);
                slice.offsetPath.rLineTo(-this.sliceGap, 0.0F);
                slice.offsetPath.arcTo(insetOval, wallStart, wallSweep);
                slice.offsetPath.rLineTo(this.sliceGap, 0.0F);
                slice.offsetPath.arcTo(outerOval, wallEnd, -wallSweep);
            }
            // Two separate subpaths outline the slice's start and end radii, each extended left by
            // sliceGap when it lies on the left half to close off the wall's side.
            slice.edgePath.moveTo(outerOval.centerX(), outerOval.centerY());
            slice.edgePath.arcTo(outerOval, angle, 0.0F);
            if (startOnLeft) {
                slice.edgePath.rLineTo(-this.sliceGap, 0.0F);
            }
            slice.edgePath.moveTo(outerOval.centerX(), outerOval.centerY());
            slice.edgePath.arcTo(outerOval, endAngle, 0.0F);
            if (endOnLeft) {
                slice.edgePath.rLineTo(-this.sliceGap, 0.0F);
            }
            // The next slice starts where this one ended, unreduced, so angles stay continuous.
            angle += sweep;
        }
        invalidate();
    }

    public void addSlice(long value, int colorId)
    {
        this.slices.add(new PieChartSlice(this, value, colorId));
    }

    protected void onDraw(Canvas canvas)
    {
        // Paths are built in plain view coordinates, and the matrix from onLayout squeezes and
        // tilts them all at once.
        canvas.concat(this.matrix);
        // Walls are painted first so the wedges and their outlines cover them.
        for (PieChartSlice slice : this.slices) {
            canvas.drawPath(slice.offsetPath, slice.paint);
        }
        canvas.drawPath(this.insetPath, this.paint);
        for (PieChartSlice slice : this.slices)
        {
            canvas.drawPath(slice.slicePath, slice.paint);
            canvas.drawPath(slice.edgePath, this.paint);
        }
        canvas.drawPath(this.outerPath, this.paint);
    }

    /**
     * Sets the matrix that fits the chart to the view's bounds, and rebuilds the paths.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Integer division happens before the float conversion, so an odd width of 301 gives a
        // center of 150.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        this.matrix.reset();
        // Scales to 66.5% wide and 95% tall about the center, then turns the chart 40 degrees
        // counterclockwise.
        this.matrix.postScale(0.665F, 0.95F, centerX, centerY);
        this.matrix.postRotate(-40.0F, centerX, centerY);
        // Called on every layout pass, so the paths follow the current size.
        updatePaths();
    }

    public void setOriginAngle(int angle)
    {
        // Takes effect only at the next updatePaths.
        this.originAngle = angle;
    }

}
