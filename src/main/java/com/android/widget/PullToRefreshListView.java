package com.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks for a refresh when it is pulled down past its top: the header row says
 * what a release will do, and stays "Refreshing..." until onRefreshComplete().
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * Measured in pixels, as MotionEvent.getY() is, so the pull needed varies with screen density.
	 */
	private static final int PULL_DISTANCE = 120;

	private OnRefreshListener onRefreshListener;
	private TextView header;
	private boolean refreshing;
	/**
	 * A value of -1 means no pull is being followed.
	 */
	private float startY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setPadding(0, 16, 0, 16);
		header.setGravity(android.view.Gravity.CENTER);
		header.setText("Pull to refresh");
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	// Rows may take the touch themselves, so the gesture is followed as it is dispatched.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull is followed only when the header row is the first visible row at touch-down.
			startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// While a refresh runs, the header keeps "Refreshing...".
			if (startY >= 0 && !refreshing)
				header.setText(event.getY() - startY > PULL_DISTANCE ? "Release to refresh" : "Pull to refresh");
			break;
		case MotionEvent.ACTION_UP:
			if (startY >= 0 && !refreshing && event.getY() - startY > PULL_DISTANCE)
				onRefresh();
			// Reset on every release, so each gesture starts fresh.
			startY = -1;
			break;
		}
		// Every event is always passed on, so the list still scrolls and its rows get their
		// touches.
		return super.dispatchTouchEvent(event);
	}

	/** Starts a refresh as a completed pull does. */
	public void onRefresh() {
		// Set even without a listener, so pulls stay ignored until onRefreshComplete().
		refreshing = true;
		header.setText("Refreshing...");
		if (onRefreshListener != null)
			onRefreshListener.onRefresh();
	}

	/** Called by the owner when the refresh has ended. */
	public void onRefreshComplete() {
		refreshing = false;
		header.setText("Pull to refresh");
	}
}
