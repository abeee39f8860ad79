/*
 * Robolectric tests of the formula input: a long press shows a popup that offers only copy while
 * the field has text and only paste while it is empty, and each choice acts on the system
 * clipboard and closes the popup; a separate test checks that the hint is drawn only while the
 * input is empty.
 */
package com.meltevia.android.uilibrary.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.meltevia.android.uilibrary.input.popup.PopupViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FormulaInputTest {

    @Test
    public void longPressOffersCopyThenPaste() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialInput field = new MaterialInput(activity);
        activity.setContentView(field);
        field.setLabelAndHint("Copy", "Paste");
        // Runs the tasks queued on the main looper, so work posted while the field was attached is
        // done before it is pressed.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With the clipboard empty, the later paste can only return what the copy click put there.
        clipboard.clearPrimaryClip();

        field.onInsertText("x+1");
        field.input.performLongClick();
        // The second long press is checked on this same window and view holder.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        PopupViews views = field.input.keyboardPopup.content;
        assertTrue(popup.isShowing());
        assertEquals("Copy", views.firstLabel.getText().toString());
        assertEquals(View.GONE, views.secondLabel.getVisibility());
        views.firstLabel.performClick();
        assertEquals("x+1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(popup.isShowing());

        // Once the field is empty, paste is offered instead; the clipboard still holds "x+1" from
        // the copy above.
        field.setText("");
        field.input.performLongClick();
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, views.firstLabel.getVisibility());
        views.secondLabel.performClick();
        assertEquals("x+1", field.getText());
        assertFalse(popup.isShowing());
    }

    @Test
    public void hintIsDrawnOnlyOnAnEmptyField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GgbInput input = new GgbInput(activity);
        input.setHint("Input…");
        assertTrue(input.shouldDrawHint());
        // One typed character is enough to hide the hint.
        input.insertText("y");
        assertFalse(input.shouldDrawHint());
    }
}
