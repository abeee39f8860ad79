/*
 * Backs a RecyclerView whose rows are the entries of the elements list followed by one extra input
 * row at the last position. Binding and attaching route each recycled holder either to bind() for
 * an element row or to setupEditRow() for the input row, and the input row is recognised later by
 * a null tag on its input field. New elements arrive through addElement, which posts an
 * ElementSyncRunnable while the list is scrolling and otherwise inserts at once. An insert is
 * either notified to RecyclerView or only recorded in the controller's change tracker, and
 * getItemCount reads the tracker's count until it is up to date again.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.android.fragment.algebra.style.StyleBarConfig;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.R;
import com.meltevia.android.main.AppA;

import java.util.List;
import java.util.Vector;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * 代数视图适配器
 */
public class AlgebraAdapter extends RecyclerView.Adapter {

    /**
     * Called from onViewAttachedToWindow with the input field of the input row, each time that row
     * is attached.
     */
    public interface ItemFocusListener {

        void onItemFocus(AlgebraInputField input);

    }

    /**
     * 延迟执行聚焦的任务
     */
    static final class FocusRequestRunnable implements Runnable {

        private final AlgebraInputField input;

        private FocusRequestRunnable(final AlgebraInputField input) {
            this.input = input;
        }

        @Override
        public final void run() {
            // Runs after the post, so focus is requested once the attach callback has returned
            // rather than during it.
            input.requestFocus();
        }

    }

    /**
     * 上下文引用
     */
    protected Context context;
    /**
     * 应用引用
     */
    protected AppA app;
    /**
     * Copied into each holder's styleConfig in onBindViewHolder.
     */
    StyleBarConfig fieldFactory;
    org.obnenex.common.h.l.a.m editorStyle;
    /**
     * 控制器引用
     */
    AlgebraControllerA controller;
    /**
     * 布局加载器
     */
    protected LayoutInflater inflater;

    /**
     * 待重置的行位置；-1表示没有
     */
    int focusedIndex = -1;
    /**
     * 记录列表数据
     */
    final List<GeoElement> elements = new Vector<>(10);

    /**
     * Handed to every holder made in onCreateViewHolder; it stays null until initViewPool has run.
     */
    private AlgebraViewPool recycledPool;
    /**
     * 搜索字串
     */
    public String searchText = "";
    /**
     * 焦点监听器
     */
    ItemFocusListener focusListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Per-bind state is reset first because holders are recycled between element rows and the
        // input row.
        AlgebraViewHolder view = (AlgebraViewHolder) holder;
        view.styleConfig = fieldFactory;
        view.settings.enabled = true;
        view.pendingEditor = null;
        view.input.setSize(app.bh());
        view.input.setAlgebraAdapter(this);
        // The last position is always the input row, placed after every element (getListSize is
        // elements.size() + 1). While the change tracker holds back changes, the count comes from
        // its snapshot instead.
        if (position == getItemCount() - 1) {
            setupEditRow(view);
        } else {
            // getElementAt gives null for a position outside elements, which can happen while
            // getItemCount uses the tracker's count; such a row only gets its tag and position.
            GeoElement element = getElementAt(position);
            view.rowView.setTag(position);
            if (element != null) {
                // The fourth argument compares the element's index with the input row's position,
                // so it is false whenever the tracker is up to date and can differ only while its
                // snapshot count is used.
                view.bind(this, position, element, indexOfElement(element) == getItemCount() - 1, true, true);
            }
        }
        view.setPosition(position);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        AlgebraViewHolder view = (AlgebraViewHolder) holder;
        super.onViewAttachedToWindow(view);
        int index;
        if (view.input.getTag() instanceof GeoElement) {
            GeoElement element = (GeoElement) view.input.getTag();
            // The index is looked up again because the element may have moved since it was bound;
            // indexOf gives -1 if it has been removed.
            index = elements.indexOf(element);
            view.rowView.setTag(index);
            view.bind(this, index, element, false, false, false);
            if (!view.input.formulaValid) {
                controller.onFormulaChanged(view.input.getSerializedFormula());
            }
        } else {
            index = getItemCount() - 1;
            setupEditRow(view);
            view.unbind();
            focusListener.onItemFocus(view.input);
        }
        view.setPosition(index);
        view.input.setCanBeProcessed(true);
        int focus = controller.selectedIndex;
        // selectedIndex -2 means the input row should take focus; otherwise it is the index of the
        // row to focus. "selected" is false only for that target row.
        boolean selected = focus == -2 ? index != getItemCount() - 1 : index != focus;
        if (!selected && !view.input.hasFocus()) {
            new Handler().post(new FocusRequestRunnable(view.input));
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        AlgebraViewHolder view = (AlgebraViewHolder) holder;
        super.onViewDetachedFromWindow(view);
        AlgebraInputField input = view.input;
        // Returns early for the input row (null tag), for a row whose field lacks focus and for a
        // field marked as not processable.
        if (input.getTag() == null || !input.hasFocus() || !input.canBeProcessed) {
            return;
        }
        String formula = input.getSerializedFormula();
        GeoElement tag = (GeoElement) input.getTag();
        AlgebraFragment fragment = controller.fragment;
        if (fragment!= null) {
            // While the list is scrolling, storing is handed to the fragment as a pending
            // FormulaUpdateCallback instead of being done now.
            if (hasPendingEdit()) {
                fragment.pendingScrollAction = new FormulaUpdateCallback(this, fragment, tag);
            } else {
                controller.storeFormula(formula, tag);
            }
        }

    }

    /**
     * 构造函数
     */
    AlgebraAdapter() {
    }

    /**
     * Needs context set first.
     */
    final void initViewPool() {

        recycledPool = new AlgebraViewPool(context);

    }

