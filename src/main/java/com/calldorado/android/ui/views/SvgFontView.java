package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.image.AppUtils;

/**
 * Draws one glyph of the SDK's icon font (see {@link AppUtils#loadTypeface}).
 */
public class SvgFontView extends TextView {

    private static Typeface iconFont;
    private boolean drawAsCircle;

    public SvgFontView(Context context, String glyph) {
        super(context);
        synchronized (SvgFontView.class) {
            if (iconFont == null) {
                iconFont = AppUtils.loadTypeface(context.getApplicationContext());
            }
        }
        setTypeface(iconFont);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setText(glyph);
    }

    public void setIcon(String glyph) {
        setText(glyph);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /** Glyph size in dp. */
    public void setSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /** A view drawn as a circle is square, with the glyph at its centre. */
    public void setDrawAsCircle(boolean drawAsCircle) {
        this.drawAsCircle = drawAsCircle;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawAsCircle) {
            int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }
}
