/*
 * Completion handler for a banner's slide-out animation: when the animator it is registered on
 * finishes, it hides the banner layout and then removes it from the given container.
 */
package app.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class BannerHideListener implements AnimatorBase.AnimatorEndListener {

    final ViewGroup group;
    final LinearLayout layout;
    final BannerHelper.BannerListener listener;

    BannerHideListener(LinearLayout layout, ViewGroup group) {
        this.layout = layout;
        this.group = group;
        this.listener = null;
    }

    @Override
    public void onAnimationEnd() {
        layout.setVisibility(View.GONE);
        group.removeView(layout);
    }

}
