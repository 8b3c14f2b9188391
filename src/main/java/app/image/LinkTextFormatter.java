package app.image;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.calldorado.android.XMLAttributes;

/**
 * Turns the localized "settings" word inside a text into a link span that runs the given callback.
 */
public final class LinkTextFormatter {

    public enum SpanState {
        Enabled, Disabled
    }

    private final Context context;

    public LinkTextFormatter(Context context) {
        this.context = context;
    }

    public CharSequence applyLinks(final Callback callback, String text, SpanState state) {
        String word = LocalizedStrings2.getLocalizedStrings().settingsLabel;
        // The match ignores case, and only the first occurrence becomes a link. Lower-casing uses
        // the default locale.
        int start = text.toLowerCase().indexOf(word.toLowerCase());
        // An empty word would match at index 0 with nothing to link, so the plain text is
        // returned.
        if (state != SpanState.Enabled || start < 0 || word.isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableLinkSpan(context, XMLAttributes.getInstance(context).getHighlightColor(), Color.GRAY) {
            @Override
            public void onClick(View widget) {
                callback.execute();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
