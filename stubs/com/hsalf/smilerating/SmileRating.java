// Stand-in for the SmileRating widget (com.hsalf.smilerating), which no registry here serves: five
// faces, TERRIBLE to GREAT, drawn as five circles in a row with the selected one filled. A touch
// selects the face under it; each selection is reported to the OnSmileySelectionListener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {
    public static final int TERRIBLE = 0, BAD = 1, OKAY = 2, GOOD = 3, GREAT = 4;
    private static final int FACES = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedSmile = -1;
    private OnSmileySelectionListener listener;

    public SmileRating(Context context) {
        super(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedSmile(int smile) {
        boolean reselected = smile == selectedSmile;
        selectedSmile = smile;
        invalidate();
        if (listener != null) {
            listener.onSmileySelected(smile, reselected);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Draws plain circles only, with no face drawings or names under them, unlike the library,
     * which draws each smiley with its label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) FACES;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        paint.setStrokeWidth(radius * 0.15f);
        for (int i = 0; i < FACES; i++) {
            paint.setColor(i == selectedSmile ? Color.rgb(255, 193, 7) : Color.GRAY);
            paint.setStyle(i == selectedSmile ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int face = (int) (event.getX() * FACES / getWidth());
            setSelectedSmile(Math.max(TERRIBLE, Math.min(GREAT, face)));
            performClick();
        }
        return true;
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
