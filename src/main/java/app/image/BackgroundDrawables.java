/*
 * Builds layered rectangular backgrounds whose colors come from
 * XMLAttributes.getInstance(context). Each factory stacks new GradientDrawable rectangles in a
 * LayerDrawable and insets the upper layers by a density-scaled pixel count, so only a thin edge
 * of each lower layer stays visible. Every call creates fresh drawables and caches nothing, so a
 * caller can change one result without touching another.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.calldorado.android.XMLAttributes;

import java.io.Serializable;

/**
 * Holds only static factories and no instance state; the fixed serialVersionUID keeps the
 * serialized identifier from being derived from the class shape.
 */
public final class BackgroundDrawables implements Serializable
{
    private static final long serialVersionUID = 2951545664418856934L;
    
    // Two stacked rectangles; the upper one is inset 2dp on every side, leaving a border of the lower one's color.
    public static LayerDrawable createBorderedBackground(final Context context) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable.setColor(XMLAttributes.getInstance(context).getBorderColor());
        gradientDrawable.setShape(0);
        // setStroke takes its width in pixels, so this 1-pixel stroke stays one pixel at every
        // density, unlike the dp-based insets.
        gradientDrawable.setStroke(1, context.getResources().getColor(17170445));
        gradientDrawable2.setColor(XMLAttributes.getInstance(context).getFillColor());
        gradientDrawable2.setShape(0);
        gradientDrawable2.setStroke(1, context.getResources().getColor(17170445));
        gradientDrawable2.setBounds(gradientDrawable2.copyBounds());
        // Array order is drawing order: index 0 is painted first and lies underneath, so the fill
        // layer covers it except for the inset margin.
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { (Drawable)gradientDrawable, (Drawable)gradientDrawable2 });
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        // Insets run left, top, right, bottom, each 2dp converted to pixels and rounded up. At
        // density 1.5 that gives 3.0, so 3 px; at 2.625 it gives 5.25, so 6 px. The border is
        // never thinner than the exact dp value.
        layerDrawable.setLayerInset(1, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics()))) : 0);
        return layerDrawable;
    }
    
    // Three stacked rectangles: the middle one is inset 1dp at left and top, the top one 1dp on every side.
    public static LayerDrawable createEdgedBackground(final Context context) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final GradientDrawable gradientDrawable2 = new GradientDrawable();
        final GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable.setColor(XMLAttributes.getInstance(context).getHighlightColor());
        gradientDrawable.setShape(0);
        gradientDrawable.setStroke(1, context.getResources().getColor(17170445));
        gradientDrawable2.setColor(XMLAttributes.getInstance(context).getBorderColor());
        gradientDrawable2.setShape(0);
        gradientDrawable2.setStroke(1, context.getResources().getColor(17170445));
        gradientDrawable3.setColor(XMLAttributes.getInstance(context).getButtonFillColor());
        gradientDrawable3.setShape(0);
        gradientDrawable3.setStroke(1, context.getResources().getColor(17170445));
        // Layer 1 is inset only at left and top, and layer 2 on all sides. The highlight color
        // therefore shows as a strip along the left and top edges, the border color along the
        // right and bottom, and the button fill in the middle.
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { (Drawable)gradientDrawable, (Drawable)gradientDrawable2, (Drawable)gradientDrawable3 });
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0, 0, 0);
        // At density 1.5, 1dp is 1.5 px, which rounds up to 2 px, so each strip is at least one
        // pixel wide.
        layerDrawable.setLayerInset(2, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0, (context != null) ? ((int)Math.ceil(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics()))) : 0);
        return layerDrawable;
    }
}
