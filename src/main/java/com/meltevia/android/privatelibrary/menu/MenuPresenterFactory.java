/*
 * Concrete MenuPresenter whose create method fills app, examMenu and mainMenu from one context.
 * Both menu builders resolve their own activity and commands from that context.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;

import com.meltevia.android.main.AppProvider;

public final class MenuPresenterFactory extends MenuPresenter {

    public static MenuPresenterFactory create(Context context) {
        return new MenuPresenterFactory(context);
    }

    private Context context;

    private MenuPresenterFactory(Context context) {
        this.context = context;
        app = AppProvider.getApp(this.context);
        examMenu = new ExamMainMenuItems(this.context);
        mainMenu = new DefaultMainMenuItems(this.context);
    }

}
