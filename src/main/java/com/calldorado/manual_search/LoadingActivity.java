package com.calldorado.manual_search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.image.LocalizedStrings2;
import app.image.ManualSearchManager;

/**
 * Shown while a manual search waits for its result. It listens to ManualSearchManager, which opens
 * the after-call screen with the result; this screen then closes. With the extra LOCAL_CONTACT the
 * result is already the stored contact search.
 */
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText(LocalizedStrings2.getLocalizedStrings().searching);
        layout.addView(text);
        setContentView(layout);

        ManualSearchManager manager = ManualSearchManager.getInstance(this);
        // The listener is set before the notifications below, so the local-contact path reaches
        // this screen's callbacks.
        manager.setListener(new CDOSearchProcessListener() {
            @Override
            public void onSearchSent() {
            }

            @Override
            public void onSearchSuccess() {
                // Either outcome closes this screen.
                finish();
            }

            @Override
            public void onSearchFailed(String errorCode) {
                finish();
            }
        });
        // A stored contact needs no server round trip, so sent and success are reported at once.
        if (getIntent().getBooleanExtra("LOCAL_CONTACT", false)) {
            manager.notifySearchSent();
            manager.notifySearchSuccess();
        }
    }
}
