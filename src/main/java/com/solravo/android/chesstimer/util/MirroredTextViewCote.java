/*
 * Draws its text rotated 90 degrees clockwise about the view's center, while the view's measured
 * size stays as laid out unrotated.
 */
package com.solravo.android.chesstimer.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MirroredTextViewCote extends TextView {
    public MirroredTextViewCote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        float halfHeight = (float) getHeight() / 2;
        canvas.rotate(90, (float) getWidth() / 2, halfHeight);
        super.onDraw(canvas);
        canvas.restore();
    }
}
