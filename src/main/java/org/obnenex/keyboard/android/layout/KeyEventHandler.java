package org.obnenex.keyboard.android.layout;

import org.obnenex.keyboard.core.Key;

/**
 * Receives the events of the key buttons.
 */
interface KeyEventHandler {
  /**
   * Called when a key is pressed.
   *
   * @param pressedKey the key object that was pressed
   */
  void onKeyPress(Key pressedKey);

  /**
   * Called when a pressed key is released.
   *
   * @param pressedKey the key object that was released
   */
  void onKeyRelease(Key pressedKey);

  /**
   * Called when a key is clicked.
   *
   * @param pressedKey the key object that was clicked
   */
  void onKeyClick(Key pressedKey);
}
