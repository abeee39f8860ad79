package org.obnenex.keyboard.android.layout;

import org.obnenex.keyboard.android.view.KeyButtonView;
import org.obnenex.keyboard.core.Key;
import org.obnenex.keyboard.core.model.KeyboardModel;

/**
 * Listener that handles key button's events coming from the view and
 * passes them to the supplied KeyEventHandler object
 */
final class KeyButtonListener implements KeyButtonView.ButtonListener {
  private KeyboardModel layout;
  private Key key;
  private KeyEventHandler controller;


  /**
   * @param layout   as model
   * @param key      is the button that has the listener
   * @param controller that handles button's events
   */
  KeyButtonListener(KeyboardModel layout, Key key,
                    KeyEventHandler controller) {
    this.layout = layout;
    this.key = key;
    this.controller = controller;
  }

  /**
   * Entering the button counts as a press, so repeating keys start as soon as the touch lands.
   */
  @Override
  public final void onEnter() {
    controller.onKeyPress(this.key);
  }

  /**
   * Leaving the button ends the press; this is what stops a repeating key.
   */
  @Override
  public final void onExit() {
    controller.onKeyRelease(this.key);
  }

  /**
   * Release is reported as the click that inserts text.
   */
  @Override
  public final void onRelease() {
    controller.onKeyClick(this.key);
  }
}
