/*
 * Shows a static history layout by inflating fragment_history without attaching it, so the
 * container adds the view itself. No data is loaded or bound.
 */
package com.alderen.topup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alderen.topup.R;

public class HistoryFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the arguments are read but not kept
        if (this.k != null) {
            this.k.getString("param1");
            this.k.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false);
    }
}
