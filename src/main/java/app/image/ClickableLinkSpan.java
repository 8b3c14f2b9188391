/*
 * Abstract clickable text span that paints its text in one of two colors chosen by a selected
 * flag; subclasses supply onClick.
 */
package app.image;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ClickableLinkSpan extends ClickableSpan {
  private boolean selected;
  private Context context;
  private int normalColor;
  private int selectedColor;

  public ClickableLinkSpan(Context context, int normalColor, int selectedColor) {
    this.context = context;
    this.normalColor = normalColor;
    this.selectedColor = selectedColor;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Applied after the base link styling so this color wins; a setSelected change shows only when
    // the text is next drawn.
    ds.setColor(selected ? selectedColor : normalColor);
  }
}
