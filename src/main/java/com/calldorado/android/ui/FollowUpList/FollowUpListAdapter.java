/*
 * Turns a list of FollowUpItem objects into ListView rows of four layouts: text rows, an ad row, a
 * re-engagement row and rows whose view the item supplies itself. getItemViewType maps each item's
 * numeric type code to one of four view-type constants. getView uses that constant to build a row,
 * or reuse a recycled one through a ViewHolder kept in the view's tag, and then binds text, icons
 * and theme colors. Header text and the ad view come from the CallerIdActivity instance captured
 * in the constructor, and colors come from XMLAttributes.
 */
package com.calldorado.android.ui.FollowUpList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.AdView2;
import app.image.AppLog;
import app.image.AppUtils;
import app.image.FollowUpItem;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.views.SvgFontView;

import java.util.ArrayList;

public class FollowUpListAdapter extends BaseAdapter {

    // declaring tag for class
    private static final String TAG = FollowUpListAdapter.class.getSimpleName();

    // constants for the view types
    private static final int VIEW_TYPE_CONTACT = 0;
    private static final int VIEW_TYPE_AD = 1;
    private static final int VIEW_TYPE_REENGAGEMENT = 2;
    /**
     * These values must stay within 0 to getViewTypeCount()-1 (0..3), because ListView uses them
     * as indices into its pools of recycled views.
     */
    private static final int VIEW_TYPE_FRAGMENT = 3;

    // declaring callerIdActivity variable to be used throughout the class
    private CallerIdActivity activityInstance;
    /**
     * Used to build every row view and to look up XMLAttributes colors while binding.
     */
    private Context context;

    // Allow a view element to be reused when not being used
    static final class ViewHolder {
        /**
         * Only the fields for the row's own type are set: text rows set icon, header and
         * description; ad rows set adContainer; re-engagement rows set itemRow and the three
         * reEngagement fields; item-supplied rows leave every field null.
         */
        FrameLayout itemRow;
        SvgFontView itemIcon;
        TextView itemHeader;
        TextView itemDescription;
        LinearLayout adContainer;
        SvgFontView reEngagementIcon;
        TextView reEngagementHeader;
        ImageView reEngagementBanner;
    }


    /**
     * Held by reference exactly as passed in, and indexed directly by list position in getItem and
     * getItemViewType.
     */
    private ArrayList<FollowUpItem> dataset;
    /**
     * Stays null until setCallback is called.
     */
    private FollowUpListItemCallback callback;

    /**
     * dataItems must not be null, because its size() is logged right away. The activity instance
     * is read once here and kept for the adapter's lifetime.
     */
    public FollowUpListAdapter(Context context, ArrayList<FollowUpItem> dataItems) {
        activityInstance = CallerIdActivity.getInstance();
        AppLog.logDebug(TAG, "dataset.size = " + dataItems.size());
        this.context = context;
        this.dataset = dataItems;
    }

    @Override
    public int getCount() {
        return dataset.size();
    }

    @Override
    public Object getItem(int position) {
        return dataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever the dataset is reordered.
        return position;
    }

    // Check the view type of the current row
    @Override
    public int getItemViewType(int position) {
        // Example: type 210 gives 2, 230 gives 3, 200 gives 1, and any other code, including the
        // 180 and 100 handled in getView, gives 0.
        FollowUpItem item = dataset.get(position);
        int result = VIEW_TYPE_CONTACT;
        if (item.getType() == 210) {
            result = VIEW_TYPE_REENGAGEMENT;
        } else if (item.getType() == 230) {
            result = VIEW_TYPE_FRAGMENT;
        } else if (item.getType() == 200) {
            result = VIEW_TYPE_AD;
        } else {
            result = VIEW_TYPE_CONTACT;
        }


        return result;
    }

    // Get the number of view types that will be used by the current instance of our custom adapter
    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct view-type constants (four, 0 to 3), or ListView's
        // recycling breaks.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final int rowType = getItemViewType(position);
        ViewHolder holder;

        // Item-supplied rows are rebuilt on every call even when convertView is given, because a
        // recycled view of this type belongs to another item and can't be rebound to this one.
        if (convertView == null || rowType == VIEW_TYPE_FRAGMENT) {

            holder = new ViewHolder();

            switch (rowType) {

                case VIEW_TYPE_CONTACT:
                    convertView = new FollowUpListItemView(context);
                    holder.itemIcon = ((FollowUpListItemView) convertView).getSvgFontView();
                    holder.itemHeader = ((FollowUpListItemView) convertView).getTextHeaderView();
                    holder.itemDescription = ((FollowUpListItemView) convertView).getTextDescriptionView();
                    break;
                case VIEW_TYPE_AD:
                    convertView = new BannerViewSimple(context);
                    holder.adContainer = ((BannerViewSimple) convertView).getAdviewContainer();
                    break;
                case VIEW_TYPE_FRAGMENT:
                    FollowUpItem item = (FollowUpItem) getItem(position);
                    // The row is the item's own view, and its holder stays empty.
                    convertView = item.getView();
                    break;
                case VIEW_TYPE_REENGAGEMENT:
                    convertView = new ReEngagementItemView(context);
                    holder.itemRow = ((ReEngagementItemView) convertView).getItemRow();
                    holder.reEngagementIcon = ((ReEngagementItemView) convertView).getSvgFontView();
                    holder.reEngagementHeader = ((ReEngagementItemView) convertView).getTextHeaderView();
                    holder.reEngagementBanner = ((ReEngagementItemView) convertView).getBannerImageView();
                    break;
            }

            // For item-supplied views this also replaces their tag with the empty holder.
            convertView.setTag(holder);

        } else {
            // Safe to cast because ListView only passes back a convertView created for the same
            // view type, so the holder's fields match rowType.
            holder = (ViewHolder) convertView.getTag();
        }

