/*
 * A horizontal widget showing a title, the selected icon and a dropdown arrow. Clicks go to
 * SelectorWithIconClickListener and picks come back through SelectorWithIconItemListener.
 * setSelected stores the index in an IconPopup, shows that icon and records its alpha, so
 * setEnabled can restore it after dimming. Options must be set before a non-negative index is
 * selected, since the icon is read from the popup's adapter arrays.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.util.UiUtils;
import com.meltevia.android.uilibrary.util.UnsupportedDrawableException;

/**
 * A widget which presents a list of icons and labels to the user using a popup.
 * The user can select an option which then becomes displayed on the widget.
 */
public class SelectorWithIcon extends LinearLayout {
  ImageView selectedIcon;
  IconPopup popup;
  ItemClickListener listener;
  private ImageView dropdownIcon;
  private TextView title;
  private int primaryTextColor;
  private int disabledTextColor;
  /**
   * The alpha the selected icon had when chosen. setEnabled(true) restores it.
   */
  private int selectedAlpha;
  /**
   * Default icon alpha, 0 to 255. It is also used when a drawable's alpha cannot be read.
   */
  private int iconAlpha;
  private int disabledIconAlpha;

  public SelectorWithIcon(Context context) {
    super(context);
    init(context);
  }

  public SelectorWithIcon(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SelectorWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SelectorWithIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.HORIZONTAL);
    setBackgroundResource(UiUtils.getSelectableBackground(context));

    inflate(context, R.layout.layout_selector_with_icon, this);
    setGravity(Gravity.CENTER_VERTICAL);
    title = findViewById(R.id.selector_title);
    selectedIcon = findViewById(R.id.selector_selected_icon);
    dropdownIcon = findViewById(R.id.selector_dropdown_icon);

    Resources resources = getResources();
    primaryTextColor = resources.getColor(R.color.primary_dark_text);
    disabledTextColor = resources.getColor(R.color.disabled_text);
    // getAlphaFromResource turns a float such as 0.54 into round(0.54*255) = 138.
    iconAlpha = UiUtils.getAlphaFromResource(resources, R.dimen.opacity_icon);
    disabledIconAlpha = UiUtils.getAlphaFromResource(resources, R.dimen.opacity_icon_disabled);

    popup = new IconPopup(context);

    setOnClickListener(new SelectorWithIconClickListener(this));
    popup.listener = new SelectorWithIconItemListener(this);
  }

  /** Sets the text displayed at the top of this selector. */
  public void setTitle(CharSequence title) {
    this.title.setText(title);
  }

  /** Sets the options available to this selector. */
  public void setOptions(Drawable[] drawables) {
    // Icon-only options: the labels are passed as null.
    setOptionsWithLabels(null, drawables);
  }

  /** Sets the options available to this selector. */
  public final void setOptionsWithLabels(CharSequence[] labels, Drawable[] drawables) {
    popup.setItems(labels, drawables);
  }

  /** Sets the option that is currently selected for this selector. */
  public void setSelected(int pos) {
    // The selection is stored first. A -1 index clears it and returns below without changing the
    // shown icon.
    popup.setSelectedIndex(pos);
    Drawable icon = popup.getIcon(pos);
    if (icon == null) return;

    // Lots of drawables don't have an alpha. Sorry about these casts.
    try {
      Drawable current = icon;
      // Walks into wrapping drawables until one gives its alpha. KitKat and later read it
      // directly; older versions handle ColorDrawable and BitmapDrawable, and unwrap Rotate and
      // Scale drawables.
      while (true) {
        // Alpha support was added to Drawable in KitKat.
        if (UiUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
          selectedAlpha = current.getAlpha();
          break;
        }
        if (current instanceof ColorDrawable) {
          // The unsigned shift keeps the colour's top byte: 0x80FF0000 gives 0x80 = 128.
          selectedAlpha = ((ColorDrawable) current).getColor() >>> 24;
          break;
        }
        if (current instanceof BitmapDrawable) {
          selectedAlpha = ((BitmapDrawable) current).getPaint().getAlpha();
          break;
        }
        if (current instanceof RotateDrawable) {
          current = ((RotateDrawable) current).getDrawable();
        } else if (current instanceof ScaleDrawable) {
          current = ((ScaleDrawable) current).getDrawable();
        } else {
          // Any other drawable type leaves the loop through the catch, which falls back to the
          // default icon alpha.
          throw new UnsupportedDrawableException();
        }
      }
    } catch (UnsupportedDrawableException e) {
      selectedAlpha = iconAlpha;
    }

    if (!isEnabled()) {
      // mutate keeps the dimming off other drawables sharing the same state.
      icon.mutate().setAlpha(disabledIconAlpha);
    }

    this.selectedIcon.setImageDrawable(icon);
  }

  /** Sets the listener that will be notified of selected options. */
  public void setSelectorListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    int titleColor = enabled ? primaryTextColor : disabledTextColor;
    int arrowAlpha = enabled ? iconAlpha : disabledIconAlpha;
    // Enabling restores the alpha recorded in setSelected; disabling uses the disabled alpha.
    int selectedAlpha = enabled ? this.selectedAlpha : disabledIconAlpha;
    title.setTextColor(titleColor);
    dropdownIcon.getDrawable().mutate().setAlpha(arrowAlpha);
    // The selected icon view may still be empty before any selection.
    if (selectedIcon.getDrawable() != null) {
      selectedIcon.getDrawable().mutate().setAlpha(selectedAlpha);
    }
  }
}
