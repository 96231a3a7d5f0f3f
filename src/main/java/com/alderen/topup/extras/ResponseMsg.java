/*
 * A dialog with a title, a message and one button. Callers fill it with setContent and then choose
 * the button's action: either just closing, or ending the session. Each action setter replaces the
 * button's previous listener, so the last one set wins.
 */
package com.alderen.topup.extras;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.alderen.topup.R;
import com.alderen.topup.auth.LoginActivity;

/** Message dialog: a title, a message and one button whose action is set by the caller. */
public class ResponseMsg extends Dialog {
    private final TextView titleText;
    private final TextView messageText;
    private final Button button;

    public ResponseMsg(Context context) {
        super(context);
        setContentView(R.layout.dialog_response_msg);
        titleText = findViewById(R.id.msgTitle);
        messageText = findViewById(R.id.msgText);
        button = findViewById(R.id.msgButton);
    }

    public void setContent(String title, String message) {
        titleText.setText(title);
        messageText.setText(message);
    }

    public void setCloseAction() {
        button.setOnClickListener(v -> dismiss());
    }

    /** The session has ended: the button clears it and opens login as a fresh task. */
    public void setUnauthorizedAction(Activity activity, Loading loading) {
        button.setOnClickListener(v -> {
            SharedPreferenceManager manager = new SharedPreferenceManager(activity);
            // clear followed by apply wipes every key in the preferences file, the token and the
            // notice flag alike; apply writes asynchronously.
            manager.editor.clear();
            manager.editor.apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from login cannot
            // return to the dashboard.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // The caller's loading dialog is closed as well, since its activity is finishing.
            loading.dismiss();
            dismiss();
        });
    }
}
