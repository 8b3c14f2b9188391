package app.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One row of the after-call follow-up list. The type is a {@link FollowUpAction} code (200 ad,
 * 210 re-engagement, 230 host view) or 100/180 for the header rows.
 */
public class FollowUpItem {

    private final int type;
    private final String title;
    private final String svgFontIcon;
    /**
     * Set only by the banner constructor. While it is null, the row shows its icon and title.
     */
    private Bitmap bannerImage;

    public FollowUpItem(int type, String title, String svgFontIcon) {
        this.type = type;
        this.title = title;
        this.svgFontIcon = svgFontIcon;
    }

    /** A re-engagement row (type 210) showing a banner image instead of icon and title. */
    public FollowUpItem(String title, Bitmap bannerImage) {
        // svgFontIcon is null, so a banner row has no icon to draw.
        this(210, title, null);
        this.bannerImage = bannerImage;
    }

    public int getType() {
        return type;
    }

    /** Rows of this list carry no view of their own (a type-230 host view is never added here). */
    public View getView() {
        return null;
    }

    public String getSvgFontIcon() {
        return svgFontIcon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for rows built with a non-null banner.
     */
    public boolean isHasBanner() {
        return bannerImage != null;
    }

    public Bitmap getBannerImage() {
        return bannerImage;
    }

    @Override
    public String toString() {
        return "FollowUpItem{type=" + type + ", title=" + title + ", hasBanner=" + isHasBanner() + "}";
    }
}
