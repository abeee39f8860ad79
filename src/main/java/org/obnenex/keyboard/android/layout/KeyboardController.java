/*
 * Turns key button events into text insertion, editor commands, layout switches and input state
 * changes. A press starts auto-repeat for backspace and the cursor keys through the shared
 * KeyRepeater and applies caps lock and accent toggles at once. A release stops that repeat. A
 * click inserts raw or translated text or runs the custom action, then clears any pending accent
 * and reports input to the InputHandler. The listener and keyboardSwitcher fields are assigned
 * from outside after construction; while listener is null, text, custom actions and repeat are
 * skipped, but caps lock, accent and input handler updates still happen.
 */
package org.obnenex.keyboard.android.layout;

import static org.obnenex.keyboard.core.Action.ANS;
import static org.obnenex.keyboard.core.Action.BACKSPACE_DELETE;
import static org.obnenex.keyboard.core.Action.CAPS_LOCK;
import static org.obnenex.keyboard.core.Action.LEFT_CURSOR;
import static org.obnenex.keyboard.core.Action.RIGHT_CURSOR;
import static org.obnenex.keyboard.core.Action.SWITCH_TO_123;
import static org.obnenex.keyboard.core.Action.SWITCH_TO_ABC;
import static org.obnenex.keyboard.core.Action.SWITCH_TO_SPECIAL_SYMBOLS;
import static org.obnenex.keyboard.core.Action.TOGGLE_ACCENT_ACUTE;
import static org.obnenex.keyboard.core.Action.TOGGLE_ACCENT_CARON;
import static org.obnenex.keyboard.core.Action.TOGGLE_ACCENT_CIRCUMFLEX;
import static org.obnenex.keyboard.core.Action.TOGGLE_ACCENT_GRAVE;
import static org.obnenex.keyboard.core.ActionType.CUSTOM;
import static org.obnenex.keyboard.core.ActionType.INPUT;
import static org.obnenex.keyboard.core.ActionType.INPUT_TRANSLATE_COMMAND;
import static org.obnenex.keyboard.core.ActionType.INPUT_TRANSLATE_MENU;

import org.obnenex.keyboard.android.KeyboardHeightListener;
import org.obnenex.keyboard.android.KeyboardListener;
import org.obnenex.keyboard.android.KeyTranslator;
import org.obnenex.keyboard.android.util.KeyRepeater;
import org.obnenex.keyboard.core.Action;
import org.obnenex.keyboard.core.InputHandler;
import org.obnenex.keyboard.core.Key;

/**
 * Handles key button events and notifies the listener and the input handler
 */
public final class KeyboardController implements KeyEventHandler {
  /**
   * Receives inserted text and editing commands; onKeyClick and onKeyPress tolerate it being null.
   */
  public KeyboardListener listener;
  /**
   * Receives the index of the layout to show: 0 for ABC, 1 for special symbols and 2 for 123.
   */
  KeyboardHeightListener keyboardSwitcher;
  /**
   * These runnables read listener each time they run, not when they are created, so they follow
   * later changes to that field.
   */
  private BackspaceRunnable backspaceAction = new BackspaceRunnable();
  private LeftCursorRunnable leftCursorAction = new LeftCursorRunnable();
  private RightCursorRunnable rightCursorAction = new RightCursorRunnable();
  private KeyTranslator translator;
  private InputHandler inputHandler;
  /**
   * A single repeater serves all keys, so starting a repeat replaces the action of any previous
   * one.
   */
  private KeyRepeater repeater = new KeyRepeater();

  /**
   * Sets the dependencies for later use.
   *
   * @param translator    translates command and menu keys
   * @param inputHandler receives the accent and caps lock changes
   */
  KeyboardController(KeyTranslator translator,
                     InputHandler inputHandler) {
    this.translator = translator;
    this.inputHandler = inputHandler;
  }

