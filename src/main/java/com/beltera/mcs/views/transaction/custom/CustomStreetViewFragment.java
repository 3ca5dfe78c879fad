/*
 * Hosts a Street View panorama inside a fragment: the static factory builds it, onCreateView logs
 * a message, inflates the layout and looks up the embedded StreetSupportMapFragment, and
 * getStreetView hands that child to callers. The child reference is only available once the view
 * has been created, so callers must wait for onCreateView before asking for it.
 */
package com.beltera.mcs.views.transaction.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.MCSApplication;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class CustomStreetViewFragment extends Fragment {
    public static final String TAG = "";

    private final MCSLogger logger = new MCSLogger();
    /**
     * Null until onCreateView runs, and also null if the layout holds no fragment with that id.
     */
    private StreetSupportMapFragment streetView;

    /**
     * Sets an empty argument Bundle so that getArguments() returns a non-null Bundle even though
     * nothing is stored in it yet.
     */
    public static CustomStreetViewFragment newInstance() {
        Bundle args = new Bundle();
        CustomStreetViewFragment fragment = new CustomStreetViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when called before onCreateView, since the field is filled in only there.
     */
    public StreetSupportMapFragment getStreetView() {
        return streetView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String tag = MCSApplication.TAG;
        // The log message is decoded at runtime
        int seed = StringDecryptor.getSeed();
        logger.debug(tag, StringDecryptor.MyStringDecryptor(15 + 109, seed * 5 % seed != 0 ? StringDecoder.decode("", 4) : ""));
        View v = inflater.inflate(R.layout.transaction_item_streetview, container, false);
        // The lookup must come after inflate, because inflating the layout is what creates the
        // child fragment in the child fragment manager; the cast fails if that id holds another
        // fragment type.
        streetView = (StreetSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentStreetView);
        return v;
    }

}
