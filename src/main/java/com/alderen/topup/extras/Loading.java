/*
 * A progress dialog that Back cannot cancel, so whoever shows it must also dismiss it.
 */
package com.alderen.topup.extras;

import android.app.ProgressDialog;
import android.content.Context;

/** Progress dialog shown while a request runs. */
public class Loading extends ProgressDialog {
    public Loading(Context context) {
        super(context);
        setMessage("Loading...");
        setCancelable(false);
    }
}