        FollowUpItem item = (FollowUpItem) getItem(position);


        if (rowType == VIEW_TYPE_CONTACT) {

            // Recycled rows keep their earlier state, so each branch sets icon visibility and
            // header color itself. INVISIBLE keeps the icon's space, so type 180 header rows keep
            // the same text alignment.
            if (item.getType() == 180) {
                holder.itemIcon.setVisibility(View.INVISIBLE);
                holder.itemHeader.setTextColor(XMLAttributes.getInstance(context).getSectionHeaderTextColor());
                convertView.setBackgroundColor(XMLAttributes.getInstance(context).getSectionHeaderBackgroundColor());
            } else {
                holder.itemIcon.setVisibility(View.VISIBLE);
                AppUtils.setRippleBackground(context, convertView, false);
                holder.itemHeader.setTextColor(XMLAttributes.getInstance(context).getItemTextColor());

            }

            // The glyph, icon color and size 30 are applied only when the item has a non-empty
            // icon string.
            if (item.getSvgFontIcon() != null && !TextUtils.isEmpty(item.getSvgFontIcon())) {
                AppLog.logDebug(TAG, "item.getSvgFontIcon())=" + item.getSvgFontIcon());
                holder.itemIcon.setIcon(item.getSvgFontIcon());
                holder.itemIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
                holder.itemIcon.setSize(30);
            }

            AppLog.logDebug(TAG, "item=" + item.toString());


            // Both branches hide the description. Type 100 shows the activity's header text at
            // index 0, or "" when that is null, but only when the item's own title is non-empty.
            if (item.getTitle() != null && !TextUtils.isEmpty(item.getTitle())) {

                if (item.getType() == 100)
                {
                    holder.itemDescription.setVisibility(View.GONE);
                    holder.itemHeader.setText(activityInstance.getHeaderText(0) == null ? "" : activityInstance.getHeaderText(0));
                } else {
                    holder.itemDescription.setVisibility(View.GONE);
                    holder.itemHeader.setText(item.getTitle());
                }
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Click handling is not implemented.
                    }
                }
            });

        } else if (rowType == VIEW_TYPE_AD) {

            // The ad view is fetched from the activity on each bind and is attached only when the
            // activity reports that the ad belongs in the list.
            AdView2 adView = activityInstance.getAdView();
            if (adView != null) {

                ViewGroup vawl = adView.createView();
                if (vawl != null) {
                    AppLog.logDebug(TAG, "adView different from null");
                    if (activityInstance.isAdInList()) {
                        AppLog.logDebug(TAG, "inlist");

                        // A view can have only one parent, so the ad is first detached from
                        // wherever it sits, such as another recycled row. Without this, addView
                        // would throw IllegalStateException.
                        ViewGroup parent1 = (ViewGroup) vawl.getParent();
                        if (parent1 != null) {
                            parent1.removeView(vawl);
                        }

                        // Clears any ad left in this recycled container before the current one is
                        // added.
                        holder.adContainer.removeAllViews();
                        holder.adContainer.addView(vawl);
                    }
                }
            }

        } else if (rowType == VIEW_TYPE_REENGAGEMENT) {

            // Banner rows and icon-plus-header rows share one layout, so all three visibilities
            // are set on both paths. This lets a recycled row switch cleanly between the two
            // forms.
            if (item.isHasBanner()) {
                holder.reEngagementIcon.setVisibility(View.GONE);
                holder.reEngagementHeader.setVisibility(View.GONE);
                holder.reEngagementBanner.setVisibility(View.VISIBLE);
                if (item.getBannerImage() != null) {
                    holder.reEngagementBanner.setImageBitmap(item.getBannerImage());
                }
            } else {

                // The ripple goes on the item row only in the non-banner form.
                AppUtils.setRippleBackground(context, holder.itemRow, false);

                holder.reEngagementIcon.setVisibility(View.VISIBLE);
                holder.reEngagementHeader.setVisibility(View.VISIBLE);
                holder.reEngagementBanner.setVisibility(View.GONE);

                // Only null is checked here, so an empty icon string is still passed to setIcon,
                // unlike in text rows.
                if (item.getSvgFontIcon() != null) {
                    holder.reEngagementIcon.setIcon(item.getSvgFontIcon());
                    holder.reEngagementIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
                    holder.reEngagementIcon.setSize(30);
                }

                if (item.getTitle() != null && !TextUtils.isEmpty(item.getTitle())) {
                    holder.reEngagementHeader.setTextColor(XMLAttributes.getInstance(context).getItemTextColor());
                    holder.reEngagementHeader.setText(item.getTitle());
                }
            }

        }


        // This is either the reused convertView or a newly built one.
        return convertView;
    }


    /**
     * Can be called at any time; rows read the field when they are clicked, not when they are
     * bound.
     */
    public void setCallback(FollowUpListItemCallback callback) {
        this.callback = callback;
    }

}
