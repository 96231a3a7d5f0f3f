/*
 * Applies a successful dashboard response to DashboardFragment by writing straight into its public
 * fields. It fills the profile texts and images, the banner slider, the scrolling notice, the
 * mobile-banking list, the settings links and the notice texts. Keys are read in a fixed order,
 * and the getters throw on a missing key or a wrong type, so anything written before the failing
 * key stays while the rest is skipped. A flag in the shared preferences file gates the one-time
 * notice dialog. Loading is closed through a delayed task posted at the end.
 */
package com.alderen.topup.fragments;

import android.content.SharedPreferences;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;
import com.alderen.topup.model.MBankingModel;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Success handler for the dashboard GET. It expects status, data, banners, notice, m_banking,
 * settings and dashboard_notice keys, and parsing stops at the first one missing.
 */
class DashboardResponseListener implements Response.Listener<JSONObject> {
    /**
     * Held for the listener's whole life, so the fragment object stays reachable while the request
     * holds this listener.
     */
    public final DashboardFragment fragment;

    public DashboardResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        SharedPreferences.Editor editor;
        try {
            // With status false nothing is updated, but loading is still dismissed by the delayed
            // task below.
            if (response.getBoolean("status")) {
                JSONObject data = response.getJSONObject("data");
                // Profile views are filled only when both fragment checks pass; everything from
                // the banners on is read even when they fail.
                if (this.fragment.n() && this.fragment.i() != null) {
                    // Concatenation gives Java's double text, e.g. 1500 becomes "1500.0".
                    this.fragment.currentMoneyText.setText("" + data.getDouble("balance"));
                    this.fragment.nameText.setText(data.getString("name"));
                    // A plus sign is prepended, so a phone "8801700" shows as "+8801700"; the
                    // drawer copy is built the same way.
                    this.fragment.phoneText.setText("+" + data.getString("phone"));
                    this.fragment.navPhone.setText("+" + data.getString("phone"));
                    this.fragment.navName.setText(data.getString("name"));
                    this.fragment.navEmail.setText(data.getString("email"));
                    // These are static fields, so the name and email outlive this fragment
                    // instance and are shared by every DashboardFragment.
                    DashboardFragment.userName = data.getString("name");
                    DashboardFragment.userEmail = data.getString("email");
                    // Compared without case, so "retailer" and "RETAILER" match alike. Any other
                    // type leaves typeText as it was.
                    if (data.getString("user_type").equalsIgnoreCase("user")) {
                        this.fragment.typeText.setText("Normal User");
                    } else if (data.getString("user_type").equalsIgnoreCase("retailer")) {
                        this.fragment.typeText.setText("Retailer");
                    } else if (data.getString("user_type").equalsIgnoreCase("dgm")) {
                        this.fragment.typeText.setText("DGM");
                    } else if (data.getString("user_type").equalsIgnoreCase("subAdmin")) {
                        this.fragment.typeText.setText("Sub Admin");
                    }
                    // Both images load from the same URL, base plus "/" plus the profile file
                    // name, so "me.jpg" loads from imageBaseUrl + "/me.jpg".
                    Glide.with(this.fragment.F()).load(DashboardFragment.imageBaseUrl + "/" + data.getString("profile")).i().into(this.fragment.navImage);
                    Glide.with(this.fragment.F()).load(DashboardFragment.imageBaseUrl + "/" + data.getString("profile")).i().into(this.fragment.circleImageView);
                }
                // Cleared first, so repeated loads replace the banners instead of appending.
                this.fragment.imageList.clear();
                // get throws JSONException when banners is absent, but a JSON null is accepted and
                // simply leaves the list empty.
                Object imageObject = response.get("banners");
                // Banners may arrive as an object keyed by any names or as an array. Any other
                // type leaves the slider list empty.
                if (imageObject instanceof JSONObject) {
                    JSONObject imageObjectJson = (JSONObject) imageObject;
                    Iterator<String> keys = imageObjectJson.keys();
                    while (keys.hasNext()) {
                        // Each value must itself be an object with a banner key, or getJSONObject
                        // or getString throws and parsing stops.
                        JSONObject imageValue = imageObjectJson.getJSONObject(keys.next());
                        // A slide URL is the base, a slash and the banner file: "banner2.png"
                        // becomes imageBaseUrl + "/banner2.png".
                        this.fragment.imageList.add(new SlideModel(DashboardFragment.imageBaseUrl + "/" + imageValue.getString("banner")));
                    }
                } else if (imageObject instanceof JSONArray) {
                    JSONArray imageArrayJson = (JSONArray) imageObject;
                    for (int i = 0; i < imageArrayJson.length(); i++) {
                        JSONObject imageValue = imageArrayJson.getJSONObject(i);
                        this.fragment.imageList.add(new SlideModel(DashboardFragment.imageBaseUrl + "/" + imageValue.getString("banner")));
                    }
                }
                // The slider is handed the same list object that was just cleared and refilled.
                this.fragment.imageSlider.setImageList(this.fragment.imageList);
                // Strips anything shaped like a tag, e.g. "<b>Sale</b> today" becomes "Sale
                // today". Entities such as &amp; stay as written.
                String noticeText = response.getJSONObject("notice").getString("notice").replaceAll("<[^>]*>", "");
                this.fragment.runningNoticeText.setText(noticeText);
                // getJSONArray requires m_banking to be an array; an empty array leaves the grid
                // with no rows.
                JSONArray mbanking = response.getJSONArray("m_banking");
                // Cleared before refilling, so a reload replaces the operators instead of adding
                // to them.
                this.fragment.mobileBankingArrayList.clear();
                for (int i = 0; i < mbanking.length(); i++) {
                    JSONObject object = mbanking.getJSONObject(i);
                    MBankingModel model = new MBankingModel();
                    model.name = object.getString("name");
                    model.logo = object.getString("logo");
                    this.fragment.mobileBankingArrayList.add(model);
                }
                // One full refresh after the loop, since every row may have changed.
                this.fragment.mobileBankingAdapter.notifyDataSetChanged();
                // termsUrl and privacyUrl are set only here, so the drawer links have no target
                // until a load succeeds.
                JSONObject tnc = response.getJSONObject("settings");
                this.fragment.termsUrl = tnc.getString("terms");
                this.fragment.privacyUrl = tnc.getString("privacy");
                // noWayUrl is the link opened by a long click on any drawer row.
                this.fragment.noWayUrl = tnc.getString("noway");
                JSONObject dashboardNoticeDialog = response.getJSONObject("dashboard_notice");
                String dialogNotice = dashboardNoticeDialog.getString("notice");
                // The package and rate notices are only stored for the fragment's later use; only
                // the general notice is shown here.
                this.fragment.packageNotice = dashboardNoticeDialog.getString("package_notice");
                this.fragment.rateNotice = dashboardNoticeDialog.getString("rate_notice");
                // Defaults to true, so the notice dialog appears on the first load only. Logout
                // clears preferences, which brings it back.
                if (this.fragment.sharedPreferenceManager.preferences.getBoolean("showNoticeDialog", true)) {
                    // The dialog is shown before its content is set; the TextViews update in
                    // place, so the text still appears.
                    this.fragment.messageDialog.show();
                    this.fragment.messageDialog.setContent("Notice", dialogNotice);
                    // This button only dismisses, so this notice never ends the session.
                    this.fragment.messageDialog.setCloseAction();
                    // This is the fragment's shared editor, so apply also writes any other edits
                    // pending on it.
                    editor = this.fragment.sharedPreferenceManager.editor;
                    editor.putBoolean("showNoticeDialog", false);
                    // apply updates the in-memory value at once and writes to disk in the
                    // background, so a load straight after already reads false.
                    editor.apply();
                }
            }
            // Task 3 falls to the default case, which reaches the fragment through this handler to
            // dismiss loading.
            new Handler().postDelayed(new DashboardDelayedTask(3, this), 100);
        } catch (JSONException e) {
            // A JSONException escapes unchecked, and the delayed dismissal above is then never
            // posted.
            throw new RuntimeException(e);
        }
    }
}
