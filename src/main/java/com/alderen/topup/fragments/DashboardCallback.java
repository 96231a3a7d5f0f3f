/*
 * Routes Volley results and mobile-banking item taps back into DashboardFragment. The error path
 * shows either a message parsed from the server's JSON body or a plain network message, then
 * dismisses the loading dialog after a short delay. The success path treats the reply as a logout
 * result: it clears stored preferences and, after a delay, returns to login. The branches read the
 * fragment's loading dialog, message dialog and preference editor, so onCreateView must have built
 * them before any request or tap arrives.
 */
package com.alderen.topup.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alderen.topup.adapters.MobileBankingAdapter;
import com.alderen.topup.model.MBankingModel;
import com.alderen.topup.screens.SendMoney;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

 /**
  * One class serves several roles, chosen by callbackId. 0 handles dashboard load errors, 1 goes
  * to the adapter, 2 receives the logout response, and 3 handles logout errors via the default
  * branch. onResponse ignores the id.
  */
 public final class DashboardCallback implements Response.ErrorListener, MobileBankingAdapter.OnMBankingClick, Response.Listener<JSONObject> {
    public final int callbackId;
     public final DashboardFragment dashboard;

     public DashboardCallback(DashboardFragment dashboard, int callbackId) {
        this.callbackId = callbackId;
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DashboardFragment dashboard = this.dashboard;
        switch (this.callbackId) {
            case 0:
                // A null networkResponse means no HTTP reply came back at all, so only Volley's
                // own error message can be shown.
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    // These defaults survive a body that is not JSON: the JSONException is logged
                    // and the status-code check below still runs.
                    String errorMessage = "An error occurred.";
                    String sessionMessage = "";
                    try {
                        String responseBody = new String(networkResponse.data, StandardCharsets.UTF_8);
                        JSONObject errorJson = new JSONObject(responseBody);
                        // optString keeps the default when "message" is absent, so a body like
                        // {"errors":{}} still yields "An error occurred.".
                        errorMessage = errorJson.optString("message", "An error occurred.");
                        // The session text is taken only from errors.session; in every other case
                        // sessionMessage stays an empty string.
                        if (errorJson.has("errors")) {
                            JSONObject errors = errorJson.getJSONObject("errors");
                            if (errors.has("session")) {
                                sessionMessage = errors.getString("session");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("@@@", e.getMessage());
                    }
                    // A 401 reply opens the shared message dialog with the unauthorized action,
                    // passing it g() and the loading dialog, and also toasts the session text. Any
                    // other status only toasts the message.
                    if (networkResponse.statusCode == 401) {
                        dashboard.messageDialog.show();
                        dashboard.messageDialog.setContent(errorMessage, sessionMessage);
                        dashboard.messageDialog.setUnauthorizedAction(dashboard.g(), dashboard.loading);
                        Toast.makeText(dashboard.i(), sessionMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(dashboard.i(), "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dashboard.i(), "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The HTTP and network paths both reach this line; task 1 dismisses the loading
                // dialog 100 ms later.
                new Handler().postDelayed(new DashboardDelayedTask(1, dashboard), 100);
                return;
            default:
                // Logout errors (id 3) end here. The dialog shown by the logout click is closed
                // and the error is only logged.
                dashboard.loading.dismiss();
                Log.e("error", String.valueOf(error));
                return;
        }
    }


     @Override
     public void onResponse(JSONObject jsonObject) {
         // logout response
         DashboardFragment dashboard = this.dashboard;
         try {
             // If "status" is missing or not a boolean, getBoolean throws and only the stack trace
             // is printed.
             if (jsonObject.getBoolean("status")) {
                 SharedPreferences.Editor editor = dashboard.sharedPreferenceManager.editor;
                 // clear() followed by apply() wipes every stored preference and writes the change
                 // asynchronously. Task 2 then opens LoginActivity 600 ms later.
                 editor.clear();
                 editor.apply();
                 new Handler().postDelayed(new DashboardDelayedTask(2, dashboard), 600);
             }
             else {
                 dashboard.loading.dismiss();
                 Toast.makeText(dashboard.i(),
                         "Logout Failed", Toast.LENGTH_SHORT).show();
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
     }

     // mobile-banking grid item: send money through that operator
     @Override
     public void onMBankingClick(MBankingModel model) {
         // The tapped model's name is the only extra that SendMoney receives.
         Intent intent = new Intent(dashboard.F(), SendMoney.class);
         intent.putExtra("name", model.name);
         dashboard.J(intent);
     }
}
