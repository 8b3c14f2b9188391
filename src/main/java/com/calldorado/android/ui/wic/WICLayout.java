package com.calldorado.android.ui.wic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.AppUtils;
import app.image.LocalizedStrings2;

import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Search;

/**
 * Content of the caller overlay shown during a call: a drag handle and a dismiss button, then the
 * caller's name, number, address and where the name was found.
 */
public class WICLayout extends LinearLayout {

    private final TextView dragContainer;
    private final TextView dismissContainer;
    private final TextView nameView;
    private final TextView numberView;
    private final TextView addressView;
    private final TextView foundInView;
    private final TextView dataSourceView;
    private Search search;

    public WICLayout(Context context, boolean isIncoming, boolean isCallout, final WICController controller) {
        super(context);
        setOrientation(VERTICAL);
        XMLAttributes look = XMLAttributes.getInstance(context);
        setBackgroundColor(look.getBackgroundColor());
        int padding = AppUtils.dpToPx(10, context);
        setPadding(padding, padding, padding, padding);

        LinearLayout topRow = new LinearLayout(context);
        dragContainer = label(context, LocalizedStrings2.getLocalizedStrings().drag, 12);
        topRow.addView(dragContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dismissContainer = label(context, LocalizedStrings2.getLocalizedStrings().dismiss, 12);
        dismissContainer.setGravity(Gravity.RIGHT);
        dismissContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.destroy(true, "dismissButton");
                }
            }
        });
        topRow.addView(dismissContainer);
        addView(topRow);

        nameView = label(context, "", 20);
        nameView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(nameView);
        numberView = label(context, "", 15);
        addView(numberView);
        addressView = label(context, "", 13);
        addView(addressView);
        LinearLayout foundRow = new LinearLayout(context);
        foundInView = label(context, LocalizedStrings2.getLocalizedStrings().foundIn + " ", 12);
        foundRow.addView(foundInView);
        dataSourceView = label(context, "", 12);
        foundRow.addView(dataSourceView);
        addView(foundRow);
        showFoundInDatasource(false);
    }

    private static TextView label(Context context, String text, int sizeDp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        return view;
    }

    public String getCallerName() {
        return nameView.getText().toString();
    }

    public void setCallerName(String name) {
        nameView.setText(name);
    }

    public void setCallerAddress(String address) {
        addressView.setText(address);
        addressView.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);
    }

    /** Shows the number formatted for display; the search, when given, helps the formatting. */
    public void setCallerPhoneNumber(String number, Search search) {
        numberView.setText(TextUtils.isEmpty(number) ? "" : AppUtils.formatPhoneNumber(getContext(), number, search));
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    /** Shows or hides the "Found in" line with its source. */
    public void showFoundInDatasource(boolean show) {
        foundInView.setVisibility(show ? VISIBLE : GONE);
        dataSourceView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows or hides the source alone, without the "Found in" label. */
    public void showDatasourceHideFoundIn(boolean show) {
        foundInView.setVisibility(GONE);
        dataSourceView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The source's name; with a URL, tapping it opens the source's page. */
    public void setDataSource(String name, final String url) {
        dataSourceView.setText(name);
        dataSourceView.setOnClickListener(url == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }

    public View getDragContainer() {
        return dragContainer;
    }

    public View getDismissContainer() {
        return dismissContainer;
    }
}
