package com.meltevia.android.uilibrary.dropdown;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.util.UiUtils;

/**
 * A widget which presents a list of options to the user using a popup.
 * The user can select an option which then becomes displayed on the widget.
 */
public class Selector extends LinearLayout {
  DropdownPopup popup;
  ItemClickListener listener;
  TextView selectedOption;
  private TextView title;
  private int primaryTextColor;
  private int secondaryTextColor;
  private int disabledTextColor;

  public Selector(Context context) {
    super(context);
    init(context);
  }

  public Selector(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public Selector(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public Selector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * The popup is created before its listener is assigned, and the title and option views must be
   * found after inflating.
   */
  private void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(UiUtils.getSelectableBackground(context));

    inflate(context, R.layout.layout_selector, this);
    title = findViewById(R.id.selector_title);
    selectedOption = findViewById(R.id.selector_selected_option);

    popup = new DropdownPopup(context);

    Resources resources = getResources();
    primaryTextColor = resources.getColor(R.color.primary_dark_text);
    secondaryTextColor = resources.getColor(R.color.secondary_dark_text);
    disabledTextColor = resources.getColor(R.color.disabled_text);

    setOnClickListener(new SelectorClickListener(this));
    popup.listener = new SelectorItemListener(this);
  }

  /** Sets the text displayed at the top of this selector. */
  public void setTitle(CharSequence title) {
    this.title.setText(title);
  }

  /** Sets the options available to this selector. */
  public void setOptions(CharSequence[] options) {
    // The first call installs an ItemAdapter; later calls reuse it, so the adapter's item height
    // is set only once.
    if (popup.adapter == null) {
      popup.setAdapter(new ItemAdapter(options, popup));
      return;
    }

    // Assumes the popup's adapter is an ItemAdapter, as only this method sets it.
    ItemAdapter adapter = (ItemAdapter) popup.adapter;
    adapter.items = options;
    adapter.notifyDataSetChanged();
  }

  /** Sets the option that is currently selected for this selector. */
  public void setSelected(int pos) {
    // Index -1 clears the selection and shows an empty option text.
    popup.setSelectedIndex(pos);
    this.selectedOption.setText(popup.getSelectedText(pos));
  }

  /** Sets the listener that will be notified of selected options. */
  public void setSelectorListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // The title and the option use different enabled colors but share one disabled color.
    int textColor = enabled ? primaryTextColor : disabledTextColor;
    int optionColor = enabled ? secondaryTextColor : disabledTextColor;
    title.setTextColor(textColor);
    selectedOption.setTextColor(optionColor);
  }
}
