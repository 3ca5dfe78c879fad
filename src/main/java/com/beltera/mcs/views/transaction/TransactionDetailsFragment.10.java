package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable, View.OnClickListener,
FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener,
TextView.OnEditorActionListener{

    protected MapController mMapController;
    private TextView addressView2;
    private LinearLayout detailsContainer2;
    boolean contentVisible;
    private TextView addressText;
    private TextView addressLabel;
    private TextView dateText;
    private TextView enrichMerchantName;
    private LinearLayout collapsedPanel, alertsContainer;
    private LinearLayout alertContainer;
    private TextView accountFrom, accountTextView;
    private TextView extraLabel;
    private ImageView iconView;
    private ConstraintLayout rootLayout;
    private TextView cardTypeLabel;
    private NestedScrollView scrollView;
    private TextView hoursLabel;
    private TextView headerText;
    private TextView amountTextView, cardNumberText, accurateYesLabel, accurateNoLabel;
    private TextView memoHint;
    private EditText memoEditText;
    private TextView isoMerchantName;
    private TextView balanceText;
    private FeedbackController feedbackController;
    private TextView addressView;
    private ViewGroup bottomSectionContainer;
    private ViewGroup container;
    private PopupWindow popupWindow;
    private Map<String, View> sectionViews = new HashMap<>();

    private Map<String, String> valuesByKey = new HashMap<>();
    private EnrichmentData enrichmentData;
    private List<DynamicLinkPageGroup> pageGroups = null;
    private int selectedIndex = -1;
    private int previousIndex = -1;

    private OndotTransaction transaction;

    private Activity activity;

    private String currencyCode;
    private MCSLogger logger;

    private boolean mapReady = false;

    private int currentPosition = 0;

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ivStreetClick) {
                toggleStreetViewMap();
            } else if (v.getId() == R.id.tvMoreDetails) {
                toggleMoreDetails2();
            } else if (v.getId() == R.id.tvMapCall) {
                dialMerchantPhone();
            } else if (v.getId() == R.id.tvMapEmail) {
                emailMerchant();
            } else if (v.getId() == R.id.tvMapWebsite) {
                openMerchantUrl();
            } else if (v.getId() == R.id.tvMapHours) {
                showMerchantHours();
            } else if (v.getId() == R.id.tvAccurateYes) {
                sendFeedback(true);
            } else if (v.getId() == R.id.tvAccurateNo) {
                sendFeedback(false);
            } else if (v.getId() == R.id.floatingButtonMove) {
                recenterMap();
            } else if (v.getId() == R.id.tag_panel) {
                showTagsPopup();
            } else if(v.getId() == R.id.memo_panel){
                alertContainer.setVisibility(View.VISIBLE);
                collapsedPanel.setVisibility(View.GONE);

                showSoftKeyboard(memoEditText);
            }
        }catch (IgnoredException e){
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.mcs_transaction_details_fragment_layout,container,false);

        }catch (IgnoredException e){
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapController != null)
            mMapController.getMap().onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            alertContainer.setVisibility(View.GONE);
            collapsedPanel.setVisibility(View.VISIBLE);

            String memoText = memoEditText.getText().toString();

            if (TextUtils.isEmpty(memoText)) {
                memoHint.setVisibility(View.VISIBLE);
            } else {
                memoHint.setVisibility(View.GONE);
            }

            dateText.setText(memoText);
            dateText.setVisibility(View.VISIBLE);

            if (getActivity() instanceof TransactionDetailActivity) {
                ((TransactionDetailActivity) getActivity()).sendEditTransactionRequest(memoText);
            }

            // Hide keyboard after done
            hideKeyboard(getActivity());
            return false;
        }
        return false;
    }


    @Override
    public void onFeedbackRequestReady(JSONObject params) {
        setLoading(false);
        MCSApiHandler.getSharedInstance().cloudApiRequestFeedback(getActivity(), params.toString(), new CloudApiResponseListener() {
            @Override
            public void onResponse(String tag, Object response) {
                if (response != null) {
                    getFeedbackController(TransactionDetailsFragment.this).updateFeedbackStatus(getContext());
                    onFeedbackValidated(false);
                }else{
                    updateDetailsSafely(TransactionDetailsFragment.this,true);
                }
            }
            @Override
            public void onError(String message, String code) {
                try {
                    updateDetailsSafely(TransactionDetailsFragment.this,true);
                }catch (IgnoredException e){
                }
            }
        });
    }

    @Override
    public void onFeedbackValidated(boolean show) {
        try {
            if (alertsContainer != null) {
                alertsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }catch (IgnoredException e){
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() instanceof TransactionDetailActivity){
            if(position==3){
                ((TransactionDetailActivity)getActivity()).validateTagAndSendRequest(0);
            }else{
                ((TransactionDetailActivity)getActivity()).validateTagAndSendRequest(position+1);
            }
            popupWindow.dismiss();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mMapController != null)
            mMapController.getMap().onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapController != null)
            mMapController.getMap().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mMapController != null)
            mMapController.getMap().onResume();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        if (getView() == null) {
            logger.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 437));
            return;
        }

        // Get argument key in bundle to get transaction data.
        if (getArguments() == null) {
            logger.debug(StringDecoder.decode("", 91), StringDecoder.decode("", 149));
            return;
        }

        LinearLayout llDetailsContainer = v.findViewById(R.id.llDetailsContainer);
        this.detailsContainer2 = llDetailsContainer;

        this.container = v.findViewById(R.id.dynamic_top_section);
        this.bottomSectionContainer = v.findViewById(R.id.dynamic_bottom_section);

        TransactionDetailUIHelper helper = TransactionDetailUIHelper.getInstance();

        helper.buildDefaultUiWithOrder(activity,
        container,
        bottomSectionContainer,
        sectionViews,
        valuesByKey);

        if(getArguments().containsKey(StringDecoder.decode("", 6))){
            currentPosition = (getArguments().getInt(StringDecoder.decode("", 4)));
            transaction = TransactionRepository.get().getTransactionInfo(currentPosition);
            mapReady = TransactionRepository.get().isRequestTransactionIDs();
            if(transaction != null) {
                feedbackController = new FeedbackController(transaction, this);

                enrichmentData = transaction.getEnrichmentData();
            }
        }

        if(transaction != null){
            if(mapReady){
                if(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionId())){
                    boolean contentFeatureEnabled = SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringDecoder.decode("", -11));
                    if(contentFeatureEnabled && enrichmentData == null) {
                        contentVisible = true;
                    }
                }
            }else {
                if(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId().equalsIgnoreCase(transaction.getTransactionReferenceId())){
                    boolean contentFeatureEnabled = SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringDecoder.decode("", -11));
                    if(contentFeatureEnabled && enrichmentData == null) {
                        contentVisible = true;
                    }
                }
            }
        }

        setupDynamicLinks();

        initViews(getView());
        setClickListeners();

        getCurrencyCode();

        loadMerchantLogo();

        setContentVisible(contentVisible);

         updateCofSection();

        showMerchantName();
        setDynamicLink();

        updateAmount();
        updateAddressView();
        updateMerchantInfo(contentVisible);

        updateTransactionType(contentVisible);
        updateAlertText();
        updateFeeSection(contentVisible);

        populateFeeAndSurcharge();

        updateCardNumber(contentVisible);

        updateAccountLabel(contentVisible);

        updateAccountsVisibility();
        updateContactVisibility();

        setupMap();

        hideExtraDetails();
        updateMemoView();

        initCardFeatures();

        updateContentDescription();

        hidePlaceholderIfEmpty();
    }

}
