/*
 * Concrete help screen that binds HelpFragmentBase to its layout through the AndroidAnnotations
 * view-change interfaces. onCreate fills the base's resource-driven fields and app, registering
 * itself with this fragment's notifier. Once the view exists, the notifier calls onViewChanged,
 * which looks up the four buttons, attaches click listeners, then sets texts and visibility
 * through the base. onDestroyView drops the view and button references, and newInstance returns a
 * builder that creates the fragment with arguments.
 */
package com.meltevia.android.android.fragment.help;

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

public final class HelpFragment extends HelpFragmentBase implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this fragment; it collects the listener registered during onCreate and
     * fires it from onViewCreated.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this one so the registration below lands here, and
        // the previous one is restored at the end so other components keep theirs.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);

        Resources res = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // These come from resources and stay fixed for the fragment's life; getActivity must be
        // non-null at this point.
        applicationId = res.getString(R.string.application_id);
        productTourClassName = res.getString(R.string.product_tour_class_name);
        internalLibrary = res.getBoolean(R.bool.obnenex_internal_library);
        app = AppProvider.getApp(getActivity());

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null rather
        // than failing.
        if (this.rootView == null) {
            return null;
        } else {
            return this.rootView.findViewById(id);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base's view is used if it supplies one; otherwise the help layout is inflated
        // without attaching to container, which the fragment framework does itself.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_help, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the destroyed view be freed while the fragment object lives
        // on; onViewChanged binds fresh ones if a view is created again.
        rootView = null;
        feedbackButton = null;
        aboutButton = null;
        tutorialButton = null;
        productTourButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as the view source, after rootView has been set by
        // onCreateView.
        this.viewBinder.notifyViewChanged(this);
    }

    public static HelpFragmentBuilder newInstance() {
        return new HelpFragmentBuilder();
    }

    @Override
    public final void onViewChanged(HasViews findViews) {
        // Each lookup gives null when its id is absent, so listeners are attached only to buttons
        // that were found.
        this.feedbackButton = findViews.internalFindViewById(R.id.send_feedback_button);
        this.aboutButton = findViews.internalFindViewById(R.id.about_button);
        this.tutorialButton = findViews.internalFindViewById(R.id.tutorial_button);
        this.productTourButton = findViews.internalFindViewById(R.id.product_tour_button);

        if (feedbackButton != null) {
            this.feedbackButton.setOnClickListener(new AskQuestionClickListener(this));
        }

        if (aboutButton != null) {
            this.aboutButton.setOnClickListener(new AboutClickListener(this));
        }

        if (tutorialButton != null) {
            tutorialButton.setOnClickListener(new TutorialClickListener(this));
        }

        if (productTourButton != null) {
            productTourButton.setOnClickListener(new ProductTourClickListener(this));
        }

        // These helpers use the buttons without null checks, so the layout must contain all four
        // ids.
        setButtonTexts();
        hideTutorialIfNoAccount();
        hideProductTourIfInternal();
    }

    public static final class HelpFragmentBuilder extends FragmentBuilder<HelpFragmentBuilder, HelpFragmentBase> {
        /**
         * Returns the concrete fragment, typed as the base, carrying the builder's arguments.
         */
        public final HelpFragmentBase build() {
            HelpFragment fragment = new HelpFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
