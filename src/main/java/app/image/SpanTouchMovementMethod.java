/*
 * Handles touches on TextViews holding ClickableLinkSpan text. While pressed, the span under the
 * finger is marked selected and its text range highlighted; moving off that span cancels. On
 * release the event goes to LinkMovementMethod only if the press stayed on the same span, and
 * every touch event is consumed.
 */
package app.image;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanTouchMovementMethod extends LinkMovementMethod {

    /**
     * Span pressed on touch down; null when none was hit or the finger moved off it.
     */
    private ClickableLinkSpan activeSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activeSpan = findSpanAt(widget, buffer, event);
            if (activeSpan != null) {
                activeSpan.setSelected(true);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(activeSpan),
                        buffer.getSpanEnd(activeSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableLinkSpan span = findSpanAt(widget, buffer, event);
            if (activeSpan != null && span != activeSpan) {
                activeSpan.setSelected(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (activeSpan != null) {
                activeSpan.setSelected(false);
                // Only here does LinkMovementMethod see an event, and its handling of a release is
                // what performs the link click.
                super.onTouchEvent(widget, buffer, event);
            }
            activeSpan = null;
            Selection.removeSelection(buffer);
        }

        return true;
    }

    private ClickableLinkSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates: touch x 50 with total left padding 10
        // and scrollX 0 gives x 40.
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Uses a zero-length range at the offset; when several spans overlap, the first returned
        // wins.
        ClickableLinkSpan[] link = buffer.getSpans(off, off, ClickableLinkSpan.class);
        ClickableLinkSpan linkSpan = null;
        if (link.length > 0) {
            linkSpan = link[0];
        }

        return linkSpan;
    }

}
