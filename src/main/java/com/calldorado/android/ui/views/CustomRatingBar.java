package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; the first {@code score} stars show the "on" drawable.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STARS = 5;
    private Drawable starOn;
    private Drawable starOff;
    private int starPadding;
    private int score;

    public CustomRatingBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStarPadding(int padding) {
        starPadding = padding;
    }

    public void setStarOnResource(Drawable drawable) {
        starOn = drawable;
    }

    public void setStarOffResource(Drawable drawable) {
        starOff = drawable;
    }

    public void setOnlyForDisplay(boolean onlyForDisplay) {
        setClickable(!onlyForDisplay);
        setFocusable(!onlyForDisplay);
    }

    /** Scores are whole numbers here, so no half star is ever drawn. */
    public void setHalfStars(boolean halfStars) {
    }

    public void setupStars() {
        removeAllViews();
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(getContext());
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            addView(star);
        }
        setScore(score);
    }

    public void setScore(int score) {
        this.score = score;
        for (int i = 0; i < getChildCount(); i++) {
            Drawable d = i < score ? starOn : starOff;
            ((ImageView) getChildAt(i)).setImageDrawable(d == null || d.getConstantState() == null ? d
                    : d.getConstantState().newDrawable());
        }
    }
}
