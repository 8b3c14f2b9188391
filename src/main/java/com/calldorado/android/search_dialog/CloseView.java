/*
 * Builds a full-size frame that holds one 60 x 60 dp close image with id ID_CLOSE, all set up in
 * code by init. init also writes that pixel size to the static WIDTH and HEIGHT, so other code can
 * read the image size once any CloseView has been created.
 */
package com.calldorado.android.search_dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.DensityBitmapLoader;

public class CloseView extends FrameLayout {

	public static final int ID_CLOSE = 1004;

	/**
	 * Shared by all instances and overwritten by each init; both stay 0 until the first CloseView
	 * is built, and also when one is built with a null context.
	 */
	public static int WIDTH, HEIGHT;

	public CloseView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public CloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CloseView(@NonNull Context context, @Nullable AttributeSet attrs,
	                 @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CloseView(@NonNull Context context, @Nullable AttributeSet attrs,
	                 @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public void init(Context context) {
		// 60 dp rounded up to whole pixels, for example 180 px at density 3.0 or 90 px at density
		// 1.5.
		WIDTH = context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f,
								context.getResources().getDisplayMetrics())) :
						0;
		HEIGHT = context != null ? (int) Math.ceil(TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f,
								context.getResources().getDisplayMetrics())) :
						0;
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(WIDTH, HEIGHT));
		imageView.setId(ID_CLOSE);
		// 5 dp of padding on every side, rounded up, shrinks the drawn image inside its 60 dp box.
		int p = context != null ? (int)Math.ceil(TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
						context.getResources().getDisplayMetrics())) : 0;
		imageView.setPadding(p, p, p, p);
		imageView.setImageBitmap(DensityBitmapLoader.loadBitmap(context,
				11));
		addView(imageView);
	}
}
