/*
 * Builds a four-row keyboard model from three strings of letters and keeps the caps lock and
 * accent modifiers that the factory's keys read from. The model is built once, in the super call,
 * before the modifier fields are set. After that, the setters only change the shared modifier
 * objects and tell observers to redraw. Keys are never rebuilt; each key passes its name and typed
 * text through the modifiers every time they are read.
 */
package org.obnenex.keyboard.core.keyboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.obnenex.keyboard.core.Action;
import org.obnenex.keyboard.core.InputHandler;
import org.obnenex.keyboard.core.button.AccentModifier;
import org.obnenex.keyboard.core.button.ButtonFactory;
import org.obnenex.keyboard.core.button.CapsLockModifier;
import org.obnenex.keyboard.core.model.KeyboardModel;
import org.obnenex.keyboard.core.model.Row;
import org.obnenex.keyboard.core.model.WeightedKey;
import org.obnenex.keyboard.model.KeyAction;

/**
 * A keyboard of three rows of letters with caps lock and accents, and a bottom row that switches
 * to the 123 and the special symbols layouts.
 */
public class LetterKeyboard extends InputHandler {
    /**
     * The same object the factory wires into the keys, so toggling it changes what those keys show
     * and type with no new model.
     */
    private final CapsLockModifier capsLock;
    private final AccentModifier accent;

    /**
     * @param buttonFactory must create the keys through both modifiers
     * @param row1 the letters of the first row, one key for each
     */
    public LetterKeyboard(ButtonFactory buttonFactory, CapsLockModifier capsLock,
                          AccentModifier accent, String row1, String row2, String row3) {
        // createModel has to be static because it runs inside the super call, before any field of
        // this object exists.
        super(createModel(buttonFactory, row1, row2, row3));
        this.capsLock = capsLock;
        this.accent = accent;
    }

    @Override
    public final void setAccent(String accent) {
        // Observers are told only when setAccent returns true, so a call that returns false causes
        // no redraw.
        if (this.accent.setAccent(accent)) {
            notifyKeyboardChanged();
        }
    }

    @Override
    public final void toggleCapsLock() {
        // The toggle comes before the notice, so observers that re-read key names see the new
        // state, e.g. the CAPS_LOCK key now reads as CAPS_LOCK_ENABLED.
        capsLock.toggle();
        notifyKeyboardChanged();
    }

    private static KeyboardModel createModel(ButtonFactory buttons, String row1, String row2,
                                             String row3) {
        // The third row is caps lock, the row3 letters, then backspace; the two function keys take
        // 1.5 of the width each, and the Greek "ζχψωβνμ" puts seven letter keys between them.
        List<WeightedKey> third = new ArrayList<>();
        third.add(buttons.createCustomKey(KeyAction.CAPS_LOCK, Action.CAPS_LOCK, 1.5f));
        addLetters(buttons, row3, third);
        third.add(buttons.createCustomKey(KeyAction.BACKSPACE_DELETE, Action.BACKSPACE_DELETE,
                1.5f));

        // The bottom row does not depend on the letters: the layout switches, four accent toggles,
        // space and a 2.5-wide return.
        List<WeightedKey> bottom = Arrays.asList(
                buttons.createCustomKey("123", Action.SWITCH_TO_123, 1.5f),
                buttons.createCustomKey("#&¬", Action.SWITCH_TO_SPECIAL_SYMBOLS, 1),
                buttons.createCustomKey("´", Action.TOGGLE_ACCENT_ACUTE, 1),
                buttons.createCustomKey("`", Action.TOGGLE_ACCENT_GRAVE, 1),
                buttons.createCustomKey("^", Action.TOGGLE_ACCENT_CIRCUMFLEX, 1),
                buttons.createCustomKey("ˇ", Action.TOGGLE_ACCENT_CARON, 1),
                buttons.createInputKey(" ", " "),
                buttons.createCustomKey(KeyAction.RETURN_ENTER, Action.RETURN_ENTER, 2.5f));

        return new KeyboardModel(Arrays.asList(
                new Row(addLetters(buttons, row1, new ArrayList<WeightedKey>())),
                new Row(addLetters(buttons, row2, new ArrayList<WeightedKey>())),
                new Row(third),
                new Row(bottom)));
    }

    private static List<WeightedKey> addLetters(ButtonFactory buttons, String letters,
                                                List<WeightedKey> row) {
        // Steps by code point rather than by char, so a letter stored as a surrogate pair becomes
        // one key, not two; "ςερ" gives three keys, and an empty string adds none.
        for (int i = 0; i < letters.length(); i = letters.offsetByCodePoints(i, 1)) {
            String letter = new String(Character.toChars(letters.codePointAt(i)));
            // The letter is both the key's name and its typed text, and both go through the
            // modifier on each read, so caps lock shows and types the capital.
            row.add(buttons.createInputKey(letter, letter));
        }
        return row;
    }
}
