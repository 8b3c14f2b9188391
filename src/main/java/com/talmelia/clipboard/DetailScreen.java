package com.talmelia.clipboard;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows one clipboard entry in full (extras "text" and "type"); a "link" entry can be tapped to
 * open it.
 */
public class DetailScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setPadding(24, 24, 24, 24);
		textView.setTextSize(18);
		// equalsIgnoreCase on the literal is null-safe, so a missing type gives plain text.
		if ("link".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
			// Only web URLs become tappable; phone numbers and emails stay plain.
			textView.setAutoLinkMask(Linkify.WEB_URLS);
		}
		textView.setText(getIntent().getStringExtra("text"));
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(textView);
		setContentView(scrollView);
	}
}
