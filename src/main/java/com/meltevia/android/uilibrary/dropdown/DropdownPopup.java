/*
 * A PopupWindow holding a RecyclerView list, placed so the selected row sits over its anchor while
 * staying inside the activity's visible frame. showAsDropDown builds the list once, then works out
 * the x and y offsets and how far the content may overflow into its top or bottom margin. It posts
 * runnables that scroll to the selection, align the end edge, or shrink the margins after layout.
 * Those runnables read and change the package-visible offset, overflow and margin fields.
 * setAdapter must come before the first show, since the adapter's item count is read there; item
 * clicks arrive at onItemSelected.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.popup.PopupContainer;
import com.meltevia.android.uilibrary.util.DensityHelper;
import com.meltevia.android.uilibrary.util.UiUtils;

class DropdownPopup extends PopupWindow implements ItemSelectListener {
  ItemSelectListener listener;
  RecyclerView recyclerView;
  SelectorAdapter adapter;
  /**
   * Pixels taken from the top margin so the list can reach past its usual frame, at most
   * getMaxOverflow. UpdatePopupRunnable subtracts it from the margin.
   */
  int topOverflow;
  /**
   * Same as topOverflow, taken from the bottom margin.
   */
  int bottomOverflow;
  /**
   * Offsets passed to showAsDropDown and update. The runnables may change them again before
   * calling update.
   */
  int xOffset;
  int yOffset;
  /** Base vertical offset that lines the first item up with the anchor. */
  private int anchorOffset;
  /**
   * The activity's visible display frame, read once in the constructor. Every vertical limit is
   * checked against it.
   */
  private Rect anchorBounds;
  /**
   * Set after the first show, so the list is inflated and the fixed offsets are computed only
   * once.
   */
  private boolean shown;
  /**
   * -1 means no item is selected.
   */
  private int selectedIndex;
  private Context context;
  /**
   * Row height in pixels. setAdapter replaces it with the adapter's minimum height.
   */
  private int itemHeight;
  /** The size of the header and footer. */
  private int headerFooterHeight;
  private int footerHeight;
  private LayoutInflater inflater;
  int marginTop;
  int marginBottom;
  int smallOffset;
  private int largeOffset;
  /** Extra space added on pre-Lollipop devices. */
  private int extraOffset;
  private int marginStartPx;
  int marginEndPx;
  int selectorPadding;
  PopupContainer contentView;
  boolean alignEnd;

  DropdownPopup(Context context) {
    super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable());
    setOutsideTouchable(true);
    setFocusable(true);
    alignEnd = false;
    this.context = context;
    selectedIndex = -1;
    // The context is cast to Activity, so it must be one. The frame is never read again.
    anchorBounds = UiUtils.getVisibleFrame((Activity) context);

    Resources resources = context.getResources();
    itemHeight = resources.getDimensionPixelOffset(R.dimen.dropdown_item_minHeight);
    // Starts at minus the start-margin dimension. From Lollipop on, setMargins applies that same
    // dimension as the inner frame's left margin.
    xOffset = -resources.getDimensionPixelOffset(R.dimen.popup_marginStart);
    marginTop = resources.getDimensionPixelOffset(R.dimen.popup_marginTop);
    marginBottom = resources.getDimensionPixelOffset(R.dimen.popup_marginBottom);
    headerFooterHeight = resources.getDimensionPixelOffset(R.dimen.dropdown_header_footer_height);
    // The footer is given the header's size.
    footerHeight = headerFooterHeight;
    selectorPadding = resources.getDimensionPixelOffset(R.dimen.selector_padding);
    inflater = LayoutInflater.from(context);

    contentView = new PopupContainer(context);
    setContentView(contentView);
    contentView.setOnClickListener(new DismissClickListener(this));

    DensityHelper densityHelper = new DensityHelper(context);
    // Rounded pixel sizes of 8dp and 13dp, e.g. 16px and 26px at density 2.0.
    smallOffset = densityHelper.dpToPx(8);
    largeOffset = densityHelper.dpToPx(13);
    // Before Lollipop, a 13dp vertical pad is added and the side margins stay 0. Later versions
    // read the start and end margin dimensions instead.
    if (UiUtils.isPreLollipop()) {
      extraOffset = largeOffset;
    } else {
      marginStartPx = resources.getDimensionPixelOffset(R.dimen.popup_marginStart);
      marginEndPx = resources.getDimensionPixelOffset(R.dimen.popup_marginEnd);
    }
  }

  @Override public void showAsDropDown(View anchor) {
    // Only the first show inflates the list and fixes anchorOffset. Later shows recompute only the
    // overflow and yOffset.
    if (!shown) {
      recyclerView = (RecyclerView) inflater.inflate(R.layout.layout_dropdown, contentView
          .getPopupContent(), false);
      contentView.getPopupContent().addView(recyclerView);
      recyclerView.setHasFixedSize(true);
      recyclerView.setClipToPadding(false);
      recyclerView.setScrollbarFadingEnabled(false);

      recyclerView.setAdapter(adapter);
      // Posting puts the scroll after the adapter's rows have been laid out.
      recyclerView.post(new ShowPopupRunnable(this, anchor));
      // Before Lollipop, a start-aligned popup moves left by a further 8dp.
      if (UiUtils.isPreLollipop() && !alignEnd) {
        xOffset -= (smallOffset);
      }
      int anchorHeight = anchor.getHeight();
      // The offset that lifts the first row over the anchor. With marginTop 16, anchor 48, header
      // 8 and item 48 it is 16+48+8-(24-24) = 72.
      anchorOffset = marginTop + anchorHeight
          + headerFooterHeight - (anchorHeight / 2 - itemHeight / 2);
      if (UiUtils.isPreLollipop()) {
        anchorOffset += extraOffset;
      }

      // End-aligned popups stay invisible until AlignPopupRunnable can measure the content width.
      if (alignEnd) {
        contentView.setVisibility(View.INVISIBLE);
        contentView.post(new AlignPopupRunnable(this, anchor));
      }

      shown = true;
    }

    // The overflows are reset on every show so values from an earlier layout are not reused.
    topOverflow = 0;
    bottomOverflow = 0;
    setMargins(marginTop, marginBottom);
    // The window moves up one row per index so the selected row lands where the first would be.
    // Index 3 with 48px rows adds -144.
    if (selectedIndex == -1) {
      yOffset = -anchorOffset;
    } else {
      yOffset = -(selectedIndex * itemHeight) - anchorOffset;
    }

    int[] anchorLocation = getScreenLocation(anchor);
    int anchorY = anchorLocation[1];
    int anchorHeight = anchor.getHeight();
    // Margins, header, every row and the footer. With five rows: 16+8+5*48+8+16 = 288.
    int windowHeight = marginTop + headerFooterHeight + adapter.getItemCount() * itemHeight
        + footerHeight + marginBottom;
    if (UiUtils.isPreLollipop()) {
      windowHeight += extraOffset * 2;
    }
    // The full list does not fit: pin it to the top of the visible frame and overflow both ends.
    if (windowHeight >= anchorBounds.bottom) {
      // Cancels the anchor's bottom so the window top sits at the frame top. Both sides then take
      // the maximum overflow.
      yOffset = -(anchorY + anchorHeight) + anchorBounds.top;
      topOverflow = getMaxOverflow();
      bottomOverflow = getMaxOverflow();
    } else {
      // The window top would start above the frame, so it shifts down by the gap. At most
      // getMaxOverflow is recorded as top overflow.
      if (anchorY + anchorHeight + yOffset < anchorBounds.top) {
        int requiredOverflow = anchorBounds.top - (anchorY + anchorHeight + yOffset);
        if (requiredOverflow <= getMaxOverflow()) {
          yOffset += requiredOverflow;
          topOverflow = requiredOverflow;
        } else {
          yOffset += requiredOverflow;
          topOverflow = getMaxOverflow();
        }
      }
      // The window bottom passes the frame. A small excess is absorbed by the bottom margin alone;
      // a larger one moves the window up by what the margin cannot take. With max 8 and excess 20,
      // yOffset drops by 12 and bottomOverflow is 8.
      if (anchorY + anchorHeight + yOffset + windowHeight > anchorBounds.bottom) {
        int requiredOverflow =
            (anchorY + anchorHeight + yOffset + windowHeight) - anchorBounds.bottom;
        if (requiredOverflow <= getMaxOverflow()) {
          bottomOverflow = requiredOverflow;
        } else {
          yOffset -= requiredOverflow - getMaxOverflow();
          bottomOverflow = getMaxOverflow();
        }
      }
    }

    // Only one side may overflow at a time.
    if (bottomOverflow != 0 && topOverflow != 0) {
      // The side that needed more keeps the maximum overflow and the other drops to zero. Only the
      // overflow values change here, not yOffset.
      if (topOverflow >= bottomOverflow) {
        if (bottomOverflow < topOverflow) {
          clearBottomOverflow();
        }
        // The top and bottom overflows are the same: choose by the anchor's half of the screen.
        else {
          if (isAnchorInTopHalf(anchor)) {
            clearBottomOverflow();
          }
          // Otherwise clear the top overflow.
          else {
            topOverflow = 0;
            bottomOverflow = getMaxOverflow();
          }
        }
      }
      // The top overflow is less than the bottom. Clear the top overflow.
      else {
        topOverflow = 0;
        bottomOverflow = getMaxOverflow();
      }
    }

    // Any overflow means the inner margins must shrink. The content stays hidden until
    // UpdatePopupRunnable applies them and moves the window.
    if (topOverflow != 0 || bottomOverflow != 0) {
      contentView.setVisibility(View.INVISIBLE);
      contentView.post(new UpdatePopupRunnable(this, anchor));
    }

    // Scrolls now if the list can already scroll. The posted ShowPopupRunnable repeats this check
    // later.
    if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
      scrollToSelected(anchor);
    }

    super.showAsDropDown(anchor, xOffset, yOffset);
  }

  final void setAdapter(SelectorAdapter adapter) {
    this.adapter = adapter;
    // The row height follows the adapter's own dimension, so the window height and offsets match
    // its rows.
    this.itemHeight =
        context.getResources().getDimensionPixelOffset(adapter.getMinHeight());
  }

  final void setSelectedIndex(int pos) {
    // Repeating the same index does nothing. Otherwise the adapter re-marks its rows before the
    // index is stored.
    if (pos == selectedIndex) return;

    adapter.setSelectedPosition(pos);
    selectedIndex = pos;
  }

  final CharSequence getSelectedText(int index) {
    // -1 gives an empty string. Any other index requires the adapter to be an ItemAdapter.
    if (index == -1) return "";

    return ((ItemAdapter) adapter).items[index];
  }

  void scrollToSelected(View anchor) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // Puts the selected row at the pixel distance from calculateScrollOffset below the list's top.
    layoutManager.scrollToPositionWithOffset(selectedIndex, calculateScrollOffset(anchor));
  }

  /**
   * Takes the anchor's screen y minus the top limit, plus the centring term. When the anchor is
   * below getMaxContentBottom, that bound is used instead of the anchor's y, and results below 0
   * become 0. E.g. anchor y 400, top limit 100 and centring 0 give 300.
   */
  private int calculateScrollOffset(View anchor) {
    int anchorY = getScreenLocation(anchor)[1];
    int maxBottom = getMaxContentBottom();
    int topLimit = getTopLimit(anchor);
    int roundedHalfHeight = getItemCenterOffset(anchor);

    if (anchorY > maxBottom) {
      // The anchor is below the maximum bottom limit, so offset from the max bottom.
      return maxBottom - topLimit + roundedHalfHeight;
    }

    int scrollPos = anchorY - topLimit + roundedHalfHeight;
    if (scrollPos >= 0) {
      return scrollPos;
    }
    // The anchor is above the top limit. Just display from the top.
    return 0;
  }

  private static int[] getScreenLocation(View anchor) {
    int[] anchorLocation = new int[2];
    anchor.getLocationOnScreen(anchorLocation);
    return anchorLocation;
  }

  private int getMaxContentBottom() {
    // The lowest y at which a row may begin: frame bottom minus 13dp, the footer and one row.
    return anchorBounds.bottom - largeOffset - footerHeight - itemHeight;
  }

  /** The top position we want to always display the content below. */
  private int getTopLimit(View anchor) {
    // Frame top, plus the arrow space for the anchor's half of the frame, plus the header.
    return anchorBounds.top + getArrowSpace(anchor) + headerFooterHeight;
  }

  private int getItemCenterOffset(View anchor) {
    // Half-heights use integer division: a 56px anchor and a 48px row give 28-24 = 4.
    return anchor.getHeight() / 2 - itemHeight / 2;
  }

  /** Gets the space below the visible frame's top, depending on where the anchor is. */
  private int getArrowSpace(View anchor) {
    if (isAnchorInTopHalf(anchor)) {
      return largeOffset;
    }
    return getTopMarginAdjusted();
  }

  private boolean isAnchorInTopHalf(View anchor) {
    // Compares the anchor's vertical centre with the frame's vertical midpoint.
    return getScreenLocation(anchor)[1] + anchor.getHeight() / 2 <
        (anchorBounds.top + anchorBounds.bottom) / 2;
  }

  private int getTopMarginAdjusted() {
    int topMargin = marginTop;
    // Before Lollipop, the extra 13dp is added to the top margin.
    if (UiUtils.isPreLollipop()) {
      topMargin += largeOffset;
    }
    return topMargin;
  }

  /**
   * Clears the overflow at the bottom and sets the top overflow to the max overflow.
   */
  private void clearBottomOverflow() {
    bottomOverflow = 0;
    topOverflow = getMaxOverflow();
  }

  /**
   * Sets the top and bottom margins of the inner frame.
   */
  void setMargins(int top, int bottom) {
    FrameLayout.LayoutParams frameLp =
        (FrameLayout.LayoutParams) contentView.getPopupContent().getLayoutParams();
    frameLp.topMargin = top;
    frameLp.bottomMargin = bottom;
    // Side margins are set only from Lollipop on; before that, the existing side margins are left
    // alone.
    if (!UiUtils.isPreLollipop()) {
      frameLp.leftMargin = marginStartPx;
      frameLp.rightMargin = marginEndPx;
    }
    contentView.getPopupContent().setLayoutParams(frameLp);
  }

  @Override public final void onItemSelected(int pos) {
    // Stores the index, tells the listener, then dismisses, so the listener sees the pick before
    // the popup closes.
    setSelectedIndex(pos);
    if (listener != null) {
      listener.onItemSelected(pos);
    }
    dismiss();
  }

  private int getMaxOverflow() {
    // The overflow allowed on each side: the top margin minus 13dp from Lollipop on, the whole top
    // margin before.
    return marginTop - getSideMargin();
  }

  private int getSideMargin() {
    if (UiUtils.isPreLollipop()) {
      return 0;
    }
    return largeOffset;
  }
}
