package app.image;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calldorado.android.ui.CallerIdActivity;

public class HomeKeyLocker
{
  private static final String TAG = HomeKeyLocker.class.getSimpleName();
  private LockDialog lockDialog;

  public void lock(CallerIdActivity activity)
  {
    // While a dialog is held, further calls show nothing new and only log.
    if (lockDialog == null)
    {
      lockDialog = new LockDialog(activity);
      lockDialog.show();
    }
    AppLog.logDebug(TAG, "Locking Homekey - dialog = " + lockDialog);
  }

  public void unlock()
  {
    if (lockDialog != null)
    {
      lockDialog.dismiss();
      lockDialog = null;
    }
    AppLog.logDebug(TAG, "Unlocking Homekey - dialog = " + lockDialog);
  }

  // Zero-size system window that swallows every touch event
  static final class LockDialog extends AlertDialog
  {
    public LockDialog(CallerIdActivity activity)
    {
      super(activity);
      WindowManager.LayoutParams attributes = getWindow().getAttributes();
      attributes.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
      attributes.dimAmount = 0.0F;
      attributes.width = 0;
      attributes.height = 0;
      attributes.gravity = 80;
      getWindow().setAttributes(attributes);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, 16777215);
      setOwnerActivity(activity);
      // Not cancelable, so back cannot dismiss it; only unlock removes it.
      setCancelable(false);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event)
    {
      return true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      FrameLayout layout = new FrameLayout(getContext());
      layout.setBackgroundColor(0);
      setContentView(layout);
    }
  }
}
