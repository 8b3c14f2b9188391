/*
 * Callback receiving a dialog and the tag of the button used.
 */
package app.image;

import android.app.Dialog;

public interface DialogCallback {
  void onDialogAction(Dialog dialog, String buttonTag);
}
