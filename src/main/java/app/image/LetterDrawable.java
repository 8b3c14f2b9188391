package app.image;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round drawable with a few letters (a caller's initials) at its centre.
 */
public final class LetterDrawable extends ShapeDrawable {

    private static final int FILL_COLOR = Color.parseColor("#9E9E9E");
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    private LetterDrawable(Builder builder, String text) {
        super(new OvalShape());
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        // Fills the oval grey. The text has its own paint, so the text colour never changes the
        // fill.
        getPaint().setColor(FILL_COLOR);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // ascent is negative, so half of descent plus ascent moves the baseline down to centre the
        // glyphs; e.g. ascent -30 and descent 8 give y = centre + 11.
        float y = getBounds().exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getBounds().exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Stays -1 unless width() was set, which tells views there is no intrinsic size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static final class Builder {
        /**
         * -1 means no intrinsic size on that side.
         */
        private int width = -1;
        private int height = -1;
        private int textColor = Color.WHITE;
        /**
         * In pixels, as Paint.setTextSize takes them.
         */
        private int fontSize = 32;
        private boolean bold;

        /**
         * beginConfig and endConfig only return the builder and change nothing.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public LetterDrawable buildRound(String text) {
            return new LetterDrawable(this, text);
        }
    }
}
