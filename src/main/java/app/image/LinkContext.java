package app.image;

import android.content.Intent;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ui.SettingsActivity;

/**
 * Callback for EULA link spans: opens the settings screen for the host app's package and logs the
 * click.
 */
final class LinkContext implements Callback {
    final FirstTimeDialog dialog;

    LinkContext(FirstTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.dialog.context, SettingsActivity.class);
        intent.putExtra("package_name", this.dialog.context.getPackageName());
        this.dialog.context.startActivity(intent);
        CalldoradoStatsReceiver.sendStatsEvent(this.dialog.context, StatsEvents.firstTimeDialogueClickSettings);
    }
}