    /**
     * While the tracker is not up to date the count is its itemCount, not the live size, because
     * inserts made then are recorded in the tracker rather than notified to RecyclerView.
     */
    @Override
    public int getItemCount() {

        if (controller.changeTracker.upToDate) {
            return getListSize();
        } else {
            return controller.changeTracker.itemCount;
        }

    }

    /**
     * One more than the element count for the trailing input row; for example 4 elements give 5
     * items.
     */
    final int getListSize() {

        return elements.size() + 1;

    }

    /**
     * Returns null for any index outside elements, including -1 and the input row's position.
     */
    public final GeoElement getElementAt(int index) {

        if (index >= 0 && index < elements.size()) {
            return elements.get(index);
        }
        return null;

    }

    /**
     * Appends by default. When d.b accepts the element and the current last element's bV() differs
     * from the new one's, it goes right after the last element with the same bV(), if there is
     * one. Example: bV values A, A, B and a new A give index 2, just before the B. With an empty
     * list size is -1, getElementAt returns null and the element goes to index 0.
     */
    private void insertElement(GeoElement element, boolean attached) {

        int index = getListSize() - 1;
        boolean related = false;
        int size = index - 1;
        if (org.obnenex.common.h.l.a.d.b(element)) {
            if (getElementAt(size) != null && getElementAt(size).bV() != element.bV()) {
                related = true;
            }
            // 插到同组最后一个元素之后
            if (related) {
                int lastInGroup = -1;
                for (int i = elements.size() - 1; i >= 0; i--) {
                    if (elements.get(i) != null && elements.get(i).bV() == element.bV()) {
                        // indexOf returns the first equal entry, which is i itself unless an equal
                        // element appears earlier.
                        lastInGroup = indexOfElement(elements.get(i));
                        break;
                    }
                }
                if (lastInGroup != -1) {
                    index = lastInGroup + 1;
                }
            }
        }
        elements.add(index, element);
        if (attached) {
            int focus = controller.selectedIndex;
            // -1 and -2 are not row indices; a real selected row at or after the insert point
            // moves down, for example selected 2 with an insert at 2 becomes 3.
            if (focus != -1 && focus != -2) {
                if (focus >= index) {
                    controller.selectedIndex++;
                }
            }
            notifyItemInserted(index);
            controller.fragment.focusLastInput();
        } else {
            // Here the insert is only recorded in the change tracker and RecyclerView is not told.
            controller.changeTracker.onItemInserted(index);
        }

    }

    /**
     * 添加单元素
     *
     * @param element 元素
     */
    public final void addElement(GeoElement element) {

        // When up to date but scrolling, the insert is posted to run later; otherwise it happens
        // now, notified only when the tracker is up to date.
        boolean upToDate = controller.changeTracker.upToDate;
        boolean hasEdit = hasPendingEdit();
        if (upToDate && hasEdit) {
            new Handler().post(new ElementSyncRunnable(this, element));
        } else {
            insertElement(element, upToDate);
        }

    }

    /**
     * 清除焦点
     */
    public final void clearFocus() {

        // focusedIndex is reset before the lookup; only a non-negative previous index has a row to
        // clear, and a null holder is skipped.
        int previous = focusedIndex;
        focusedIndex = -1;
        if (previous >= 0) {
            AlgebraViewHolder holder = controller.fragment.getViewHolder(previous);
            if (holder != null) {
                holder.clearPressState();
            }
        }

    }

    final int indexOfElement(GeoElement element) {

        // Matches with equals and gives -1 when the element is absent.
        return elements.indexOf(element);

    }

    private void setupEditRow(AlgebraViewHolder view) {

        view.input.setVisibility(View.VISIBLE);
        view.inputContainer.setVisibility(View.VISIBLE);
        view.setEditable(false, false, null);
        view.setAdapter(this);
        // Blank or whitespace-only search text resets the field; otherwise the text is parsed into
        // the field and the controller gets the serialized result.
        if (searchText.trim().isEmpty()) {
            view.input.setFormulaFromString();
        } else {
            AlgebraInputField input = view.input;
            if (input != null) {
                MathFormula formula;
                try {
                    formula = controller.parser.a(searchText);
                } catch (com.himamis.retex.editor.share.d.a.a_2 e) {
                    // 解析失败时使用空公式
                    formula = new MathFormula(input.getMetaModel());
                    formula.a(new com.himamis.retex.editor.share.model.g());
                }
                input.setFormula(formula);
            }
            controller.onFormulaChanged(view.input.getSerializedFormula());
        }
        // A null tag is what onViewAttachedToWindow and onViewDetachedFromWindow use to recognise
        // the input row.
        view.input.setTag(null);
        view.input.setClickable(true);
        AlgebraControllerA.applySearch(searchText, view);
        view.rowView.setBackgroundResource(R.color.transparent);
        view.rowView.setClickable(true);
        view.rowView.setTag(null);
        view.arrowIcon.setVisibility(View.GONE);
        view.symbolicToggleIcon.setVisibility(View.GONE);
        view.editButton.setVisibility(View.VISIBLE);
        view.updateViews(view.inputContainer, view.markerView, view.editButton, view.dividerView, null);
        view.clearPressState();
        view.hintView.setVisibility(View.GONE);

    }

    final boolean hasPendingEdit() {

        // True whenever the fragment's list is dragging or settling rather than idle.
        return controller.fragment.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;

    }

    public static void refreshRow(AlgebraViewHolder view) {

        view.refreshView(view.inputRow);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row, element or input, uses this one layout and viewType is ignored; the row's
        // role is set later by bind or setupEditRow.
        AlgebraListElement itemView = (AlgebraListElement) inflater.inflate(
                R.layout.algebra_list_item, parent, false);
        return new AlgebraViewHolder(app, context, controller, itemView, recycledPool);

    }

}
