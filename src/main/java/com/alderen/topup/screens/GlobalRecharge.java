/*
 * The screen opened by the dashboard's global_reload tile.
 */
package com.alderen.topup.screens;

import android.app.Activity;

public class GlobalRecharge extends Activity {
}
