/*
 * Builds the on-screen math keyboards. The constructor builds three fixed layouts once, all from
 * the modifier-free buttonFactory, and keeps them as public fields. createKeyboard wraps any given
 * model in a plain InputHandler, whose accent and caps lock calls do nothing. createLetterKeyboard
 * instead gives each letter keyboard its own caps lock and accent, joined into one modifier behind
 * a new ButtonFactory, so its keys read their label and typed text through state that belongs to
 * that keyboard alone. Each key types text, types a translated command, or names an Action
 * constant.
 */
package org.obnenex.keyboard.core;

import java.util.Arrays;
import java.util.Map;

import org.obnenex.keyboard.core.button.AccentModifier;
import org.obnenex.keyboard.core.button.ButtonFactory;
import org.obnenex.keyboard.core.button.CapsLockModifier;
import org.obnenex.keyboard.core.button.CompositeModifier;
import org.obnenex.keyboard.core.button.KeyModifier;
import org.obnenex.keyboard.core.keyboard.LetterKeyboard;
import org.obnenex.keyboard.core.model.KeyboardModel;
import org.obnenex.keyboard.core.model.Row;
import org.obnenex.keyboard.core.model.WeightedKey;
import org.obnenex.keyboard.model.KeyAction;

/**
 * Creates the keyboards. The numbers, functions and special symbols layouts never change, so one
 * model of each serves every keyboard made from it.
 */
public final class KeyboardFactory {
    /**
     * Numbers, variables, comparison and arithmetic.
     */
    public final KeyboardModel numbersKeyboard;
    /**
     * Creates keys without modifiers.
     */
    public final ButtonFactory buttonFactory = new ButtonFactory(null);
    /**
     * Functions, operators and commands.
     */
    public final KeyboardModel functionsKeyboard;
    /**
     * Logic, set and punctuation symbols, reached from the letter keyboards.
     */
    public final KeyboardModel specialSymbolsKeyboard;

    /**
     * Field initializers run before the constructor body, so buttonFactory already exists here
     * even though it is declared after numbersKeyboard. It has no modifier, so the three layouts
     * built from it show and type the same text for every keyboard that uses them, which is what
     * lets one model of each be shared.
     */
    public KeyboardFactory() {
        numbersKeyboard = createNumbersKeyboard(buttonFactory);
        functionsKeyboard = createFunctionsKeyboard(buttonFactory);
        specialSymbolsKeyboard = createSpecialSymbolsKeyboard(buttonFactory);
    }

    /**
     * @return a keyboard of the given layout
     */
    public InputHandler createKeyboard(KeyboardModel layout) {
        // The model is passed on as given, not copied, so every handler made from one of the
        // shared layouts holds the same key objects, and the plain InputHandler leaves them as
        // they are.
        return new InputHandler(layout);
    }

    /**
     * @param capitals the capital of each letter whose capital is not its upper case, or null
     * @return a keyboard of the given letters with its own caps lock and accent
     */
    public InputHandler createLetterKeyboard(String row1, String row2, String row3,
                                             Map<String, String> capitals) {
        // A fresh caps lock and accent are made on each call, so two letter keyboards never share
        // that state. The capitals map goes to the caps lock as given and may be null.
        CapsLockModifier capsLock = new CapsLockModifier(capitals);
        AccentModifier accent = new AccentModifier();
        // withModifier returns a new factory and leaves buttonFactory modifier-free, so the fixed
        // layouts are untouched. The composite receives both modifiers, with the accent listed
        // first, and every key this new factory creates reads its text through it.
        ButtonFactory letterButtons = buttonFactory.withModifier(
                new CompositeModifier(new KeyModifier[] {accent, capsLock}));
        // LetterKeyboard gets the very capsLock and accent objects its keys read through, so when
        // it changes them, what the keys show and type changes with them.
        return new LetterKeyboard(letterButtons, capsLock, accent, row1, row2, row3);
    }

