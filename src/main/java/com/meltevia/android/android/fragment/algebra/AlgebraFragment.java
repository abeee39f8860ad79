/*
 * Runs the algebra list: a RecyclerView whose rows hold the adapter's elements, with an input row
 * at the last adapter position. lastPosition and the controller's selectedIndex together pick the
 * row to scroll to, focus or restore. Work that needs a bound row is deferred: through posted
 * lookups, through callbacks run when scrolling goes idle, and through a pending input action run
 * once the last row is on screen. Element changes reach the adapter as notify calls only while the
 * controller's change tracker is up to date; otherwise the tracker records them. wireAdapter and
 * setupRecyclerView dereference adapter, controller and recyclerView, so those fields must be set
 * before they run.
 */
package com.meltevia.android.android.fragment.algebra;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.meltevia.android.algebra.AlgebraController;
import com.meltevia.android.android.fragment.algebra.menu.MenuProvider;
import com.meltevia.android.android.fragment.algebra.style.StyleBarConfig;
import com.meltevia.android.android.settings.KeyboardContainer.AnimationParticipant;
import com.meltevia.android.gui.inputbarhelp.InputBarHelpController;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;
import java.util.Collections;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Listens to the list's layout changes and touches, takes part in keyboard animations, and
 * receives the adapter's input-focus reports through onItemFocus.
 */
