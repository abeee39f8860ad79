/*
 * Tests MaterialActivity_ against a MaterialsServer that each test starts in a fresh folder with
 * three materials. All three share one file taken from the app's current construction, and only
 * "Circle" is added with true. The server's answers come back on the main looper, so waitFor polls
 * shows() or a view lookup until the grid or the message appears. The chosen material, with the
 * last query, comes back as the activity's result.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.meltevia.android.StandIn;
import com.meltevia.android.data.model.parcel.Material;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.obnenex.server.MaterialsServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MaterialActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        // The same bytes serve for all three materials, so only their titles and flags tell them
        // apart.
        byte[] ggb = AppProvider.getApp(RuntimeEnvironment.getApplication()).getGgbApi().getGGBfile();
        // Only this material gets true, and the empty query's first wait expects it alone in the
        // grid.
        server.addMaterial("Circle", ggb, true);
        server.addMaterial("Parabola", ggb, false);
        server.addMaterial("Sine wave", ggb, false);
    }

    @After
    public void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void listsTheFeaturedMaterialsThenSearchResultsAndReturnsTheChosenOne() throws Exception {
        // The "query" extra is empty here, and the first wait expects the grid to list only
        // "Circle".
        final MaterialActivity_ activity = Robolectric.buildActivity(MaterialActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MaterialActivity_.class)
                        .putExtra("query", "")).setup().get();
        StandIn.waitFor(shows(activity, "Circle"));

        EditText search = (EditText) activity.findViewById(R.id.search_text);
        search.setText("a");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Circle" has no "a", so the search leaves two titles, and the wait needs them in exactly
        // this order.
        StandIn.waitFor(shows(activity, "Sine wave", "Parabola"));

        // Position 1 is "Parabola" in the order just waited for; the layout done in shows() lets
        // the view holder exist.
        grid(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Parabola", ((Material) result.getParcelableExtra("material")).model.b);
        // The query typed into the search field comes back as "last_query".
        assertEquals("a", result.getStringExtra("last_query"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyScreen() throws Exception {
        final MaterialActivity_ activity = Robolectric.buildActivity(MaterialActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MaterialActivity_.class)
                        .putExtra("query", "nothing like it")).setup().get();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls for the message view, which this activity shows instead of the grid when
                // nothing is found.
                return activity.findViewById(R.id.message) != null;
            }
        });
        assertEquals(AppProvider.getApp(activity).localize("phone_no_materials_found"),
                ((TextView) activity.findViewById(R.id.message)).getText().toString());
        // findViewById returns null because no grid is shown at all.
        assertEquals(null, grid(activity));
    }

    private static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.materialGrid);
    }

    /** Whether the grid shows the titles, in order. */
    private static Callable<Boolean> shows(final Activity activity, final String... titles) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = grid(activity);
                if (grid == null || grid.getAdapter() == null) {
                    return false;
                }
                // 1000 used as a raw MeasureSpec means UNSPECIFIED mode with size 1000. Measuring
                // and laying out by hand gives the grid view holders for the later click.
                grid.measure(1000, 1000);
                grid.layout(0, 0, 1000, 1000);
                List<String> shown = new ArrayList<>();
                // Titles are read from the adapter's items, not from the views, so every item
                // counts whether or not it is drawn.
                for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                    shown.add(((com.meltevia.android.android.fragment.material.presentation
                            .MaterialListAdapter) grid.getAdapter()).items.get(i).b);
                }
                // List equality needs the same titles in the same order, so a partial or reordered
                // result keeps the wait going.
                return shown.equals(java.util.Arrays.asList(titles));
            }
        };
    }
}