    /**
     * Four rows of nine keys, each of weight 1, so every row weighs nine units. The label and the
     * typed text differ where the typed form is plain ASCII or a function call: × types *, ÷ types
     * /, − types -, and the root image types sqrt( with its open bracket.
     */
    private static KeyboardModel createNumbersKeyboard(ButtonFactory buttons) {
        return new KeyboardModel(Arrays.asList(
                new Row(Arrays.asList(
                        buttons.createInputKey("x", "x"),
                        buttons.createInputKey("y", "y"),
                        buttons.createInputKey("z", "z"),
                        buttons.createInputKey("π", "π"),
                        buttons.createInputKey("7", "7"),
                        buttons.createInputKey("8", "8"),
                        buttons.createInputKey("9", "9"),
                        buttons.createInputKey("×", "*"),
                        buttons.createInputKey("÷", "/"))),
                new Row(Arrays.asList(
                        buttons.createInputKey(KeyAction.POWA2, "^2"),
                        buttons.createInputKey(KeyAction.POWAB, "^"),
                        buttons.createInputKey(KeyAction.ROOT, "sqrt("),
                        buttons.createInputKey("e", "e"),
                        buttons.createInputKey("4", "4"),
                        buttons.createInputKey("5", "5"),
                        buttons.createInputKey("6", "6"),
                        buttons.createInputKey("+", "+"),
                        buttons.createInputKey("−", "-"))),
                new Row(Arrays.asList(
                        buttons.createInputKey("<", "<"),
                        buttons.createInputKey(">", ">"),
                        buttons.createInputKey("≤", "≤"),
                        buttons.createInputKey("≥", "≥"),
                        buttons.createInputKey("1", "1"),
                        buttons.createInputKey("2", "2"),
                        buttons.createInputKey("3", "3"),
                        buttons.createInputKey("=", "="),
                        buttons.createCustomKey(KeyAction.BACKSPACE_DELETE,
                                Action.BACKSPACE_DELETE, 1))),
                new Row(Arrays.asList(
                        buttons.createCustomKey("ans", Action.ANS, 1),
                        buttons.createInputKey(",", ","),
                        buttons.createInputKey("(", "("),
                        buttons.createInputKey(")", ")"),
                        buttons.createInputKey("0", "0"),
                        buttons.createInputKey(".", "."),
                        buttons.createCustomKey(KeyAction.LEFT_ARROW, Action.LEFT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RIGHT_ARROW, Action.RIGHT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RETURN_ENTER, Action.RETURN_ENTER,
                                1)))));
    }

    /**
     * Rows one to three hold nine keys of weight 1; the last holds seven keys of weight 1 plus an
     * Enter of weight 2, so each row again weighs nine units. Inverse trig labels such as sin⁻¹
     * type asin(, and Integral and Derivative are command keys that type their translated name
     * followed by (. The fraction key types /, just as ÷ does on the numbers layout.
     */
    private static KeyboardModel createFunctionsKeyboard(ButtonFactory buttons) {
        return new KeyboardModel(Arrays.asList(
                new Row(Arrays.asList(
                        buttons.createInputKey("sin", "sin("),
                        buttons.createInputKey("cos", "cos("),
                        buttons.createInputKey("tan", "tan("),
                        buttons.createInputKey(KeyAction.POWE_X, "e^"),
                        buttons.createInputKey(KeyAction.POW10_X, "10^"),
                        buttons.createInputKey("ln", "ln("),
                        buttons.createInputKey(KeyAction.LOG_10, "log10("),
                        buttons.createInputKey(KeyAction.LOG_B, "log("),
                        buttons.createInputKey(KeyAction.INVERSE, "^(-1)"))),
                new Row(Arrays.asList(
                        buttons.createInputKey("sin⁻¹", "asin("),
                        buttons.createInputKey("cos⁻¹", "acos("),
                        buttons.createInputKey("tan⁻¹", "atan("),
                        buttons.createInputKey(KeyAction.N_ROOT, "nroot("),
                        buttons.createInputKey(KeyAction.ABS, "abs("),
                        buttons.createInputKey(KeyAction.FLOOR, "floor("),
                        buttons.createInputKey(KeyAction.CEIL, "ceil("),
                        buttons.createInputKey(KeyAction.FRACTION, "/"),
                        buttons.createInputKey(KeyAction.A_N, "_"))),
                new Row(Arrays.asList(
                        buttons.createCommandKey(KeyAction.INTEGRAL, "Integral"),
                        buttons.createCommandKey(KeyAction.DERIVATIVE, "Derivative"),
                        buttons.createInputKey("i", "i"),
                        buttons.createInputKey("∞", "∞"),
                        buttons.createInputKey("!", "!"),
                        buttons.createInputKey("%", "%"),
                        buttons.createInputKey("°", "°"),
                        buttons.createInputKey(",", ","),
                        buttons.createCustomKey(KeyAction.BACKSPACE_DELETE,
                                Action.BACKSPACE_DELETE, 1))),
                new Row(Arrays.asList(
                        buttons.createCustomKey("ans", Action.ANS, 1),
                        buttons.createInputKey("(", "("),
                        buttons.createInputKey(")", ")"),
                        buttons.createInputKey("[", "["),
                        buttons.createInputKey("]", "]"),
                        buttons.createCustomKey(KeyAction.LEFT_ARROW, Action.LEFT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RIGHT_ARROW, Action.RIGHT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RETURN_ENTER, Action.RETURN_ENTER,
                                2)))));
    }

