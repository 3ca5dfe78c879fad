/*
 * Push-provisioning page fragment that inflates a fixed layout and returns a title string resource
 * id for its page label. It keeps no state of its own, so newInstance needs no arguments to build
 * it.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;

public class AddGooglePayFragment extends Fragment {

    /**
     * Android needs a public no-argument constructor so the framework can recreate the fragment.
     */
    public AddGooglePayFragment() {
    }

    public static AddGooglePayFragment newInstance() {

        try {
            return new AddGooglePayFragment();
        } catch (AddGooglePayFragment$NullPointerException exNullPointer) {
            return null;
        }
    }

    public int getPageTitleResId() {
        return R.string.dcs_add_to_google_pay_title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // With no parent passed, the layout's root LayoutParams are not built from a
            // container, and the fragment manager attaches the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_add_google_pay_fragment, null);
        } catch (AddGooglePayFragment$NullPointerException exNull) {
        }

        return rootView;
    }
}
