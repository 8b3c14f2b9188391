package com.calldorado.android.ui.FollowUpList;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The ad row of the follow-up list: a centred container that the ad's view is put into.
 */
public class BannerViewSimple extends FrameLayout {

    private final LinearLayout adviewContainer;

    public BannerViewSimple(Context context) {
        super(context);
        adviewContainer = new LinearLayout(context);
        adviewContainer.setGravity(Gravity.CENTER);
        addView(adviewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getAdviewContainer() {
        return adviewContainer;
    }
}
