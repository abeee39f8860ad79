package org.obnenex.keyboard.android.layout;

import android.widget.LinearLayout;

import java.util.List;

import org.obnenex.keyboard.android.KeyboardHeightListener;
import org.obnenex.keyboard.android.KeyTranslator;
import org.obnenex.keyboard.android.view.KeyButtonBinder;
import org.obnenex.keyboard.android.view.KeyButtonView;
import org.obnenex.keyboard.core.InputHandler;
import org.obnenex.keyboard.core.Key;
import org.obnenex.keyboard.core.listener.KeyboardObserver;
import org.obnenex.keyboard.core.model.KeyboardModel;
import org.obnenex.keyboard.core.model.Row;
import org.obnenex.keyboard.core.model.WeightedKey;
import com.meltevia.android.typeface.FontAsset;

/**
 * Builds the layout one row at a time from the model.
 * Delegates the key button's events from the view to the
 * Controller
 */
public final class KeyboardViewBuilder implements KeyboardObserver {
  private KeyboardView rows;
  private KeyboardModel layout;
  private KeyButtonBinder keyAdapter;
  private FontAsset typeface;
  /**
   * Public so the caller can set controller.listener after construction. Until then, clicks insert
   * nothing.
   */
  public KeyboardController controller;
  /**
   * Initialize attributes and create the controller of the key button events
   *  @param translator translates command and menu keys
   *
   * @param inputHandler provides the keyboard model
   * @param rows           destination for the rows
   * @param switcher is the controller of keyboard size
   * @param typeface the font face to use for text
   */
  public KeyboardViewBuilder(KeyTranslator translator,
                             InputHandler inputHandler,
                             KeyboardView rows,
                             KeyboardHeightListener switcher,
                             FontAsset typeface) {
    this.rows = rows;
    this.typeface = typeface;
    // get the layout model
    this.layout = inputHandler.getKeyboardModel();
    // create the controller that listens to key button events
    this.controller = new KeyboardController(translator, inputHandler);
    // Set before buildRows so layout switch keys have a target from the first click.
    this.controller.keyboardSwitcher = switcher;
    // initialize key adaptor and give translator to work with
    this.keyAdapter = new KeyButtonBinder(translator);
    // listen for changes of the keyboard model
    inputHandler.setKeyboardObserver(this);
    // initially build the rows immediately
    this.buildRows(this.rows, this.layout, this.controller);
  }

  /**
   * Updates the buttons on the keyboard from the changed model
   */
  @Override
  public final void onKeyboardChanged() {
    // Reuses the existing buttons instead of rebuilding them. The model must keep the same number
    // of rows and keys per row as when built. A shorter model throws IndexOutOfBoundsException; a
    // longer one leaves the extra keys unshown.
    List<Row> modelRows = this.layout.getRows();
    int rowsIndex = 0;
    for (KeyboardRow buttonRow : rows) {
      List<WeightedKey> buttonKeys = modelRows.get(rowsIndex++).getKeys();

      int keyIndex = 0;
      for (KeyButtonView button : buttonRow) {
        Key key = buttonKeys.get(keyIndex++);
        keyAdapter.updateButton(button, key);
      }
    }
  }

  private void buildRows(KeyboardView rows, KeyboardModel layout,
                         KeyboardController controller) {
    for (Row modelRow : layout.getRows()) {
      KeyboardRow row = new KeyboardRow(rows.getContext(),
          modelRow.getWeightSum());
      for (WeightedKey modelKey : modelRow.getKeys()) {
        // create the button
        KeyButtonView button = new KeyButtonView(row.getContext());
        button.setTypeface(this.typeface);
        // show the key on the button
        keyAdapter.updateButton(button, modelKey);
        // listen to button's events
        button.setButtonListener(new KeyButtonListener(layout,
            modelKey, controller));
        // add button to row
        float buttonWeight = modelKey.getWeight();
        // Width 0 with a weight makes LinearLayout split the row width purely by weight.
        button.setLayoutParams(
            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, buttonWeight));
        row.addView(button);
      }
      // add row among rows
      rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
  }

}