public class AlgebraFragment
      extends Fragment
      implements View.OnLayoutChangeListener,
                 View.OnTouchListener,
                 AnimationParticipant,
                 AlgebraAdapter.ItemFocusListener {
   protected AlgebraRecyclerView recyclerView;
   protected View topIndicator;
   protected AlgebraAdapter adapter;
   protected AlgebraControllerA controller;
   protected AppA app;
   protected org.obnenex.keyboard.android.KeyboardController keyboard;
   protected int scrollOffset;
   public AlgebraInputField currentInput;
   public MenuProvider activeEditor;
   public ElementTextProvider listener;
   /**
    * One-shot callbacks run by ScrollListener when scrolling goes idle, scroll action first, and
    * only when no scrollToEnd is in progress; each is nulled after it runs.
    */
   Callback pendingIdleAction;
   Callback pendingScrollAction;
   InputBarHelpController dialog;
   /**
    * Last focused line position
    */
   private int lastPosition = 0;
   /**
    * Set when focusInput finds no bound input row; the next onItemFocus report focuses that input
    * and clears the flag.
    */
   private boolean focusPending = false;
   /**
    * True while a smooth scroll started by scrollToEnd is running; the idle handler then focuses
    * the input row instead of running the pending callbacks.
    */
   private boolean scrollingToEnd = false;
   private AlgebraController algebraController;
   private StyleBarConfig editorBinding;
   private LinearLayoutManager layoutManager;
   /**
    * Set by setFormulaWhenVisible and run by ScrollListener.onScrolled once the last adapter row
    * is visible.
    */
   private Callback pendingInputAction;



   /**
    * onActivityCreated dereferences algebraController, so this must run before it.
    */
   protected final void initController() {
      algebraController = app.algebraController;
   }

   final void linkController() {
      controller.fragment = this;
   }

   /**
    * Links adapter, controller and change tracker in both directions and registers this fragment
    * for focus reports; the editor binding is applied only if setEditorBinding already stored one.
    */
   final void wireAdapter() {
      adapter.controller = controller;
      adapter.controller.changeTracker.adapter = adapter;
      adapter.focusListener = this;
      StyleBarConfig cfg = editorBinding;
      if (cfg != null) {
         cfg.controller.setController(controller);
         adapter.fieldFactory = editorBinding;
      }
   }

   final void initKeyboard() {
      keyboard = app.keyboardController;
   }

   /**
    * The inner ScrollListener runs this fragment's deferred actions, and the touch listener lets
    * taps below the last row end editing.
    */
   public final void setupRecyclerView() {
      layoutManager = new LinearLayoutManager(AlgebraFragment.this.getActivity());
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
      SimpleItemAnimator animation = new DefaultItemAnimator();
      // With change animations off, an item change rebinds its row in place instead of running a
      // change animation.
      animation.setSupportsChangeAnimations(false);
      recyclerView.setItemAnimator(animation);
      recyclerView.setAlgebraFragment(this);
      recyclerView.addOnLayoutChangeListener(this);
      recyclerView.addOnScrollListener(new ScrollListener());
      recyclerView.addOnScrollListener(new AlgebraScrollListener(this));
      recyclerView.setOnTouchListener(this);
   }

   /**
    * Acts only when idx is -1 and text is non-null; the lookup runs against the row at
    * lastPosition after the list's next frame.
    */
   protected final void applyFormulaWhenReady(int idx, String text) {
      if (idx == -1 && text != null) {
         InputLookupCallback action = new InputLookupCallback(this, text);
         scheduleAction(lastPosition, action);
      }
   }

   /**
    * Called by AlgebraRecyclerView when scrolling settles. Keeps the selected row only while its
    * view holder is bound; otherwise falls back to the last visible row, which is
    * RecyclerView.NO_POSITION (-1) when nothing is laid out.
    */
   public final void saveLastVisiblePosition() {
      int idx = controller.selectedIndex;
      if (idx >= 0 && getViewHolder(idx) != null) {
         lastPosition = idx;
      } else {
         lastPosition = layoutManager.findLastVisibleItemPosition();
      }
   }

   @Override
   public final void addShowAnimation(AnimatorSet.Builder animator, float target) {
   }

   /**
    * Adds no animators; hiding deselects every row and clears focus from the input at
    * lastPosition.
    */
   @Override
   public final void addHideAnimation(AnimatorSet.Builder animator, float target) {
      controller.selectedIndex = -1;
      AlgebraInputField input = getCurrentInput();
      if (input != null) {
         input.clearFocus();
      }
   }

   public final void refreshController() {
      controller.refresh();
   }

   /**
    * Attaches this fragment to the algebra controller and registers that controller as a kernel
    * listener.
    */
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      algebraController.algebraFragment = AlgebraFragment.this;
      if (algebraController.algebraFragment != null) {
         algebraController.kernel.addListener(algebraController);
      }
   }

   /**
    * notifyDataSetChanged throws IllegalStateException if called while RecyclerView is computing a
    * layout, so the refresh is skipped in that case.
    */
   public void refreshAdapter() {
      AlgebraRecyclerView view = recyclerView;
      boolean idle = (view == null) || !view.isComputingLayout();
      if (idle) {
         adapter.notifyDataSetChanged();
      }
   }

   public void updateElement(GeoElement geo) {
      // With this flag every element is added; otherwise only elements that pass all three checks,
      // and the last check is waived when auxiliary objects are shown.
      if (app.a(org.obnenex.common.main.n.G3D_AV_UPDATES_RELEVANT_GEOS_AND_PROPERTIES)) {
         adapter.addElement(geo);
      } else {
         boolean shouldShow =
               geo.t_() && geo.t() && geo.C &&
               (app.isShowAuxiliaryObjects() || !geo.am_2.e
               );
         if (shouldShow) {
            adapter.addElement(geo);
         }
      }
      // Follows the newest row, with the input row after it.
      if (recyclerView != null) {
         recyclerView.scrollToPosition(adapter.getItemCount() - 1);
      }
   }

   /**
    * Elements the adapter does not hold (index -1) are ignored. While the tracker is up to date
    * the removal is notified now, or posted if a layout pass is running, and the input row is
    * refocused; otherwise only the tracker records the index.
    */
   public void removeElement(GeoElement geo) {
      int index = adapter.indexOfElement(geo);
      if (index >= 0) {
         adapter.elements.remove(geo);
         if (adapter.controller.changeTracker.upToDate) {
            if (recyclerView != null && recyclerView.isComputingLayout()) {
               // Posting runs the notification after the current layout pass, when adapter change
               // calls are allowed again.
               new Handler().post(new ItemRemovedRunnable(adapter, index));
            } else {
               adapter.controller.onItemRemoved(index);
               adapter.notifyItemRemoved(index);
            }
            adapter.controller.fragment.focusLastInput();
            return;
         }
         adapter.controller.changeTracker.onItemRemoved(index);
      }
   }

   public void refreshElementKeepFocus(GeoElement geo) {
      refreshElementView(geo, false, true);
   }

   /**
    * Rebinds the element's row without keeping focus.
    */
   public void refreshElement(GeoElement geo, boolean dataOnly) {
      refreshElementView(geo, dataOnly, false);
   }

   /**
    * Works on currentInput, the field most recently reported by the adapter's focus callback.
    */
   public void resetInputView() {
      AlgebraInputField currentField = currentInput;
      if (currentField != null) {
         currentField.refreshEditor();
      }
   }

   /**
    * Elements sit at positions 0 to size - 1, before the input row. For example, 3 elements
    * notify positions 0 to 2.
    */
   public void clearElements() {
      // -1 marks no element as selected.
      adapter.controller.selectedIndex = -1;
      // The count is read before clear because the range notification needs it.
      int size = adapter.elements.size();
      adapter.elements.clear();
      if (adapter.controller.changeTracker.upToDate) {
         adapter.notifyItemRangeRemoved(0, size);
      } else {
         adapter.controller.changeTracker.markCleared();
      }
      adapter.searchText = "";
   }

   /**
    * Does nothing for null or when geo.bS() is false; otherwise both lastPosition and
    * selectedIndex become the element's adapter index, which is -1 if the adapter does not hold
    * it.
    */
   public final void selectElement(GeoElement geo) {
      if (geo == null) { return; }
      boolean isAlgebraVisible = geo.bS();
      if (isAlgebraVisible) {
         lastPosition = adapter.indexOfElement(geo);
         controller.selectedIndex = lastPosition;
      } else {
         return;
      }
   }

   /**
    * Focuses the row's input if the row is on screen, else scrolls toward the selection made just
    * above. Example: rows 3 to 8 visible, pos 5 focuses directly, while pos 12 calls
    * scrollToLastPosition.
    */
   public void focusElement(GeoElement geo) {
      selectElement(geo);
      int pos = adapter.indexOfElement(geo);
      boolean visible =
            pos >= layoutManager.findFirstVisibleItemPosition() &&
            pos <= layoutManager.findLastVisibleItemPosition();
      if (visible) {
         AlgebraInputField input = getInputAt(pos);
         if (input != null) {
            input.requestFocus();
         }
      } else {
         scrollToLastPosition();
      }
   }

   /**
    * Null means the input row is edited: lastPosition goes to the last row and selectedIndex to
    * -2, the same marker scrollToEnd uses. For an element, its row is selected and the adapter's
    * focused row and editor style are reset.
    */
   public final void setEditingElement(GeoElement geo) {
      if (geo == null) {
         lastPosition = adapter.getItemCount() - 1;
         controller.selectedIndex = -2;
         adapter.clearFocus();
      } else {
         int idx = adapter.indexOfElement(geo);
         lastPosition = idx;
         controller.selectedIndex = idx;
         int oldFocused = adapter.focusedIndex;
         adapter.editorStyle = null;
         adapter.focusedIndex = -1;
         // focusedIndex was just set to -1, so this holds whenever a row was focused before.
         boolean mustClear =
               oldFocused >= 0 && oldFocused != adapter.focusedIndex;
         if (mustClear) {
            AlgebraViewHolder holder =
                  adapter.controller.fragment.getViewHolder(oldFocused);
            if (holder != null) {
               holder.clearPressState();
            }
         }
      }
   }

   public final AlgebraAdapter getAdapter() {
      return adapter;
   }

   /**
    * Rebinds the element's row in place when its holder is bound; an off-screen row only gets
    * geo.aa_2 set. Unknown elements and a missing list are ignored.
    */
   protected void refreshElementView(GeoElement geo,
         boolean dataOnly,
         boolean keepFocus) {
      int idx = adapter.indexOfElement(geo);
      if (idx < 0) {
         return;
      }
      if (recyclerView == null) {
         return;
      }
      AlgebraViewHolder holder =
            (AlgebraViewHolder) recyclerView.findViewHolderForAdapterPosition(idx);
      if (holder != null) {
         holder.bind(adapter, idx, geo, false, true, keepFocus);
      } else {
         geo.aa_2 = true;
      }
   }

   public void refreshElementQuietly(GeoElement geo,
                                     org.obnenex.common.kernel.geos.m updateMode) {
      refreshElementView(geo, false, false);
   }

   /**
    * When the list's bounds change and lastPosition is not fully visible, scrolls back to it;
    * example: rows 0 to 4 fully visible, lastPosition 7 and a shrinking height trigger a scroll.
    * With bounds changed and the row visible, only the top indicator updates. The input bar's
    * visibility is refreshed on every call.
    */
   @Override
   public void onLayoutChange(View v,
                              int left,
                              int top,
                              int right,
                              int bottom,
                              int oldLeft,
                              int oldTop,
                              int oldRight,
                              int oldBottom) {
      boolean visible = lastPosition >= layoutManager.findFirstCompletelyVisibleItemPosition()
            && lastPosition <= layoutManager.findLastCompletelyVisibleItemPosition();
      if (!visible &&
          !(left == oldLeft && top == oldTop
                && right == oldRight && bottom == oldBottom)) {
         scrollToLastPosition();
      } else if (left != oldLeft
                 || top != oldTop
                 || right != oldRight
                 || bottom != oldBottom) {
         updateTopIndicator();
      }
      refreshScrollFocus();
   }

   /**
    * Null while the row at lastPosition has no bound view holder.
    */
   public final AlgebraInputField getCurrentInput() {
      return getInputAt(lastPosition);
   }

   /**
    * The last row is the input row, and -2 marks it as the selection target.
    */
   public final void scrollToEnd() {
      lastPosition = adapter.getItemCount() - 1;
      controller.selectedIndex = -2;
      scrollingToEnd = true;
      try {
         recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
      } catch (IllegalArgumentException ex) {
         // Reset here so a failed scroll does not make the idle handler focus the input row later.
         scrollingToEnd = false;
      }
   }

   /**
    * Picks the target: the last row when the controller reports the end index, otherwise a
    * positive selectedIndex clamped to the last row, e.g. 5 items and selection 9 give 4. A
    * selection of 0 or below leaves lastPosition as it was.
    */
   public void scrollToLastPosition() {
      if (recyclerView == null) {
         return;
      }
      int end = adapter.getItemCount();
      int pos;
      if (controller.isEndIndex(end)) {
         pos = end - 1;
         lastPosition = pos;
      } else {
         int selected = controller.selectedIndex;
         if (selected > 0) {
            pos = lastPosition = selected;
            int last = end - 1;
            if (pos > last) {
               pos = end - 1;
               lastPosition = pos;
            }
         }
      }
      try {
         // Scroll failures are swallowed, leaving the list where it is.
         recyclerView.smoothScrollToPosition(lastPosition);
      } catch (IllegalArgumentException ex) {
      }
   }

   public final AlgebraInputField getLastInput() {
      return getInputAt(adapter.getItemCount() - 1);
   }

   /**
    * Null when there is no list or no view is bound at that adapter position.
    */
   public final AlgebraViewHolder getViewHolder(int position) {
      if (recyclerView != null) {
         return (AlgebraViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
      } else {
         return null;
      }
   }

   public final AlgebraInputField getInputAt(int position) {
      if (recyclerView != null) {
         AlgebraViewHolder viewHolder =
               (AlgebraViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
         if (viewHolder != null) {
            return viewHolder.input;
         }
      }
      return null;
   }

   /**
    * Posting lets the list finish its current layout so the row's holder can be looked up; with no
    * list the action gets null at once.
    */
   private void scheduleAction(int pos, EditorFocusListener action) {
      if (recyclerView != null) {
         recyclerView.post(new ViewHolderLookupRunnable(AlgebraFragment.this, pos, action));
      } else {
         action.onInputFound(null);
      }
   }

   /**
    * Without a bound input row, focus is deferred to the next onItemFocus report.
    */
   public final void focusInput() {
      if (getLastInput() != null) {
         if (!getLastInput().hasFocus()) {
            getLastInput().requestFocus();
         }
      } else {
         focusPending = true;
      }
   }

   /**
    * The input bar is shown exactly when shouldScrollToEnd is true.
    */
   public final void refreshScrollFocus() {
      setKeyboardVisible(shouldScrollToEnd());
   }

   /**
    * Chooses the row as scrollToLastPosition does, but returns if nothing is selected. A bound row
    * has its press state and views reset, then gets an input filled from geo when geo.dM() is
    * DEFINITION_VALUE, or a fresh input otherwise.
    */
   public void startEditingElement(GeoElement geo) {
      int last = adapter.getItemCount();
      int pos;
      if (controller.isEndIndex(last)) {
         pos = last - 1;
      } else {
         int selected = controller.selectedIndex;
         if (selected < 0) {
            return;
         }
         int lastIndex = last - 1;
         pos = selected <= lastIndex ? selected : last - 1;
      }
      if (recyclerView != null) {
         AlgebraViewHolder holder =
               (AlgebraViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
         if (holder != null) {
            adapter.editorStyle = null;
            adapter.focusedIndex = -1;
            holder.clearPressState();
            holder.updateViews(holder.inputContainer,
                  holder.markerView,
                  holder.editButton,
                  holder.dividerView,
                  null);
            if (geo.dM() == org.obnenex.common.kernel.geos.i.DEFINITION_VALUE) {
               holder.setInput(pos, geo, true);
            } else {
               holder.prepareInput(pos);
               holder.input.refreshEditor();
            }
         }
      }
   }

   /**
    * Reports idle when there is no list.
    */
   public final int getScrollState() {
      if (recyclerView == null) {
         return RecyclerView.SCROLL_STATE_IDLE;
      } else {
         return recyclerView.getLastScrollState();
      }
   }

   public final void setPendingText(String text) {
      adapter.searchText = text;
   }

   /**
    * Editor state is saved only when the current input has focus; otherwise lastPosition -1 tells
    * onViewStateRestored there is nothing to restore. inputType is saved in both cases.
    */
   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      AlgebraInputField active = getCurrentInput();
      if (active != null && active.hasFocus()) {
         // Saves the current state of the editor
         com.himamis.retex.editor.share.a.c editorState = active.getEditorState();
         // this state consists of the cursor offset
         int offset = editorState.d;
         // current path to root
         com.himamis.retex.editor.share.model.g current = editorState.c;
         ArrayList<Integer> currentPath = new ArrayList<>();
         com.himamis.retex.editor.a.a_2.a(current, currentPath);
         // The path is stored in reversed order; FormulaEditCallback receives it in this order on
         // restore.
         Collections.reverse(currentPath);
         // and finally the root of the formula
         com.himamis.retex.editor.share.model.g root = editorState.b;
         outState.putInt("formulaEditorOffset", offset);
         outState.putIntegerArrayList("formulaEditorPath", currentPath);
         outState.putSerializable("formulaEditorRoot", root);
         outState.putInt("lastPosition", lastPosition);
         app.T.storeUndoInfo();
      } else {
         outState.putInt("lastPosition", -1);
      }
      outState.putInt("inputType", controller.inputType);
   }

   /**
    * Restores inputType always, and the editor's root, path and cursor offset only for a saved
    * position of 0 or above.
    */
   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      if (savedInstanceState == null) {
         return;
      }
      int savedPosition = savedInstanceState.getInt("lastPosition");
      if (savedPosition >= 0) {
         lastPosition = savedPosition;
         int offset = savedInstanceState.getInt("formulaEditorOffset");
         ArrayList<Integer> path =
               savedInstanceState.getIntegerArrayList("formulaEditorPath");
         com.himamis.retex.editor.share.model.g formulaRoot =
               (com.himamis.retex.editor.share.model.g) savedInstanceState.getSerializable("formulaEditorRoot");
         FormulaEditCallback action =
               new FormulaEditCallback(this, offset, path, formulaRoot);
         // Deferred through scheduleAction because the row's holder is not bound yet while state
         // is restored.
         scheduleAction(savedPosition, action);
      }
      controller.inputType = savedInstanceState.getInt("inputType");
   }

   /**
    * Toggles the app view's input bar; does nothing when there is no app view.
    */
   public final void setKeyboardVisible(boolean visible) {
      if (app.appView != null) {
         app.appView.setInputBarVisible(visible);
      }
   }

   private void setTopIndicatorVisible(boolean visible) {
      if (visible) {
         topIndicator.setVisibility(View.VISIBLE);
      } else {
         topIndicator.setVisibility(View.GONE);
      }
   }

   /**
    * Shows the indicator when row 0 is not fully visible and hides it when it is; the isShown
    * checks skip redundant setVisibility calls, though isShown also turns false when an ancestor
    * is hidden.
    */
   void updateTopIndicator() {
      if (topIndicator == null) {
         return;
      }
      boolean shouldHide =
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
            topIndicator.isShown();
      if (shouldHide) {
         setTopIndicatorVisible(false);
         return;
      }
      boolean shouldShow =
            layoutManager.findFirstCompletelyVisibleItemPosition() != 0 &&
            !topIndicator.isShown();
      if (shouldShow) {
         setTopIndicatorVisible(true);
      }
   }

   public final AlgebraControllerA getController() {
      return controller;
   }

   /**
    * Applies the formula now only if the input row is bound and fully visible as the last row;
    * otherwise it stores the work and scrolls to the end, and onScrolled applies it once the last
    * row appears.
    */
   public final void setFormulaWhenVisible(String formula) {
      if (getLastInput() != null &&
          layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
         applyFormula(formula);
      } else {
         pendingInputAction = new FragmentUpdateCallback(this, formula);
         scrollToEnd();
      }
   }

   /**
    * Expects a bound input row; setFormulaWhenVisible checks this before calling.
    */
   void applyFormula(String formula) {
      AlgebraInputField field = getLastInput();
      com.himamis.retex.editor.share.model.MathFormula plain = controller.formatFormula(formula, field);
      field.setFormula(plain);
      field.onContentChanged();
   }

   /**
    * Tracks the input the adapter reports and performs a focus request deferred by focusInput.
    */
   @Override
   public final void onItemFocus(AlgebraInputField input) {
      currentInput = input;
      if (focusPending) {
         currentInput.requestFocus();
         focusPending = false;
      }
   }

   public final AlgebraRecyclerView getRecyclerView() {
      return recyclerView;
   }

   /**
    * Counts a partly visible last row as reached.
    */
   private boolean isAtLastItem() {
      return layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
   }

   /**
    * True only when keyboard.isKeyboardVisible() and keyboard.isKeyboardOpen() are both false and the last row is not visible.
    */
   final boolean shouldScrollToEnd() {
      boolean keyboardVisible = keyboard.isKeyboardVisible();
      boolean atEnd = isAtLastItem();
      boolean keyboardOpen = keyboard.isKeyboardOpen();
      return !keyboardVisible && !atEnd && !keyboardOpen;
   }

   /**
    * Can run before or after the adapter exists; wireAdapter applies the stored binding to a later
    * adapter.
    */
   public final void setEditorBinding(StyleBarConfig binding) {
      editorBinding = binding;
      if (adapter != null) {
         adapter.fieldFactory = binding;
      }
   }

   /**
    * Refocuses the input row only when its serialized formula is the empty string.
    */
   public final void focusEmptyInput() {
      AlgebraInputField input = getLastInput();
      if (input != null) {
         String formula = input.getSerializedFormula();
         boolean isEmpty = "".equals(formula);
         if (isEmpty) {
            focusLastInput();
         }
      }
   }

   public final void focusLastInput() {
      int last = adapter.getItemCount() - 1;
      AlgebraViewHolder holder = getViewHolder(last);
      if (holder != null) {
         holder.bindEditor(adapter);
      }
   }

   /**
    * Only a finger lift inside the list that lands on no row ends editing. Returns false so the
    * list still handles the event, scrolling included.
    */
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (v == recyclerView && event.getActionMasked() == MotionEvent.ACTION_UP) {
         float x = event.getX();
         float y = event.getY();
         Rect algebraViewRect = new Rect();
         recyclerView.getHitRect(algebraViewRect);
         boolean inBounds = algebraViewRect.contains((int) x, (int) y);
         if (inBounds) {
            View childView = recyclerView.findChildViewUnder(x, y);
            if (childView == null) {
               // Tap below any element: exit editing
               AlgebraInputField input = currentInput;
               if (input != null) {
                  input.clearFocus();
                  currentInput.closeKeyboard();
               }
            }
         }
      }
      return false;
   }

   // created lazily on first request
   InputBarHelpController getInputBarHelp() {
      if (dialog == null) {
         dialog = new InputBarHelpController(app);
      }
      return dialog;
   }

   /**
    * The command chosen in the command help goes into the input row.
    */
   void onCommandResult(int resultCode, String command) {
      AlgebraInputField input = getLastInput();
      if (resultCode == android.app.Activity.RESULT_OK && command != null && input != null) {
         getInputBarHelp().insertCommandText(command, input);
      }
   }

   /**
    * Closes the algebra panel.
    */
   void close() {
      if (controller.mainFragment != null) {
         controller.mainFragment.setAlgebraPanelOpen(false, true);
      }
   }

   /**
    * One-shot deferred action stored in the pending fields and run by ScrollListener.
    */
   interface Callback {
      void execute();
   }

   /**
    * Runs deferred work at fixed points of scrolling: on idle, and on each scroll step for the
    * pending input action.
    */
   final class ScrollListener extends RecyclerView.OnScrollListener {
      @Override
      public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
         super.onScrollStateChanged(recyclerView, newState);
         if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A finished scrollToEnd takes priority; the other pending callbacks wait for a later
            // idle.
            if (scrollingToEnd) {
               scrollingToEnd = false;
               focusInput();
            } else {
               if (pendingScrollAction != null) {
                  pendingScrollAction.execute();
                  pendingScrollAction = null;
               }
               if (pendingIdleAction != null) {
                  pendingIdleAction.execute();
                  pendingIdleAction = null;
               }
            }
         }
      }

      @Override
      public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
         super.onScrolled(recyclerView, dx, dy);
         // Checked on every scroll step, so the action runs as soon as the last row becomes
         // visible.
         boolean loaded =
               pendingInputAction != null &&
               layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
         if (loaded) {
            pendingInputAction.execute();
            pendingInputAction = null;
         }
      }

   }
}
