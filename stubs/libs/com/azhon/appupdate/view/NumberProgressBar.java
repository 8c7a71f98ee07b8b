// Stand-in for com.azhon.appupdate.view.NumberProgressBar (AppUpdate library): a flat progress bar with the
// percentage written at the reached end.
package com.azhon.appupdate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFF1E88E5;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private int max = 100;
    private int progress;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        textGap = 4 * density;
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int wanted = (int) Math.ceil(Math.max(Math.max(fm.descent - fm.ascent, textPaint.getTextSize()), barHeight)) + getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float usable = Math.max(0, right - left - textWidth - 2 * textGap);
        float reachedEnd = left + usable * progress / max;

        barPaint.setColor(REACHED_COLOR);
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        }
        float textStart = reachedEnd + (reachedEnd > left ? textGap : 0);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textGap;
        if (unreachedStart < right) {
            barPaint.setColor(UNREACHED_COLOR);
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
        }
    }
}
