/*
 * Opens one of four style panels in the main fragment's settings sidebar. showPanel builds a fresh
 * fragment for the requested PanelType through createFragment, hides the keyboard and swaps the
 * fragment into the settings container. It remembers the last panel shown. Switching to a
 * different panel while the sidebar is open just fades the new one in; otherwise the sidebar is
 * expanded. The app, keyboard and settingsPanel fields must be set before showPanel runs, because
 * it dereferences them.
 */
package com.meltevia.android.gui.properties;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.settings.SettingsPanelBase;
import com.meltevia.android.gui.popup.stylebar.StyleBarPopup;
import com.meltevia.android.gui.properties.panels.AdvancedSubPanelFragment;
import com.meltevia.android.gui.properties.panels.ColorSubPanelFragment;
import com.meltevia.android.gui.properties.panels.LineStyleFragment;
import com.meltevia.android.gui.properties.panels.PointStyleFragment;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

import org.obnenex.keyboard.android.KeyboardController;

public class PropertiesController {
    public StyleBarPopup settingsPanel;
    public AppA app;
    public KeyboardController keyboard;
    /**
     * Last panel passed to a successful showPanel; null before the first one.
     */
    private PanelType currentPanel;

    public final void showPanel(PanelType panelType) {
        MainFragment fragmentMain = this.app.getMainFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        // With no main fragment or no activity the call does nothing, and currentPanel keeps its
        // old value.
        if(fragmentMain != null && fragmentManager != null) {
            this.keyboard.hideKeyboard();
            SettingsPanelBase sidebar = fragmentMain.getSidebar();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = createFragment(panelType);
            // Example: the sidebar is open showing COLOR and LINE_STYLE is requested, so the panel
            // only fades in. If COLOR is requested again, or the sidebar is closed, the fragment
            // is replaced and the sidebar is expanded.
            if(sidebar.opened && panelType != this.currentPanel) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.settings_fragment_container, fragment).commit();
            } else {
                transaction.replace(R.id.settings_fragment_container, fragment).commit();
                sidebar.setExpanded(true);
                if(this.settingsPanel.isOffScreen()) {
                    this.settingsPanel.dismiss();
                }
            }

            this.currentPanel = panelType;
        }

    }

    private static Fragment createFragment(PanelType panelType) {
        switch(panelType) {
            case COLOR:
                return createColorFragment();
            case POINT_STYLE:
                return createPointStyleFragment();
            case LINE_STYLE:
                return createLineStyleFragment();
            case MORE:
                return AdvancedSubPanelFragment.builder().build();
            default:
                // Reached by none of the four constants; a PanelType added without a case here
                // yields a null fragment.
                return null;
        }
    }

    private static Fragment createColorFragment() {
        return ColorSubPanelFragment.newBuilder().setFromQuickStyle().build();
    }

    private static Fragment createPointStyleFragment() {
        return PointStyleFragment.builder().withQuickStyle().build();
    }

    private static Fragment createLineStyleFragment() {
        return LineStyleFragment.builder().withQuickStyle().build();
    }

    private FragmentManager getFragmentManager() {
        FragmentActivity fragmentActivity = this.app.getActivity();
        // Null when the app has no activity, which turns showPanel into a no-op.
        return fragmentActivity != null?fragmentActivity.getSupportFragmentManager():null;
    }

    public static enum PanelType {
        COLOR,
        POINT_STYLE,
        LINE_STYLE,
        MORE;
    }
}
