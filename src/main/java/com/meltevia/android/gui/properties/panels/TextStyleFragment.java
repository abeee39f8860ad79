/*
 * The text style page of the style bar's properties panel, with its views bound through a view
 * notifier. onCreate registers the fragment on its own notifier and sets app, styleState and
 * controller before the parent's creation. onViewCreated fires onViewChanged, which localizes the
 * caption and both buttons and hands the buttons to bindButtons. Only the root view is kept in a
 * field, so onDestroyView has nothing else to clear.
 */
package com.meltevia.android.gui.properties.panels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Page 9 of the settings sidebar: bold and italic text for the selected objects' labels.
 */
public final class TextStyleFragment extends StyleBarPanelFragment implements HasViews, OnViewChangedListener {
    /**
     * Private to this fragment; onViewCreated notifies it.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registers on this fragment's own notifier, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is set first, because the controller two lines below is taken from it.
        app = AppProvider.getApp(getActivity());
        styleState = StylingBarHolder.getInstance(getActivity());
        // Set before super.onCreate, like app and styleState, so all three exist when the parent
        // is created.
        controller = app.n().E();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view yet or it was destroyed.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the parent creates no view. The layout is not attached to the
            // container.
            rootView = inflater.inflate(R.layout.properties_panel_text_style, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views found in onViewChanged are locals, so the root is the only reference to clear.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        TextView caption = finder.internalFindViewById(R.id.sub_menu_caption);
        Button bold = finder.internalFindViewById(R.id.text_bold);
        Button italic = finder.internalFindViewById(R.id.text_italic);
        View backButton = finder.internalFindViewById(R.id.back_button);
        // The back button may be missing from the layout. Caption, bold and italic are used
        // without a check, so the layout must contain them.
        if (backButton != null) {
            backButton.setOnClickListener(new TextStyleBackClickListener(this));
        }
        caption.setText(app.localize("TextStyle"));
        bold.setText(app.localize("Bold"));
        italic.setText(app.localize("Italic"));
        // Gets the buttons after their labels are set.
        bindButtons(bold, italic);
    }

    public static final class Builder extends FragmentBuilder<Builder, StyleBarPanelFragment> {
        @Override
        public final StyleBarPanelFragment build() {
            // Built with the builder's collected arguments; callers get it as a
            // StyleBarPanelFragment.
            TextStyleFragment fragment = new TextStyleFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
