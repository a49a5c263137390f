/*
 * Draws a progress bar and then paints a single line of text centred over it, both across and
 * down. setText stores the text and forces a redraw; onDraw measures the text each time before
 * placing it.
 */
package com.fentavan.cardio.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that also draws a text, such as the time left, centred over the bar.
 */
public class TextProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw so onDraw allocates nothing for the measurement.
     */
    private final Rect textBounds = new Rect();
    private String text = "";

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Without a style given, the bar takes the platform's horizontal look.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.BLACK);
        // Uses scaledDensity, so the 14-unit size follows the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the glyph box: width 200, text width 60 and left 2 give 70 - 2 = 68.
        float x = (getWidth() - textBounds.width()) / 2f - textBounds.left;
        // Height 40 with text bounds from -16 to 4 give 30 - 4 = 26, so the glyphs span 10 to 30,
        // centred.
        float y = (getHeight() + textBounds.height()) / 2f - textBounds.bottom;
        canvas.drawText(text, x, y, textPaint);
    }
}
