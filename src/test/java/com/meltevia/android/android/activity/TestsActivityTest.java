package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestsActivityTest {

    /** Stands for the main fragment, which starts the tests screen for request 2. */
    public static class Caller extends Fragment {
        int requestCode;
        String selected;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            selected = resultCode == Activity.RESULT_OK ? data.getStringExtra("selected") : null;
        }
    }

    @Test
    public void theChosenTestFileGoesBackToTheFragmentThatAskedForIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Caller caller = new Caller();
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();

        TestsActivity_.builder(caller).startForResult(2);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        TestsActivity_ tests = Robolectric.buildActivity(TestsActivity_.class, started.intent).setup().get();
        ListView list = tests.findViewById(R.id.testList);
        assertEquals(2, list.getCount());
        assertEquals("functions.ggb", list.getItemAtPosition(0));

        shadowOf(list).performItemClick(1);
        ShadowActivity shadow = shadowOf(tests);
        shadowOf(host).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());

        assertEquals(2, caller.requestCode);
        assertEquals("points.ggb", caller.selected);
    }
}
