/*
 * Hosts a top bar and a frame that shows one on-screen keyboard at a time, switching among six
 * prebuilt keyboards. setupKeyboards builds each keyboard once, wrapping it in a KeyboardHolder
 * that pairs a KeyboardView with its builder, and then shows the holder in letterKeyboard. It
 * needs app, topBar and keyboardFrame to be set beforehand. Top-bar clicks, height-mode changes
 * and setTypeAndActivateButton all end in setKeyboard, which replaces the frame's single child,
 * while the int type records the choice made through the top bar and starts at 2.
 */
package com.meltevia.android.gui.input.geogebrakeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppConfig;
import com.meltevia.android.typeface.FontAsset;

import java.util.HashMap;

import org.obnenex.keyboard.core.InputHandler;
import org.obnenex.keyboard.core.KeyboardFactory;
import org.obnenex.keyboard.android.KeyboardHeightListener;
import org.obnenex.keyboard.android.topbar.KeyboardTopBar;

/**
 * A container for system keyboards
 *
 */
public class KeyboardBase extends LinearLayout implements KeyboardHeightListener,
        KeyboardTopBar.TopBarListener {

  /**
   * Factory to create keyboards
   */
  public final static KeyboardFactory factory = new KeyboardFactory();
  /**
   * Holds the keyboard buttons
   */
  protected KeyboardTopBar topBar;
  /**
   * Frame to switch between keyboards
   */
  protected FrameLayout keyboardFrame;
  /**
   * Translates keys to labels
   */
  protected AppA app;
  /**
   * Built from factory.numbersKeyboard; it is shown at setup, for type 2 and for height mode 2.
   */
  private KeyboardHolder letterKeyboard;
  private KeyboardHolder greekKeyboard;
  /**
   * Built from factory.functionsKeyboard and shown for type 3.
   */
  private KeyboardHolder mathKeyboard;
  /**
   * Built from the localized rows and shown for type 0 and for height mode 0.
   */
  private KeyboardHolder abcKeyboard;
  /**
   * Reached only through height mode 1; no type value selects it.
   */
  private KeyboardHolder symbolsKeyboard;
  private KeyboardHolder latinKeyboard;
  private org.obnenex.keyboard.android.KeyTranslator translator;
  private org.obnenex.common.l.a_2 layoutData;
  private KeyboardContainerListener containerListener;
  /**
   * Last chosen type, 0 to 4 in normal use. Height modes 0 and 1 change the shown keyboard without
   * updating it, so getType can disagree with the screen.
   */
  private int type = 2;

  /**
   * @param context
   *          application context
   * @param attrs
   *          view attributes
   * @param defStyle
   *          default style
   */
  public KeyboardBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * @param context
   *          application context
   * @param attrs
   *          view attributes
   */
  public KeyboardBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * @param context
   *          application context
   */
  public KeyboardBase(Context context) {
    super(context);
  }

  /**
   * Needs app, topBar and keyboardFrame to be non-null. Each call rebuilds all six holders and
   * their views.
   */
  protected final void setupKeyboards() {
    // init modes
    AppConfig tabletConfig = ObneNexApp.getInstance().getApp().localization;
    // Must be set before the first KeyboardHolder below, because configure hands translator to
    // every builder.
    translator = new KeyboardStringsProvider(tabletConfig);
    layoutData = new org.obnenex.common.l.a_2(app.localization);

    InputHandler sidekick = factory.createKeyboard(factory.numbersKeyboard);
    letterKeyboard = new KeyboardHolder(sidekick);

    // The same accent and caps-lock instances are combined into the Greek button factory and also
    // passed to GreekKeyboard, so the layout and its buttons share that modifier state.
    org.obnenex.keyboard.core.button.AccentModifier firstModifier = new org.obnenex.keyboard.core.button.AccentModifier();
    org.obnenex.keyboard.core.button.CapsLockModifier secondModifier = new org.obnenex.keyboard.core.button.CapsLockModifier();
    org.obnenex.keyboard.core.button.KeyModifier[] modifiers = new org.obnenex.keyboard.core.button.KeyModifier[] {
        firstModifier, secondModifier };
    org.obnenex.keyboard.core.button.CompositeModifier combinedModifier =
        new org.obnenex.keyboard.core.button.CompositeModifier(modifiers);
    org.obnenex.keyboard.core.button.ButtonFactory buttonFactory = factory.buttonFactory.withModifier(combinedModifier);
    org.obnenex.keyboard.core.keyboard.GreekKeyboard greekLayout =
        new org.obnenex.keyboard.core.keyboard.GreekKeyboard(buttonFactory, secondModifier, firstModifier);

    greekKeyboard = new KeyboardHolder(greekLayout, FontAsset.GREEK_BOLD);

    InputHandler mathLayout = factory.createKeyboard(factory.functionsKeyboard);

    mathKeyboard = new KeyboardHolder(mathLayout);

    InputHandler symbolLayout = factory.createKeyboard(factory.specialSymbolsKeyboard);

    symbolsKeyboard = new KeyboardHolder(symbolLayout);

    // Row 0 of the array from layoutData.a() supplies the three letter rows. Rows 0 and 1 must
    // each have at least three entries for the loop below.
    String[] abcKeys = layoutData.a()[0];
    HashMap<String, String> logicSwaps = new HashMap<>();
    String[][] layoutRows = layoutData.a();
    // Entry i of row 0 is paired with entry i of row 1 for i = 0, 1 and 2, and the results collect
    // in logicSwaps, which createLetterKeyboard receives.
    for (int i = 0; i < 3; i++) {
      org.obnenex.common.l.a_2.a(layoutRows[0][i], layoutRows[1][i], logicSwaps);
    }

    // Apostrophes are stripped from each row first, so a row "q'w'e" becomes "qwe".
    InputHandler abc = factory.createLetterKeyboard(
        abcKeys[0].replaceAll("'", ""), abcKeys[1].replaceAll("'", ""),
        abcKeys[2].replaceAll("'", ""), logicSwaps);
    abcKeyboard = new KeyboardHolder(abc);

    String[] latin = new String[] { "qwertyuiop", "asdfghjkl", "zxcvbnm" };
    latinKeyboard = new KeyboardHolder(
        factory.createLetterKeyboard(latin[0], latin[1], latin[2], null));

    // the Latin keyboard is only offered when the localized layout is outside Latin-1
    int firstCodePoint = layoutData.a()[0][1].codePointAt(0);
    // An empty string at row 0, index 1 would make codePointAt(0) throw. With a code point of 945
    // the Latin button stays and the ABC button gets the localized "Keyboard.ABC" label; with 97
    // the Latin button is hidden.
    boolean displayLatin = firstCodePoint < 0 || firstCodePoint > 255;

    if (!displayLatin) {
      topBar.getLatinButton().setVisibility(View.GONE);
    } else {
      topBar.getAbcButton().setText(app.localize("Keyboard.ABC"));
    }

    setKeyboard(letterKeyboard);
    type = 2;
    // Registered only after every holder exists, so the click callbacks below never meet a null
    // holder.
    topBar.setTopBarListener(this);
    topBar.getMoreButton().setContentDescription(app.localize("InputHelp"));
  }

  /**
   * Stores the type, shows its keyboard and marks the matching button: 0 ABC, 1 Greek, 2 Math, 3
   * Functions, 4 Latin. Any other value is still stored and returned by getType, but nothing on
   * screen changes.
   */
  public void setTypeAndActivateButton(int type) {
    this.type = type;
    setType(type);
    switch (type) {
      case 0:
        topBar.setActiveButton(topBar.getAbcButton());
        break;
      case 1:
        topBar.setActiveButton(topBar.getGreekButton());
        break;
      case 2:
        topBar.setActiveButton(topBar.getMathButton());
        break;
      case 3:
        topBar.setActiveButton(topBar.getFunctionsButton());
        break;
      case 4:
        topBar.setActiveButton(topBar.getLatinButton());
        break;
      default:
        break;
    }
  }

  /**
   * Calling this before setupKeyboards throws NullPointerException, because the holders are still
   * null. All six keyboards get the same listener, including symbolsKeyboard.
   */
  public void setListener(org.obnenex.keyboard.android.KeyboardListener listener) {
    KeyboardHolder[] keyboards = new KeyboardHolder[] { mathKeyboard,
        greekKeyboard, letterKeyboard, abcKeyboard, symbolsKeyboard,
        latinKeyboard };
    for (KeyboardHolder keyboardHolder : keyboards) {
      keyboardHolder.controller.controller.listener = listener;
    }
  }

  /**
   * @param listener
   *          to record container events
   */
  public void setKeyboardContainerListener(
      KeyboardContainerListener listener) {
    this.containerListener = listener;
  }

  public int getType() {
    return type;
  }

  /**
   * Switch the keyboard to a new type
   * 
   * @param keyboardType
   *          type
   */
  private void setType(int keyboardType) {
    // Unlike setTypeAndActivateButton, this leaves the top bar's active button alone; the click
    // handlers below call it directly.
    type = keyboardType;
    switch (keyboardType) {
      case 0:
        setKeyboard(abcKeyboard);
        break;
      case 1:
        setKeyboard(greekKeyboard);
        break;
      case 2:
        setKeyboard(letterKeyboard);
        break;
      case 3:
        setKeyboard(mathKeyboard);
        break;
      case 4:
        setKeyboard(latinKeyboard);
        break;
      default:
        break;
    }
  }

  void setKeyboard(KeyboardHolder keyboard) {
    // Clearing the frame first keeps exactly one keyboard view in it and detaches the previous
    // one, so that holder's view can be added again later.
    keyboardFrame.removeAllViews();
    keyboardFrame.addView(keyboard.view);
  }

  @Override
  public final void onMathClick() {
    setType(2);
  }

  @Override
  public final void onAbcClick() {
    setType(0);
  }

  @Override
  public final void onGreekClick() {
    setType(1);
  }

  @Override
  public final void onFunctionsClick() {
    setType(3);
  }

  @Override
  public final void onLatinClick() {
    setType(4);
  }

  @Override
  public final void onMoreClick() {
    // Does nothing until setKeyboardContainerListener has supplied a listener.
    if (containerListener != null) {
      containerListener.onMoreRequested();
    }
  }

  @Override
  public final void onHeightChanged(int mode) {
    // Modes 0 and 1 swap the frame without touching type or the top bar. Mode 2 goes through
    // setTypeAndActivateButton(2), and any other mode is ignored.
    switch (mode) {
    case 0:
      setKeyboard(abcKeyboard);
      break;
    case 1:
      setKeyboard(symbolsKeyboard);
      break;
    case 2:
      setTypeAndActivateButton(2);
      break;
    default:
        break;
    }

  }

  /**
   * Each instance owns one KeyboardView, created from the container's context, plus the builder
   * that ties the view to its layout, the translator, a font and this container.
   */
  final class KeyboardHolder {
    org.obnenex.keyboard.android.layout.KeyboardView view;
    org.obnenex.keyboard.android.layout.KeyboardViewBuilder controller;

    KeyboardHolder(InputHandler layout) {
      // The font defaults to ROBOTO_REGULAR; only the Greek holder passes GREEK_BOLD.
      configure(layout, FontAsset.ROBOTO_REGULAR);
    }

    KeyboardHolder(InputHandler layout, FontAsset processor) {
      configure(layout, processor);
    }

    private void configure(InputHandler keyboard, FontAsset processor) {
      this.view = new org.obnenex.keyboard.android.layout.KeyboardView(getContext());
      // KeyboardBase.this is the container, which implements KeyboardHeightListener. translator
      // must already be non-null at this point.
      this.controller = new org.obnenex.keyboard.android.layout.KeyboardViewBuilder(translator, keyboard,
              view, KeyboardBase.this, processor);
    }
  }
}
