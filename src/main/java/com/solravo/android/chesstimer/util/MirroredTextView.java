/*
 * Draws its text rotated 180 degrees about the view's center, so it reads upside down, for example
 * to a player sitting opposite.
 */
package com.solravo.android.chesstimer.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MirroredTextView extends TextView {
    public MirroredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from leaking into later drawing on the same canvas.
        canvas.save();
        float halfHeight = (float) getHeight() / 2;
        canvas.rotate(180, (float) getWidth() / 2, halfHeight);
        super.onDraw(canvas);
        canvas.restore();
    }
}
