package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;

/**
 * Consent dialog shown over the caller ID activity. Back closes it and is logged as ignored; OK
 * records that it was shown.
 */
public final class FirstTimeDialog extends Dialog {
    Context           context;
    /**
     * Makes the "ignored" event fire at most once per dialog instance, even if back arrives
     * repeatedly.
     */
    private boolean backPressed = false;

    public FirstTimeDialog(final CallerIdActivity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
        // Must run before setContentView at the end of this method; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(this.context));
        // Returns true for every key, so the dialog consumes all key events. Only back dismisses
        // it, and back leaves the shown flag unset.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!FirstTimeDialog.this.backPressed) {
                        CalldoradoStatsReceiver.sendStatsEvent(FirstTimeDialog.this.context, StatsEvents.firstTimeDialogueIgnored);
                        FirstTimeDialog.this.backPressed = true;
                    }
                    dismiss();
                }
                return true;
            }
        });
        LinearLayout rootLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(-1, -2);
        rootLayout.setOrientation(1);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(XMLAttributes.getInstance(this.context).getBackgroundColor());
        LinearLayout titleLayout = new LinearLayout(this.context);
        titleLayout.setOrientation(1);
        TextView titleView = new TextView(this.context);
        titleView.setText(String.format(LocalizedStrings2.getLocalizedStrings().welcomeTo, new Object[]{AppUtils.getAppName(getContext())}));
        titleView.setTextSize(1, 22.0F);
        titleView.setTextColor(XMLAttributes.getInstance(this.context).getTextColor());
        titleView.setBackgroundColor(XMLAttributes.getInstance(this.context).getBackgroundColor());
        // Sizes below are dp values converted to pixels, or 0 without a context
        int i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        int j = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        int k = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 16.0F, this.context.getResources().getDisplayMetrics())) : 0;
        // With a density of 1.5, 20 dp becomes ceil(30.0) = 30 px and 16 dp becomes 24 px. Ceil
        // rounds fractions up, so 10 dp at 2.625 gives 27.
        titleView.setPadding(i, j, 0, k);
        titleLayout.addView(titleView);
        rootLayout.addView(titleLayout, titleParams);
        ScrollView scrollView = new ScrollView(this.context);
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(-1, 0, 2.0F);
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        scrollLayoutParams.topMargin = i;
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        scrollLayoutParams.bottomMargin = i;
        // Stretches the content to fill the scroll area when the text is shorter than the
        // viewport.
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(scrollLayoutParams);
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        j = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
        scrollView.setPadding(i, 0, j, 0);
        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setOrientation(1);
        TextView eulaView = new TextView(this.context);
        this.context.getResources();
        final LinkTextFormatter linkTextFormatter = new LinkTextFormatter(this.context);
        eulaView.setMovementMethod(SpanTouchMovementMethod.getInstance());
        // Link spans in the EULA text open the settings screen through LinkContext. The movement
        // method set above is what lets those spans receive taps.
        eulaView.setText(linkTextFormatter.applyLinks(new LinkContext(this), String.format(LocalizedStrings2.getLocalizedStrings().callerIdIntroduction, new Object[]{AppUtils.getAppName(getContext())}), LinkTextFormatter.SpanState.Enabled), TextView.BufferType.SPANNABLE);
        eulaView.setTextSize(1, 15.0F);
        eulaView.setTextColor(XMLAttributes.getInstance(this.context).getTextColor());
        eulaView.setLinkTextColor(XMLAttributes.getInstance(this.context).getHighlightColor());
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        Button learnMoreButton = new Button(this.context);
        learnMoreButton.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        learnMoreButton.setText(LocalizedStrings2.getLocalizedStrings().readMore);
        learnMoreButton.setPaintFlags(0x8 | learnMoreButton.getPaintFlags());
        learnMoreButton.setTextSize(1, 15.0F);
        learnMoreButton.setBackgroundColor(0);
        learnMoreButton.setTextColor(XMLAttributes.getInstance(this.context).getHighlightColor());
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0;
        learnMoreButton.setPadding(0, i, 0, 0);
        learnMoreButton.setGravity(3);
        final Button privacyButton = new Button(this.context);
        privacyButton.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Clearing the transformation shows the privacy label exactly as given, without the
        // button's default text styling.
        privacyButton.setTransformationMethod(null);
        privacyButton.setText(LocalizedStrings2.getLocalizedStrings().privacyPolicy);
        privacyButton.setPaintFlags(0x8 | privacyButton.getPaintFlags());
        privacyButton.setTextSize(1, 15.0F);
        privacyButton.setBackgroundColor(0);
        privacyButton.setTextColor(XMLAttributes.getInstance(this.context).getHighlightColor());
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 0.0F, this.context.getResources().getDisplayMetrics())) : 0;
        j = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0;
        privacyButton.setPadding(0, i, 0, j);
        privacyButton.setGravity(3);
        learnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/?p=998"));
                FirstTimeDialog.this.context.startActivity(intent);
                CalldoradoStatsReceiver.sendStatsEvent(FirstTimeDialog.this.context, StatsEvents.firstTimeDialogueClickEula);
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/privacy-policy/"));
                FirstTimeDialog.this.context.startActivity(intent);
                CalldoradoStatsReceiver.sendStatsEvent(FirstTimeDialog.this.context, StatsEvents.firstTimeDialogueClickPrivacyPolicy);
            }
        });
        contentLayout.addView(eulaView, textParams);
        contentLayout.addView(learnMoreButton);
        contentLayout.addView(privacyButton);
        scrollView.addView(contentLayout);
        rootLayout.addView(scrollView, scrollParams);
        LinearLayout buttonLayout = new LinearLayout(this.context);
        final LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
        Button okButton = new Button(this.context);
        okButton.setText(17039370);
        okButton.setTypeface(Typeface.DEFAULT, 1);
        okButton.setTextSize(1, 18.0F);
        okButton.setTextColor(XMLAttributes.getInstance(this.context).getButtonTextColor());
        okButton.setBackgroundColor(XMLAttributes.getInstance(this.context).getButtonFillColor());
        okButton.setClickable(true);
        // The background is a flat color, so the pressed state is tinted by hand. Returning false
        // leaves the event to the button, so the click listener still runs.
        okButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Button button = (Button) view;
                        button.getBackground().setColorFilter(-1426063361, PorterDuff.Mode.SRC_ATOP);
                        button.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    // Cancel must clear the tint too, or dragging off the button would leave it
                    // tinted.
                    case MotionEvent.ACTION_CANCEL: {
                        Button button = (Button) view;
                        button.getBackground().clearColorFilter();
                        button.invalidate();
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalldoradoStatsReceiver.sendStatsEvent(FirstTimeDialog.this.context, StatsEvents.firstTimeDialogueClickOk);
                // This is the only path that stores the shown flag. commit writes synchronously,
                // so the flag is saved before the dialog closes.
                SharedPreferences.Editor editor = FirstTimeDialog.this.context.getSharedPreferences("calldorado", 0).edit();
                editor.putBoolean("first_time_dialog_shown", true);
                editor.commit();
                dismiss();
            }
        });
        final LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0;
        j = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0;
        okButton.setPadding(0, i, 0, j);
        i = this.context != null
                ? (int) Math.ceil(TypedValue.applyDimension(1, 40.0F, this.context.getResources().getDisplayMetrics())) : 0;
        // A minimum height of 40 dp keeps the button tappable even when the padding is zero for
        // lack of a context.
        okButton.setMinHeight(i);
        // On API 21 and later the button sits in a frame of the same color and gets its background
        // from BackgroundStyler. Older versions set a layered drawable directly.
        if (Build.VERSION.SDK_INT >= 21) {
            FrameLayout buttonFrame = new FrameLayout(this.context);
            buttonFrame.setBackgroundColor(XMLAttributes.getInstance(this.context).getButtonFillColor());
            buttonFrame.addView(okButton);
            buttonLayout.addView(buttonFrame, okButtonParams);
            BackgroundStyler backgroundStyler = new BackgroundStyler();
            Context styleContext = this.context;
            int styleFlag = XMLAttributes.getInstance(this.context).getButtonStyle();
            backgroundStyler.applyButtonBackground(styleContext, okButton, styleFlag);
        } else {
            okButton.setBackgroundDrawable(BackgroundDrawables.createEdgedBackground(this.context));
            buttonLayout.addView(okButton, okButtonParams);
        }
        rootLayout.addView(buttonLayout, buttonLayoutParams);
        setContentView(rootLayout);
    }
}
