/*
 * Handles the drawer menu rows that DashboardFragment.addMenuItem creates, switching on the row's
 * actionId. Row 0 opens termsUrl and row 1 opens privacyUrl in any app that handles ACTION_VIEW.
 * Row 2 starts logout by queuing a request whose success and failure both go to DashboardCallback.
 * Any other value does nothing.
 */
package com.alderen.topup.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public final class LinkClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;
    public final int linkType;

    public LinkClickListener(DashboardFragment dashboard, int linkType) {
        this.dashboard = dashboard;
        this.linkType = linkType;
    }

    @Override
    public final void onClick(View v) {
        DashboardFragment dashboard = this.dashboard;

        int linkType = this.linkType;
        if (linkType != 0) {
            if (linkType != 1) {
                if (linkType == 2) {
                    // DashboardCallback dismisses this dialog: id 3 closes it at once on error, a
                    // false status closes it directly, and a true status closes it through task 2
                    // after 600 ms.
                    dashboard.loading.show();
                    JsonObjectRequest logoutRequest = new LogoutRequest(dashboard, dashboard.logoutUrl, new DashboardCallback(dashboard, 2), new DashboardCallback(dashboard,3));

                    // As with the dashboard request, caching is turned off and the queue cache is
                    // cleared once the request has been added.
                    logoutRequest.setShouldCache(false);

                    RequestQueue queue = Volley.newRequestQueue(dashboard.i());
                    queue.add(logoutRequest);
                    queue.getCache().clear();
                }
            } else {
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dashboard.privacyUrl));
                try {
                    // Only ActivityNotFoundException is caught, meaning no installed app can open
                    // the link; it is reported as an invalid URL.
                    dashboard.J(privacyIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(dashboard.i(), "Privacy Policy url is not valid", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Intent tncIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dashboard.termsUrl));
            try {
                dashboard.J(tncIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(dashboard.i(), "Terms & Condition url is not valid", Toast.LENGTH_LONG).show();
            }
        }
    }
}
