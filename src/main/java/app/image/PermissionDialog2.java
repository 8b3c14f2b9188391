/*
 * Builds, entirely in code, a modal dialog shown over a PermissionCheckActivity that explains the
 * overlay permission and offers a single OK button. The constructor stores the activity as the
 * context. onCreate then assembles a vertical layout: a titled header with a divider line, a
 * scrolling message and the button, with colors from XMLAttributes and text from
 * LocalizedStrings2. The back key finishes the activity. OK dismisses the dialog and then calls
 * the activity's onOverlayDialogOk, so the activity decides what happens next.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.permissions.PermissionCheckActivity;

public final class PermissionDialog2 extends Dialog {
   /**
    * Holds the creating activity; the key and click handlers cast it back to
    * PermissionCheckActivity, which the constructor's parameter type guarantees.
    */
   private Context context;

   public PermissionDialog2(PermissionCheckActivity caller) {
      super(caller);
      this.context = caller;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Touches outside the window do not dismiss it, so the user leaves only through OK or the
      // back key.
      this.setCanceledOnTouchOutside(false);
      // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, which
      // comes last in this method.
      this.requestWindowFeature(1);
      // The default window background is replaced by a bordered drawable built for this context.
      this.getWindow().setBackgroundDrawable(BackgroundDrawables.createBorderedBackground(this.context));
      // Because every key is consumed, the Dialog's own back-key cancel never runs; only the
      // activity's finish reacts to back.
      this.setOnKeyListener(new DialogInterface.OnKeyListener() {
         @Override
         public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // the back key closes the calling activity; every key event is consumed
            if(keyCode == 4) {
               ((PermissionCheckActivity)PermissionDialog2.this.context).finish();
            }

            return true;
         }
      });
      LinearLayout root = new LinearLayout(this.context, null);
      // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Orientation 1 is VERTICAL, which
      // stacks the header, scroll area and button from top to bottom.
      LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(-1, -2);
      root.setOrientation(1);
      root.setLayoutParams(rootParams);
      root.setBackgroundColor(XMLAttributes.getInstance(this.context).getBackgroundColor());
      LinearLayout header = new LinearLayout(this.context);
      header.setOrientation(1);
      header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
      TextView title = new TextView(this.context);
      title.setText(LocalizedStrings2.getLocalizedStrings().overlayPermissionTitle);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 22 dp and does not follow the user's
      // font scale.
      title.setTextSize(1, 22.0F);
      title.setTextColor(XMLAttributes.getInstance(this.context).getTextColor());
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
      // dp values are converted to pixels, falling back to 0 without a context
      titleParams.leftMargin = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      // Each margin is 20 dp; at a density of 2.0 that gives ceil(40.0) = 40 px, and at 1.5 it
      // gives 30 px.
      titleParams.rightMargin = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      titleParams.topMargin = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      titleParams.bottomMargin = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      header.addView(title, titleParams);
      // An empty TextView with a background color serves as the divider; its 2 dp height comes
      // from the layout params passed when it is added.
      TextView divider = new TextView(this.context);
      divider.setBackgroundColor(XMLAttributes.getInstance(this.context).getBorderColor());
      // The header gets 2 dp of side padding, so the title and divider are both inset. Math.ceil
      // rounds up: 2 dp at density 1.33 is 2.66, which gives 3 px.
      int headerPaddingLeft = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 2.0F, this.context.getResources().getDisplayMetrics())) : 0;
      header.setPadding(headerPaddingLeft, 0,
            this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 2.0F, this.context.getResources().getDisplayMetrics())) : 0,
            0);
      header.addView(divider,
            new LinearLayout.LayoutParams(-1,
            this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 2.0F, this.context.getResources().getDisplayMetrics())) : 0));
      root.addView(header);
      ScrollView scrollView = new ScrollView(this.context);
      // A view id is needed for the framework to save and restore the scroll position.
      scrollView.setId(400);
      // Height 0 with weight 2, against the button's weight 1, splits the root's spare height 2:1
      // between the scroll area and the button.
      LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, 0, 2.0F);
      // fillViewport stretches the content to the visible height when the message is shorter than
      // the viewport.
      scrollView.setFillViewport(true);
      scrollView.setLayoutParams(scrollParams);
      int scrollPaddingLeft = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      int scrollPaddingTop = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      int scrollPaddingRight = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0;
      scrollView.setPadding(scrollPaddingLeft, scrollPaddingTop, scrollPaddingRight,
            this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 20.0F, this.context.getResources().getDisplayMetrics())) : 0);
      RelativeLayout content = new RelativeLayout(this.context);
      TextView message = new TextView(this.context);
      message.setId(500);
      message.setText(LocalizedStrings2.getLocalizedStrings().overlayPermissionMessage);
      message.setTextSize(1, 15.0F);
      message.setTextColor(XMLAttributes.getInstance(this.context).getTextColor());
      // The message wraps its content and sits at the RelativeLayout's default top-left position.
      content.addView(message, new RelativeLayout.LayoutParams(-2, -2));
      scrollView.addView(content);
      root.addView(scrollView);
      Button okButton = new Button(this.context);
      // The label is the platform's localized OK string, not one taken from LocalizedStrings2.
      okButton.setText(android.R.string.ok);
      // Style 1 is Typeface.BOLD.
      okButton.setTypeface(Typeface.DEFAULT, 1);
      okButton.setTextSize(1, 18.0F);
      okButton.setTextColor(XMLAttributes.getInstance(this.context).getButtonTextColor());
      okButton.setBackgroundDrawable(BackgroundDrawables.createEdgedBackground(this.context));
      // Gives press feedback by tinting the button's background while a touch is held down.
      okButton.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
            // Action 0 is ACTION_DOWN: a color filter is laid over the background and the view is
            // redrawn so the tint shows at once.
            case 0: {
               Button pressed = (Button)view;
               pressed.getBackground().setColorFilter(-1426063361, PorterDuff.Mode.SRC_ATOP);
               pressed.invalidate();
               break;
            }
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so the tint is cleared on release
            // or on a cancelled gesture.
            case 1:
            case 3: {
               Button released = (Button)view;
               released.getBackground().clearColorFilter();
               released.invalidate();
               break;
            }
            default:
               break;
            }

            // Returning false leaves the event unconsumed, so the button's own handling still runs
            // and the click listener fires.
            return false;
         }
      });
      okButton.setClickable(true);
      okButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The dialog is dismissed before the activity is told, so the callback runs with the
            // dialog already gone.
            PermissionDialog2.this.dismiss();
            ((PermissionCheckActivity)PermissionDialog2.this.context).onOverlayDialogOk();
         }
      });
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
      // Vertical padding is 10 dp on each side; the side padding stays 0 because the button spans
      // the full width.
      int buttonPaddingTop = this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0;
      okButton.setPadding(0, buttonPaddingTop, 0,
            this.context != null
            ? (int)Math.ceil(TypedValue.applyDimension(1, 10.0F, this.context.getResources().getDisplayMetrics())) : 0);
      root.addView(okButton, buttonParams);
      // The content is set only after the whole view tree is built, and after the title feature
      // request above.
      this.setContentView(root);
   }
}
