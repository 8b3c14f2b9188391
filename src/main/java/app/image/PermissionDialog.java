/*
 * Builds, entirely in code, a modal permission-explanation dialog for an Activity host: a title
 * with a thin rule, a scrolling message, an optional never-ask-again checkbox row and an OK
 * button. onCreate assembles the whole view tree, reading colors and sizes from XMLAttributes and
 * text from LocalizedStrings2. The host's type decides what happens next: OK and back are
 * forwarded to PermissionCheckActivity or SettingsActivity callbacks. Tapping the checkbox row
 * flips hasChecked, the visible checkbox and the client config's dont-ask-again flag together.
 */
package app.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.views.checkbox.CheckBoxMaterial;
import com.calldorado.permissions.PermissionCheckActivity;

/**
 * The dialog itself is the click listener for the checkbox row. Its onClick only toggles the
 * never-ask-again state.
 */
public final class PermissionDialog extends Dialog implements View.OnClickListener
{
	/**
	 * The host Activity is kept as a Context so instanceof checks can route button and back events
	 * to its callbacks.
	 */
	private Context context;
	/**
	 * This is created only when the checkbox row is built in onCreate. Otherwise it stays null.
	 */
	private CheckBoxMaterial checkBox;
	/**
	 * This mirrors the checkbox's checked state. It starts false, so the first row tap checks the
	 * box.
	 */
	private boolean hasChecked = false;
	
	public PermissionDialog(Activity context)
	{
		super(context);
		this.context = context;

	}

