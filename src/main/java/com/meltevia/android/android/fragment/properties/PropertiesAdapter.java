/*
 * Shows the properties held by an l as RecyclerView rows. It takes the row array from items.a()
 * and picks a view type and holder by each element's runtime class. Binding copies an element's
 * values into its widget and stores the element in the widget's tag. The listener callbacks read
 * that tag to write switch toggles, selector picks and submitted text back into the same element.
 * Text rows pass clicks to the NavigationListener, and icons are loaded from drawable resources
 * with a cached alpha.
 */
package com.meltevia.android.android.fragment.properties;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.settings.NavigationListener;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;
import com.meltevia.android.uilibrary.CellAdapter;
import com.meltevia.android.uilibrary.action.ActionsRow;
import com.meltevia.android.uilibrary.action.ActionsRowHolder;
import com.meltevia.android.uilibrary.action.IconCaptionClickListener;
import com.meltevia.android.uilibrary.action.IconCaptionView;
import com.meltevia.android.uilibrary.dropdown.ItemClickListener;
import com.meltevia.android.uilibrary.dropdown.SelectorViewHolder;
import com.meltevia.android.uilibrary.dropdown.SelectorWithIconViewHolder;
import com.meltevia.android.uilibrary.input.InputViewHolder;
import com.meltevia.android.uilibrary.input.MaterialInput;
import com.meltevia.android.uilibrary.switchholder.SwitchViewHolder;
import com.meltevia.android.uilibrary.textholder.TextViewHolder;
import com.meltevia.android.uilibrary.util.UiUtils;

import java.util.Arrays;

import org.obnenex.common.n.d;
import org.obnenex.common.n.e;
import org.obnenex.common.n.f;
import org.obnenex.common.n.i;
import org.obnenex.common.n.l;
import org.obnenex.common.n.m;
import org.obnenex.common.n.n;
import org.obnenex.common.n.o;
import org.obnenex.common.n.p;

