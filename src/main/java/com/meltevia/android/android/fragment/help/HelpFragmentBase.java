/*
 * Help screen behaviour shared with its subclass: button texts, conditional hiding of buttons, and
 * opening the license, manual, product tour and external addresses through intents. The subclass
 * must fill app, the resource fields and the four buttons before these methods run.
 */
package com.meltevia.android.android.fragment.help;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.meltevia.android.main.AppA;

import org.obnenex.common.main.s;
import org.obnenex.common.p.al;

public class HelpFragmentBase extends Fragment {
    protected AppA app;
    protected boolean internalLibrary;
    protected String applicationId;
    protected String productTourClassName;
    protected TextView feedbackButton;
    protected TextView aboutButton;
    protected TextView tutorialButton;
    protected TextView productTourButton;

    protected final void setButtonTexts() {
        feedbackButton.setText(app.localize("AskAQuestion"));
        aboutButton.setText(app.localize("AboutLicense"));
        tutorialButton.setText(app.localize("Tutorial"));
        productTourButton.setText(app.localize("ProductTour"));
    }

    protected final void hideTutorialIfNoAccount() {
        // Hides the tutorial button when app.ag().d() is the empty string; a null result leaves it
        // shown.
        if ("".equals(app.ag().d())) {
            tutorialButton.setVisibility(View.GONE);
        }
    }

    protected final void hideProductTourIfInternal() {
        if (internalLibrary) {
            productTourButton.setVisibility(View.GONE);
        }
    }

    protected final void openLicense() {
        // The query string carries fixed values plus app.bo().
        openUrl("https://www.obnenex.org/license/?action=" + "AboutLicense" + "&version=" + app.bo() + "&date=" + "24 May 2019");
    }

    protected final void openManual() {
        s localization = app.localization;
        org.obnenex.common.main.e settings = app.ag();
        // When al.r returns true for the value, the URL is empty; otherwise the value, passed
        // through localization.b, is appended to the manual path.
        String url = al.r(settings.d()) ? "" : "https://www.obnenex.org/m/" + localization.b(settings.d());
        openUrl(url);
    }

    protected final void openProductTour() {
        if (!internalLibrary) {
            // Explicit intent built from the package and class names read from resources;
            // startActivity throws ActivityNotFoundException if no such activity exists.
            Intent intent = new Intent();
            intent.setClassName(applicationId, productTourClassName);
            startActivity(intent);
        }
    }

    final void openUrl(String url) {
        // There is no handler check before starting, so an address no installed app can view
        // throws ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
