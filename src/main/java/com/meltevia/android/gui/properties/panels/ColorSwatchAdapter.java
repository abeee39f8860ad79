/*
 * Grid adapter that draws one rounded colour swatch per entry of colors, sized by a cell width
 * derived from the screen. Subclasses set context and colors and then call computeCellSize.
 * getView creates an ImageView for a new cell and reuses recycled ones; either way it repaints the
 * cell with a new GradientDrawable and tags it with its colour object.
 */
package com.meltevia.android.gui.properties.panels;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meltevia.android.res.R;

public class ColorSwatchAdapter
        extends BaseAdapter {

    private int cellSize;
    /**
     * Fixed at 7 and read only by computeCellSize.
     */
    private int columns = 7;

    protected Context context;
    org.obnenex.common.a.g[] colors;

    protected final void computeCellSize() {
        int computedCellSize = context.getResources().getDimensionPixelSize(R.dimen.dp48);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();

        // Example: with dp48 at 144 px the row needs 7 × 144 = 1008 px; on a 720 px wide portrait
        // screen that overflows, so cells become 720 / 7 = 102 px by integer division. In
        // landscape the limit is half the width, and with missing config or metrics, or another
        // orientation, dp48 is kept.
        int gridWidth = this.columns * computedCellSize;

        // cells shrink so that a full row fits the screen width, or half of it in landscape
        if ((config != null) && (displayMetrics != null)) {
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (gridWidth > (displayMetrics.widthPixels / 2)) {
                    computedCellSize = (displayMetrics.widthPixels / 2) / columns;
                }
            } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (gridWidth > displayMetrics.widthPixels) {
                    computedCellSize = displayMetrics.widthPixels / columns;
                }
            }
        }

        cellSize = computedCellSize;
    }

    @Override
    public int getCount() {
        // colors must be set before the adapter is attached, as this reads its length.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; each cell's colour object is reachable through its
        // view tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView v;

        if (convertView == null) {
            v = new ImageView(context);

            final Resources res = v.getResources();
            final int defaultCellSize = res.getDimensionPixelSize(R.dimen.dp48);
            final int paddingSize = res.getDimensionPixelSize(R.dimen.dp4);

            // Falls back to dp48 when cellSize is still zero, and writes the fallback back so
            // later new cells use it too.
            if (this.cellSize <= 0) {
                this.cellSize = defaultCellSize;
            }
            final int chosenSize = this.cellSize;
            v.setLayoutParams(new AbsListView.LayoutParams(chosenSize, chosenSize));

            v.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            // A recycled view keeps the size and padding it was created with; only its drawable
            // and tag change below.
            v = (ImageView) convertView;
        }

        GradientDrawable gd = new GradientDrawable();
        // this colour is shown as an outline drawn in the colour at index 1
        if (this.colors[position] == org.obnenex.common.a.g.a) {
            gd.setStroke(1, this.colors[1].B);
        } else {
            gd.setColor(this.colors[position].B);
        }
        float cornerRadius = v.getResources().getDimensionPixelSize(R.dimen.dp8);
        gd.setCornerRadius(cornerRadius);
        v.setImageDrawable(gd);
        v.setTag(this.colors[position]);

        return v;
    }
}
