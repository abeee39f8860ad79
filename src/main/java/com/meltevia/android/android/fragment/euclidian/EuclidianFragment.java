/*
 * Hosts the kernel's graphics view app.n() inside a plain Android view that draws it at its own
 * size. The kernel view asks for redraws through a repaint listener that this fragment removes
 * again in onDestroyView. Touches go first to a pinch detector and, when no pinch is running, to a
 * tap-and-drag detector. A drag translates the drawing, a pinch zooms it, and a tap selects an
 * object in move mode or is handed to the current tool otherwise. setOffsets shifts the drawing by
 * how much the covered area changed.
 */
package com.meltevia.android.android.fragment.euclidian;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.App;

/**
 * The graphics: hosts the kernel's graphics view (app.n()), which draws the construction, and
 * passes touches to it: a drag moves the drawing, a pinch zooms it, and a tap with the move tool
 * selects the object under the finger. On a fresh start it shows the standard view for its size.
 */
public class EuclidianFragment extends Fragment {

    protected AppA app;
    private GraphicsView graphicsView;
    private int offsetX;
    private int offsetY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AppProvider.getApp(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The standard view on the first size is only used for a fresh start, meaning no saved
        // state and an empty construction.
        graphicsView = new GraphicsView(inflater.getContext(), app.n(),
                savedInstanceState == null && app.T.getConstruction().getElements().isEmpty());
        graphicsView.setFocusable(true);
        graphicsView.setFocusableInTouchMode(true);
        return graphicsView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed so the kernel view stops posting redraws to a view that has been
        // discarded.
        app.n().setRepaintListener(null);
        graphicsView = null;
    }

    /**
     * Draws the construction again.
     */
    public void refresh() {
        if (graphicsView != null) {
            graphicsView.invalidate();
        }
    }

    /**
     * Lays the graphics out again after the panels changed; the view takes its new size then.
     */
    public void updateLayout() {
        if (graphicsView != null) {
            graphicsView.requestLayout();
            graphicsView.invalidate();
        }
    }

    /**
     * Shifts the drawing by the part of the screen that a docked panel covers (right in
     * landscape, down in portrait), so that what was in view stays in view.
     */
    public void setOffsets(int x, int y) {
        EuclidianView view = app.n();
        // Only the change is applied, and offsetX and offsetY keep the running total. For example,
        // going from 0 to 200 moves the drawing by 200; then going to 150 moves it by -50.
        view.translate(x - offsetX, y - offsetY);
        offsetX = x;
        offsetY = y;
    }

    /**
     * Shows the standard view again.
     */
    public void resetView() {
        app.n().setStandardView();
    }

    /**
     * Draws the kernel's graphics view, at this view's size.
     */
    static final class GraphicsView extends View {

        private final EuclidianView view;
        private final GestureDetector gestures;
        private final ScaleGestureDetector scaleGestures;
        /**
         * Whether a new size shows the standard view: on a fresh start, until something is drawn
         * or the user moves the drawing.
         */
        private boolean standardViewOnResize;

        GraphicsView(Context context, final EuclidianView view, boolean standardViewOnFirstSize) {
            super(context);
            this.view = view;
            this.standardViewOnResize = standardViewOnFirstSize;
            // postInvalidate is used so repaint requests can come from any thread.
            view.setRepaintListener(new Runnable() {
                @Override
                public void run() {
                    postInvalidate();
                }
            });
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down lets the detector receive the rest of the gesture.
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    // A drag switches off the resize reset. The scroll distances are negated so
                    // the drawing follows the finger.
                    standardViewOnResize = false;
                    view.translate(-dx, -dy);
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // In move mode a tap selects whatever getHit returns at the touch point. Any
                    // other mode passes the tap to view.h().toolClick.
                    if (view.getApplication().getMode() == App.MODE_MOVE) {
                        GeoElement hit = view.getHit(e.getX(), e.getY());
                        view.getApplication().getSelectionManager().setSelectedGeo(hit);
                        view.repaint();
                    } else {
                        view.h().toolClick(e.getX(), e.getY());
                    }
                    return true;
                }
            });
            scaleGestures = new ScaleGestureDetector(context,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Zooming also switches off the resize reset, and the zoom is centred
                            // on the pinch's focal point.
                            standardViewOnResize = false;
                            view.zoom(detector.getFocusX(), detector.getFocusY(),
                                    detector.getScaleFactor());
                            return true;
                        }
                    });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The view is resized first. Once the construction has elements, the flag turns off
            // and stays off. For example, the first size with an empty construction shows the
            // standard view, while a later size after something is drawn keeps the current view.
            view.setSize(w, h);
            if (standardViewOnResize) {
                standardViewOnResize = view.getApplication().T.getConstruction().getElements().isEmpty();
            }
            if (standardViewOnResize) {
                view.setStandardView();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            view.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The pinch detector sees every event. Drags and taps are only handled while no pinch
            // is in progress, so a two-finger zoom does not also pan. Every event is consumed.
            scaleGestures.onTouchEvent(event);
            if (!scaleGestures.isInProgress()) {
                gestures.onTouchEvent(event);
            }
            return true;
        }
    }
}
