/*
 * The login screen, which ResponseMsg opens as a fresh task when a session ends.
 */
package com.alderen.topup.auth;

import android.app.Activity;

public class LoginActivity extends Activity {
}