	// Converts dp to pixels, rounding up; 0 when there is no context
	private static int getDp(Context context, float dp)
	{
		// For example, 20 dp at density 2.625 is 52.5 px, and ceil gives 53.
		return context != null
				? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics())) : 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The no-title feature is requested here, before setContentView at the end of onCreate, as
		// Window features must be.
		super.onCreate(savedInstanceState);
		// Only the back key and the OK button can close this dialog, not a tap outside it.
		setCanceledOnTouchOutside(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(context));
		// The key handler decides the back behavior instead of the default cancel.
		this.setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				// Back is acted on only when the key is released. Acting on the down event as well
				// would fire the host callback twice.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
				{
					// For PermissionCheckActivity, the dismissal is recorded in the client config
					// first and the host is told. The dialog does not call dismiss itself, so
					// closing is left to that Activity.
					if (context instanceof PermissionCheckActivity)
					{
						ConfigManager.getInstance(context).getClientConfig().markDismissed();
						((PermissionCheckActivity) context).onPermissionDialogBack();
					} else if (context instanceof SettingsActivity)
					{
						((SettingsActivity) context).onPermissionDialogBack();
						// For SettingsActivity, the dialog closes itself after notifying the host.
						// Any other host gets no reaction to back.
						dismiss();
					}
				}
				// Returning true for every key consumes all key events, including back presses, so
				// the dialog's default cancel never runs.
				return true;
			}
		});

		// The root column stacks the title block, the scrolling body and the OK button, in that
		// order.
		LinearLayout linearLayoutAll= new LinearLayout(context,null);
		LinearLayout.LayoutParams layoutAllParam =new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutAll.setOrientation(LinearLayout.VERTICAL);
        linearLayoutAll.setLayoutParams(layoutAllParam);
		
		//- Title
		
		LinearLayout titleLayout = new LinearLayout(context);

		titleLayout.setOrientation(LinearLayout.VERTICAL);
		titleLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
        TextView titleText = new TextView(context);
       	titleText.setText(LocalizedStrings2.getLocalizedStrings().permissionsExplained);
       	titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
       	titleText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
       	LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

       	// A 20 dp margin on every side separates the title from the rule below and from the dialog
       	// edges.
       	titleParam.leftMargin = getDp(context, 20);
       	titleParam.rightMargin = getDp(context, 20);
       	titleParam.topMargin = getDp(context, 20);
       	titleParam.bottomMargin = getDp(context, 20);
       	
       	titleLayout.addView(titleText, titleParam);
       	
       	// An empty TextView with a 2 dp height and the border color acts as a horizontal divider
       	// under the title.
       	TextView rulerView = new TextView(context);
       	rulerView.setBackgroundColor(XMLAttributes.getInstance(context).getBorderColor());
       	titleLayout.setPadding(getDp(context, 2), 0, getDp(context, 2), 0);
       	titleLayout.addView(rulerView, new LayoutParams(LayoutParams.MATCH_PARENT, getDp(context, 2)));
       	
       	linearLayoutAll.addView(titleLayout);

		// Weight 1 lets the scroll area take the remaining height, so the title and OK button stay
		// visible when the message is long. Ids 400 and 500 give the views fixed identities.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(400);
		LayoutParams layoutParamScroll = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
		scrollView.setFillViewport(true);
		scrollView.setLayoutParams(layoutParamScroll);
        scrollView.setPadding(getDp(context, 20), getDp(context, 20), getDp(context, 20), getDp(context, 20));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView messageText = new TextView(context);
        messageText.setId(500);
       	messageText.setText(LocalizedStrings2.getLocalizedStrings().permissionsNeededMessage);
       	messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
       	messageText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
       	linearLayout.addView(messageText, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The checkbox row appears only when the client config allows it and the host is not
        // SettingsActivity. In every other case the checkBox field stays null.
        if(ConfigManager.getInstance(context).getClientConfig().shouldShowCheckbox()) {
            if (!(context instanceof SettingsActivity)) {
                LinearLayout checkAndTextLayout = new LinearLayout(context);
                LinearLayout.LayoutParams checkAndTextLayoutParams =
                        new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                        );
                checkAndTextLayout.setLayoutParams(checkAndTextLayoutParams);
                checkAndTextLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The whole row is the click target and routes taps to this dialog's onClick.
                checkAndTextLayout.setOnClickListener(this);
                checkAndTextLayout.setClickable(true);

                // текст называется 'больше не спрашивать'
                TextView checkName = new TextView(context);
                checkName.setText(LocalizedStrings2.getLocalizedStrings().neverAskAgain);
                checkName.setTextColor(XMLAttributes.getInstance(context).getTextColor());
                // The label is drawn two units larger than the configured dialog text size.
                checkName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context)
                        .getDialogTextSize() + 2);
                LinearLayout.LayoutParams checkTextLayoutParams =
                        new LinearLayout.LayoutParams(
                                0,
                                LayoutParams.WRAP_CONTENT
                        );

                // Zero width with weight 1 makes the label fill whatever width the checkbox
                // leaves.
                checkTextLayoutParams.weight = 1;

                // для стили
                checkName.setPadding(
                        getDp(context, XMLAttributes.getInstance(context)
                                .getHeaderHorizontalPadding()),
                        getDp(context, XMLAttributes.getInstance(context)
                                .getHeaderVerticalPadding()),
                        getDp(context, XMLAttributes.getInstance(context)
                                .getHeaderHorizontalPadding()),
                        getDp(context, XMLAttributes.getInstance(context)
                                .getHeaderVerticalPadding()));

                LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                checkLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                checkLayoutParams.setMargins(0, 0, 0, 0);

                // чекбокс
                checkBox = new CheckBoxMaterial(context);

                checkBox.setLayoutParams(checkLayoutParams);
                // The checkbox is not clickable, so taps reach the row listener. This keeps
                // hasChecked and the shown state in step, because onClick is the only place that
                // sets either.
                checkBox.setClickable(false);

                //добавляем текст и чекбокс
                checkAndTextLayout.addView(checkBox, checkLayoutParams);
                checkAndTextLayout.addView(checkName, checkTextLayoutParams);
                linearLayout.addView(checkAndTextLayout);
            }
        }
        scrollView.addView(linearLayout);
       	linearLayoutAll.addView(scrollView);

		//кнопка ОК
		Button button = new Button(context);
		button.setText(android.R.string.ok);
        button.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        button.setTextColor(XMLAttributes.getInstance(context).getButtonTextColor());
        button.setBackgroundDrawable(BackgroundDrawables.createEdgedBackground(context));

        // This gives press feedback by tinting the button background on touch down and clearing
        // the tint on release or cancel.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This ARGB color is laid over the background with SRC_ATOP while the button is
                // held.
                final int pressed = 0xAAFFFFFF;
                switch (event.getAction()) {
                    // Action 0x00 is MotionEvent.ACTION_DOWN, and 0x01 and 0x03 below are
                    // ACTION_UP and ACTION_CANCEL. Other actions, such as moves, leave the tint as
                    // it is.
                    case 0x00: {
                        Button sendButton = (Button) v;
                        sendButton.getBackground().setColorFilter(pressed, PorterDuff.Mode.SRC_ATOP);
                        sendButton.invalidate();

                        break;
                    }
                    case 0x01:
                    case 0x03: {
                        Button sendButton = (Button) v;
                        sendButton.getBackground().clearColorFilter();
                        sendButton.invalidate();

                        break;
                    }
                }

                // Returning false leaves the event unconsumed, so the normal click handling still
                // runs and onClick fires.
                return false;
            }
        });
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the host is notified. Other hosts get the
				// dismissal only.
				dismiss();
				if (context instanceof PermissionCheckActivity) {
					((PermissionCheckActivity) context).onPermissionDialogOk();
				} else if (context instanceof SettingsActivity) {
					((SettingsActivity) context).onPermissionDialogOk();
				}
			}
		});

		LayoutParams layoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);

        // The vertical padding of 10 dp sets the button height, because the button wraps its
        // content.
        button.setPadding(0, getDp(context, 10), 0,getDp(context, 10));

        linearLayoutAll.addView(button, layoutParam);

		setContentView(linearLayoutAll);
	}

	/**
	 * This is reached only through the checkbox row's listener, so checkBox has been created
	 * whenever it runs.
	 */
	@Override
	public void onClick(View view) {
		hasChecked = !hasChecked;
		checkBox.setChecked(hasChecked);
		// The new value is written to the client config on every toggle, so the last state the
		// user leaves is what persists.
		ConfigManager.getInstance(context).getClientConfig().setDontAskAgain(hasChecked);
	}
}
