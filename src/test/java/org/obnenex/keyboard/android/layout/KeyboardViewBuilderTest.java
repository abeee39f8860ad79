/*
 * Robolectric tests that build a real keyboard view from `KeyboardFactory` layouts through
 * `KeyboardViewBuilder` and tap keys by sending touch events straight to them. Every key action
 * reaches a `Recorder` listener, which appends it to the shared `events` list, so the tests can
 * compare the exact order of insert and command events. The `Translator` passes key names through
 * unchanged and the `Switcher` ignores height changes. Keys are addressed by row and column, as
 * children of the view's row groups.
 */
package org.obnenex.keyboard.android.layout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.typeface.FontAsset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.keyboard.android.KeyTranslator;
import org.obnenex.keyboard.android.KeyboardHeightListener;
import org.obnenex.keyboard.android.KeyboardListener;
import org.obnenex.keyboard.android.KeyboardType;
import org.obnenex.keyboard.android.view.KeyButtonView;
import org.obnenex.keyboard.core.InputHandler;
import org.obnenex.keyboard.core.KeyboardFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewBuilderTest {

    /**
     * JUnit 4 creates a new test-class instance for each test, so this list starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void numberKeysTypeEditAndEnterIntoTheListener() {
        KeyboardFactory factory = new KeyboardFactory();
        KeyboardView view = build(factory.createKeyboard(factory.numbersKeyboard));

        // The expected list below fixes the layout used here: (0,4) inserts 7, (0,7) inserts *,
        // (2,8) is backspace, (3,6) is the left arrow and (3,8) is enter.
        tap(keyAt(view, 0, 4));
        tap(keyAt(view, 0, 7));
        tap(keyAt(view, 2, 8));
        tap(keyAt(view, 3, 6));
        tap(keyAt(view, 3, 8));

        // After the taps, the key at (0,4) still shows "7", so typing does not change the number
        // keys' labels.
        assertEquals("7", textOf(keyAt(view, 0, 4)));
        assertEquals(Arrays.asList("insert 7", "insert *", "backspace", "left", "enter"), events);
    }

    @Test
    public void capsLockAndAccentsChangeTheLetterKeys() {
        KeyboardFactory factory = new KeyboardFactory();
        // Three letter rows go in, plus a null fourth argument. Row 3 then holds the control keys,
        // one of which (column 2) switches on accents.
        KeyboardView view = build(factory.createLetterKeyboard("qwe", "asd", "zxc", null));

        // Trace: the accent key turns "e" into "é" and tapping it inserts "é". Next, (2,0) turns
        // on caps lock, after which "q" and "e" insert "Q" and "E". Caps lock therefore holds for
        // more than one key, and by then the "e" key shows a plain "E" again.
        tap(keyAt(view, 3, 2));
        assertEquals("é", textOf(keyAt(view, 0, 2)));
        tap(keyAt(view, 0, 2));
        tap(keyAt(view, 2, 0));
        tap(keyAt(view, 0, 0));
        tap(keyAt(view, 0, 2));

        assertEquals("E", textOf(keyAt(view, 0, 2)));
        assertEquals(Arrays.asList("insert é", "insert Q", "insert E"), events);
    }

    private KeyboardView build(InputHandler keyboard) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardView view = new KeyboardView(activity);
        KeyboardViewBuilder builder = new KeyboardViewBuilder(new Translator(), keyboard, view,
                new Switcher(), FontAsset.ROBOTO_REGULAR);
        // The listener has to be in place before any tap, because events are recorded only through
        // it.
        builder.controller.listener = new Recorder();
        activity.setContentView(view);
        // This runs the work that the build and `setContentView` posted to the main looper, before
        // the test reads the key rows.
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static KeyButtonView keyAt(KeyboardView view, int row, int column) {
        // Every child of the view is taken to be a row group, and every child of a row a
        // `KeyButtonView`. Any other view makes this cast throw.
        return (KeyButtonView) ((ViewGroup) view.getChildAt(row)).getChildAt(column);
    }

    private static void tap(View key) {
        // A down and then an up at the same local point and time reach the key as one complete
        // press and release.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Searches depth-first and returns the text of the first `TextView` it finds. It returns null
     * when the view and its children contain no `TextView`.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = textOf(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Records the events that the keyboard dispatches.
     */
    private final class Recorder implements KeyboardListener {
        @Override
        public void onInsertText(String text) {
            events.add("insert " + text);
        }

        @Override
        public void onAns() {
            events.add("ans");
        }

        @Override
        public void onBackspace() {
            events.add("backspace");
        }

        @Override
        public void onEnter() {
            events.add("enter");
        }

        @Override
        public void onRightArrow() {
            events.add("right");
        }

        @Override
        public void onLeftArrow() {
            events.add("left");
        }

        /**
         * These answers are fixed: the listener always reports NUMBERS and being focused,
         * whichever keyboard the test builds.
         */
        @Override
        public KeyboardType getKeyboardType() {
            return KeyboardType.NUMBERS;
        }

        @Override
        public boolean hasFocus() {
            return true;
        }

        @Override
        public boolean requestFocus() {
            return true;
        }
    }

    /**
     * Returns every key name unchanged, so captions and commands are the raw key strings.
     */
    private static final class Translator implements KeyTranslator {
        @Override
        public String translateCommand(String key) {
            return key;
        }

        @Override
        public String translateMenuKey(String key) {
            return key;
        }
    }

    /**
     * Height changes are ignored, since no test checks the keyboard's size.
     */
    private static final class Switcher implements KeyboardHeightListener {
        @Override
        public void onHeightChanged(int height) {
        }
    }
}
