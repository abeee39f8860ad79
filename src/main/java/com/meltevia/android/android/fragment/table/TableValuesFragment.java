/*
 * The view is built in code: a scroll view around a vertical list that refresh rebuilds from
 * scratch, with a bold header row and then one row per x value. onCreateView passes the listener
 * to app.T.a and fills the table, and onDestroyView passes it to app.T.c and drops the rows.
 * Several of the listener's callbacks call refresh. Without tableSettings or a function, the table
 * stays empty.
 */
package com.meltevia.android.android.fragment.table;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.obnenex.common.kernel.ao;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.kernel.geos.m;
import org.obnenex.common.kernel.m.s;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The table of values: x and the value of a function of the construction (the selected one, else
 * the first), for the x values of the table settings. It follows the construction's changes.
 */
public class TableValuesFragment extends Fragment {

    /** The table settings (the x values); set by the main fragment when this is attached. */
    public org.obnenex.common.h.l.f.c tableSettings;
    /** Told of the function whose values the table shows; may be null. */
    public TableListener tableListener;
    private AppA app;
    /**
     * Null until onCreateView and again after onDestroyView; refresh checks it, so listener calls
     * outside that span change nothing.
     */
    private LinearLayout rows;
    /**
     * One instance for the fragment's life, so the object passed in onCreateView is the same one
     * passed in onDestroyView.
     */
    private final ConstructionListener listener = new ConstructionListener();
    /**
     * At most two decimals and no trailing zeros: 2.5 stays 2.5, 1/3 shows as 0.33 and 2.0 shows
     * as 2.
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AppProvider.getApp(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        app.T.a(listener);
        refresh();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        app.T.c(listener);
        rows = null;
    }

    /**
     * The function whose values are shown, or null when the construction has none.
     */
    GeoFunction getFunction() {
        // A selected function wins, the first one in the selection's order; otherwise the first
        // function among the construction's elements is used.
        for (GeoElement geo : app.getSelectionManager().getSelectedGeos()) {
            if (geo instanceof GeoFunction) {
                return (GeoFunction) geo;
            }
        }
        List<GeoElement> elements = app.T.getConstruction().getElements();
        for (GeoElement geo : elements) {
            if (geo instanceof GeoFunction) {
                return (GeoFunction) geo;
            }
        }
        return null;
    }

    /**
     * Fills the table again.
     */
    void refresh() {
        if (rows == null) {
            return;
        }
        // Rows are cleared before the checks, so a missing function or missing settings leave an
        // empty table rather than stale values.
        rows.removeAllViews();
        GeoFunction function = getFunction();
        if (function == null || tableSettings == null) {
            return;
        }
        addRow("x", function.getLabelSimple() + "(x)", true);
        double step = tableSettings.getValuesStep();
        // Half a step added to the bound absorbs rounding: with min 0, max 1 and step 0.1, x
        // reaches about 0.9999999999999999 after ten additions, which is still within 1.05, so x =
        // 1 gets its row and there are 11 rows.
        for (double x = tableSettings.getValuesMin(); x <= tableSettings.getValuesMax() + step / 2;
                x += step) {
            double y = function.value(x);
            // NaN, where the function has no value, shows as a question mark; other values go
            // through the format.
            addRow(format.format(x), Double.isNaN(y) ? "?" : format.format(y), false);
        }
        // Called after every fill that found a function, even when it is the same function as
        // before.
        if (tableListener != null) {
            tableListener.onValuesShown(function);
        }
    }

    private void addRow(String x, String y, boolean header) {
        LinearLayout row = new LinearLayout(getContext());
        // Zero width with equal weight splits each row into two equal columns.
        row.addView(cell(x, header), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(cell(y, header), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rows.addView(row);
    }

    private TextView cell(String text, boolean header) {
        TextView cell = new TextView(getContext());
        // 12 density-independent pixels converted to pixels: 24 at a density of 2, 18 at 1.5.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(text);
        if (header) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return cell;
    }

    /**
     * Told each time the table shows the values of a function.
     */
    public interface TableListener {
        void onValuesShown(GeoFunction function);
    }

    /**
     * Hears the construction's changes, as a view of the kernel, and fills the table again.
     */
    private final class ConstructionListener implements org.obnenex.common.kernel.g.a_2 {

        @Override
        public int g() {
            return 128;
        }

        @Override
        public boolean h() {
            return isVisible();
        }

        @Override
        public void a(GeoElement geo) {
            refresh();
        }

        @Override
        public void b(GeoElement geo) {
            refresh();
        }

        /**
         * This callback and the other empty ones leave the table as it is.
         */
        @Override
        public void c(GeoElement geo) {
        }

        @Override
        public void d(GeoElement geo) {
            refresh();
        }

        @Override
        public void e(GeoElement geo) {
            refresh();
        }

        @Override
        public void a(GeoElement geo, m property) {
        }

        @Override
        public void a(s geo) {
            refresh();
        }

        @Override
        public void a(int mode, ao source) {
        }

        @Override
        public void a(GeoElement[] geos) {
        }

        @Override
        public void d() {
        }

        @Override
        public void e() {
            refresh();
        }

        @Override
        public void f() {
            refresh();
        }

        @Override
        public void i() {
        }

        @Override
        public void j() {
        }
    }
}