    /**
     * Rows one to three hold ten keys of weight 1, and the last row also comes to ten: ABC 1.5 +
     * 123 1.5 + five keys of weight 1 + Enter 2 = 10. Of the three layouts, only this one has the
     * ABC and 123 switch keys, and its currency key shows and types the translation of
     * Translate.currency rather than a fixed symbol.
     */
    private static KeyboardModel createSpecialSymbolsKeyboard(ButtonFactory buttons) {
        return new KeyboardModel(Arrays.asList(
                new Row(Arrays.asList(
                        buttons.createInputKey("∞", "∞"),
                        buttons.createInputKey("≟", "≟"),
                        buttons.createInputKey("≠", "≠"),
                        buttons.createInputKey("∧", "∧"),
                        buttons.createInputKey("∨", "∨"),
                        buttons.createInputKey("¬", "¬"),
                        buttons.createInputKey("⊗", "⊗"),
                        buttons.createInputKey("∥", "∥"),
                        buttons.createInputKey("⊥", "⊥"),
                        buttons.createInputKey("∈", "∈"))),
                new Row(Arrays.asList(
                        buttons.createInputKey("⊂", "⊂"),
                        buttons.createInputKey("⊆", "⊆"),
                        buttons.createInputKey("∠", "∠"),
                        buttons.createInputKey("°", "°"),
                        buttons.createInputKey("'", "'"),
                        buttons.createInputKey("\"", "\""),
                        buttons.createTranslatedKey("Translate.currency"),
                        buttons.createInputKey("%", "%"),
                        buttons.createInputKey("&", "&"),
                        buttons.createInputKey("@", "@"))),
                new Row(Arrays.asList(
                        buttons.createInputKey("[", "["),
                        buttons.createInputKey("]", "]"),
                        buttons.createInputKey("{", "{"),
                        buttons.createInputKey("}", "}"),
                        buttons.createInputKey("|", "|"),
                        buttons.createInputKey("\\", "\\"),
                        buttons.createInputKey("_", "_"),
                        buttons.createInputKey("~", "~"),
                        buttons.createInputKey(":", ":"),
                        buttons.createCustomKey(KeyAction.BACKSPACE_DELETE,
                                Action.BACKSPACE_DELETE, 1))),
                new Row(Arrays.asList(
                        buttons.createCustomKey("ABC", Action.SWITCH_TO_ABC, 1.5f),
                        buttons.createCustomKey("123", Action.SWITCH_TO_123, 1.5f),
                        buttons.createInputKey(";", ";"),
                        buttons.createInputKey(",", ","),
                        buttons.createInputKey(".", "."),
                        buttons.createCustomKey(KeyAction.LEFT_ARROW, Action.LEFT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RIGHT_ARROW, Action.RIGHT_CURSOR, 1),
                        buttons.createCustomKey(KeyAction.RETURN_ENTER, Action.RETURN_ENTER,
                                2)))));
    }
}
