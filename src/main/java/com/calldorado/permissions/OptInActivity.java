package com.calldorado.permissions;

import android.app.Activity;
import android.os.Bundle;

import app.image.FullScreenOptInDialog;

/**
 * Hosts the full-screen opt-in dialog; the dialog finishes this activity when answered.
 */
public class OptInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give false and null; the dialog gets the list as passed.
        new FullScreenOptInDialog(this, getIntent().getBooleanExtra("promptForPermissions", false),
                getIntent().getStringArrayListExtra("permissions")).show();
    }
}
