/*
 * Opens the fragment's noWayUrl in whatever app handles a VIEW intent, and shows a toast when no
 * app does.
 */
package com.alderen.topup.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** A long click on any drawer row opens noWayUrl, the link of settings "noway". */
public final class MenuItemLongClickListener implements View.OnLongClickListener {
    public final DashboardFragment dashboard;
    public final int actionId;

    public MenuItemLongClickListener(DashboardFragment dashboard, int actionId) {
        this.dashboard = dashboard;
        this.actionId = actionId;
    }

    @Override
    public final boolean onLongClick(View v) {
        try {
            dashboard.J(new Intent(Intent.ACTION_VIEW, Uri.parse(dashboard.noWayUrl)));
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught, and it becomes a toast instead of a crash.
            Toast.makeText(dashboard.i(), "Url is not valid", Toast.LENGTH_LONG).show();
        }
        // Returning true consumes the long press, so the row's normal click does not fire as well.
        return true;
    }
}
