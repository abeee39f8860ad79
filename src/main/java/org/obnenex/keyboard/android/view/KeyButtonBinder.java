package org.obnenex.keyboard.android.view;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import com.meltevia.android.typeface.icon.MaterialIcon;

import org.obnenex.keyboard.model.KeyAction;
import org.obnenex.keyboard.model.KeyModel;
import org.obnenex.keyboard.android.R;
import org.obnenex.keyboard.android.KeyTranslator;

/**
 * KeyButtonBinder
 * <p>
 * Updating keys based on their enumerations.
 */
public final class KeyButtonBinder {

    /**
	 * KeyTranslator instance to get the texts displayed on menu and command keys.
	 */
	private KeyTranslator translator;

    /**
     * Updating keys on the basis of the keys' enums functions.
     *
     * @param translator KeyTranslator instance to get the proper value of custom commands (if there is any)
     *                   displayed on the command area keys.
     */
	public KeyButtonBinder(final KeyTranslator translator) {
		// Only TRANSLATION_MENU_KEY and TRANSLATION_COMMAND_KEY keys use the translator; other key
		// types never call it.
		this.translator = translator;
	}

    /**
     * Updating button on the basis on its enums key type.
     * <p>
     * Depending on the graphical state (ex: standard, pressed, inactive) the background of the
     * button will change.
     *
     * @param button KeyButtonView to update.
     * @param key    the value of the key to set the given button with it.
     */
	public void updateButton(final KeyButtonView button, final KeyModel key) {
        // Content is set from the key type first, then the background from the key's background
        // state; the two switches are independent.
        switch (key.getType()) {
            case TEXT:
                button.setText(key.getName());
                break;
            case TRANSLATION_MENU_KEY:
                button.setText(translator.translateMenuKey(key.getName()));
                break;
            case TRANSLATION_COMMAND_KEY:
                button.setText(translator.translateCommand(key.getName()));
                break;
            case DEFINED_CONSTANT:
                // The name of the constant selects the icon, image or text shown on the key.

                final String keyTextValue = key.getName();
                // valueOf throws IllegalArgumentException if the name matches no KeyAction
                // constant. A constant without a case here leaves the button content unchanged,
                // but the tag is still set below.
                switch (KeyAction.valueOf(keyTextValue)) {
                    case RETURN_ENTER:
                        button.setIcon(MaterialIcon.KEYBOARD_RETURN);
                        break;
                    case BACKSPACE_DELETE:
                        button.setImageResource(R.drawable.backspace);
                        break;
                    case LEFT_ARROW:
                        button.setIcon(MaterialIcon.KEYBOARD_ARROW_LEFT);
                        break;
                    case RIGHT_ARROW:
                        button.setIcon(MaterialIcon.KEYBOARD_ARROW_RIGHT);
                        break;
                    case POWA2:
                        button.setImageResource(R.drawable.square);
                        break;
                    case POWAB:
                        button.setImageResource(R.drawable.power);
                        break;
                    case CAPS_LOCK:
                        button.setIcon(MaterialIcon.KEYBOARD_CAPSLOCK);
                        break;
                    case CAPS_LOCK_ENABLED:
                        // Same icon as CAPS_LOCK, only tinted, so the enabled state differs by
                        // color alone.
                        final int color = ContextCompat.getColor(
                                button.getContext(), R.color.button_active_caps_lock);
                        button.setIconWithColor(MaterialIcon.KEYBOARD_CAPSLOCK, color);
                        break;
                    case POW10_X:
                        button.setImageResource(R.drawable.ten_power);
                        break;
                    case POWE_X:
                        button.setImageResource(R.drawable.e_power);
                        break;
                    case LOG_10:
                        // "log10" has length 5; indices 3 to 5 cover exactly "10", which becomes
                        // the lowered, smaller base.
                        final Spannable spannableText = new SpannableString("log" + "10");

                        final MetricAffectingSpan part2Span = new BaselineShiftSpan();

                        // The end index 5 equals the string length; changing the prefix text
                        // requires moving both span ranges.
                        spannableText.setSpan(part2Span, 3, 5,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Shrinks the base to 0.625 of the button's text size, e.g. 18 becomes
                        // 11.25.
                        spannableText.setSpan(new RelativeSizeSpan(0.625f), 3, 5,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        button.setSpannable(spannableText);
                        break;
                    case LOG_B:
                        button.setImageResource(R.drawable.log);
                        break;
                    case A_N:
                        button.setImageResource(R.drawable.subscript);
                        break;
                    case N_ROOT:
                        button.setImageResource(R.drawable.nroot_box);
                        break;
                    case INTEGRAL:
                        button.setImageResource(R.drawable.integral);
                        break;
                    case DERIVATIVE:
                        button.setImageResource(R.drawable.d_dx);
                        break;
                    case ROOT:
                        button.setImageResource(R.drawable.sqrt_box);
                        break;
                    case ABS:
                        button.setImageResource(R.drawable.abs);
                        break;
                    case FLOOR:
                        button.setImageResource(R.drawable.floor);
                        break;
                    case CEIL:
                        button.setImageResource(R.drawable.ceil);
                        break;
                    case FRACTION:
                        button.setImageResource(R.drawable.fraction);
                        break;
                    case INVERSE:
                        button.setImageResource(R.drawable.inverse);
                        break;
                }

                // the tag holds the name of the constant
                button.setTag(keyTextValue);
                break;
        }

        // INVISIBLE only disables the button and sets no background. FUNCTIONAL_PRESSED looks the
        // same as FUNCTIONAL and leaves the pressed state untouched.
        button.setEnabled(true);
        switch (key.getBackground()) {
            case STANDARD:
                button.setButtonBackgroundResource(R.drawable.button_input);
                button.setPressed(false);
                break;
            case STANDARD_PRESSED:
                button.setButtonBackgroundResource(R.drawable.button_input);
                button.setPressed(true);
                break;
            case FUNCTIONAL_PRESSED:
            case FUNCTIONAL:
                button.setButtonBackgroundResource(R.drawable.button_custom);
                break;
            case INVISIBLE:
                button.setEnabled(false);
                break;
        }
    }

    /**
     * Lowers the spanned text by a seventh of the font ascent, used for the subscript in LOG_10.
     */
    static final class BaselineShiftSpan extends MetricAffectingSpan {

        // negative divisor turns the (negative) ascent into a downward shift
        private float ascentDivisor = -7f;

        @Override
        public final void updateMeasureState(final TextPaint p) {
            // Ascent is negative, so e.g. an ascent of -28 gives 28 / 7 = 4 pixels down; the int
            // cast truncates. Measure and draw apply the same shift so layout matches drawing.
            p.baselineShift += (int) (p.ascent() / ascentDivisor);
        }

        @Override
        public final void updateDrawState(final TextPaint p) {
            p.baselineShift += (int) (p.ascent() / ascentDivisor);
        }
    }
}
