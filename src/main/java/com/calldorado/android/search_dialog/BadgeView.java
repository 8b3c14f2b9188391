/*
 * Builds a phone-number search box beside a badge image, all in code rather than from a layout
 * file. init adds a fold-out holder that contains an EditText, then adds the badge, which sits at
 * the right over the end of the holder. The ids 1001 to 1003 let other code find the badge, the
 * holder and the field. Focus changes and editor actions write a search-bar-in-use flag to the
 * client config. The Done or Go action, or the Back key, calls the DoneKey callback if one was set
 * through setDoneKey.
 */
package com.calldorado.android.search_dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ConfigManager;
import app.image.DensityBitmapLoader;
import app.image.AppUtils;

public class BadgeView extends FrameLayout {

	/**
	 * Public ids so that code holding this view can find its children with findViewById;
	 * ID_CONTENT is the holder, not the text field.
	 */
	public static final int ID_BADGE = 1001;
	public static final int ID_CONTENT = 1002;
	public static final int ID_SEARCH_ET = 1003;
	private static final String TAG = BadgeView.class.getSimpleName();
	/**
	 * Optional; while it is null, Done and Back are still consumed but nothing is called.
	 */
	private DoneKey doneKey;
	private EditText searchEt;

	public BadgeView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public BadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BadgeView(@NonNull Context context, @Nullable AttributeSet attrs,
	                 @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BadgeView(@NonNull Context context, @Nullable AttributeSet attrs,
	                 @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * The holder is added before the badge, so the right-aligned 58 dp badge draws over the right
	 * end of the 200 dp holder.
	 */
	private void init(final Context context) {
		setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		setFocusableInTouchMode(true);
		createFoldOut(context);
		createBadge(context);
	}

	public void setDoneKey(DoneKey doneKey) {

		this.doneKey = doneKey;
	}

	private void createFoldOut(Context context) {
		FrameLayout foldOutHolder = new FrameLayout(context);
		foldOutHolder.setId(ID_CONTENT);
		// The holder is 200 x 54 dp, with each side rounded up to whole pixels: at density 2.625
		// it is 525 x 142 px, since 54 x 2.625 = 141.75. With a null context, every size in this
		// class falls back to 0.
		FrameLayout.LayoutParams params = new LayoutParams(
				context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f,
								context.getResources().getDisplayMetrics())) :
						0, context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f,
								context.getResources().getDisplayMetrics())) : 0);
		// Centred vertically against the right edge, with a 5 dp right margin (14 px at density
		// 2.625).
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		params.rightMargin =
				context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
								context.getResources().getDisplayMetrics())) : 0;
		foldOutHolder.setLayoutParams(params);
		foldOutHolder.setBackgroundDrawable(AppUtils.bitmapToDrawable(context,
				DensityBitmapLoader.loadBitmap(context, 12)));

		searchEt = new EditText(context);
		// The phone input type brings up a phone-number keyboard.
		searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
		searchEt.setTextColor(Color.BLACK);
		searchEt.setHintTextColor(Color.LTGRAY);
		searchEt.setHint("Search number...");
		searchEt.setTypeface(null, Typeface.BOLD);
		searchEt.setId(ID_SEARCH_ET);
		// 25 dp left padding and 55 dp right padding; the right padding keeps typed digits out
		// from under the badge that covers the right end of the holder.
		searchEt.setPadding(context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f,
								context.getResources().getDisplayMetrics())) :
						0, 0, context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f,
								context.getResources().getDisplayMetrics())) : 0,
				0);
		searchEt.setBackgroundDrawable(null);
		searchEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
		searchEt.setMaxLines(1);
		searchEt.setSingleLine(true);

		searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Every editor action clears the in-use flag first, including actions that are not
				// handled below.
				ConfigManager.getInstance(context).getClientConfig().setSearchBarInUse(false);

				// Returning true consumes the matched actions; any other action id returns false
				// and gets the default handling.
				if (actionId == EditorInfo.IME_MASK_ACTION || actionId ==
						EditorInfo.IME_ACTION_DONE || actionId ==
						EditorInfo.IME_ACTION_GO) {
					if (doneKey != null) {
						doneKey.onDone();
					}
					return true;
				}
				return false;
			}
		});

		// Keeps the flag in step with the field's focus, so it is true while the field is focused
		// unless an editor action has cleared it.
		searchEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					ConfigManager.getInstance(context).getClientConfig().setSearchBarInUse(true);
				} else {
					ConfigManager.getInstance(context).getClientConfig().setSearchBarInUse(false);
				}
			}

		});

		// The field fills the whole 200 x 54 dp holder.
		FrameLayout.LayoutParams params1 =
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		searchEt.setLayoutParams(params1);
		foldOutHolder.addView(searchEt);

		addView(foldOutHolder);
	}

	private void createBadge(Context context) {
		ImageView badgeImg = new ImageView(context);
		badgeImg.setId(ID_BADGE);
		// The badge is 58 x 58 dp and sits at the top right, while the holder is centred
		// vertically.
		FrameLayout.LayoutParams params = new LayoutParams(
				context != null ? (int) Math.ceil((TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f,
								context.getResources().getDisplayMetrics()))) :
						0, context != null ? (int) Math.ceil((TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f,
								context.getResources().getDisplayMetrics()))) :
						0);
		params.gravity = Gravity.RIGHT;
		badgeImg.setLayoutParams(params);
		float density = context != null ? TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
						context.getResources().getDisplayMetrics()) : 1;

		// Padding of 5 dp left, 4 dp top, 8 dp right and 4 dp bottom, each rounded up to whole
		// pixels.
		badgeImg.setPadding(
				context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
								context.getResources().getDisplayMetrics())) : 0, context != null
						?
						(int) Math.ceil(TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
										context.getResources().getDisplayMetrics()))
						: 0,
				context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
								context.getResources().getDisplayMetrics())) : 0,
				context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
								context.getResources().getDisplayMetrics())) : 0);

		badgeImg.setImageBitmap(
				DensityBitmapLoader.loadBitmap(context, 10));

		addView(badgeImg);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back key events, both down and up, are consumed here and never reach the default
		// dispatch; each one calls onDone.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (doneKey != null) {
				doneKey.onDone();
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	/**
	 * Callback for leaving the search box, fired by the Done or Go editor action and by Back.
	 */
	public interface DoneKey {

		void onDone();
	}
}
