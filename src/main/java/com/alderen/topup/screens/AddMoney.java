/*
 * The add-money screen, opened by the dashboard's add_money tile.
 */
package com.alderen.topup.screens;

import android.app.Activity;

public class AddMoney extends Activity {
}
