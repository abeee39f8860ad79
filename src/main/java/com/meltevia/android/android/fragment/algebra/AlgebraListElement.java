/*
 * Draws a list row's pressed state itself and tells taps apart from drags: once the finger has
 * moved more than 5 raw pixels on either axis from the down point, the row's background loses its
 * pressed state and any long press is cancelled. Both touch callbacks share the down point and the
 * moved flag, and onInterceptTouchEvent tracks movement even when a child handles the gesture.
 */
package com.meltevia.android.android.fragment.algebra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AlgebraListElement extends GridLayout {

    /**
     * Raw screen coordinates, so scrolling of the parent does not shift the reference point.
     */
    private float downX;
    private float downY;
    private boolean moved = false;
    private final Handler longPressHandler = new Handler();
    private boolean interceptDisabled = false;


    public AlgebraListElement(Context context) {
        super(context);
    }

    public AlgebraListElement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlgebraListElement(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
    }

    /**
     * Records the down point and watches for movement, but lets children keep the gesture except
     * while interceptDisabled is set.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            interceptDisabled = false;
            moved = false;
            downX = event.getRawX();
            downY = event.getRawY();
        } else {
            if (interceptDisabled) {
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                cancelLongPress();

            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !moved) {
                checkMoveThreshold(event);
            } else if (moved) {
                return false;
            }
        }

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true so the row keeps receiving the gesture after the down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float posx = event.getX();
            float posy = event.getY();
            // setHotspot exists from API 21, so the touch point for the press feedback is set only
            // there.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                getBackground().setHotspot(posx, posy);
            }
            getBackground().setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        } else {
            if (interceptDisabled) {
                return false;
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                clearPressState();
                cancelLongPress();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !moved) {
                checkMoveThreshold(event);
            } else if (moved) {
                return true;
            }
        }
        return true;
    }

    private void clearPressState() {
        getBackground().setState(new int[]{});
    }

    /**
     * Example: down at (100, 200) and a move to (103, 206) give a vertical delta of 6, which is
     * over 5 and marks the gesture as moved.
     */
    private void checkMoveThreshold(MotionEvent event) {

        if (horizontalDelta(event) > 5 || verticalDelta(event) > 5) {


            moved = true;
            cancelLongPress();
            clearPressState();
        }
    }

    public void cancelLongPress() {
        super.cancelLongPress();

        longPressHandler.removeCallbacksAndMessages(null);

    }

    private int horizontalDelta(MotionEvent event) {
        // The cast truncates, so a delta of 5.9 counts as 5 and stays under the threshold.
        return (int) Math.abs(event.getRawX() - this.downX);
    }

    private int verticalDelta(MotionEvent event) {
        return (int) Math.abs(event.getRawY() - this.downY);
    }

}
