/*
 * Runs one of four deferred dashboard steps posted on a Handler or a view, chosen by action. It
 * can select the notice text so its marquee starts, dismiss the loading dialog, or finish logout.
 * The default case dismisses through a DashboardResponseListener's fragment.
 */
package com.alderen.topup.fragments;

import android.content.Intent;

import com.alderen.topup.auth.LoginActivity;

/**
 * The type of t depends on action: 0 to 2 expect a DashboardFragment, every other value a
 * DashboardResponseListener. A mismatched pair throws ClassCastException.
 */
public final class DashboardDelayedTask implements Runnable {
    public final int action;
    public final Object t;

    public DashboardDelayedTask(int action,Object t) {
        this.action = action;
        this.t = t;
    }

    @Override
    public final void run() {
        Object t = this.t;
        switch (this.action) {
            case 0:
                ((DashboardFragment) t).runningNoticeText.setSelected(true);
                break;

            case 1:
                ((DashboardFragment) t).loading.dismiss();
                break;

            case 2:
                DashboardFragment dashboard = (DashboardFragment) t;
                Intent intent = new Intent(dashboard.F(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from
                // the login screen cannot return to the dashboard.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                dashboard.J(intent);
                dashboard.g().finish();
                // The dialog shown at the logout click stays up through the 600 ms delay and is
                // closed only after the host finishes.
                dashboard.loading.dismiss();
                break;

            default:
                ((DashboardResponseListener) t).fragment.loading.dismiss();
                break;
        }
    }
}
