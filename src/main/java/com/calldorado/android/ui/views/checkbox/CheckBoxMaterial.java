package com.calldorado.android.ui.views.checkbox;

import android.content.Context;
import android.widget.CheckBox;

/**
 * The check box of the SDK's dialogs ("don't ask again").
 */
public class CheckBoxMaterial extends CheckBox {

    public CheckBoxMaterial(Context context) {
        super(context);
    }
}
