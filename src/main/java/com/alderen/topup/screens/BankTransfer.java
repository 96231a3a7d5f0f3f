/*
 * The bank-transfer screen, opened by the dashboard's bank_transfer tile.
 */
package com.alderen.topup.screens;

import android.app.Activity;

public class BankTransfer extends Activity {
}
