/*
 * Makes a seek bar that draws and responds vertically. The canvas is rotated by -90 degrees, and
 * width and height are swapped in measuring and sizing so the rotated bar fits the view's bounds.
 * Touch handling maps the finger's height to progress itself, with the top of the view giving the
 * maximum.
 */
package com.solrodor.lightmirror.mirrorapp.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSeekBar extends AppCompatSeekBar {
    @Override
    public final void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // After rotating by -90 degrees, the drawing would land outside the view, so it is shifted
        // back by the view's height.
        c.rotate(-90.0f);
        c.translate(-getHeight(), 0.0f);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int i) {
        super.setProgress(i);
        // Redoes size-dependent layout with swapped dimensions so the drawing matches the new
        // progress.
        super.onSizeChanged(getHeight(), getWidth(), 0, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back so the parent sees vertical
        // dimensions.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    // Width and height are swapped because the bar is drawn rotated
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!isEnabled()) {
            return false;
        }
        // Down, up and move (0, 1, 2) set the progress; other actions change nothing but are still
        // consumed. With max 100 and height 400, a touch at y = 100 gives 100 - 25 = 75. Touches
        // above the top give more than max, which the progress bar caps.
        switch (event.getAction()) {
            case 0:
            case 1:
            case 2:
                // The top of the view maps to the maximum progress
                setProgress(getMax() - ((int) (((getMax() * event.getY()) / getHeight()))));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        return true;
    }
}
