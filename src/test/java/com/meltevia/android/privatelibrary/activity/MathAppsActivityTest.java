/*
 * Checks the rows of MathAppsActivity_'s apps list: the row at position 1, an app that is not
 * installed, shows a download button whose click finishes the activity with the app's localized
 * name and package as result extras, while the row at position 0 hides that button even when it
 * reuses position 1's view.
 */
package com.meltevia.android.privatelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathAppsActivityTest {

    @Test
    public void choosingAnAppThatIsNotInstalledReturnsItsNameAndPackage() {
        MathAppsActivity_ activity = Robolectric.buildActivity(MathAppsActivity_.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.apps_list);
        // A null convert view makes the adapter build a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);

        View download = row.findViewById(R.id.menu_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The name is read back with the app's own localize, so the test holds in any locale.
        assertEquals(AppProvider.getApp(activity).localize("Graphing3D"),
                result.getStringExtra("start_app"));
        assertEquals("com.meltevia.android.g3d", result.getStringExtra("package_name"));
        // The click sets the result and also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowReusedForTheInstalledAppHidesTheDownloadButton() {
        MathAppsActivity_ activity = Robolectric.buildActivity(MathAppsActivity_.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.apps_list);
        // Position 1's row, whose download button is visible, is passed as the convert view for
        // position 0, so the test checks that getView resets the visibility of a reused row
        // instead of keeping the old state.
        View row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);

        assertEquals(View.GONE, row.findViewById(R.id.menu_download).getVisibility());
    }
}
