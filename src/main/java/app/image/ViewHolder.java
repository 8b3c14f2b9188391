package app.image;

import android.view.View;

import com.calldorado.android.ui.views.SvgFontView;

/**
 * The index is fixed at construction; the view and SVG view stay null until set.
 */
public final class ViewHolder {
    private SvgFontView svgFontView;
    private View        view;
    private int         index;

    public ViewHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public SvgFontView getSvgFontView() {
        return svgFontView;
    }

    public void setSvgFontView(SvgFontView svgFontView) {
        this.svgFontView = svgFontView;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
