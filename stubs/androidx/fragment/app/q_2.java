package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk androidx Fragment base: maps the platform fragment's lifecycle onto the
 * shrunk names the app's fragments override and call.
 */
public class q_2 extends Fragment {
    /** arguments */
    public Bundle k;
    /** set by a lifecycle method that ran */
    public boolean H;
    /** cached inflater */
    public LayoutInflater O;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k = getArguments();
        t(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        q();
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    /** onCreate */
    public void t(Bundle savedInstanceState) {
        H = true;
    }

    /** onCreateView */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onStart */
    public void q() {
        H = true;
    }

    /** onResume */
    public void y() {
        H = true;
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