  @Override
  public final void onKeyClick(Key key) {
    // A key may carry several actions, and they are handled in order, so one click can insert text
    // and also run a custom action.
    for (int i = 0; i < key.getActionsSize(); i++) {
      if (listener == null) {
        continue;
      }
      if (key.getActionType(i) == INPUT) {
        listener.onInsertText(key.getActionName(i));

      } else if (key.getActionType(i) == INPUT_TRANSLATE_COMMAND) {
        // Command and menu names are inserted only after the translator maps them to their text.
        listener.onInsertText(translator.translateCommand(key.getActionName(i)));

      } else if (key.getActionType(i) == INPUT_TRANSLATE_MENU) {
        listener.onInsertText(translator.translateMenuKey(key.getActionName(i)));

      } else if (key.getActionType(i) == CUSTOM) {
        // Custom names are compared with Action constant names; names such as BACKSPACE_DELETE or
        // CAPS_LOCK match nothing here because press and release handle them.
        if (key.getActionName(i).equals(Action.RETURN_ENTER.name())) {
          listener.onEnter();

        } else if (key.getActionName(i).equals(ANS.name())) {
          listener.onAns();

        } else if (key.getActionName(i).equals(SWITCH_TO_ABC.name())) {
          keyboardSwitcher.onHeightChanged(0);

        } else if (key.getActionName(i).equals(SWITCH_TO_SPECIAL_SYMBOLS.name())) {
          keyboardSwitcher.onHeightChanged(1);

        } else if (key.getActionName(i).equals(SWITCH_TO_123.name())) {
          keyboardSwitcher.onHeightChanged(2);
        }
      }
    }
    // Only the primary action decides the reset. Caps lock and accent keys act on press, so
    // clicking them keeps the accent, while a click on any other key clears it after its text is
    // inserted.
    if (key.getPrimaryActionType() == CUSTOM) {
      if (key.getPrimaryActionName().equals(CAPS_LOCK.name())) {
        // do nothing, see onKeyPress()
      } else if (isAccentKey(key)) {
        // do nothing, see onKeyPress()
      } else {
        inputHandler.setAccent(null);
        inputHandler.onKeyInput();
      }
    } else {
      inputHandler.setAccent(null);
      inputHandler.onKeyInput();
    }
  }

  @Override
  public final void onKeyPress(Key key) {
    for (int i = 0; i < key.getActionsSize(); i++) {
      // The repeating runnables call the listener, so repeat starts only when one is set.
      if (listener != null) {
        if (key.getActionType(i) == CUSTOM) {
          if (key.getActionName(i).equals(BACKSPACE_DELETE.name())) {
            // The action runs once now, then after 600 ms, then every 80 ms until release.
            repeater.startRepeating(backspaceAction);

          } else if (key.getActionName(i).equals(LEFT_CURSOR.name())) {
            repeater.startRepeating(leftCursorAction);

          } else if (key.getActionName(i).equals(RIGHT_CURSOR.name())) {
            repeater.startRepeating(rightCursorAction);
          }
        }
      }

      if (key.getActionType(i) == CUSTOM) {
        if (key.getActionName(i).equals(CAPS_LOCK.name())) {
          inputHandler.toggleCapsLock();
        } else if (isAccentKey(key)) {
          inputHandler.setAccent(key.getLabel());
        }
      }
    }
  }

  @Override
  public final void onKeyRelease(Key key) {
    // Only keys whose primary action is one of the three repeating ones stop the repeat.
    if (key.getPrimaryActionType() == CUSTOM) {
      String keyCode = key.getPrimaryActionName();
      if (keyCode.equals(BACKSPACE_DELETE.name())
          || keyCode.equals(LEFT_CURSOR.name())
          || keyCode.equals(RIGHT_CURSOR.name())) {

        // stop the repeated action
        repeater.running = false;
        // Clearing running makes an already queued run do nothing, and removing callbacks drops
        // the queued runs.
        repeater.h.removeCallbacks(repeater);
        repeater.action = null;
      }
    }
  }

  final class BackspaceRunnable implements Runnable {
    @Override
    public final void run() {
      listener.onBackspace();
    }
  }

  final class LeftCursorRunnable implements Runnable {
    @Override
    public final void run() {
      listener.onLeftArrow();
    }
  }

  final class RightCursorRunnable implements Runnable {
    @Override
    public final void run() {
      listener.onRightArrow();
    }
  }

  /**
   * True only when the primary action names one of the four accent toggles.
   */
  private static boolean isAccentKey(Key key) {
    return key.getPrimaryActionName().equals(TOGGLE_ACCENT_ACUTE.name())
        || key.getPrimaryActionName().equals(TOGGLE_ACCENT_CARON.name())
        || key.getPrimaryActionName().equals(TOGGLE_ACCENT_CIRCUMFLEX.name())
        || key.getPrimaryActionName().equals(TOGGLE_ACCENT_GRAVE.name());
  }
}
