/*
 * Each populate call asks the app whether an exam is running and fills the list with the exam menu
 * if so, else the main menu.
 */
package com.meltevia.android.privatelibrary.menu;

import com.meltevia.android.main.AppA;

public class MenuPresenter {

    public final void populate(MainMenuList listView) {
        if (app.isExamRunning()) {
            examMenu.populate(listView);
        } else {
            mainMenu.populate(listView);
        }
    }

    AppA app;
    ExamMenuItemsBase examMenu;
    MainMenuItems mainMenu;
}
