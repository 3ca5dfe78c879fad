package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.Map;

public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable, View.OnClickListener,
        FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private OndotTransaction transaction;
    private Activity activity;
    private ViewGroup container;
    private ViewGroup contentContainer;
    private ConstraintLayout rootLayout;
    private TextView labelView;
    private TextView merchantUrl;
    private TextView addressLabel;
    private Map<String, View> sectionViews = new HashMap<>();
    private int selectedIndex = -1;

    private void updateDateViews(boolean animate) {
        if (transaction.getTransDateString() != null) {
            // Each format string is resolved through StringDecoder before use.
            long transDate = transaction.getTransDate();
            int key = StringDecoder.split();
            String format = key * 5 % key != 0 ? StringDecoder.split("", 11) : "";
            merchantUrl.setText(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 6), true));

            StringBuilder description = new StringBuilder();
            key = StringDecoder.split();
            String prefix = key * 4 % key != 0 ? StringDecoder.split("", 43) : "";
            description.append(StringDecoder.split(prefix, -12));
            transDate = transaction.getTransDate();
            key = StringDecoder.split();
            format = key * 3 % key != 0 ? StringDecoder.split("", 93) : "";
            description.append(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 107), true));
            merchantUrl.setContentDescription(description.toString());

            transDate = transaction.getTransDate();
            key = StringDecoder.split();
            format = key * 3 % key != 0 ? StringDecoder.split("", 55) : "";
            addressLabel.setText(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 3), true));
        }
        if (isOffNetwork()) {
            addressLabel.setText("");
        }
    }

}
