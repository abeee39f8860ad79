/*
 * Builds the tools panel in code: a scrolling list of one text button per mode from the app's
 * toolbar definition, with a coloured footer below it. Each button's tag holds its mode, which
 * onClick and refreshTools read back. The snackbar is created in onActivityCreated, after the
 * views exist, and is given a FooterController for the footer. Clicking a tool shows its help,
 * tracks the click, shows the parent fragment's button and marks the current mode's button.
 */
package com.meltevia.android.android.fragment.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.fragment.footer.FooterController;
import com.meltevia.android.gui.menu.MenuBuilder;
import com.meltevia.android.gui.tracking.ContextualHelpSnackbar;
import com.meltevia.android.gui.tracking.ToolsTracker;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.obnenex.common.main.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The tools panel: the kernel's tools, in the groups of the app's toolbar definition. Choosing one
 * sets the tool mode and shows the tool's name and help in a snackbar; the footer shows while a
 * tool other than the move tool is chosen.
 */
public class ToolsFragment extends Fragment implements View.OnClickListener {

    /** The tools menu; set by the main fragment. */
    public MenuBuilder menuBuilder;
    private AppA app;
    private ContextualHelpSnackbar snackbar;
    private ToolsTracker tracker;
    private LinearLayout toolList;
    private TextView footer;
    private final List<TextView> toolButtons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AppProvider.getApp(getActivity());
        // The tracker records tool clicks in selectTool.
        tracker = new ToolsTracker(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        toolList = new LinearLayout(inflater.getContext());
        toolList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(toolList);
        // A height of 0 with weight 1 lets the list fill the space left over above the footer.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(inflater.getContext());
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(dp(16), 0, dp(16), 0);
        footer.setMinHeight(dp(48));
        footer.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.primary_purple));
        footer.setTextColor(0xFFFFFFFF);
        root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer starts hidden only when the app is in move mode at creation.
        footer.setVisibility(app.getMode() == App.MODE_MOVE ? View.GONE : View.VISIBLE);
        addTools();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the activity and the footer view, so it runs after onCreateView. The final
        // refreshTools marks the current tool.
        snackbar = ContextualHelpSnackbar.create(getActivity());
        if (getActivity() instanceof HasViews) {
            snackbar.onViewChanged((HasViews) getActivity());
        }
        snackbar.footerController = new FooterController(footer);
        refreshTools();
    }

    /**
     * One button per tool of the toolbar definition ("0 1 2 | 3 4": modes, groups apart by "|").
     */
    private void addTools() {
        toolList.removeAllViews();
        toolButtons.clear();
        // For example, "0 1 2 | 3 4" splits into "0 1 2 " and " 3 4", and trimming and splitting
        // give modes 0, 1, 2 and then 3, 4. Empty tokens are skipped, and a non-numeric token
        // throws NumberFormatException.
        for (String group : app.bA().split("\\|")) {
            for (String token : group.trim().split("\\s+")) {
                if (token.isEmpty()) {
                    continue;
                }
                int mode = Integer.parseInt(token);
                TextView button = new TextView(getContext());
                button.setText(app.getToolHelpText(mode, true));
                // The mode is stored as the tag, which onClick and refreshTools read back.
                button.setTag(mode);
                button.setMinHeight(dp(48));
                button.setGravity(Gravity.CENTER_VERTICAL);
                button.setPadding(dp(16), 0, dp(16), 0);
                button.setContentDescription(app.getToolHelpText(mode, true));
                button.setOnClickListener(this);
                toolList.addView(button);
                toolButtons.add(button);
            }
            // A divider follows every group, including the last one.
            View divider = new View(getContext());
            divider.setBackgroundColor(0x1F000000);
            toolList.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onClick(View view) {
        selectTool((Integer) view.getTag());
    }

    /**
     * Chooses the tool: sets the mode, shows the tool's help and shows the move button while the
     * tool is not the move tool.
     */
    public void selectTool(int mode) {
        // snackbar is only set in onActivityCreated, so this must not run before then.
        snackbar.showHelp(mode);
        tracker.trackToolClick(mode);
        if (getParentFragment() instanceof MainFragment) {
            ((MainFragment) getParentFragment()).setTableFabVisible(true);
        }
        refreshTools();
    }

    /**
     * Marks the button of the current tool.
     */
    public void refreshTools() {
        int mode = app.getMode();
        for (TextView button : toolButtons) {
            // mode is an int, so the tag is unboxed and the modes are compared by value.
            boolean selected = (Integer) button.getTag() == mode;
            button.setSelected(selected);
            // The selected button is tinted, and the others get a transparent background.
            button.setBackgroundColor(selected ? 0x336557D2 : 0);
        }
        // footer is null until onCreateView has run.
        if (footer != null) {
            footer.setText(app.getToolHelpText(mode, true));
        }
    }

    private int dp(int value) {
        // Converts dp to pixels; for example, at density 2, 16 dp becomes 32 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
