/*
 * Checks the round trip of choosing a test file. The graphing screen starts the tests list for a
 * result, and a row is clicked there. The result is then handed back, so the main fragment shows
 * the chosen name in a dialog. Robolectric starts neither activity for the other, so the intent
 * the main activity asked for is taken from its shadow and used to build the tests activity by
 * hand.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestsActivityTest {

    @Test
    public void theChosenTestFileGoesBackToTheMainFragmentWhichShowsIt() {
        GraphingCalculatorActivity_ main = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        // Runs the posted main-looper work so the fragment is in place before getFragment is
        // called.
        shadowOf(Looper.getMainLooper()).idle();

        // as the menu's "Test files" item does
        TestsActivity_.builder(main.getFragment()).startForResult(2);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        TestsActivity_ tests = Robolectric.buildActivity(TestsActivity_.class, started.intent).setup().get();
        ListView list = tests.findViewById(R.id.testList);
        assertEquals(2, list.getCount());
        assertEquals("functions.ggb", list.getItemAtPosition(0));

        // Position 1 is the second of the two entries, so the dialog must show that name and not
        // the first one checked above.
        shadowOf(list).performItemClick(1);
        shadowOf(main).receiveResult(started.intent, shadowOf(tests).getResultCode(), shadowOf(tests).getResultIntent());

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("points.ggb", ((TextView) result.findViewById(R.id.dialog_text)).getText().toString());
    }
}
