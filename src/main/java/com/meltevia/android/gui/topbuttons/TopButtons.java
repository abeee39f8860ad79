/*
 * Builds a bar of menu, undo, redo and settings buttons and keeps undo and redo in step with two
 * flags read from app.T. While attached it is registered through eventDispatcher, and its own a
 * and b callbacks fade or dim the two buttons. The layout callbacks act only while active is true:
 * they hide both buttons at once, then re-anchor the bar beside leftAnchor or rightAnchor and
 * recompute both through updateButtons. Each visibility or opacity change runs on the main thread,
 * either directly or posted.
 */
package com.meltevia.android.gui.topbuttons;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fade.ColorScheme;
import com.meltevia.android.android.fade.ColorSchemeProvider;
import com.meltevia.android.android.settings.ToolbarColorCallback;
import com.meltevia.android.main.AppA;
import com.meltevia.android.monitor.ButtonState;
import com.meltevia.android.resources.R;
import com.meltevia.android.uilibrary.util.ThreadUtils;

import org.obnenex.common.kernel.cd;
import org.obnenex.common.kernel.p_2;

/**
 * Top bar holding the menu, undo, redo and settings buttons.
 */
public class TopButtons extends RelativeLayout implements ToolbarColorCallback,
		cd {

	private Tracker tracker;
	AppA app;

	private p_2 eventDispatcher;
	private ImageButton menuButton;
	private ImageButton undoButton;
	private ImageButton redoButton;
	private ImageButton settingsButton;
	private ColorScheme iconProvider;
	/**
	 * Whole-number percentages from resources, divided by 100 to get alpha values; a value of 50
	 * gives 0.5F.
	 */
	private int enabledOpacity;
	private int disabledOpacity;
	/**
	 * Gate for the layout callbacks; while false, which is the default, they do nothing.
	 */
	public boolean active;

	/**
	 * Must be set before onLayoutSettled or onCloseEnd runs with active true, since setRightOf
	 * reads anchor.getId().
	 */
	public View leftAnchor;
	public View rightAnchor;

	public TopButtons(Context context) {
		super(context);
		initView(context);
	}

	public TopButtons (Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TopButtons(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context ctx) {
		// Inflation comes first so the findViewById calls below can find the four buttons.
		inflate(ctx, R.layout.top_buttons, this);

		this.app = ObneNexApp.getInstance().getApp();
		this.eventDispatcher = app.T.r().w();

		// Find buttons
		menuButton = findViewById(R.id.menu_button);
		undoButton = findViewById(R.id.undo_button);
		redoButton = findViewById(R.id.redo_button);
		settingsButton = findViewById(R.id.settings_button);

		Resources res = getResources();
		enabledOpacity = res.getInteger(R.integer.opacity_icon_enabled);
		disabledOpacity = res.getInteger(R.integer.opacity_icon_disabled);
		this.iconProvider = ColorSchemeProvider.create(ctx);

		initTracker();
		setClickListeners();
		applyIcons();
		applyDescriptions();
	}

	private void applyIcons () {
		menuButton.setImageResource(R.drawable.ic_menu_black_border);
		undoButton.setImageResource(R.drawable.undo_border);
		redoButton.setImageResource(R.drawable.redo_border);
		settingsButton.setImageResource(R.drawable.settings_border);
	}

	private void applyDescriptions() {
		menuButton.setContentDescription(app.localization.b("Description.Menu"));
		undoButton.setContentDescription(app.localization.b("Undo"));
		redoButton.setContentDescription(app.localization.b("Redo"));
	}

	/**
	 * Initializes the tracker
	 */
	private void initTracker() {
		tracker = ObneNexApp.getInstance().getTracker();
	}

	private void setClickListeners() {
		undoButton.setOnClickListener(new UndoClickListener(this));
		redoButton.setOnClickListener(new RedoClickListener(this));
	}

	public ImageButton getMenuButton() {
		return menuButton;
	}

	public ImageButton getSettingsButton() {
		return settingsButton;
	}

	public void setVisibilities(ButtonState gui) {
		// The menu uses GONE and gives up its space, whereas undo and redo are hidden with
		// INVISIBLE.
		menuButton.setVisibility(gui.isMenuVisible() ? View.VISIBLE : View.GONE);
	}

	private void updateButtons() {
		// Traced cases: if ag is false and ah true, undo stays visible but dimmed and unclickable
		// while redo shows; if ag is true and ah false, undo shows and redo is hidden; if both are
		// false, both are hidden.
		boolean undoable = app.T.ag();
		boolean redoable = app.T.ah();
		if (redoable) {
			setIconVisible(undoButton, true, false);
			setIconEnabled(undoButton, undoable);
		} else {
			setIconVisible(undoButton, undoable, false);
		}
		setIconVisible(redoButton, redoable, false);
	}

	private void setIconEnabled(View button, boolean enabled) {
		// Views must be changed on the main thread, so other threads post an IconEnabledRunnable
		// instead of touching the button.
		if (ThreadUtils.isMainThread()) {
			applyIconEnabled(button, enabled);
		} else {
			ThreadUtils.runOnMainThread(new IconEnabledRunnable(this, button, enabled));
		}
	}

	final void applyIconEnabled(View button, boolean enabled) {
		// Clickable is switched together with alpha so a dimmed button also ignores taps.
		ViewCompat.setAlpha(button, enabled ? enabledOpacity / 100F : disabledOpacity / 100F);
		button.setClickable(enabled);
	}

	/**
	 * Show or hide an icon, optionally with fade animation.
	 */
	private void setIconVisible(final View icon, final boolean visible, final boolean animated) {
		if (ThreadUtils.isMainThread()) {
			applyIconVisible(icon, visible, animated);
		} else {
			ThreadUtils.runOnMainThread(new IconVisibleRunnable(this, icon, visible, animated));
		}
	}

	final void applyIconVisible(final View icon, final boolean visible, final boolean animated) {
		if (!animated) {
			// INVISIBLE keeps the icon's layout space, so hiding it does not shift neighbouring
			// views.
			icon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			return;
		}
		Animator anim;

		// An animation starts only when the current visibility differs from the request, and
		// fade-in is given the enabled alpha; when they already match, nothing starts.
		if (visible && icon.getVisibility() != VISIBLE) {
			//animate in
			anim = ColorScheme.fadeIn(icon, enabledOpacity / 100F);
		} else if (!visible && icon.getVisibility() == VISIBLE) {
			anim = ColorScheme.fadeOut(icon);
		} else {
			anim = null;
		}

		if (anim != null) {
			anim.start();
		}
	}

	void sendClickEvent(String source) {
		// Sends an Analytics event with category MidToolbarButton, action click and the given
		// source, such as undo or redo, as its label.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory("MidToolbarButton")
				.setAction("click")
				.setLabel(source)
				.build());
	}

	/**
	 * Update layout to position itself to the right of the given anchor.
	 */
	private void setRightOf(View anchor) {
		// The cast requires a RelativeLayout parent; addRule replaces any earlier RIGHT_OF rule,
		// so switching anchors does not stack rules.
		RelativeLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
		lp.addRule(RelativeLayout.RIGHT_OF, anchor.getId());
		setLayoutParams(lp);
	}

	@Override
	public final void onProgress(float percent) { }

	@Override
	public final void onSizeChanged(float width, float height) {
		if (active) {
			// override previous animations
			setIconVisible(undoButton, false, false);
			setIconVisible(redoButton, false, false);
		}
	}

	@Override
	public final void onLayoutSettled() {
		if (active) {
			// Anchors the bar right of leftAnchor, then recomputes undo and redo from the current
			// flags.
			setRightOf(leftAnchor);
			updateButtons();
		}
	}

	@Override
	public final void onCloseStart() {
		if (active) {
			setIconVisible(undoButton, false, false);
			setIconVisible(redoButton, false, false);
		}
	}

	@Override
	public final void onCloseEnd() {
		if (active) {
			setRightOf(rightAnchor);
			updateButtons();
		}
	}

	protected ImageButton getUndoButton() {
		return undoButton;
	}

	protected ImageButton getRedoButton() {
		return redoButton;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Buttons are synced before registering, so they match the current flags before any
		// callback arrives; detaching removes the same registration.
		updateButtons();
		eventDispatcher.a.add(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		eventDispatcher.a.remove(this);
	}

	// undo availability changed
	@Override
	public final void a(boolean enable) {
		// When app.T.ah() is true the undo button stays shown and is only dimmed or restored;
		// otherwise it fades in or out with enable.
		if (app.T.ah()) {
			setIconEnabled(undoButton, enable);
		} else {
			setIconVisible(undoButton, enable, true);
		}
	}

	// redo availability changed
	@Override
	public final void b(boolean enable) {
		if (app.T.ag()) {
			// With app.T.ag() true, a false enable restores undo to the enabled opacity; redo then
			// fades in or out to match enable in every case.
			if (!enable) {
				setIconEnabled(undoButton, true);
			}
		}
		setIconVisible(redoButton, enable, true);
	}
}
