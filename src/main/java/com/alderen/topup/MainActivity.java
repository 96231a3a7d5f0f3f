/*
 * Hosts the main screen: three bottom buttons each put a new fragment into the container, and the
 * dashboard is placed there on a first launch.
 */
package com.alderen.topup;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.alderen.topup.fragments.DashboardFragment;
import com.alderen.topup.fragments.HistoryFragment;
import com.alderen.topup.fragments.InboxFragment;

/** The start: Home, History and Inbox buttons put their fragment into the container; Home first. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.homeButton).setOnClickListener(v -> show(new DashboardFragment()));
        findViewById(R.id.historyButton).setOnClickListener(v -> show(new HistoryFragment()));
        findViewById(R.id.inboxButton).setOnClickListener(v -> show(new InboxFragment()));
        // Only on a fresh start; after recreation the fragment manager restores the previous
        // fragment, and it is kept rather than replaced.
        if (savedInstanceState == null) {
            show(new DashboardFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace keeps one fragment in the container, and with no back-stack entry Back leaves
        // the activity instead of returning to the previous tab.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
