/*
 * Shows and hides a keyboard view with a short slide-and-fade animation that other registered
 * participants can join, and holds the chosen keyboard type. Shown and hidden are tracked by the
 * visible flag, which ShowListener sets as a show starts and HideListener clears as a hide ends. A
 * new show or hide is ignored while either animation is still running. setKeyboard attaches a
 * listener, picks its keyboard type and then asks for a show. Touches are passed to every
 * registered handler.
 */
package com.meltevia.android.android.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.meltevia.android.gui.input.geogebrakeyboard.KeyboardBase;
import com.meltevia.android.main.AppA;
import com.meltevia.android.monitor.KeyboardLayoutHelper;

import org.obnenex.keyboard.android.KeyboardListener;
import org.obnenex.keyboard.android.KeyboardType;

import java.util.ArrayList;
import java.util.List;

public class KeyboardContainer {
    private static final KeyboardType DEFAULT_TYPE = KeyboardType.NUMBERS;
    private KeyboardListener listener;
    float keyboardHeight;
    public final List<AnimationParticipant> animatables = new ArrayList<>();
    public final List<TouchHandler> touchHandlers = new ArrayList<>();
    /**
     * Starts true so nothing shows until a subclass marks the keyboard hidden; MathKeyboardPanel
     * clears it once the view is found.
     */
    public boolean visible = true;
    float topBarHeight;
    public KeyboardBase keyboardView;
    AppA app;
    public Context context;
    KeyboardLayoutHelper keyboardHelper;
    float totalHeight;
    /**
     * Code 2 is the code applyKeyboardMode gives NUMBERS, the default type.
     */
    int keyboardType = 2;
    float density;
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;

    public interface AnimationParticipant {
        void addShowAnimation(AnimatorSet.Builder set, float totalHeight);
        void addHideAnimation(AnimatorSet.Builder set, float totalHeight);
    }


    void animateShow() {
        // Without this guard, a second call during an animation would start an overlapping one.
        if (visible || isAnimating()) {
            return;
        }

        // The keyboard starts half the total height below its place: a 200 px keyboard plus a 40
        // px top bar gives 240, so it starts 120 px down and slides to 0 over 200 ms.
        float height = totalHeight / 2;

        ObjectAnimator translateY = ObjectAnimator.ofFloat(keyboardView, "translationY", height, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(keyboardView, "alpha", 0, 1);

        showAnimator = new AnimatorSet();
        showAnimator.setInterpolator(new DecelerateInterpolator(2));
        showAnimator.setDuration(200);
        showAnimator.addListener(new ShowListener(this));

		AnimatorSet.Builder keyBuilder = showAnimator.play(translateY).with(fadeIn);
        // Participants add their animators to this builder, so they play together with the
        // keyboard's slide.
        addShowAnimations(keyBuilder);

        if (hideAnimator != null) {
            // Listeners are removed first, so ending the old hide cannot fire HideListener, which
            // would hide the view and run its end action.
            hideAnimator.removeAllListeners();
			hideAnimator.end();
        }

		showAnimator.start();
    }

    public final void setKeyboard(KeyboardListener listener) {
        // Needs keyboardView already set, since the listener is passed straight to it.
        setKeyboardListener(listener);

        KeyboardType type = listener.getKeyboardType();
        if (type != null) {
            applyKeyboardMode(type);
        } else {
            applyKeyboardMode(DEFAULT_TYPE);
        }

        animateShow();
    }

    public void animateHide(final Runnable endListener) {
        if (!visible || isAnimating()) {
            return;
        }

        // The hide slides down a fixed distance scaled by density, not the show's half-height:
        // with density 3 it moves 180 px while fading out.
        float height = 60 * density;

        ObjectAnimator translateY = ObjectAnimator.ofFloat(keyboardView, "translationY", 0, height);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(keyboardView, "alpha", 1, 0);

        hideAnimator = new AnimatorSet();
		hideAnimator.setInterpolator(new AccelerateInterpolator(2));
		hideAnimator.setDuration(200);
		hideAnimator.addListener(new HideListener(this, endListener));

        AnimatorSet.Builder keyBuilder = hideAnimator.play(translateY).with(fadeOut);
        addHideAnimations(keyBuilder, totalHeight);

        if (showAnimator != null) {
            // Listeners are removed first, so ending the old show does not run ShowListener again.
            showAnimator.removeAllListeners();

			showAnimator.end();
        }

		hideAnimator.start();
    }

    private boolean isAnimating() {
        return (showAnimator != null && showAnimator.isStarted()) || (hideAnimator != null && hideAnimator.isStarted());
    }

    private void addShowAnimations(AnimatorSet.Builder builder) {
		for (AnimationParticipant animatable : animatables) {
			animatable.addShowAnimation(builder, totalHeight);
		}
    }

    private void addHideAnimations(AnimatorSet.Builder builder, float totalHeight) {
		for (AnimationParticipant animatable : animatables) {
			animatable.addHideAnimation(builder, totalHeight);
		}
    }

    public final boolean dispatchTouch(int x, int y) {
        boolean result = false;
		for (TouchHandler touchHandler : touchHandlers) {
			// Uses non-short-circuit OR, so every handler receives the touch even after one
			// returns true; with no handlers the result is false.
			result |= touchHandler.handleTouch(x, y);
		}
        return result;
    }

    private void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
		keyboardView.setListener(listener);
    }

    public interface TouchHandler {
        boolean handleTouch(int x, int y);
    }

    private void setKeyboardType(int type) {
        // The code is stored even without a view, so it can be applied once the view exists.
        keyboardType = type;
        if (keyboardView != null) {
			keyboardView.setTypeAndActivateButton(type);
        }
    }

    // type codes as passed to KeyboardBase.setTypeAndActivateButton
    private void applyKeyboardMode(KeyboardType type) {
        // Maps ABC to 0, GREEK to 1, NUMBERS to 2, OPERATORS to 3 and LATIN to 4; any other value
        // leaves the current type unchanged.
        switch (type) {
            case ABC:
                setKeyboardType(0);
                break;
            case NUMBERS:
                setKeyboardType(2);
                break;
            case OPERATORS:
                setKeyboardType(3);
                break;
            case GREEK:
                setKeyboardType(1);
                break;
            case LATIN:
                setKeyboardType(4);
                break;
        }
    }
}
