/*
 * The MenuAdapter that MainMenuList installs. create sets the inherited inflater from the
 * context's layout inflater service, which getView needs.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.view.LayoutInflater;

public final class MainMenuAdapter extends MenuAdapter {

    public static MainMenuAdapter create(Context context) {
        return new MainMenuAdapter(context);
    }

    private Context context;

    private MainMenuAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
