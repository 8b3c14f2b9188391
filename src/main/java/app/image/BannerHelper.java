package app.image;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;

import java.util.Locale;

public final class BannerHelper {

    public interface BannerListener {
    }

    /**
     * Shows a banner which slides into the given ViewGroup and slides out again after a short delay.
     *
     * @param group The container into which the banner will slide in and out.
     * @param text  The text to show in the banner.
     */
    public static void showBanner(final Context context, final ViewGroup group, String text) {
        // Created with a negative top margin equal to its height, so the banner begins just above
        // the container's top edge.
        final LinearLayout layout = createBannerLayout(context, group, text);
        group.addView(layout);
        // Must follow addView, because animateIn works on layout params that the parent type
        // decides.
        animateIn(layout);

        // Hide the banner after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // completion listener, removes the banner layout from the container
                BannerHideListener endListener = new BannerHideListener(layout, group);

                // Animate the layout out of the container
                PropertyAnimator anim = PropertyAnimator.create(layout, "translationY", new float[]{-layout.getHeight()});
                anim.addListener(endListener);
                anim.setDuration(250).start();
            }
        }, 3500);
    }

    public static void showButtonBanner(final CallerIdActivity context, final RelativeLayout container, String text, final ActionCallback callback) {
        final LinearLayout layout = createBannerLayout(context, container, text);

        // Add the action button
        Button btn = new Button(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        btn.setLayoutParams(params1);
        // setAllCaps exists only from API 14; the other branch changes nothing, so older devices
        // show the text as it is.
        if (Build.VERSION.SDK_INT >= 14) {
            btn.setAllCaps(true);
        } else {
            btn.getText();
            Locale.getDefault();
        }
        AppUtils.setSelectableBackground(context, btn);
        // Both the TextView and View minimums are cleared so the button can shrink to its text
        // plus padding inside the 50 dp bar.
        btn.setMinWidth(0);
        btn.setMinimumWidth(0);
        btn.setMinHeight(0);
        btn.setMinimumHeight(0);
        int btnPadding = AppUtils.dpToPx(10, context);
        int btnPadding2 = AppUtils.dpToPx(15, context);
        // Gives 15 dp padding at the sides and 10 dp above and below.
        btn.setPadding(btnPadding2, btnPadding, btnPadding2, btnPadding);
        btn.setText(LocalizedStrings2.getLocalizedStrings().undo);
        btn.setTextColor(XMLAttributes.getInstance(context).getButtonTextColor());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the slide-out starts, so the action happens even if the
                // animation is interrupted.
                callback.onDone();

                // Animate the layout out of the container
                PropertyAnimator anim = PropertyAnimator.create(layout, "translationY", new float[]{-layout.getHeight()});
                // A tap and the timed hide can both run; the second pass animates and removes a
                // layout that may already be detached.
                anim.addListener(new BannerHideListener(layout, container));
                anim.setDuration(250).start();

            }
        });
        layout.addView(btn);

        // Add banner to root layout
        container.addView(layout);

        // start slide-in animation
        animateIn(layout);

        // Hide the banner after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Animate the layout out of the container
                PropertyAnimator anim = PropertyAnimator.create(layout, "translationY", new float[]{-layout.getHeight()});
                anim.addListener(new BannerHideListener(layout, container));
                anim.setDuration(250).start();
            }
        }, 3500);
    }

    private static LinearLayout createBannerLayout(Context context, ViewGroup group, String text) {
        // Create the wrapping layout
        LinearLayout layout = new LinearLayout(context);
        // 50 dp; on a 3x density screen dpToPx gives 150 px, and the top margin below becomes -150
        // px.
        int bannerHeight = AppUtils.dpToPx(50, context);
        // Only LinearLayout, RelativeLayout and FrameLayout parents get params here; any other
        // container keeps the default params, starts at a margin of 0 and skips the slide-in.
        if (group instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            params.setMargins(0, -bannerHeight, 0, 0);
            params.gravity = Gravity.TOP;
            layout.setLayoutParams(params);
        } else if (group instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            params.setMargins(0, -bannerHeight, 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layout.setLayoutParams(params);
        } else if (group instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
            params.setMargins(0, -bannerHeight, 0, 0);
            params.gravity = Gravity.TOP;
            layout.setLayoutParams(params);
        }
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#4D5161"));

        // Add the text view showing the message
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 lets the text take all space the optional action button leaves.
        tvParams.weight = 1;
        tv.setLayoutParams(tvParams);
        tv.setPadding(AppUtils.dpToPx(15, context), 0, AppUtils.dpToPx(15, context), 0);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        layout.addView(tv);

        return layout;
    }

    /**
     * Slides the given banner layout into view. The layout should already be added to its container.
     *
     * @param layout The layout to animate into view.
     */
    private static void animateIn(final LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);

        // get the margin LayoutParams of the banner layout
        ViewGroup.MarginLayoutParams params = null;
        // RelativeLayout.LayoutParams is tested first; a given params object matches only one of
        // these three classes.
        if (layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        } else if (layout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        } else if (layout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        }

        // start slide-in animation
        if (params != null) {
            final ViewGroup.MarginLayoutParams finalParams = params;

            // Moves the top margin from its start value, for example -150, up to 0 over 250 ms,
            // asking for a new layout on every frame.
            IntAnimator anim = IntAnimator.of(finalParams.topMargin, 0);
            anim.addUpdateListener(new IntAnimator.IntAnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(IntAnimator animation) {
                    finalParams.topMargin = (Integer) animation.getAnimatedValue();
                    layout.requestLayout();
                }
            });
            anim.setDuration(250);
            anim.start();
        }
    }

}
