/*
 * A text view that, once its width is known, shrinks its text size step by step until the
 * unwrapped text plus its horizontal padding fits that width.
 */
package org.obnenex.keyboard.android.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;

import com.meltevia.android.typeface.icon.IconTextView;

public final class AutoSizeButton extends IconTextView {

  public AutoSizeButton(Context context) {
    super(context);
  }

  /**
   * Shrinks the text size until the text fits the width
   */
  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    TextPaint textPaint = this.getPaint();

    // getTextSize returns pixels and setTextSize takes sp, so each step divides by this factor;
    // with a factor of 2, 40 px becomes 20 sp, then 18 sp, which is 36 px.
    float scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;

    if (w != 0) { // skip while the width is not known
      if (textPaint != null) {
        float textSize = 0;
        float bounds = 0;
        while (true) {
          textSize = measureTextWidth(textPaint);
          bounds = (w - (textSize + getPaddingLeft() + getPaddingRight()));

          // The loop stops when the text fits or when the next size would be zero or negative.
          if (bounds < 0 && this.getTextSize() / scaledDensity - scaledDensity > 0) {
            this.setTextSize(this.getTextSize() / scaledDensity - (scaledDensity));
          } else {
            break;
          }
        }
      }
    }
  }

  private float measureTextWidth(TextPaint textPaint) {
    return Layout.getDesiredWidth(this.getText(), textPaint);
  }
}
