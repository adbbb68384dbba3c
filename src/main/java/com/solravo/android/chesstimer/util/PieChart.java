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
import java.util.Iterator;

/**
 * Draws the slices as a disc with depth: a copy of the oval shifted left by sliceGap forms the
 * side wall under the slice tops.
 */
public class PieChart extends View
{
    public static final String CLASS_NAME = PieChart.class.getCanonicalName();
    private int originAngle;
    private ArrayList<PieChartSlice> slices = new ArrayList();
    private Matrix matrix = new Matrix();
    private Paint paint;
    private Path shadowPath = new Path();
    private Path insetPath = new Path();
    private Path outerPath = new Path();
    private int sliceGap;

    public PieChart(Context paramContext)
    {
        this(paramContext, null);
    }

    public PieChart(Context paramContext, AttributeSet paramAttributeSet)
    {
        this(paramContext, paramAttributeSet, 0);
    }

    public PieChart(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        this.paint = new Paint();
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(3.0F * getResources().getDisplayMetrics().density);
        this.paint.setAntiAlias(true);
        // Wall thickness in pixels, 20dp; at density 3.0 this is 60px.
        this.sliceGap = ((int)(20.0F * getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    static Paint createPaint(int paramInt, Resources paramResources)
    {
        Paint localPaint = new Paint();
        localPaint.setColor(paramResources.getColor(paramInt));
        localPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        localPaint.setAntiAlias(true);
        return localPaint;
    }

    /**
     * Вычисляет пути для каждого сегмента, используя значения и вращение.
     */
    public void updatePaths()
    {
        // Clears every path and sums the values; l is the total each share is taken from.
        long l = 0L;
        Iterator localIterator = this.slices.iterator();
        Object localObject;
        while (localIterator.hasNext())
        {
            localObject = (PieChartSlice)localIterator.next();
            ((PieChartSlice)localObject).slicePath.reset();
            ((PieChartSlice)localObject).offsetPath.reset();
            ((PieChartSlice)localObject).edgePath.reset();
            l += ((PieChartSlice)localObject).value;
        }
        this.shadowPath.reset();
        this.insetPath.reset();
        this.outerPath.reset();
        // With a zero total all paths stay empty, and returning here avoids dividing by zero
        // below.
        if (l == 0L)
        {
            invalidate();
            return;
        }
        int i = getWidth();
        int j = getHeight();
        RectF outerOval = new RectF(0.0F, 0.0F, i, j);
        RectF insetOval = new RectF();
        insetOval.set(outerOval);
        insetOval.offset(-this.sliceGap, 0.0F);
        this.shadowPath.addOval(insetOval, Path.Direction.CW);
        this.insetPath.addOval(insetOval, Path.Direction.CW);
        this.outerPath.addOval(outerOval, Path.Direction.CW);
        int k = this.originAngle;
        Iterator segmentIterator = this.slices.iterator();
        while (segmentIterator.hasNext())
        {
            localObject = (PieChartSlice)segmentIterator.next();
            // Share in whole degrees, truncated: values 2, 2, 3 give 102, 102 and 154, leaving 2
            // degrees uncovered.
            int m = (int)(((PieChartSlice)localObject).value * 360L / l);
            int n = k + m;
            // Arc angles run clockwise from three o'clock, so 90 to 270 is the left half, where
            // the shifted wall shows.
            float f1 = k % 360;
            float f2 = n % 360;
            int i1;
            if ((f1 <= 90.0F ) || (f1 >= 270.0F))
            {
                i1 = 0;
            }
            else
            {
                i1 = 1;
            }
            int i2;
            if ((f2 <= 90.0F ) || (f2 >= 270.0F))
            {
                i2 = 0;
            }
            else
            {
                i2 = 1;
            }
            ((PieChartSlice)localObject).slicePath.moveTo(outerOval.centerX(), outerOval.centerY());
            ((PieChartSlice)localObject).slicePath.arcTo(outerOval, k, m);
            ((PieChartSlice)localObject).slicePath.lineTo(outerOval.centerX(), outerOval.centerY());
            // Wall band only when an edge lies on the left half; a start on the right becomes 90,
            // an end on the right 270.
            if ((i1 != 0) || (i2 != 0))
            {
                float f3;
                if (i1 != 0)
                {
                    f3 = f1;
                }
                else
                {
                    f3 = 90;
                }
                float f4;
                if (i2 != 0)
                {
                    f4 = f2;
                }
                else
                {
                    f4 = 270;
                }
                float f5 = f4 - f3;
                ((PieChartSlice)localObject).offsetPath.moveTo(outerOval.centerX(), outerOval.centerY());
                ((PieChartSlice)localObject).offsetPath.arcTo(outerOval, f3, 0.0F);
                ((PieChartSlice)localObject).offsetPath.rLineTo(-this.sliceGap, 0.0F);
                ((PieChartSlice)localObject).offsetPath.arcTo(insetOval, f3, f5);
                ((PieChartSlice)localObject).offsetPath.rLineTo(this.sliceGap, 0.0F);
                ((PieChartSlice)localObject).offsetPath.arcTo(outerOval, f4, -f5);
            }
            ((PieChartSlice)localObject).edgePath.moveTo(outerOval.centerX(), outerOval.centerY());
            ((PieChartSlice)localObject).edgePath.arcTo(outerOval, k, 0.0F);
            // A zero-sweep arcTo only draws a line from the centre to the rim; on the left half a
            // short stroke marks the wall seam.
            if (i1 != 0) {
                ((PieChartSlice)localObject).edgePath.rLineTo(-this.sliceGap, 0.0F);
            }
            ((PieChartSlice)localObject).edgePath.moveTo(outerOval.centerX(), outerOval.centerY());
            ((PieChartSlice)localObject).edgePath.arcTo(outerOval, k + m, 0.0F);
            if (i2 != 0) {
                ((PieChartSlice)localObject).edgePath.rLineTo(-this.sliceGap, 0.0F);
            }
            k += m;
        }
        invalidate();
    }

    /**
     * Does not rebuild paths; call updatePaths afterwards for the slice to appear.
     */
    public void addSlice(long paramLong, int paramInt)
    {
        this.slices.add(new PieChartSlice(this, paramLong, paramInt));
    }

    protected void onDraw(Canvas paramCanvas)
    {
        // Walls first, then inset outline, then tops with edges, then outer outline, so the tops
        // cover the wall.
        paramCanvas.concat(this.matrix);
        Iterator localIterator;
        PieChartSlice localPieChartSlice;
        for (localIterator = this.slices.iterator(); localIterator.hasNext(); paramCanvas.drawPath(localPieChartSlice.offsetPath, localPieChartSlice.paint)) {
            localPieChartSlice = (PieChartSlice)localIterator.next();
        }
        paramCanvas.drawPath(this.insetPath, this.paint);
        for (localIterator = this.slices.iterator(); localIterator.hasNext();)
        {
            localPieChartSlice = (PieChartSlice)localIterator.next();
            paramCanvas.drawPath(localPieChartSlice.slicePath, localPieChartSlice.paint);
            paramCanvas.drawPath(localPieChartSlice.edgePath, this.paint);
        }
        paramCanvas.drawPath(this.outerPath, this.paint);
    }

    /**
     * Обновляет путь круговой диаграммы и устанавливает матрицу преобразования частей в соответствии с контуром View.
     */
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        // Integer division: a 301px width gives 150.0, not 150.5.
        float f1 = getWidth() / 2;
        float f2 = getHeight() / 2;
        this.matrix.reset();
        // Scale x by 0.665 and y by 0.95, then rotate 40 degrees counterclockwise; paths depend on
        // size, so they are rebuilt here.
        this.matrix.postScale(0.665F, 0.95F, f1, f2);
        this.matrix.postRotate(-40.0F, f1, f2);
        updatePaths();
    }

    /**
     * Takes effect on the next updatePaths call.
     */
    public void setOriginAngle(int paramInt)
    {
        this.originAngle = paramInt;
    }

}
