package org.obnenex.keyboard.android.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meltevia.android.typeface.FontAsset;
import com.meltevia.android.typeface.TypefaceCache;
import com.meltevia.android.typeface.icon.MaterialIcon;
import com.meltevia.android.typeface.icon.MaterialIconButton;

import java.security.InvalidParameterException;

import org.obnenex.keyboard.android.R;

/**
 * Top bar of the keyboard, consisting of the buttons to be able to
 * invoke other keyboard layouts such as Latin, Greek, Alphabet and so on.
 * Listens for the buttons events and calls the assigned callbacks
 */
public class KeyboardTopBar extends RelativeLayout
						implements OnClickListener {

	private Button abcButton;
	private Button mathButton;
	private Button greekButton;
	private Button functionsButton;
	private Button latinButton;
	private MaterialIconButton moreButton;

	private TopBarListener listener;

	/**
	 * Never null after initViews, since it starts on the math button.
	 */
	private View activeButton;

	public KeyboardTopBar(Context context) {
		super(context);

		initViews();
	}

	public KeyboardTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.topbar, this);

		this.setBackgroundResource(R.drawable.top_bar_background);

		mathButton = (Button) this.findViewById(R.id.math_keyboard_button);
		functionsButton = (Button) this.findViewById(R.id.function_keyboard_button);
		abcButton = (Button) this.findViewById(R.id.abc_keyboard_button);
		greekButton = (Button) this.findViewById(R.id.greek_keyboard_button);
		latinButton = (Button) this.findViewById(R.id.latin_keyboard_button);
		moreButton = (MaterialIconButton) this.findViewById(R.id.more_button);

		// The more button shows an icon glyph, so it needs the icon font loaded before the text is
		// set.
		moreButton.setTypeface(TypefaceCache.load(moreButton.getContext(), FontAsset.MATERIAL_ICONS_REGULAR));
		moreButton.setTextSize(24);
		moreButton.setText(Character.toString(MaterialIcon.MORE_HORIZONTAL.codepoint));

		// moreButton gets this click listener but is never made the active button.
		Button[] buttons = new Button[] {mathButton, functionsButton, abcButton, greekButton, latinButton, moreButton};

		for (Button button : buttons) {
			button.setOnClickListener(this);
		}

		// The math layout is the one highlighted at start.
		activeButton = mathButton;
		activeButton.setActivated(true);
	}

	public void setTopBarListener(TopBarListener listener) {
		this.listener = listener;
	}

	public Button getMathButton() {
		return mathButton;
	}

	public Button getGreekButton() {
		return greekButton;
	}

	public Button getAbcButton() {
		return abcButton;
	}

	public Button getLatinButton() {
		return latinButton;
	}

	public Button getMoreButton() {
		return moreButton;
	}

	public Button getFunctionsButton() {
		return functionsButton;
	}

	@Override
	public void onClick(View v) {
		// Clicking more leaves the highlighted layout button unchanged.
		if (v != moreButton) {
			setActiveButton(v);
		}

		// The highlight changes even when no listener is set.
		if (listener != null) {
			if (v == mathButton) {
				listener.onMathClick();
			} else if (v == abcButton) {
				listener.onAbcClick();
			} else if (v == functionsButton) {
				listener.onFunctionsClick();
			} else if (v == greekButton) {
				listener.onGreekClick();
			} else if (v == latinButton) {
				listener.onLatinClick();
			} else if (v == moreButton) {
				listener.onMoreClick();
			} else {
				// Reached only for a view that has this listener but is none of the six buttons.
				Log.w("KeyboardTopBar", "Unknown button pressed");
			}
		}
	}

	/**
	 * Marks the given view as the active button and deactivates
	 * the previously active one.
	 *
	 * @param v
	 *		a child view of this top bar
	 * @throws InvalidParameterException if v is not a child of this view
	 */
	public final void setActiveButton(View v) {
		// Requires v to be a direct child. onClick therefore depends on the inflated layout
		// placing the buttons directly in this bar.
		if (v.getParent() != this)
			throw new InvalidParameterException(
					"The view in the parameter is not a child of this view.");

		// Deactivating first keeps exactly one button activated. Passing the current active button
		// leaves it activated.
		this.activeButton.setActivated(false);
		this.activeButton = v;
		this.activeButton.setActivated(true);
	}

	/**
	 * Callbacks for the buttons of the top bar
	 */
	public interface TopBarListener {
		void onMathClick();
		void onAbcClick();
		void onGreekClick();
		void onFunctionsClick();
		void onLatinClick();
		void onMoreClick();
	}
}
