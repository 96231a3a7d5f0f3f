/*
 * Unlike androidx, whose Fragment keeps its own lifecycle apart from android.app.Fragment, this
 * one runs on the platform fragment; k is filled only in onCreate.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the androidx Fragment, on the platform fragment: its lifecycle, and the shrunk names
 * of the members the app's fragments call.
 */
public class Fragment extends android.app.Fragment {
    /** arguments */
    public Bundle k;
    /** cached inflater */
    public LayoutInflater O;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public LayoutInflater x(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    /** requireContext */
    public final Context F() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context i() {
        return getContext();
    }

    public final Activity g() {
        return getActivity();
    }

    public final void J(Intent intent) {
        startActivity(intent);
    }

    public final boolean n() {
        return isAdded();
    }
}
