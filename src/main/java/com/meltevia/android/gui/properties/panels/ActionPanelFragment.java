package com.meltevia.android.gui.properties.panels;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.gui.properties.PropertyView;
import com.meltevia.android.main.AppA;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.cc;
import org.obnenex.common.main.App;

/**
 * The selected objects' properties page of the settings sidebar: one row per style page (colour,
 * point style, line style, caption, equation) with a preview of the current value, then rows for
 * the graphics view's page and the labels' text style. A tap on a row
 * opens its page through the Callbacks, which the sidebar implements. Rows that do not apply to
 * the selection are hidden. Subclasses set app, mainFragment and state and bind the views first.
 */
public class ActionPanelFragment extends Fragment implements View.OnClickListener {

    /**
     * Opens a page of the sidebar: colour, point style, line style, caption, equation, the
     * graphics view's page and text style, in this order.
     */
    public interface Callbacks {

        void showStyleTab();

        void showUnitsTab();

        void showAdvancedTab();

        void showLanguageTab();

        void showAboutTab();

        void showGraphicsTab();

        void showTextStyleTab();
    }

    /**
     * Set by the subclass in onCreate, before any view exists; initCaption and initRows read them.
     */
    protected AppA app;
    protected MainFragment mainFragment;
    protected StylingBarBase state;
    /**
     * Set by initCallbacks. onClick uses it without a check, so initCallbacks must run before
     * initRows gives the rows their listener.
     */
    Callbacks callbacks;

    protected TextView captionView;
    protected PropertyView colorRow;
    protected PropertyView pointStyleRow;
    protected PropertyView lineStyleRow;
    protected PropertyView captionRow;
    protected PropertyView equationRow;
    protected PropertyView graphicsRow;
    protected PropertyView textStyleRow;

    /**
     * mainFragment must be set first; its sidebar opens the pages.
     */
    protected final void initCallbacks() {
        callbacks = mainFragment.getSidebar();
    }

    protected final void initCaption() {
        captionView.setText(app.localize("Properties"));
    }

    protected final void initRows() {
        colorRow.setCaption(app.localize("Color"));
        // With no colour, the row keeps whatever preview it had.
        org.obnenex.common.a.g color = state.getColor();
        if (color != null) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color.B);
            // 48 by 48 pixels, the swatch's intrinsic size.
            swatch.setSize(48, 48);
            colorRow.setPreviewDrawable(swatch);
        }

        pointStyleRow.setCaption(app.localize("PointStyle"));
        pointStyleRow.setPreviewIcon(StylingBarBase.pointStyleResource(state.getPointStyle()));
        // GONE, not INVISIBLE, so a hidden row takes no space in the list.
        pointStyleRow.setVisibility(state.hasPointStyle() ? View.VISIBLE : View.GONE);

        lineStyleRow.setCaption(app.localize("LineStyle"));
        lineStyleRow.setPreviewIcon(StylingBarBase.lineStyleResource(state.getLineStyle()));
        lineStyleRow.setVisibility(state.hasLineStyle() ? View.VISIBLE : View.GONE);

        // -1 stands for "no label shown", as in the caption page.
        captionRow.setCaption(app.localization.b("stylebar.Caption"));
        // The check keeps M from being read when there is no geo.
        GeoElement geo = state.c_3;
        captionRow.setPreviewText(App.a(app, geo != null && geo.bO() ? geo.M : -1));

        equationRow.setCaption(app.localization.b("Equation"));
        boolean hasEquation = false;
        // Shown when at least one selected object is a cc; an empty selection hides the row.
        for (GeoElement selected : state.d_3) {
            hasEquation |= selected instanceof cc;
        }
        equationRow.setVisibility(hasEquation ? View.VISIBLE : View.GONE);

        graphicsRow.setCaption(app.localize("Graphics"));
        textStyleRow.setCaption(app.localize("TextStyle"));

        // All rows share this one listener; onClick tells them apart.
        colorRow.setOnClickListener(this);
        pointStyleRow.setOnClickListener(this);
        lineStyleRow.setOnClickListener(this);
        captionRow.setOnClickListener(this);
        equationRow.setOnClickListener(this);
        graphicsRow.setOnClickListener(this);
        textStyleRow.setOnClickListener(this);
    }

    @Override
    public final void onClick(View row) {
        // Rows are compared by reference to the bound fields; any other view is ignored.
        if (row == colorRow) {
            callbacks.showStyleTab();
        } else if (row == pointStyleRow) {
            callbacks.showUnitsTab();
        } else if (row == lineStyleRow) {
            callbacks.showAdvancedTab();
        } else if (row == captionRow) {
            callbacks.showLanguageTab();
        } else if (row == equationRow) {
            callbacks.showAboutTab();
        } else if (row == graphicsRow) {
            callbacks.showGraphicsTab();
        } else if (row == textStyleRow) {
            callbacks.showTextStyleTab();
        }
    }
}
