package com.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * A PullToRefreshListView that also asks for more rows when its last row comes into view, showing
 * a spinner at the bottom until onLoadMoreComplete().
 */
public class PullAndLoadListView extends PullToRefreshListView implements AbsListView.OnScrollListener {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener onLoadMoreListener;
	private ProgressBar footer;
	private boolean loadingMore;
	private int scrollState = SCROLL_STATE_IDLE;

	public PullAndLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new ProgressBar(context);
		footer.setVisibility(View.GONE);
		// Added in the constructor, before any adapter is set, as older platform versions require;
		// the footer row is not selectable.
		addFooterView(footer, null, false);
		// The list is its own scroll listener, so setting another one stops load-more.
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A list that fits on the screen is not scrolled, so it never asks for more; nor does a layout
		// pass (which reports a scroll too) while no finger or fling moves the list.
		if (visibleItemCount == totalItemCount || scrollState == SCROLL_STATE_IDLE)
			return;
		// The counts include the header and footer rows, so this fires once the footer position is
		// in view.
		if (firstVisibleItem + visibleItemCount >= totalItemCount)
			onLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	/** Asks the listener for more rows unless a load is running. */
	public void onLoadMore() {
		// While a load runs, further scrolls at the bottom are ignored; with no listener, no load
		// starts and nothing is left pending.
		if (loadingMore || onLoadMoreListener == null)
			return;
		loadingMore = true;
		footer.setVisibility(View.VISIBLE);
		onLoadMoreListener.onLoadMore();
	}

	/** Called by the owner when the rows have been added. */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footer.setVisibility(View.GONE);
	}
}
