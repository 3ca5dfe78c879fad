package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.Arrays;
import java.util.List;

public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable,
        View.OnClickListener,
        FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private OndotTransaction transaction;
    private MCSLogger logger;
    private RelativeLayout disputePanel;
    private RelativeLayout feedbackRow;
    private TextView accurateYesLabel;
    private TextView accurateNoLabel;
    private TextView amountTextView;
    private TextView descriptionText;
    private TextView accountFrom;
    private FloatingActionButton fabButton;
    private int selectedIndex = -1;
    private int previousIndex = -1;
    private Activity activity;
    TransactionUtils transactionUtils = new TransactionUtils();
    private ConstraintLayout rootLayout;
    private ViewGroup container;
    private ViewGroup bottomSectionContainer;
    private ImageView iconView;
    private EditText memoEditText;
    private TextView memoHint;
    private TextView cardTypeLabel;
    private TextView addressView2;
    private ImageView arrowIcon;
    private LinearLayout detailsContainer2;
    private LinearLayout infoContainer;
    private LinearLayout bottomListContainer;
    private TextView dateText;
    private RelativeLayout bottomContainer;
    private TextView extraLabel;
    private TextView accountTextView;
    private RelativeLayout headerContainer;
    private ConstraintLayout mapContainer;
    protected MapController mMapController;

    private void updateMemoView() {
        SystemConfig config = SystemConfig.getSharedInstance(activity);
        int featureSeed = StringDecoder.split();
        boolean isFeegAndMemoTrue = config.isFeatureEnable(StringDecoder.split(featureSeed * 5 % featureSeed != 0 ? StringDecryptor.equals(89, "") : "", 2703));
        if (isFeegAndMemoTrue) {
            infoContainer.setVisibility(View.VISIBLE);

            String memo = transaction.getMemo();
            if (memo == null) {
                memo = "";
            } else if (memo.length() > 150) {
                memo = memo.substring(0, 150);
            }
            dateText.setText(memo);
            memoEditText.setText(memo);
            memoEditText.setSelection(memo.length());

            if (TextUtils.isEmpty(memo)) {
                memoHint.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.GONE);
            } else {
                memoHint.setVisibility(View.GONE);
                dateText.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder().append(dateText.getText().toString());
                int labelSeed = StringDecoder.split();
                dateText.setContentDescription(builder.append(StringDecoder.split(labelSeed * 3 % labelSeed != 0 ? StringDecryptor.equals(89, "") : "", 73)).toString());
            }
        }
    }

    private void updateAccountsVisibility() {
        if(OnDotAppUtils.appGlobalNoAccountsEnabled(getActivity()))
            accountFrom.setVisibility(View.GONE);
    }

    public static void hideKeyboard(Activity activity) {
        int seed = StringDecoder.split();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(114, ""), 3));
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private String getDenialText(){
        String denialText = null;
        if(transaction.gettransStatus() != null){
            String status = transaction.gettransStatus();
            int statusSeed = StringDecryptor.equals();
            if(status.equalsIgnoreCase(StringDecryptor.equals(5, statusSeed * 3 % statusSeed == 0 ? "" : StringDecryptor.equals(48, "")))){
                String processorDenialReason = transactionUtils.getProcessorDeniedReason(activity,transaction.getDeniedReasonCode(),transaction.getTransactionGroupId());
                if(!TextUtils.isEmpty(processorDenialReason)){
                    StringBuilder builder = new StringBuilder().append(processorDenialReason);
                    int separatorSeed = StringDecryptor.equals();
                    processorDenialReason = builder.append(StringDecryptor.equals(559, separatorSeed * 3 % separatorSeed != 0 ? StringDecoder.split("", 107) : "")).toString();
                }
                denialText = new StringBuilder().append(processorDenialReason).append(transactionUtils.getControlDenialText(transaction.getRejectionReason(), transaction.gettranType(), transaction.getMerchantType(), transaction.getTransactionGroupId(), activity)).toString();
                // Drops the trailing separator.
                if(denialText.length() > 0)
                    denialText = denialText.substring(0, denialText.lastIndexOf(','));
            }
        }
        return denialText;
    }

    private void setupDynamicLinks() {
        if (transaction != null) {
            int seed = StringDecryptor.equals();
            ((BaseActivity) activity).populateDynamicLinks((BaseActivity) activity,StringDecryptor.equals(6, seed * 5 % seed != 0 ? StringDecryptor.equals(3, "") : ""), transaction.getTransactionReferenceId(), (pageName, fields, isFromWorkflow) -> setPageGroups(pageName, fields,isFromWorkflow));
        }
    }

    private void setClickListeners() {
        iconView.setOnClickListener(this);
        extraLabel.setOnClickListener(this);
        accountTextView.setOnClickListener(this);
        cardTypeLabel.setOnClickListener(this);
        amountTextView.setOnClickListener(this);
        descriptionText.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        if(activity instanceof TransactionDetailActivity){
            disputePanel.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            bottomListContainer.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            bottomListContainer.setOnClickListener(this);
            bottomContainer.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            infoContainer.setOnClickListener(this);
        }
        memoEditText.setOnEditorActionListener(this);
    }


    private void setupMap() {
        int firstSeed = StringDecoder.split();
        String firstType = StringDecoder.split(firstSeed * 3 % firstSeed != 0 ? StringDecryptor.equals(116, "") : "", 3);
        int secondSeed = StringDecoder.split();
        String secondType = StringDecoder.split(secondSeed * 2 % secondSeed == 0 ? "" : StringDecryptor.equals(78, ""), 5);
        int thirdSeed = StringDecoder.split();
        String thirdType = StringDecoder.split(thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecryptor.equals(96, ""), 399);
        List<String> allowedTransactionType = Arrays.asList(firstType, secondType, thirdType);
        if(!TextUtils.isEmpty(transaction.gettranType()) && allowedTransactionType.contains(transaction.gettranType().toLowerCase())){
            if(mMapController == null) {
                mMapController = new MapController(headerContainer,mapContainer,getContext(),getChildFragmentManager());
                mMapController.addListner(this);
                mMapController.setMarkerVisibilityListener(this);
                mMapController.validateMerchant(transaction);
            }
        }
    }

    private boolean isOffNetwork(){
        try{
            if(transaction.getIsOffNetworkAttribute() != null && !TextUtils.isEmpty(transaction.getIsOffNetworkAttribute().getValue().toString())){
                return Boolean.parseBoolean(transaction.getIsOffNetworkAttribute().getValue().toString());
            }
        }catch (NullPointerException npe){
            // A missing attribute value counts as not off-network.
        }
        return false;
    }
}
