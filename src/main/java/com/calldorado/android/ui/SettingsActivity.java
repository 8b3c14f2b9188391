package com.calldorado.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import app.image.AppLog;
import app.image.AppUtils;
import app.image.CalldoradoManager;
import app.image.ConfigManager;
import app.image.LocalizedStrings2;
import app.image.PermissionDialog;
import app.image.PermissionEntry;
import app.image.RationaleDialog;
import app.image.SettingsInfoDialog;

import com.calldorado.Calldorado;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Setting;
import com.calldorado.permissions.CalldoradoPermissionHandler;

/**
 * The SDK's settings screen: the ten screen switches of {@link Setting}, the opt-in state and the
 * EULA and privacy links. A change is sent as the PRIORITY broadcast, whose handler stores it. A
 * switch turned on without the permission it needs starts the permission dialogs, which call back
 * the obfuscated members below.
 */
public class SettingsActivity extends Activity {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    private static final String OVERLAY = "android.settings.action.MANAGE_OVERLAY_PERMISSION";
    private static final int REQUEST_PERMISSION = 73;
    /** The permission each switch needs, in the order of the Setting's flags. */
    private static final String[] NEEDS = {OVERLAY, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final boolean[] values = new boolean[10];
    private final Switch[] switches = new Switch[10];
    /** On, and no longer switchable, once the user opted in; switching it on opens the opt-in. */
    private Switch optInSwitch;
    /** The permission the dialogs are about, while a switch waits for it. */
    private String pendingPermission;
    /** Set while the user is in the system settings to grant pendingPermission. */
    private boolean waitingForSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logDebug(TAG, "opened for " + getIntent().getStringExtra("package_name"));
        LocalizedStrings2.BaseStrings s = LocalizedStrings2.getLocalizedStrings();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        list.addView(header(s.callerIdSettings));

        optInSwitch = new Switch(this);
        optInSwitch.setText(s.freeCallerId);
        optInSwitch.setTextColor(XMLAttributes.getInstance(this).getTextColor());
        int padding = AppUtils.dpToPx(10, this);
        optInSwitch.setPadding(padding, padding, padding, padding);
        optInSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked && !ConfigManager.getInstance(SettingsActivity.this).getClientConfig().isOptInAccepted()) {
                    CalldoradoPermissionHandler.showStandAloneOptin(SettingsActivity.this, false, null,
                            Calldorado.OptInPresentationType.FullScreen);
                }
            }
        });
        list.addView(optInSwitch);

        section(list, s.realTimeCallerId, s.identifyCallersDescription, 0, s.showCallerIdPhonebook);
        section(list, s.missedCallNotification, s.missedCallDescription, 4, s.showCallerIdPhonebook);
        section(list, s.completedCall, s.completedCallDescription, 6, s.showCallerIdPhonebook);
        section(list, s.noAnswerLabel, s.noAnswerDescription, 2, s.showCallerIdPhonebook);
        section(list, s.unknownCaller, s.notInContactsDescription, 8, null);
        section(list, s.extras, s.useLocationForSearch, 9, null);

        list.addView(header(s.about));
        list.addView(link(s.eula, "http://vendor.example/?p=998"));
        list.addView(link(s.privacyPolicy, "http://vendor.example/privacy-policy/"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        reloadSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForSettings && pendingPermission != null) {
            waitingForSettings = false;
            onPermissionResult(pendingPermission, PermissionEntry.isPermissionGranted(this, pendingPermission) ? '0' : '1');
        }
    }

    private TextView text(String text, int sizeDp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(XMLAttributes.getInstance(this).getTextColor());
        int padding = AppUtils.dpToPx(10, this);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    private TextView header(String title) {
        TextView view = text(title, 18);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextColor(XMLAttributes.getInstance(this).getSectionHeaderTextColor());
        view.setBackgroundDrawable(AppUtils.createRoundedDrawable(this,
                XMLAttributes.getInstance(this).getSectionHeaderBackgroundColor()));
        return view;
    }

    /** A titled section with the switch for flag {@code index} and, with a label, the next flag's switch. */
    private void section(LinearLayout list, String title, String description, int index, String contactsLabel) {
        list.addView(header(title));
        list.addView(addSwitch(index, description));
        if (contactsLabel != null) {
            list.addView(addSwitch(index + 1, contactsLabel));
        }
    }

    private Switch addSwitch(final int index, String label) {
        Switch view = new Switch(this);
        view.setText(label);
        view.setTextColor(XMLAttributes.getInstance(this).getTextColor());
        int padding = AppUtils.dpToPx(10, this);
        view.setPadding(padding, padding, padding, padding);
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (values[index] == checked) {
                    return;
                }
                values[index] = checked;
                if (checked && !PermissionEntry.isPermissionGranted(SettingsActivity.this, NEEDS[index])) {
                    askFor(NEEDS[index]);
                } else {
                    send();
                }
            }
        });
        switches[index] = view;
        return view;
    }

    private View link(String label, final String url) {
        TextView view = text(label, 15);
        view.setTextColor(XMLAttributes.getInstance(this).getHighlightColor());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return view;
    }

    /** Explains a missing permission: the overlay through the settings info, others through the permission dialog. */
    private void askFor(String permission) {
        pendingPermission = permission;
        if (OVERLAY.equals(permission) && Build.VERSION.SDK_INT >= 23) {
            new SettingsInfoDialog(this).show();
        } else {
            new PermissionDialog(this).show();
        }
    }

    private void send() {
        CalldoradoManager.sendPriorityBroadcast(this, values[0], values[1], values[2], values[3], values[4],
                values[5], values[6], values[7], values[8], values[9]);
    }

    private void showValues() {
        for (int i = 0; i < values.length; i++) {
            if (switches[i] != null && switches[i].isChecked() != values[i]) {
                switches[i].setChecked(values[i]);
            }
        }
    }

    /** PermissionDialog's OK: asks the system for the pending permission. */
    public void onPermissionDialogOk() {
        if (pendingPermission != null) {
            requestPermissions(new String[]{pendingPermission}, REQUEST_PERMISSION);
        }
    }

    /** PermissionDialog's back: the pending permission is refused. */
    public void onPermissionDialogBack() {
        if (pendingPermission != null) {
            onPermissionResult(pendingPermission, '1');
        }
    }

    /** RationaleDialog's yes: the app's system settings page, where the permission can be granted. */
    public void openAppSettings() {
        String permission = getSharedPreferences("calldorado", MODE_PRIVATE).getString("neverAskAgainTemp", "");
        if (!permission.isEmpty()) {
            pendingPermission = permission;
        }
        waitingForSettings = true;
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName())));
    }

    /**
     * A dialog closed: goes on with the pending overlay permission in the system settings, or else
     * shows the switches as they stand.
     */
    public void onDialogClosed() {
        if (OVERLAY.equals(pendingPermission)) {
            waitingForSettings = true;
            startActivity(new Intent(OVERLAY, Uri.parse("package:" + getPackageName())));
        } else {
            showValues();
        }
    }

    /**
     * The outcome for a permission: '0' granted keeps the switches that wait for it on; any other
     * state ('1' refused, '2' refused for good) turns them off. The change is then sent.
     */
    public void onPermissionResult(String permission, char state) {
        if (state != '0') {
            for (int i = 0; i < NEEDS.length; i++) {
                if (NEEDS[i].equals(permission) && !PermissionEntry.isPermissionGranted(this, permission)) {
                    values[i] = false;
                }
            }
        }
        if (permission.equals(pendingPermission)) {
            pendingPermission = null;
        }
        getSharedPreferences("calldorado", MODE_PRIVATE).edit().remove("neverAskAgainTemp").apply();
        showValues();
        send();
    }

    /** Reloads the opt-in state and the stored switches (after the opt-in changed them). */
    public void reloadSettings() {
        ClientConfig config = ConfigManager.getInstance(this).getClientConfig();
        boolean optedIn = config.isOptInAccepted();
        optInSwitch.setChecked(optedIn);
        optInSwitch.setEnabled(!optedIn);
        Setting setting = config.getSetting();
        if (setting != null) {
            boolean[] stored = {setting.isWic(), setting.isWic_in_contacts(), setting.isRedial(),
                    setting.isRedial_in_contacts(), setting.isMissed_call(), setting.isMissed_call_in_contacts(),
                    setting.isCompleted_call(), setting.isCompleted_call_in_contacts(),
                    setting.isShow_unknown_caller(), setting.isLocation_enabled()};
            System.arraycopy(stored, 0, values, 0, values.length);
        }
        showValues();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || permissions.length == 0) {
            return;
        }
        String permission = permissions[0];
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(permission, '0');
        } else if (!shouldShowRequestPermissionRationale(permission)) {
            // Refused for good: only the system settings can grant it now.
            getSharedPreferences("calldorado", MODE_PRIVATE).edit().putString("neverAskAgainTemp", permission).apply();
            new RationaleDialog(this).show();
        } else {
            onPermissionResult(permission, '1');
        }
    }
}
