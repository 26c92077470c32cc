/*
 * Turns a drag anywhere on this view into progress changes on one of two seek bars that outside
 * code assigns to public fields. On touch-down it saves the start point and both bars' progress.
 * On move, once the finger passes the slop, the gesture is locked to the main axis. A sideways
 * drag then drives the horizontal bar and an up-down drag drives the vertical bar. Moving
 * dragScale pixels equals 100 progress units, measured from the gesture start and kept within 0 to
 * 100. Every event first tells the activity behind the callback to update its controls.
 */
package com.solrodor.lightmirror.mirrorapp.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import callbacks.TouchCallback;

import kotlin.jvm.internal.Intrinsics;

import home.ActivityRef;

/**
 * The {@code ProgressTouchView} class represents a custom view that allows users to interact with two progress bars,
 * one horizontal and one vertical, by dragging on the view. It notifies a callback on touch interactions
 * and updates the progress accordingly.
 */
public final class ProgressTouchView extends View {
    /**
     * Where the current gesture touched down; all move deltas are measured from here.
     */
    public final PointF pointF;
    /**
     * Cleared on each touch-down, set once movement passes touchSlop, and returned on touch-up.
     */
    public boolean dragging;
    /**
     * The axis chosen for the current gesture. It stays fixed until the next touch-down.
     */
    public boolean horizontal;
    /**
     * Progress saved at touch-down. Moves are added to this, not to the live progress, so each
     * update is absolute from the gesture start.
     */
    public float startValueHorizontal;
    public float startValueVertical;
    public float touchSlop;
    public final PointF point2;
    /**
     * Pixels of drag that equal the full range of 100.
     */
    public float dragScale;
    public SeekBar horizontalSeekBar;
    public SeekBar verticalSeekBar;
    /**
     * Must be an ActivityRef, because onTouchEvent casts it to one on every event.
     */
    public TouchCallback touchCallback;

    /**
     * Sets the touch callback to be used for handling touch interactions with the ProgressTouchView.
     */
    public final void setTouchCallBack(TouchCallback callback) {
        // Unlike setCallback, this refuses null.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.touchCallback = callback;
    }

