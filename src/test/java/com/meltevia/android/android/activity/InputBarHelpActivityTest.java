/*
 * Drives the command help activities through Robolectric and idles the main looper after each
 * step, so posted work runs before views are read. start() resets the app's help state before
 * building the activity. The reset does not clear the recently used commands, as the second
 * start() in the first test shows. The last test opens the help from the graphing activity's more
 * request and hands the result back to it with receiveResult.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Command help: the categories, a category's commands, a command's help page whose Insert returns
 * the command, search, and the recently used commands.
 */
@RunWith(RobolectricTestRunner.class)
public class InputBarHelpActivityTest {

    @Test
    public void aCommandChosenFromItsCategoryIsReturnedAndRemembered() {
        InputBarHelpActivity_ activity = start();
        // No command has been chosen yet in this test, so the recently used header is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lastUsedHeader).getVisibility());
        List<String> categories = texts((ViewGroup) activity.findViewById(R.id.categoriesContainer));
        // Index 3 is the fourth category row, in the order texts() reads the container's children.
        assertEquals("Geometry", categories.get(3));

        ((ViewGroup) activity.findViewById(R.id.categoriesContainer)).getChildAt(3).performClick();
        idle();
        ListView commands = activity.findViewById(R.id.list);
        // The list items are the syntax strings themselves, so they are compared with equals.
        assertEquals("Midpoint( <Point>, <Point> )", commands.getItemAtPosition(1));

        // the question mark opens the help page, whose Insert chooses the command
        commands.getAdapter().getView(1, null, commands).findViewById(R.id.command_question_mark).performClick();
        idle();
        WebView page = activity.findViewById(R.id.webView);
        // The shadow WebView never finishes loading by itself, so onPageFinished is called by hand
        // with the last loaded address before Insert is pressed.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        activity.findViewById(R.id.insert_command).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The "command" extra holds only the command name, not its syntax.
        assertEquals("Midpoint", shadowOf(activity).getResultIntent().getStringExtra("command"));
        assertTrue(activity.isFinishing());

        InputBarHelpActivity_ again = start();
        // After the reset and a new start, the chosen command's full syntax is the first recently
        // used entry.
        assertEquals("Midpoint( <Point>, <Point> )",
                texts((ViewGroup) again.findViewById(R.id.lastUsedContainer)).get(0));
    }

    @Test
    public void searchListsTheCommandsContainingTheText() {
        InputBarHelpActivity_ activity = start();
        // The search field is cleared first, so the query is exactly "color".
        activity.findViewById(R.id.clear_search_text).performClick();
        ((EditText) activity.findViewById(R.id.search_text)).setText("color");
        idle();

        ListView commands = activity.findViewById(R.id.list);
        // Exactly two commands contain the text, and SetColor is listed first.
        assertEquals(2, commands.getCount());
        assertEquals("SetColor( <Object>, \"<Color>\" )", commands.getItemAtPosition(0));
    }

    @Test
    public void theKeyboardsMoreButtonOpensItAndTheChosenCommandReplacesTheTypedWord() {
        GraphingCalculatorActivity_ main = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        idle();
        AlgebraInputField input = AppProvider.getApp(main).algebraController.algebraFragment.getCurrentInput();
        input.getMathFieldInternal().type("Mid");

        // onMoreRequested starts the help for a result, and the shadow keeps the request so its
        // intent can build the help activity.
        main.onMoreRequested();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        InputBarHelpActivity_ help = Robolectric.buildActivity(InputBarHelpActivity_.class, started.intent).setup().get();
        idle();
        // the typed word is searched for
        ListView commands = help.findViewById(R.id.list);
        assertEquals("Midpoint( <Point>, <Point> )", commands.getItemAtPosition(0));
        // Clicking the row text chooses the command directly, without the help page the question
        // mark opens.
        commands.getAdapter().getView(0, null, commands).findViewById(android.R.id.text1).performClick();

        // The result is handed back with the request's own intent so the request matches. The
        // formula must become exactly "Midpoint", so the typed "Mid" is replaced and not added to.
        shadowOf(main).receiveResult(started.intent, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        assertEquals("Midpoint", input.getSerializedFormula());
    }

    /** Opens command help as the keyboard's "more" button does: with the help state reset. */
    private static InputBarHelpActivity_ start() {
        AppA app = AppProvider.getApp(RuntimeEnvironment.getApplication());
        app.p().getInputBarHelpState().reset();
        // setup() runs the lifecycle up to resumed, and idle() then runs work the activity posted.
        InputBarHelpActivity_ activity = Robolectric.buildActivity(InputBarHelpActivity_.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows, in order. */
    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int k = 0; k < rows.getChildCount(); k++) {
            View row = rows.getChildAt(k);
            // Category rows carry category_text and command rows carry android's text1; a row with
            // neither would end in a NullPointerException.
            TextView text = row.findViewById(R.id.category_text) != null ? (TextView) row.findViewById(R.id.category_text)
                    : (TextView) row.findViewById(android.R.id.text1);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
