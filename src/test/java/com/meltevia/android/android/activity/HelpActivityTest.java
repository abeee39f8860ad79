/*
 * Robolectric tests of HelpActivity_. They check its toolbar title, and that the question and
 * about buttons start ACTION_VIEW intents for fixed pages. They also check that the product tour
 * button starts an activity which, built from that intent, shows its title and finishes when
 * closed.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.meltevia.android.graphing.activity.ProductTourActivity;
import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpAndFeedbackOpensItsPages() {
        HelpActivity_ activity = Robolectric.buildActivity(HelpActivity_.class).setup().get();
        assertEquals("Help and feedback", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        TextView ask = activity.findViewById(R.id.send_feedback_button);
        assertEquals("Ask a question", ask.getText().toString());
        ask.performClick();
        // The shadow records the started intent instead of opening it, so the page address is
        // checked without any browser.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://help.obnenex.org/", page.getDataString());

        activity.findViewById(R.id.about_button).performClick();
        assertEquals("https://www.obnenex.org/license/?action=AboutLicense&version=5.0&date=24 May 2019",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theProductTourOpensUnderItsTitleAndItsButtonClosesIt() {
        HelpActivity_ help = Robolectric.buildActivity(HelpActivity_.class).setup().get();
        // With checkActivities(true), starting an activity the manifest does not declare throws,
        // so the click also proves the tour activity is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        help.findViewById(R.id.product_tour_button).performClick();

        Intent tour = shadowOf(help).getNextStartedActivity();
        // Robolectric does not launch the recorded intent, so a new activity is built from it by
        // hand.
        ProductTourActivity activity = Robolectric.buildActivity(ProductTourActivity.class, tour).setup().get();
        assertEquals("Product tour", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        activity.findViewById(R.id.close_button).performClick();
        // The close button must finish the activity, and isFinishing reports that.
        assertTrue(activity.isFinishing());
    }
}
