/*
 * Navigation callbacks; BackClickListener calls onBack when the back button is clicked.
 */
package com.meltevia.android.android.settings;

public interface NavigationListener {
    void onNavigate(org.obnenex.common.n.n subMenu);
    void onBack();
}
