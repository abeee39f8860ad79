/*
 * Line-style panel fragment that inflates properties_sub_panel_line and connects its icons and
 * back button to this package's click listeners. During onCreate it installs its own
 * OnViewChangedNotifier so that registering this fragment lands on it, then puts the previous
 * notifier back. onCreateView caches the root view, and onViewCreated fires the notifier, which
 * calls onViewChanged to look views up through internalFindViewById. The static builder creates
 * instances and can set the quick-style argument that onCreate reads back.
 */
package com.meltevia.android.gui.properties.panels;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LineStyleFragment extends LineStylePanelFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier busHelper = new OnViewChangedNotifier();
    private View rootView;

    public static LineStyleFragmentBuilder builder() {
        return new LineStyleFragmentBuilder();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before registerOnViewChangedListener, which registers with whichever notifier
        // is current; the previous one is restored at the end.
        final OnViewChangedNotifier previousBus = OnViewChangedNotifier.replaceNotifier(busHelper);
        final Resources resources = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        captionPadding = resources.getDimension(R.dimen.properties_sub_header_paddingLeft);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as false; with no arguments at all the field keeps its prior
            // value.
            showSliders = arguments.containsKey("isFromQuickStyle") ? arguments.getBoolean("isFromQuickStyle") : false;
        }
        // Both style fragments get this same shared instance.
        state = StylingBarHolder.getInstance(getActivity());
        app = AppProvider.getApp(getActivity());
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousBus);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        // Returns null before onCreateView and after onDestroyView, since every lookup goes
        // through the cached root view.
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is used when it supplies one; otherwise the line layout is
        // inflated unattached, because the fragment system attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.properties_sub_panel_line, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and each bound view lets the destroyed view tree be collected while
        // the fragment lives on.
        rootView = null;
        captionView = null;
        backButton = null;
        solidIcon = null;
        dashedLongIcon = null;
        dashedShortIcon = null;
        dottedIcon = null;
        dashDotIcon = null;
        thicknessSlider = null;
        sizeSlider = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls back into onViewChanged on this fragment now that rootView is set and lookups can
        // succeed.
        busHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        captionView = finder.internalFindViewById(R.id.sub_menu_caption);
        backButton = finder.internalFindViewById(R.id.back_button);
        solidIcon = finder.internalFindViewById(R.id.line_solid);
        dashedLongIcon = finder.internalFindViewById(R.id.line_dashed_long);
        dashedShortIcon = finder.internalFindViewById(R.id.line_dashed_short);
        dottedIcon = finder.internalFindViewById(R.id.line_dotted);
        dashDotIcon = finder.internalFindViewById(R.id.line_dash_dot);
        thicknessSlider = finder.internalFindViewById(R.id.size);
        sizeSlider = finder.internalFindViewById(R.id.slopeSize);
        // Any view may be absent from the layout, so listeners go only on those found.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        if (solidIcon != null) {
            solidIcon.setOnClickListener(new SolidLineClickListener(this));
        }
        if (dashedLongIcon != null) {
            dashedLongIcon.setOnClickListener(new DashedLongClickListener(this));
        }
        if (dashedShortIcon != null) {
            dashedShortIcon.setOnClickListener(new DashedShortClickListener(this));
        }
        if (dottedIcon != null) {
            dottedIcon.setOnClickListener(new DottedClickListener(this));
        }
        if (dashDotIcon != null) {
            dashDotIcon.setOnClickListener(new DashDotClickListener(this));
        }
        // These run after all lookups and listener bindings so they see the current views.
        setStyleLabel();
        adjustTitleLayout();
        updateStyleSelection();
        setupSliders();
    }

    public static final class LineStyleFragmentBuilder extends FragmentBuilder<LineStyleFragmentBuilder, LineStylePanelFragment> {
        public final LineStylePanelFragment build() {
            LineStylePanelFragment lineStylePanelFragment = new LineStyleFragment();
            lineStylePanelFragment.setArguments(args);
            return lineStylePanelFragment;
        }

        /**
         * Marks the panel as opened from the quick-style bar; without it onCreate reads the flag
         * as false.
         */
        public final LineStyleFragmentBuilder withQuickStyle() {
            args.putBoolean("isFromQuickStyle", true);
            return this;
        }
    }
}
