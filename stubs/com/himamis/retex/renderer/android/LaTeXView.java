// Stand-in for the maker's formula renderer: an Android view that draws its formula text as plain
// text with Canvas.drawText.
package com.himamis.retex.renderer.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

public class LaTeXView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public LaTeXView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        setSize(16f);
    }

    /** Sets the text size in dp. */
    public void setSize(float sizeDp) {
        paint.setTextSize(sizeDp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    /** Sets the style: 0 plain, 1 bold, 2 italic, 3 bold italic. */
    public void setStyle(int style) {
        paint.setTypeface(Typeface.defaultFromStyle(style));
        requestLayout();
        invalidate();
    }

    /** Sets the rendering type; the plain renderer draws every type alike. */
    public void setType(int type) {
    }

    /**
     * The LaTeX source is drawn as it stands, unparsed, on one line, while the library's view
     * typesets the formula.
     */
    public void setLatexText(String latex) {
        text = latex == null ? "" : latex;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = getPaddingLeft()
                + Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight() - paint.measureText(text)) / 2f);
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
