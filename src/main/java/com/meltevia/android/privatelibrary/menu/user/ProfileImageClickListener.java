/*
 * Opens the profile link that the user window gives, as a view intent started from the window's
 * context, whenever the click comes.
 */
package com.meltevia.android.privatelibrary.menu.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the signed-in user's profile page.
 */
final class ProfileImageClickListener implements View.OnClickListener {

    final UserWindow window;

    ProfileImageClickListener(UserWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        String link = window.getProfileLink();
        // Without a link there is nothing to open, so the click is ignored.
        if (link == null) {
            return;
        }
        try {
            window.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // When no activity can show the link, it is only logged and the click ends there.
            org.obnenex.common.p.b.c.b("no browser for " + link);
        }
    }
}