public  final class PropertiesAdapter extends CellAdapter
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ItemClickListener,
		MaterialInput.OnTextSubmitListener {

	private NavigationListener actionHandler;
	private l items;

	private AppA app;

	/**
	 * Alpha read once from R.dimen.opacity_icon; 0 means not yet loaded, so a resource that yields
	 * 0 is read again on every call.
	 */
	private int cachedAlpha;

	public PropertiesAdapter(l items, NavigationListener actionHandler) {
		this.items = items;
		this.actionHandler = actionHandler;
		app = ObneNexApp.getInstance().getApp();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Each branch casts the holder to the type that getItemViewType's number for this class
		// implies, so the two methods must stay in step.
		m item = items.a()[position];
		if (item instanceof e) {
			SwitchViewHolder switchHolder = (SwitchViewHolder) holder;
			e switchItem = (e) item;
			switchHolder.switchView.setText(switchItem.b());
			// The listener is removed before setChecked, so restoring a recycled switch does not
			// fire onCheckedChanged and write the value back into the element.
			switchHolder.switchView.setOnCheckedChangeListener(null);
			switchHolder.switchView.setChecked(switchItem.a());
			switchHolder.switchView.setTag(switchItem);
			switchHolder.switchView.setOnCheckedChangeListener(this);
		} else if (item instanceof d) {
			ActionsRowHolder actionsHolder = (ActionsRowHolder) holder;

			d actionItem = (d) item;
			ActionsRow row = actionsHolder.row;
			// if it already added views, view is already there, no need to
			// update
			if (row.getChildCount() == 0) {

				// The arrays a(), d() and e() are read in parallel by index, so d() and e() must
				// be at least as long as a(); each caption also becomes the view's content
				// description.
				for (int i = 0; i < actionItem.a().length; i++) {

					Drawable icon = getIconDrawable(row.getResources(), actionItem.d()[i]);
					String caption = actionItem.a()[i];
					Runnable clickListener = actionItem.e()[i];

					IconCaptionView viewToAdd = new IconCaptionView(row.getContext());
					viewToAdd.icon.setImageDrawable(icon);
					viewToAdd.caption.setText(caption);
					viewToAdd.clickAction = clickListener;
					viewToAdd.setContentDescription(caption);
					viewToAdd.setOnClickListener(new IconCaptionClickListener(viewToAdd));

					row.addView(viewToAdd);
				}
			}

		} else if (item instanceof i) {
			i titleItem = (i) item;
			SelectorWithIconViewHolder selectorHolder = (SelectorWithIconViewHolder) holder;
			Resources res = selectorHolder.selectorWithIcon.getResources();
			selectorHolder.selectorWithIcon.setTitle(titleItem.b());
			// An icon type that getIconDrawable does not map leaves a null entry in this array.
			Drawable[] drawables = new Drawable[titleItem.e().length];
			for (int i = 0; i < drawables.length; i++) {
				drawables[i] = getIconDrawable(res, titleItem.e()[i]);
			}
			selectorHolder.selectorWithIcon.setOptionsWithLabels(titleItem.a(), drawables);
			selectorHolder.selectorWithIcon.setSelected(titleItem.d());
			selectorHolder.selectorWithIcon.setTag(titleItem);
			selectorHolder.selectorWithIcon.setSelectorListener(this);
			selectorHolder.selectorWithIcon.setEnabled(titleItem.c());
		} else if (item instanceof f) {
			SelectorViewHolder selectorHolder = (SelectorViewHolder) holder;
			f optionsItem = (f) item;
			selectorHolder.selector.setTitle(optionsItem.b());
			selectorHolder.selector.setOptions(optionsItem.a());
			selectorHolder.selector.setSelected(optionsItem.d());
			selectorHolder.selector.setTag(optionsItem);
			selectorHolder.selector.setSelectorListener(this);
			selectorHolder.selector.setEnabled(optionsItem.c());
		} else if (item instanceof n) {
			TextViewHolder textHolder = (TextViewHolder) holder;
			n textItem = (n) item;
			textHolder.textView.setText(textItem.b());
			textHolder.textView.setTag(textItem);
			textHolder.textView.setOnClickListener(this);

		} else if (item instanceof p) {
			InputViewHolder inputHolder = (InputViewHolder) holder;
			p inputItem = (p) item;
			// no text callbacks while the values are set
			inputHolder.input.setOnTextChangedListener(null);
			inputHolder.input.setLabelText(inputItem.b());
			inputHolder.input.setText(inputItem.a());
			inputHolder.input.setTag(inputItem);
			inputHolder.input.setEnabled(inputItem.c());
			inputHolder.input.setKeyboardController(app.keyboardController);
			// The accessible description comes from the current text, and onTextSubmitted
			// refreshes it after each submission.
			inputHolder.input.setContentDescription(app.getAccessibleText(inputItem.a()));
			inputHolder.input.setLabelAndHint(app.localize("Copy"), app.localize("Paste"));
			inputHolder.input.setErrorResolved(false);
			inputHolder.input.setOnTextChangedListener(this);
		}

	}

	@Override
	public final int getItemViewType(int position) {

		// Type numbers are d 5, i 4, f 2, e 0, n 1 and p 3. The checks run in this order, so an
		// element matching several classes gets the first number, and anything else falls to
		// CellAdapter.
		m item = items.a()[position];

		if (item instanceof d) {
			return 5;
		}
		if (item instanceof i) {
			return 4;
		}
		if (item instanceof f) {
			return 2;
		}
		if (item instanceof e) {
			return 0;
		}
		if (item instanceof n) {
			return 1;
		}
		if (item instanceof p) {
			return 3;
		}
		return super.getItemViewType(position);
	}

	@Override
	public final int getItemCount() {
		// items must be non-null; PropertiesFragment builds the adapter only after items are set.
		return items.a().length;
	}

	@Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// called by switch holder
		((e) buttonView.getTag()).a(isChecked);

		// update selection of other elements, this will also update the selected
		// element, but it's not a problem
		if (buttonView.getTag() instanceof m) {
			m item = (m) buttonView.getTag();
			int selectedPosition = items != null && item != null ? Arrays.asList(items).indexOf(
					item) : -1;
			// Rows other than selectedPosition are marked changed, which makes the RecyclerView
			// bind them again with their current values.
			for (int i = 0; i < getItemCount(); i++) {
				if (i != selectedPosition) {
					notifyItemChanged(i);
				}
			}
		}
	}

	private Drawable getIconDrawable(Resources res, o iconType) {
		// A null icon type makes this enum switch throw NullPointerException; constants not listed
		// return null, which leaves that slot without an icon.
		switch (iconType) {
			case ICON_ZOOM_TO_FIT:
				return loadDrawable(res, R.drawable.stylingbar_ev_view_all_objects);
			case ICON_CARTESIAN:
				return loadDrawable(res, R.drawable.stylingbar_ev_cartesian_grid);
			case ICON_CARTESIAN_MINOR:
				return loadDrawable(res, R.drawable.stylingbar_ev_cartesian_minor_grid);
			case ICON_ISOMETRIC:
				return loadDrawable(res, R.drawable.stylingbar_ev_isometric_grid);
			case ICON_POLAR:
				return loadDrawable(res, R.drawable.stylingbar_ev_polar_grid);
			case ICON_STANDARD_VIEW:
				return loadDrawable(res, R.drawable.stylingbar_ev_standardview);
			case ICON_RELOAD_AR:
				return loadDrawable(res, R.drawable.stylingbar_ev_restart_ar);
			case ICON_PROJECTION_PARALLEL:
				return loadDrawable(res, R.drawable.projection_orthographic_black);
			case ICON_PROJECTION_PERSPECTIVE:
				return loadDrawable(res, R.drawable.projection_perspective_black);
			case ICON_PROJECTION_OBLIQUE:
				return loadDrawable(res, R.drawable.projection_oblique_black);
			case ICON_PROJECTION_GLASSES:
				return loadDrawable(res, R.drawable.projection_glasses_black);
			default:
				return null;
		}
	}

	private Drawable loadDrawable(Resources res, int resource) {
		Drawable icon = res.getDrawable(resource);
		// mutate gives this Drawable its own state, so setting its alpha does not change other
		// Drawables loaded from the same resource.
		icon.mutate().setAlpha(getIconAlpha(res));
		return icon;
	}

	private int getIconAlpha(Resources res) {
		if (cachedAlpha == 0) {
			cachedAlpha = UiUtils.getAlphaFromResource(res, R.dimen.opacity_icon);
		}
		return cachedAlpha;
	}

	@Override public final void onItemClick(View v, int position) {
		// called by selector holder
		((f) v.getTag()).a(position);

	}

	@Override
	public final void onClick(View v) {
		n textItem = (n) v.getTag();
		// Text rows hand their own element to the navigation handler.
		actionHandler.onNavigate(textItem);
	}

	@Override
	public final void onTextSubmitted(MaterialInput input) {
		// Only inputs tagged during binding are handled. The text is stored first, then checked
		// with b(String), and the result either shows the localized InvalidInput error or clears
		// the error state.
		if (input.getTag() instanceof p) {
			p inputItem = (p) input.getTag();
			String textInput = input.getText();
			inputItem.a(textInput);
			input.setContentDescription(app.getAccessibleText(textInput));

			boolean valid = inputItem.b(textInput);
			String error = app.localization.getError("InvalidInput");
			if (!valid) {
				input.setErrorText(error, true);
			} else {
				input.setErrorResolved(true);
			}

		}

	}
}
