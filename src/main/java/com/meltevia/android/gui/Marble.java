package com.meltevia.android.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.resources.R;
import com.meltevia.android.typeface.icon.IconTextView;
import com.meltevia.android.typeface.icon.MaterialIcon;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Provides an object color/visibility indicator
 */
public class Marble extends FrameLayout {
    private MarbleCircle marbleCircle;
    private IconTextView quotesToggle;

    /**
     * Creates new instance of Marble view.
     */
    public Marble(Context context) {
        super(context);
        initViews();
    }

    /**
     * Creates new instance of Marble view.
     */
    public Marble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both children go into a FrameLayout, so the quote icon sits over the circle; it starts
     * hidden.
     */
    private void initViews() {
        Context context = getContext();
        marbleCircle = new MarbleCircle(context);
        String description = ObneNexApp.getInstance().getApp().localization.b("ShowHide");
        marbleCircle.setContentDescription(description);
        addView(marbleCircle);
        quotesToggle = new IconTextView(context);
        quotesToggle.setContentDescription("Show/Hide text");
        quotesToggle.setIcon(MaterialIcon.FORMAT_QUOTE, 16.0F);
        addView(quotesToggle);
        setQuotesVisibility(false);
    }

    /**
     * Shows/hides the quotes icon
     *
     * @param visible whether to show icon
     */
    public void setQuotesVisibility(boolean visible) {
        quotesToggle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @return view showing element property
     */
    public MarbleCircle getMarbleCircle() {
        return marbleCircle;
    }

    /**
     * Circle filled with p and, while used, outlined by strokePaint one density unit wide.
     */
    public static final class MarbleCircle extends View {
        private Paint p = new Paint();
        private Paint strokePaint = new Paint();
        /** whether the element's own colors are shown */
        public boolean marbleEnabled = true;
        private boolean used = true;
        /**
         * Creates new instance of the view.
         *
         * @param context context
         */
        public MarbleCircle(Context context) {
            super(context);
            activeColor = ContextCompat.getColor(context,
                    R.color.primary_dark_grey);

            inactiveColor = ContextCompat.getColor(context,
                    R.color.primary_dark_grey);

            // density converts 1dp to pixels and serves as the stroke width.
            density = getResources().getDisplayMetrics().density;

            strokePaint.setAntiAlias(true);
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            strokePaint.setStrokeWidth(density);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        /**
         * Sets whether the marble is in use; an unused marble is drawn in grey without a ring.
         * @param used whether the marble is in use
         */
        public final void setUsed(boolean used) {
            // Only stores the flag; colors change on the next applyElement call.
            this.used = used;
        }

        /**
         * Sets whether the marble shows the element's fill color.
         * @param marbleEnabled whether the element's fill color is shown
         */
        public final void setMarbleEnabled(boolean marbleEnabled) {
            this.marbleEnabled = marbleEnabled;
        }


        private int activeColor;
        private int inactiveColor;
        private float density;

        @Override
        protected final void onDraw(Canvas canvas) {
            // The radius is half the width, so the circle fits only when the view is at least as
            // tall as it is wide.
            float w = getWidth() / 2f;
            float h = getHeight() / 2f;
            canvas.drawCircle(w, h, w, p);
            if (used) {
                // A stroke is centred on its path; pulling the radius in by half the stroke width
                // keeps the ring inside the view. At density 2 and radius 20 the ring sits at 19
                // and spans 18 to 20.
                canvas.drawCircle(w, h, w - density * 0.5f, strokePaint);
            }
        }

        /**
         * Applies the colors of the given element. Does nothing for null.
         *
         * @param geo
         *            element
         */
        public final void applyElement(GeoElement geo) {
            if (geo != null) {
                if (used) {
                    if (marbleEnabled) {
                        g co = geo.bC();
                        g cs = geo.aS();
                        strokePaint.setColor(cs.B);
                        p.setColor(co.B);
                        // setColor also replaces alpha, so alpha is set afterwards: 102 of 255
                        // gives about 40% opacity.
                        p.setAlpha(102);
                    } else {
                        g cs = geo.aS();
                        strokePaint.setColor(cs.B);
                        // The fill is opaque white, while the ring still takes the element's
                        // color.
                        p.setColor(Color.WHITE);
                    }
                } else {
                    // An unused marble gets both paints in grey, and onDraw skips the ring.
                    p.setColor(inactiveColor);
                    strokePaint.setColor(inactiveColor);
                }
                // A null element leaves colors and drawing untouched.
                invalidate();
            }
        }
    }
}
