/*
 * Scrolls horizontally around an algebra input and records its own scroll offset. scrollToCursor
 * moves just far enough to keep a cursor position within the visible width minus padding on both
 * sides, leaving cursorMargin of room. paddingHorizontal and cursorMargin are 0 unless a subclass
 * sets them.
 */
package com.meltevia.android.gui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class AlgebraInputScrollView extends HorizontalScrollView {

    /**
     * The last horizontal offset reported by onScrollChanged, compared against in scrollToCursor.
     */
    private int scrollX = 0;
    protected int paddingHorizontal;
    protected int cursorMargin;

    public AlgebraInputScrollView(Context context) {
        super(context);
    }

    public AlgebraInputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlgebraInputScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollX = l;
    }

    // scrolls horizontally so that the cursor stays visible
    public final void scrollToCursor(int cursorPosition) {
        if (cursorPosition < 0) return;
        // Example: width 300, padding 20, margin 10 and cursor 400 give 400 - 260 + 10 = 150, so
        // from offset 0 it scrolls to 150. Cursor 50 gives 40 instead, and it scrolls left only if
        // the offset is above 40.
        int scrollX = cursorPosition - (getWidth() - paddingHorizontal * 2) + cursorMargin;
        if (scrollX > this.scrollX) {
            smoothScrollTo(scrollX, 0);
        } else {
            scrollX = cursorPosition - cursorMargin;
            if (scrollX < this.scrollX) {
                smoothScrollTo(scrollX, 0);
            }
        }
    }
}
