/*
 * Robolectric tests that build one input field through the cell adapter, drive it with the same
 * text, backspace and arrow calls a keyboard would make, and then check its text, clear button,
 * floating label and helper line. The shared `field` is rebuilt before every test by
 * `showInputCell`. Tests whose checks depend on animations advance the main looper by 300 ms
 * first, so that the posted animation work has finished before the positions, alpha or colours are
 * read.
 */
package com.meltevia.android.uilibrary.input;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevia.android.uilibrary.CellAdapter;
import com.meltevia.android.uilibrary.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MaterialInputTest {

    private MaterialInput field;

    /** A properties cell of type 3, made by the cell adapter, in an activity. */
    @Before
    public void showInputCell() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Only `onCreateViewHolder` is used here, so binding does nothing and the count of 1 only
        // satisfies the abstract adapter.
        CellAdapter adapter = new CellAdapter() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        // View type 3 must give an `InputViewHolder`, or this cast throws `ClassCastException`
        // before any test runs.
        field = ((InputViewHolder) adapter.onCreateViewHolder(parent, 3)).input;
        // The field is attached under the activity's content view so it gets a real layout. Idling
        // the looper then runs the work that was posted, so tests can read positions.
        parent.addView(field);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void keyboardKeysTypeAndEditTheFormula() {
        field.onInsertText("x+12");
        // Worked trace: "x+12" with the cursor at the end, backspace gives "x+1", the left arrow
        // puts the cursor before "1", and inserting "3" gives "x+31".
        field.onBackspace();
        field.onLeftArrow();
        field.onInsertText("3");
        assertEquals("x+31", field.getText());
        // The clear button shows whenever the text is not empty, even though the field was never
        // focused here.
        assertEquals(View.VISIBLE, clearButton().getVisibility());
    }

    @Test
    public void clearButtonEmptiesTheFocusedFieldAndHides() {
        // Focus comes first because the clear button acts on the focused field.
        field.input.requestFocus();
        field.onInsertText("2x");
        clearButton().performClick();
        assertEquals("", field.getText());
        assertEquals(View.GONE, clearButton().getVisibility());
    }

    @Test
    public void labelLiesOnTheEmptyFieldAndFloatsOnFocus() {
        field.setLabelText("Minimum");
        field.setText("");
        ShadowLooper.idleMainLooper();
        // With empty text and no focus, the label sits on the input line and the input itself is
        // fully transparent.
        assertEquals(field.input.getY(), field.label.getY(), 0.1f);
        assertEquals(0f, field.input.getAlpha(), 0f);

        field.input.requestFocus();
        // 300 ms of looper time lets the float animation finish. After it, the label rests on the
        // placeholder's Y and the input is opaque.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(field.labelPlaceholder.getY(), field.label.getY(), 0.1f);
        assertEquals(1f, field.input.getAlpha(), 0f);
    }

    @Test
    public void errorTextReplacesTheHelperUntilCleared() {
        field.setHelperText("Between 1 and 10");
        field.setErrorText("Not a number");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        TextView helper = (TextView) field.findViewById(R.id.ggbi_helper);
        assertEquals("Not a number", helper.getText().toString());
        // The colour is compared as an ARGB int against the resource value, so the error state
        // changes the colour as well as the text.
        assertEquals(field.getResources().getColor(R.color.input_helper_warning), helper.getCurrentTextColor());

        // No looper time passes before this check, so restoring the helper text has to happen at
        // once rather than through an animation.
        field.clearError();
        assertEquals("Between 1 and 10", helper.getText().toString());
    }

    @Test
    public void aDisabledFieldTakesAnError() {
        // Disabling the field does not stop an error from being shown on the helper line.
        field.setEnabled(false);
        field.setErrorText("Not a number");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("Not a number", ((TextView) field.findViewById(R.id.ggbi_helper)).getText().toString());
    }

    /**
     * The button is looked up again on each call instead of being cached in the field.
     */
    private View clearButton() {
        return field.findViewById(R.id.ggbi_clear_button);
    }
}
