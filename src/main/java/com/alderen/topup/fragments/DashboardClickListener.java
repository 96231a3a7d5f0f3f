/*
 * Maps each dashboard tile, the avatar and the menu button to one action code, fixed when
 * DashboardFragment.onCreateView builds the listener. Most codes build an explicit Intent from
 * dashboard.F() and pass it to dashboard.J() to open a screen. Codes 3 and 4 instead reuse the
 * fragment's shared message dialog to show packageNotice or rateNotice. Code 14 opens or closes
 * the drawer that the fragment looks up in onStart.
 */
package com.alderen.topup.fragments;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alderen.topup.screens.AddMoney;
import com.alderen.topup.screens.AddUser;
import com.alderen.topup.screens.BankTransfer;
import com.alderen.topup.screens.Complain;
import com.alderen.topup.screens.DrivePackage;
import com.alderen.topup.screens.GlobalBankingActivity;
import com.alderen.topup.screens.GlobalRecharge;
import com.alderen.topup.screens.History;
import com.alderen.topup.screens.MyUser;
import com.alderen.topup.screens.PayBill;
import com.alderen.topup.screens.Profile;
import com.alderen.topup.screens.Recharge;
import com.alderen.topup.screens.RemittanceActivity;
import com.alderen.topup.screens.SendMoney;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 15 have their own case, and every other value falls to GlobalRecharge.
     */
    public final int action;
    public final DashboardFragment dashboard;

    public DashboardClickListener(DashboardFragment dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DashboardFragment dashboard = this.dashboard;
        switch (action) {

            case 0:
                dashboard.J(new Intent(dashboard.F(), RemittanceActivity.class));
                break;

            case 1:
                dashboard.J(new Intent(dashboard.F(), Complain.class));
                break;



            case 2:
                dashboard.J(new Intent(dashboard.F(), Recharge.class));
                break;

            case 3:
                // The notice text is read at click time, so the dialog shows whatever
                // packageNotice holds when the tile is tapped.
                dashboard.messageDialog.show();
                dashboard.messageDialog.setContent("Package Notice", dashboard.packageNotice);
                // setCloseAction is applied after setContent here. DashboardCallback's 401 path
                // sets the unauthorized action instead.
                dashboard.messageDialog.setCloseAction();
                break;

            case 4:
                dashboard.messageDialog.show();
                // Same dialog as case 3, only with the rate title and rateNotice as the body.
                dashboard.messageDialog.setContent("Rate Notice", dashboard.rateNotice);
                dashboard.messageDialog.setCloseAction();
                break;

            case 5:
                dashboard.J(new Intent(dashboard.F(), DrivePackage.class));
                break;

            case 6:
                dashboard.J(new Intent(dashboard.F(), SendMoney.class));
                break;

            case 7:
                dashboard.J(new Intent(dashboard.F(), BankTransfer.class));
                break;

            case 8:
                dashboard.J(new Intent(dashboard.F(), PayBill.class));
                break;

            case 9:
                dashboard.J(new Intent(dashboard.F(), AddUser.class));
                break;

            case 10:
                dashboard.J(new Intent(dashboard.F(), MyUser.class));
                break;

            case 11:
                dashboard.J(new Intent(dashboard.F(), History.class));
                break;

            case 12:
                dashboard.J(new Intent(dashboard.F(), AddMoney.class));
                break;

            case 13:
                dashboard.J(new Intent(dashboard.F(), Profile.class));
                break;

            case 14:
                // toggles the end-side drawer
                View drawerView = dashboard.drawerLayout.d(8388613);
                // A null drawer view counts as not matching, so the else branch runs and its
                // second lookup then throws IllegalArgumentException.
                if (drawerView != null ? DrawerLayout.l(drawerView) : false) {
                    DrawerLayout drawer = dashboard.drawerLayout;
                    View openDrawer = drawer.d(8388613);
                    if (openDrawer == null) {
                        // The message formats the gravity through DrawerLayout.i, using the same
                        // value 8388613 as every lookup in this case.
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388613));
                    }
                    // When l reports the looked-up view, it goes to b with true; otherwise the
                    // else branch passes it to n.
                    drawer.b(openDrawer, true);
                    break;
                } else {
                    DrawerLayout drawer = dashboard.drawerLayout;
                    View closedDrawer = drawer.d(8388613);
                    if (closedDrawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388613));
                    }
                    drawer.n(closedDrawer);
                    break;
                }

            case 15:
                dashboard.J(new Intent(dashboard.F(), GlobalBankingActivity.class));
                break;

            default:
                // Reached by code 16 from the global_reload view, and by any other unlisted code.
                dashboard.J(new Intent(dashboard.F(), GlobalRecharge.class));
                break;
        }
    }
}
