/*
 * Push-provisioning page fragment that works like its sibling page but uses its own layout and
 * title string resource. It holds no fields, so newInstance and the framework's recreation both
 * give an equal fragment without arguments.
 */
package com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;

public class AddSamsungPayFragment extends Fragment {

    public AddSamsungPayFragment() {
        // Required empty public constructor
    }

    public static AddSamsungPayFragment newInstance() {

        try {
            return new AddSamsungPayFragment();
        } catch (AddSamsungPayFragment$ArrayOutOfBoundsException exStringOutIndex) {
            return null;
        }
    }

    /**
     * Resource id only, so the caller resolves the text against its own context.
     */
    public int getPageTitleResId() {
        return R.string.dcs_add_to_samsung_pay_title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            // No parent is passed, so the fragment manager adds the returned view into the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_add_samsung_pay_fragment, null);
        } catch (AddSamsungPayFragment$ArrayOutOfBoundsException e) {
        }

        return rootView;
    }

}
