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

import org.obnenex.keyboard.a.f;
import org.obnenex.keyboard.a.g;
import org.obnenex.keyboard.android.d_2;
import org.obnenex.keyboard.android.topbar.KeyboardTopBar;

/**
 * A container for system keyboards
 *
 */
public class KeyboardBase extends LinearLayout implements d_2,
        KeyboardTopBar.a_2 {

  /**
   * Factory to create keyboards
   */
  public final static g factory = new g();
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
  private KeyboardHolder letterKeyboard;
  private KeyboardHolder greekKeyboard;
  private KeyboardHolder mathKeyboard;
  private KeyboardHolder abcKeyboard;
  private KeyboardHolder symbolsKeyboard;
  private KeyboardHolder latinKeyboard;
  private org.obnenex.keyboard.android.g translator;
  private org.obnenex.common.l.a_2 layoutData;
  private KeyboardContainerListener containerListener;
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
   * Needs app, topBar and keyboardFrame already set, so it is only called after the views are
   * bound. It rebuilds every keyboard and starts on the letter keyboard with type 2.
   */
  protected final void setupKeyboards() {
    // init modes
    AppConfig tabletConfig = ObneNexApp.getInstance().getApp().config;
    translator = new KeyboardStringsProvider(tabletConfig);
    layoutData = new org.obnenex.common.l.a_2(app.config);

    f sidekick = factory.a(factory.a);
    letterKeyboard = new KeyboardHolder(sidekick);

    org.obnenex.keyboard.a.c.a.a_2 firstModifier = new org.obnenex.keyboard.a.c.a.a_2();
    org.obnenex.keyboard.a.c.a.b_2 secondModifier = new org.obnenex.keyboard.a.c.a.b_2();
    org.obnenex.keyboard.a.c.a_2[] modifiers = new org.obnenex.keyboard.a.c.a_2[] {
        firstModifier, secondModifier };
    org.obnenex.keyboard.a.c.a.a.a_2 combinedModifier =
        new org.obnenex.keyboard.a.c.a.a.a_2(modifiers);
    org.obnenex.keyboard.a.c.b_2 buttonFactory = factory.b.a(combinedModifier);
    org.obnenex.keyboard.a.a.b_2 greekLayout =
        new org.obnenex.keyboard.a.a.b_2(buttonFactory, secondModifier, firstModifier);

    greekKeyboard = new KeyboardHolder(greekLayout, FontAsset.GREEK_BOLD);

    f mathLayout = factory.a(factory.c);

    mathKeyboard = new KeyboardHolder(mathLayout);

    f symbolLayout = factory.a(factory.d);

    symbolsKeyboard = new KeyboardHolder(symbolLayout);

    // Only the first three entries of the first two layout rows feed the swap map, so both rows
    // must have at least three entries.
    String[] abcKeys = layoutData.a()[0];
    HashMap<String, String> logicSwaps = new HashMap<>();
    String[][] layoutRows = layoutData.a();
    for (int i = 0; i < 3; i++) {
      org.obnenex.common.l.a_2.a(layoutRows[0][i], layoutRows[1][i], logicSwaps);
    }

    // Apostrophes are taken out of each row before the keys are built.
    f abc = factory.a(
        abcKeys[0].replaceAll("'", ""), abcKeys[1].replaceAll("'", ""),
        abcKeys[2].replaceAll("'", ""), logicSwaps);
    abcKeyboard = new KeyboardHolder(abc);

    String[] latin = new String[] { "qwertyuiop", "asdfghjkl", "zxcvbnm" };
    latinKeyboard = new KeyboardHolder(
        factory.a(latin[0], latin[1], latin[2], null));

    // the Latin keyboard is only offered when the localized layout is outside Latin-1
    int firstCodePoint = layoutData.a()[0][1].codePointAt(0);
    boolean displayLatin = firstCodePoint < 0 || firstCodePoint > 255;

    if (!displayLatin) {
      topBar.getLatinButton().setVisibility(View.GONE);
    } else {
      topBar.getAbcButton().setText(app.getLocalizedString("Keyboard.ABC"));
    }

    setKeyboard(letterKeyboard);
    type = 2;
    topBar.setTopBarListener(this);
    topBar.getMoreButton().setContentDescription(app.getLocalizedString("InputHelp"));
  }

  /**
   * The type number selects both the keyboard and the top bar button: 0 abc, 1 greek, 2 math
   * button with the letter keyboard, 3 functions button with the math keyboard, 4 latin. Other
   * values store the type but change nothing else.
   */
  public void setTypeAndActivateButton(int type) {
    this.type = type;
    setType(type);
    switch (type) {
      case 0:
        topBar.a(topBar.getAbcButton());
        break;
      case 1:
        topBar.a(topBar.getGreekButton());
        break;
      case 2:
        topBar.a(topBar.getMathButton());
        break;
      case 3:
        topBar.a(topBar.getFunctionsButton());
        break;
      case 4:
        topBar.a(topBar.getLatinButton());
        break;
      default:
        break;
    }
  }

  /**
   * Every holder is dereferenced, so this must not run before setupKeyboards.
   */
  public void setListener(org.obnenex.keyboard.android.b_2 listener) {
    KeyboardHolder[] keyboards = new KeyboardHolder[] { mathKeyboard,
        greekKeyboard, letterKeyboard, abcKeyboard, symbolsKeyboard,
        latinKeyboard };
    for (KeyboardHolder keyboardHolder : keyboards) {
      keyboardHolder.controller.a.a = listener;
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

  /**
   * The frame always shows exactly one keyboard view; the old one is removed before the new one is
   * added.
   */
  void setKeyboard(KeyboardHolder keyboard) {
    keyboardFrame.removeAllViews();
    keyboardFrame.addView(keyboard.view);
  }

  @Override
  public final void b() {
    setType(2);
  }

  @Override
  public final void c() {
    setType(0);
  }

  @Override
  public final void d() {
    setType(1);
  }

  @Override
  public final void e() {
    setType(3);
  }

  @Override
  public final void f() {
    setType(4);
  }

  @Override
  public final void g() {
    if (containerListener != null) {
      containerListener.onMoreRequested();
    }
  }

  /**
   * Modes 0 and 1 swap the keyboard but leave type and the top bar button unchanged. Mode 2
   * restores type 2 and its button.
   */
  @Override
  public final void b(int mode) {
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
   * Pairs a keyboard view with its controller. The translator must exist before a holder is built,
   * which is why setupKeyboards creates it first.
   */
  final class KeyboardHolder {
    org.obnenex.keyboard.android.b.e view;
    org.obnenex.keyboard.android.b.d controller;

    KeyboardHolder(f layout) {
      configure(layout, FontAsset.ROBOTO_REGULAR);
    }

    KeyboardHolder(f layout, FontAsset processor) {
      configure(layout, processor);
    }

    private void configure(f keyboard, FontAsset processor) {
      this.view = new org.obnenex.keyboard.android.b.e(getContext());
      this.controller = new org.obnenex.keyboard.android.b.d(translator, keyboard,
              view, KeyboardBase.this, processor);
    }
  }
}
