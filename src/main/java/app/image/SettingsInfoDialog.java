/*
 * Builds an informational dialog over the settings screen in code: a title with a thin divider, a
 * scrolling description and a full-width OK button. Text comes from the localized strings, and
 * colours come from XMLAttributes for the given context. Pressing OK dismisses the dialog and, on
 * API 23 or higher, tells the SettingsActivity that it closed. Each dp size is converted with
 * TypedValue.applyDimension and rounded up, falling back to 0 when the context is null.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.SettingsActivity;

public final class SettingsInfoDialog extends Dialog {

    /**
     * The SettingsActivity passed in, kept as a Context for building views and cast back to
     * SettingsActivity when OK is pressed.
     */
    private Context context;

    public SettingsInfoDialog(SettingsActivity activity) {
        super(activity);
        this.context = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before any content is set, since the window rejects feature requests
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Replaces the default dialog frame with a bordered background.
        getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(context));

        // Vertical column holding, in order, the title block, the scroll area and the OK button.
        LinearLayout mainLayout = new LinearLayout(context, null);
        LayoutParams mainLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(mainLayoutParams);

        // title part of dialog
        LinearLayout titleLinLayout = new LinearLayout(context);
        titleLinLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLinLayout.setLayoutParams(titleParams);

        TextView titleTextView = new TextView(context);
        titleTextView.setText(LocalizedStrings2.getLocalizedStrings().pleaseNote);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        titleTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        LayoutParams titleTextViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 20dp margins on all four sides of the title, e.g. 40px at density 2.0, or 0 when the
        // context is null.
        titleTextViewParams.leftMargin = context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        titleTextViewParams.rightMargin = context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        titleTextViewParams.topMargin = context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        titleTextViewParams.bottomMargin = context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));

        // add the title text to the title linearlayout
        titleLinLayout.addView(titleTextView, titleTextViewParams);

        // separation line of title
        TextView textView = new TextView(context);
        // A TextView with no text, 2dp tall and filled with the border colour, draws the divider
        // under the title.
        textView.setBackgroundColor(XMLAttributes.getInstance(context).getBorderColor());
        // 2dp left and right padding on the title block, e.g. ceil(3.0) = 3px at density 1.5, so
        // the divider stops just short of the edges.
        int tinyPadding = context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        titleLinLayout.setPadding(tinyPadding, 0, context == null ? 0
                : (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())), 0);
        LayoutParams titleLineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                context == null ? 0
                        : (int) Math.ceil(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2,
                        context.getResources().getDisplayMetrics())));

        titleLinLayout.addView(textView, titleLineParams);

        // add the title linearlayout to the main linearlayout
        mainLayout.addView(titleLinLayout);

        // scrollable part of dialog (description)
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(400);

        // Height 0 with weight 2, against the OK button's weight 1, splits leftover height 2:1;
        // 300px spare gives 200px to the text and 100px to the button.
        LayoutParams scrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                0, 2);

        // fillViewport makes the RelativeLayout fill the scroll area even when the description is
        // short.
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(scrollViewParams);
        // 20dp padding on every side inside the scroll area.
        scrollView.setPadding(context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
                                .getDisplayMetrics())),
                context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
                                .getDisplayMetrics())),
                context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
                                .getDisplayMetrics())),
                context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
                                .getDisplayMetrics())));

        RelativeLayout rl = new RelativeLayout(context);

        TextView description = new TextView(context);
        description.setId(500);
        description.setText(LocalizedStrings2.getLocalizedStrings().realTimeActiveNote);
        description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        description.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(description, descriptionParams);

        scrollView.addView(rl);
        mainLayout.addView(scrollView);


        // Ok button
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        okButton.setTextColor(XMLAttributes.getInstance(context).getButtonTextColor());
        okButton.setBackgroundDrawable(BackgroundDrawables.createEdgedBackground(context));

        okButton.setClickable(true);
        // Press feedback: on touch down the background gets a white overlay at alpha 170 of 255,
        // about two thirds, drawn over its pixels with SRC_ATOP to lighten it. Up or cancel clears
        // the overlay.
        okButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Button b = (Button) v;
                        b.getBackground().setColorFilter(Color.argb(170, 255,
                                255, 255), PorterDuff.Mode.SRC_ATOP);
                        b.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        Button b = (Button) v;
                        b.getBackground().clearColorFilter();
                        b.invalidate();
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so normal click handling still runs
                // and the click listener below fires.
                return false;
            }

        });
        // Ok button click listener
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies; the notification only happens on API 23 and
                // higher. The cast holds because the constructor accepts only a SettingsActivity.
                dismiss();
                if (Build.VERSION.SDK_INT >= 23) {
                    ((SettingsActivity) context).onDialogClosed();
                }
            }
        });

        // Weight 1 share of leftover height, paired with the scroll area's weight 2.
        LayoutParams okButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        // 10dp top and bottom padding, with no side padding.
        okButton.setPadding(0, context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                                .getDisplayMetrics())), 0,
                context == null ? 0 : (int) Math.ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                                .getDisplayMetrics())));
        mainLayout.addView(okButton, okButtonParams);
        setContentView(mainLayout);
    }
}