    public ProgressTouchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.pointF = new PointF();
        this.point2 = new PointF();
        // Converts 200 dp and 1 dp to whole pixels using the system display density, not this
        // view's context. At density 2.75 this gives 550 px and round(2.75) = 3 px.
        this.dragScale = (float) Math.round(200 * Resources.getSystem().getDisplayMetrics().density);
        this.touchSlop = (float) Math.round(1 * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * This method is called when a touch event occurs on the view.
     *
     * @param motionEvent The motion event representing the touch action.
     * @return whether a drag took place when the touch is released, {@code true} otherwise.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Runs for every event, before the seek-bar check, so the controls update even when no
        // bars are attached.
        if (this.touchCallback != null) {
            TouchCallback callback = this.touchCallback;
            ((ActivityRef) callback).activity.updateControls();
        }
        // Until both bars are assigned, every event is consumed and nothing else happens.
        if (this.horizontalSeekBar == null || this.verticalSeekBar == null) {
            return true;
        }
        int actionMasked = motionEvent.getActionMasked();
        float thumbDeltaVertical;
        float thumbDeltaHorizon;

        float x;
        float y;
        switch (actionMasked) {
            // ACTION_DOWN: saves the origin, clears dragging and snapshots both bars' progress.
            case 0:
                this.pointF.set(motionEvent.getX(), motionEvent.getY());
                this.dragging = false;
                ProgressBar progressBar = this.horizontalSeekBar;
                this.startValueHorizontal = progressBar != null ? (float) progressBar.getProgress() : 0.0F;
                progressBar = this.verticalSeekBar;
                this.startValueVertical = progressBar != null ? (float) progressBar.getProgress() : 0.0F;
                return true;
            case 1:
                // ACTION_UP: a tap with no drag returns false, so the event is not consumed.
                return this.dragging;
            // ACTION_MOVE, which then falls through to the default return of true.
            case 2:
                this.point2.set(motionEvent.getX(), motionEvent.getY());
                thumbDeltaVertical = 0.0F;
                if ((double) this.dragScale > (double) 0.0F) {
                    // x is upward movement (screen y grows downward) and y is rightward movement,
                    // the reverse of what the names suggest.
                    x = this.pointF.y - this.point2.y;
                    y = this.point2.x - this.pointF.x;
                    thumbDeltaHorizon = Math.abs(x);
                    thumbDeltaVertical = Math.abs(y);
                    // The direction is fixed once the movement exceeds the touch slop
                    if (!this.dragging) {
                        this.dragging = thumbDeltaHorizon > this.touchSlop || thumbDeltaVertical > this.touchSlop;
                        if (this.dragging) {
                            // The larger of the two movements picks the axis, and a tie goes to
                            // vertical. A move 10 px right and 4 px up locks to horizontal.
                            this.horizontal = thumbDeltaVertical > thumbDeltaHorizon;
                        }
                    }

                    if (this.dragging) {
                        if (this.horizontal) {
                            thumbDeltaHorizon = 100.0F;

                            // With start 40 and dragScale 550, a 110 px drag to the right gives 40
                            // + 110 * 100 / 550 = 60. A 330 px drag to the left gives -20, which
                            // the next check sets to 0. Values above 100 are capped at 100.
                            float thumbDeltaH = this.startValueHorizontal + y * thumbDeltaHorizon / this.dragScale;
                            if (thumbDeltaH <= thumbDeltaHorizon) {
                                thumbDeltaHorizon = thumbDeltaH;
                            }

                            if (thumbDeltaH < 0.0F) {
                                thumbDeltaHorizon = 0.0F;
                            }

                            progressBar = this.horizontalSeekBar;
                            if (progressBar != null) {
                                // The int cast drops the fraction, so 60.9 becomes 60.
                                progressBar.setProgress((int) thumbDeltaHorizon);
                            }
                        } else {
                            thumbDeltaHorizon = 100.0F;

                            // Upward drags raise the vertical bar, using the same formula and
                            // clamping as the horizontal case.
                            float thumbDeltaV = this.startValueVertical + x * thumbDeltaHorizon / this.dragScale;
                            if (thumbDeltaV <= thumbDeltaHorizon) {
                                thumbDeltaHorizon = thumbDeltaV;
                            }

                            if (thumbDeltaV < 0.0F) {
                                thumbDeltaHorizon = 0.0F;
                            }

                            progressBar = this.verticalSeekBar;
                            if (progressBar != null) {
                                // The vertical bar is changed only when the target differs from
                                // the current value by more than 2. With current 50, a target of
                                // 52 is skipped and 52.5 sets the bar to 52.
                                if (Math.abs((float) progressBar.getProgress() - thumbDeltaHorizon) > 2.0F) {
                                    progressBar = this.verticalSeekBar;
                                    if (progressBar != null) {
                                        progressBar.setProgress((int) thumbDeltaHorizon);
                                    }
                                }
                            }
                        }
                    }
                }
            // All other actions, including cancel, are consumed without any state change.
            default:
                return true;
        }
    }

    public final TouchCallback getCallback() {
        return this.touchCallback;
    }

    public final void setCallback(TouchCallback callback) {
        this.touchCallback = callback;
    }

    public final float getDragScale() {
        return this.dragScale;
    }

    /**
     * A value of zero or less makes move events do nothing, because the move branch requires it to
     * be positive.
     */
    public final void setDragScale(float dragScale) {
        this.dragScale = dragScale;
    }

    public final float getTouchSlop() {
        return this.touchSlop;
    }

    public final void setTouchSlop(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    public final boolean isDragging() {
        return this.dragging;
    }

    public final void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public final boolean isHorizontal() {
        return this.horizontal;
    }

    public final void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public final float getStartValueHorizontal() {
        return this.startValueHorizontal;
    }

    public final void setStartValueHorizontal(float startValueHorizontal) {
        this.startValueHorizontal = startValueHorizontal;
    }

    public final float getStartValueVertical() {
        return this.startValueVertical;
    }

    public final void setStartValueVertical(float startValueVertical) {
        this.startValueVertical = startValueVertical;
    }

    public final PointF getPoint2() {
        return this.point2;
    }

    public final PointF getPointF() {
        return this.pointF;
    }
}
