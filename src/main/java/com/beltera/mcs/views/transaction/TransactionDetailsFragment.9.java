package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private MCSLogger logger;

    protected MapController mMapController;
    private OndotTransaction transaction;
    private ConstraintLayout rootLayout;
    private NestedScrollView scrollView;
    private TextView headerText;
    private RelativeLayout bottomContainer;
    private TextView enrichMerchantName;
    private TextView addressView;
    private TextView addressView2;
    private TextView extraLabel;

    private TextView balanceText, dateText;

    private TextView amountLabel;
    private TextView amountView;
    private TextView currencyView;
    private TextView accountFrom, accountTextView;
    private CircleImageView leftArrowButton;
    private CircleImageView rightArrowButton;
    private ImageView iconView;
    private LinearLayout alertContainer;
    private LinearLayout collapsedPanel;
    private RelativeLayout disputePanel;
    private View accountRow;

    private TextView accurateYesLabel;

    private String currencyCode;
    private TextView cardNumberView;
    private TextView cardTypeLabel;

    private ViewGroup container;

    private Map<String, View> sectionViews = new HashMap<>();

    private int selectedIndex = -1;
    private int previousIndex = -1;
    private int currentPosition = 0;
    private Activity activity;

    private TextView amountTextView;
    private FeedbackController feedbackController;

    private ImageView cofTypeIcon;
    private TextView cofFeedbackTitle;

    private void updateCofSection() {
        CofStatus cofStatus = transaction != null ? transaction.getCofStatus() : null;
        if (cofStatus == null) {
            accountRow.setVisibility(View.GONE);
            return;
        }
        String cofTypeString = cofStatus.getCofType();
        CofType cofType = null;
        boolean needCofFeedBack = false;
        if (Integer.parseInt("0") == 0) {
            cofType = CofType.fromString(cofTypeString);
            needCofFeedBack = cofStatus.isNeedCofFeedback();
        }
        boolean isActive = cofStatus.isActive();
        if (cofType == CofType.EMPTY) {
            accountRow.setVisibility(View.GONE);
            return;
        }
        if (cofStatus.getStatusReason() != null) {
            String statusReason = cofStatus.getStatusReason();
            int seed = 1;
            if (Integer.parseInt("0") == 0) {
                seed = StringDecoder.seed();
            }
            // The row stays hidden for this status reason
            String hiddenStatusReason = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(8, ""), -73);
            if (statusReason.equals(hiddenStatusReason)) {
                accountRow.setVisibility(View.GONE);
                return;
            }
        }
        if (!isActive && !needCofFeedBack) {
            accountRow.setVisibility(View.GONE);
            return;
        }

        accountRow.setVisibility(View.VISIBLE);
        if (!isActive) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_question);
            }
            cofTypeIcon.setImageResource(R.drawable.my_merchant_icon);
            cardNumberView.setVisibility(View.GONE);
        } else if (cofType == CofType.COF) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_card_on_file);
            }
            cofTypeIcon.setImageResource(R.drawable.my_merchant_icon);
            cardNumberView.setVisibility(View.VISIBLE);
        } else if (cofType == CofType.RECURRING) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_recurring_payment);
            }
            cofTypeIcon.setImageResource(R.drawable.refresh_icon);
            cardNumberView.setVisibility(View.VISIBLE);
        }

        if (transaction.getCrdNoMask() != null) {
            String cn_replaced = "", cardNoToShow = "";
            if (Integer.parseInt("0") == 0) {
                cn_replaced = transaction.getCrdNoMask().replace("", "");
                cardNoToShow = cn_replaced.trim();
            }

            if (transaction.getCardType() != null) {
                cardNumberView.setText(transaction.getCardType() + getString(R.string.app_card_number_prefix_text) + cardNoToShow);
            } else {
                cardNumberView.setText(getString(R.string.app_card_number_prefix_text) + cardNoToShow);
            }
        }
    }

    private void updateContentDescription() {

        CharSequence am = "";

        StringBuilder stringBuilder = new StringBuilder();

        if (Integer.parseInt("0") == 0) {
            am = amountView.getText();
        }
        stringBuilder.append(am.toString());

        stringBuilder.append(" ");

        CharSequence cc = currencyView.getText().toString();
        stringBuilder.append(cc);

        int seed = StringDecoder.seed();
        String dc = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(25, ""), 58);
        stringBuilder.append(dc);
        stringBuilder.append(headerText.getText().toString());

        int secondSeed = StringDecoder.seed();
        String ds = StringDecoder.decode(secondSeed * 3 % secondSeed != 0 ? StringDecryptor.decrypt(57, "") : "", 825);
        stringBuilder.append(ds);

        CharSequence ad = addressView2.getText().toString();
        stringBuilder.append(ad);

        rootLayout.setContentDescription(stringBuilder.toString());

        if (OnDotAppUtils.isSDKMode()) {
            rootLayout.setAccessibilityTraversalAfter(R.id.titlebar_right_link);
        }

    }

    private void updateAddressView() {
        if (Integer.parseInt("0") == 0) {
            addressView.setVisibility(View.GONE);
        }
        String addressString = "";
        if (transaction.getEnrichmentData() != null && transaction.getEnrichmentData().getMerchant() != null && transaction.getEnrichmentData().getMerchant().getAddress() != null) {
            MerchantAddress address = transaction.getEnrichmentData().getMerchant().getAddress();
            if (address != null) {
                if (!TextUtils.isEmpty(address.getStreetAddress())) {
                    StringBuilder street = new StringBuilder();
                    street.append(Integer.parseInt("0") == 0 ? address.getStreetAddress() : "");
                    street.append("\n");
                    addressString = street.toString();
                }

                String state = Integer.parseInt("0") == 0 ? "" : null;
                String zipCode = "";
                if (address.getState() != null) {
                    state = address.getState();
                }

                if (address.getPostalCode() != null) {
                    zipCode = address.getPostalCode();
                }

                StringBuilder locationBuilder = new StringBuilder();
                locationBuilder.append(Integer.parseInt("0") == 0 ? addressString : "");
                locationBuilder.append(Integer.parseInt("0") == 0 ? formatValue(address.getCity()) : "");
                StringBuilder stateZipBuilder = new StringBuilder();

                stateZipBuilder.append(Integer.parseInt("0") == 0 ? state : "");
                stateZipBuilder.append(Integer.parseInt("0") == 0 ? " " : "");
                stateZipBuilder.append(Integer.parseInt("0") == 0 ? zipCode : "");

                locationBuilder.append(Integer.parseInt("0") == 0 ? formatValue(stateZipBuilder.toString()) : "");
                String address_is = locationBuilder.toString();
                address_is += address.getCountry() != null ? address.getCountry() : "";
                addressString = address_is;
            }
        }

        if (!TextUtils.isEmpty(addressString)) {
            if (Integer.parseInt("0") == 0) {
                addressView.setText(org.apache.commons.text.a_2.a(addressString));
            }
            addressView.setVisibility(View.VISIBLE);
        } else {
            String location = getLocationText();
            if (!TextUtils.isEmpty(location)) {
                if (Integer.parseInt("0") == 0) {
                    addressView.setText(org.apache.commons.text.a_2.a(location));
                }
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean canClosePage() {
        if (alertContainer.getVisibility() == View.GONE) {
            return true;
        }
        if (Integer.parseInt("0") == 0) {
            alertContainer.setVisibility(View.GONE);
        }
        collapsedPanel.setVisibility(View.VISIBLE);
        updateMemoView();
        return false;
    }

    @Override
    public void canShowStreetView(boolean canShow) {
        try {
            if (!canShow) {
                if (Integer.parseInt("0") == 0)
                    mMapController.setView(MapController.MapViewType.MAP);
                iconView.setImageResource(R.drawable.streetview_thumb);
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
            }
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    @Override
    public void onAttach(Context ctx) {
        try {
            super.onAttach(ctx);
            activity = getActivity();
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    public void decideVisiblityOfArrowButtons() {
        if (currentPosition != 0) {
            if (Integer.parseInt("0") == 0) {
                leftArrowButton.setVisibility(View.VISIBLE);
            }
            leftArrowButton.setContentDescription(getString(R.string.app_transaction_left_button_content_description));
        } else {
            leftArrowButton.setVisibility(View.INVISIBLE);
        }
        int timeLineSize = 0;
        if ((activity instanceof TransactionDetailActivity) && ((TransactionDetailActivity) activity).getViewPagerAdapter() != null) {
            timeLineSize = ((TransactionDetailActivity) activity).getViewPagerAdapter().getItemCount();
        }
        if (timeLineSize > 0 && currentPosition == (timeLineSize - 1)) {
            rightArrowButton.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt("0") == 0) {
                rightArrowButton.setVisibility(View.VISIBLE);
            }

            rightArrowButton.setContentDescription(getString(R.string.app_transaction_right_button_content_description));
        }

    }

    @Override
    public void interceptScrolling(boolean intercept) {
        try {
            scrollView.requestDisallowInterceptTouchEvent(intercept);
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    public void needLazyUpdate(boolean isThirdLazy) {
        setupDynamicLinks();
        if (Integer.parseInt("0") == 0)
            setContentVisible(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            loadMerchantLogo();
        if (Integer.parseInt("0") == 0)
            updateAddressView();
        if (Integer.parseInt("0") == 0)
            updateContactVisibility();
        if (Integer.parseInt("0") == 0)
            updateCofSection();
        if (Integer.parseInt("0") == 0)
            showMerchantName();
        if (Integer.parseInt("0") == 0)
            setDynamicLink();
        if (Integer.parseInt("0") == 0)
            updateAmount();
        if (Integer.parseInt("0") == 0)
            updateMerchantInfo(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            updateTransactionType(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            updateDetailRows(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            updateCardNumber(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            updateAccountLabel(isThirdLazy);
        if (Integer.parseInt("0") == 0)
            setupMap();
        if (Integer.parseInt("0") == 0)
            updateMemoView();
        initCardFeatures();
    }

    public OndotTransaction getItem() {
        return transaction;
    }

    public TransactionDetailsFragment initCardFeatures() {
        SystemConfig systemConfig = null;
        int seed = 1;
        if (Integer.parseInt("0") == 0) {
            systemConfig = SystemConfig.getSharedInstance(activity);
            seed = StringDecoder.seed();
        }
        String featureName = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 103) : "", 4);
        boolean isFeatureEnabled = systemConfig.isFeatureEnable(featureName);

        SystemConfig availabilityConfig = SystemConfig.getSharedInstance(activity);
        int availabilitySeed = StringDecoder.seed();
        if (availabilityConfig.isFeatureAvailable(StringDecoder.decode(availabilitySeed * 5 % availabilitySeed != 0 ? StringDecryptor.decrypt(6, "") : "", 67))) {
            SystemConfig cardConfig = SystemConfig.getSharedInstance(activity);
            int cardSeed = StringDecoder.seed();
            isFeatureEnabled = cardConfig.isFeatureEnable(StringDecoder.decode(cardSeed * 4 % cardSeed == 0 ? "" : StringDecryptor.decrypt(46, ""), 4));
        }

        bottomContainer.setVisibility(isFeatureEnabled ? View.VISIBLE : View.GONE);
        if (Integer.parseInt("0") == 0)
            disputePanel.setVisibility(View.GONE);
        updateTags();
        return this;
    }

    public void initFeedback() {
        FeedbackController fc = new FeedbackController(transaction, this);
        if (Integer.parseInt("0") == 0)
            feedbackController = fc;

        int seed = 1;
        if (Integer.parseInt("0") == 0)
            seed = StringDecryptor.seed();
        String workType;
        workType = StringDecryptor.decrypt(1739, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 107));

        if (Integer.parseInt("0") == 0)
            fc = fc.workType(workType);

        fc.execute(new Context[]{getContext()});
    }

}
