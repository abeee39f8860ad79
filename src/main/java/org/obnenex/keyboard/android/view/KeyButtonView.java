/*
 * A single keyboard key, built as a FrameLayout with an inset inner container that lazily gains a
 * text view, an image view or a LaTeX view the first time each kind of content is set. Pressing is
 * tracked through drag and drop: touch down starts an invisible drag, so that as the finger
 * slides, every key that accepted the drag gets enter, exit and drop events and reports them to
 * its ButtonListener. The activated state marks the key currently under the finger and keeps enter
 * and exit from being reported twice. A listener must be set before any touch or drag reaches the
 * key, because the event handlers call it without a null check.
 */
package org.obnenex.keyboard.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.himamis.retex.renderer.android.LaTeXView;
import com.meltevia.android.typeface.FontAsset;
import com.meltevia.android.typeface.TypefaceCache;
import com.meltevia.android.typeface.icon.MaterialIcon;

import org.obnenex.keyboard.android.R;
import org.obnenex.keyboard.android.widget.AutoSizeButton;

/**
 * Single button on the keyboard.
 */
public final class KeyButtonView extends FrameLayout {

    /** Rectangle to draw in the background of the button. */
    private FrameLayout container;

    /**
     * Created on the first setText, setIcon, setIconWithColor or setSpannable call and then reused
     * by all of them. Once added, a content view stays in the container.
     */
    private AutoSizeButton textView;

    private ImageView imageView;

    private LaTeXView latexView;

    private ButtonListener listener;

    /**
     * Read from dimension resources by getMargin and used as the container's margins, so the
     * background drawn on the container is inset from the key's bounds.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private FontAsset typeface;

    public KeyButtonView(final Context context) {
        super(context);
        // Must run before the layout params below are built, or both margins would still be zero.
        getMargin();
        container = new FrameLayout(getContext());
        typeface = FontAsset.ROBOTO_REGULAR;
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        container.setLayoutParams(layoutParams);
        addView(container);
    }

    private void getMargin() {
        Resources res = getResources();
        verticalPadding = res.getDimensionPixelSize(R.dimen.button_padding_vertical);
        horizontalPadding = res.getDimensionPixelSize(R.dimen.button_padding_horizontal);

    }

    /**
     * Set a listener for the button's events.
     *
     * @param listener - ButtonListener
     */
    public void setButtonListener(final ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * @param text String
     */
    public void setText(final String text) {
        ensureTextView();
        textView.setText(text);
    }

    /**
     * Only affects a text view created after this call, because ensureTextView reads the typeface
     * once, at creation.
     */
    public void setTypeface(final FontAsset res) {
        typeface = res;
    }

    /**
     * Show a material icon on the button with the given material icon resource.
     *
     * @param iconResource resource fo the icon.
     */
    public void setIcon(final MaterialIcon iconResource) {
        // Black is also the text view's default color. Passing it explicitly resets a color left
        // by an earlier setIconWithColor call, such as the active caps lock color.
        setIconWithColor(iconResource, Color.BLACK);
    }

    /**
     * Show a material icon with a color.
     *
     * @param iconResource material Icon instance
     * @param color        new color
     */
    public void setIconWithColor(final MaterialIcon iconResource, final int color) {
        ensureTextView();
        textView.setIcon(iconResource, 24);
        textView.setTextColor(color);
    }

    /**
     * @param sequence CharSequence
     */
    public void setSpannable(final CharSequence sequence) {
        ensureTextView();
        textView.setText(sequence, TextView.BufferType.SPANNABLE);
    }

    private void ensureTextView() {
        if (textView == null) {
            textView = new AutoSizeButton(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(TypefaceCache.load(getContext(), typeface));
            textView.setTextSize(18);
            textView.setSingleLine();
            textView.setTextColor(Color.BLACK);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            container.addView(textView);
        }
    }

    /**
     * Set Image to Button.
     *
     * @param resId Drawable resource
     */
    public void setImageResource(final int resId) {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            // CENTER draws the drawable at its own size in the middle of the key, without scaling
            // it.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            container.addView(imageView);
        }
        imageView.setImageResource(resId);
    }

    /**
     * @param latexString A LaTeX formula in a string to be shown on the button.
     */
    public void setLaTeXFormula(final String latexString) {
        if (latexView == null) {
            latexView = new LaTeXView(getContext());
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            latexView.setLayoutParams(params);
            latexView.setSize(18);
            latexView.setStyle(0);
            latexView.setType(1);
            container.addView(latexView);
        }
        latexView.setLatexText(latexString);
    }

    /**
     * The background goes on the container rather than on this view, so it keeps the margins set
     * in the constructor.
     */
    public void setButtonBackgroundResource(final int resourceId) {
        container.setBackgroundResource(resourceId);
    }

    @Override
    public boolean onDragEvent(final DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Only an enabled key accepts the drag. A disabled key returns false here and gets
                // no more events from this drag.
                return isEnabled();
            case DragEvent.ACTION_DRAG_ENTERED:
                // Avoid re-receiving the enter event.
                if (!isActivated()) {
                    setActivated(true);
                    listener.onEnter();
                }
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // (nothing)
                break;
            // The finger slid off this key, so the key is deactivated and onExit is reported.
            case DragEvent.ACTION_DRAG_EXITED:
                deactivate();
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Every key that accepted the drag gets ENDED. Only the one still activated
                // reports onExit, so the other keys report nothing.
                if (isActivated()) {
                    deactivate();
                }
                break;
            case DragEvent.ACTION_DROP:
                // DROP reaches the key under the finger when it is lifted. The release is reported
                // before the exit.
                listener.onRelease();
                if (isActivated()) {
                    deactivate();
                }
                break;
        }
        return true;
    }

    private void deactivate() {
        setActivated(false);
        listener.onExit();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The drag uses this key as its source. Enter is reported directly here, and setting the
        // activated state makes a later DRAG_ENTERED on this same key a no-op.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Start drag event to find receiver.
            ViewCompat.startDragAndDrop(KeyButtonView.this, null,
                    new InvisibleShadowBuilder(), null, 0);
            listener.onEnter();
            setActivated(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onRelease();
            deactivate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A blank one-pixel shadow: since Android 9 a drag without a shadow size is refused with an
     * exception.
     */
    static final class InvisibleShadowBuilder extends View.DragShadowBuilder {
        @Override
        public void onProvideShadowMetrics(final Point outShadowSize,
                                           final Point outShadowTouchPoint) {
            // The shadow touches the finger at its top left corner, and onDrawShadow paints
            // nothing, so no shadow is visible.
            outShadowSize.set(1, 1);
            outShadowTouchPoint.set(0, 0);
        }

        @Override
        public void onDrawShadow(final Canvas canvas) {
            // nothing to draw
        }
    }

    /**
     * Interface to react touch event.
     */
    public interface ButtonListener {
        /**
         * Called when a finger lands on the key or slides onto it. onExit is called when the
         * finger leaves or the gesture ends, and onRelease when the finger is lifted over the key.
         */
        void onEnter();

        void onExit();

        void onRelease();
    }
}
