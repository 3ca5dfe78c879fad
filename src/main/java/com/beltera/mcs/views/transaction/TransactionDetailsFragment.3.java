package com.beltera.mcs.views.transaction;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.n;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

/**
 * Screen for one transaction; it implements its own click, item-click and editor-action listeners
 * plus the map and feedback callbacks, so the instance itself can be registered for each of them.
 */
public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView emailText;
    private ImageView feedbackMerchantIcon;
    private TextView websiteText;
    private TextView cofFeedbackTitle;
    private TextView hoursText;
    private TextView cofFeedbackSubtitle;
    private TextView moreDetailsText;
    private CircleImageView leftArrowButton;
    private TextView tagValueText;
    private CircleImageView rightArrowButton;
    private TextView tagTitleText;
    private TextView memoValueText;
    private TextView isoMerchantName;
    private TextView atmAmountTitle1;
    private TextView atmAmountValue1;
    private TextView atmSurchargeTitle1;
    private TextView atmSurchargeValue1;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    private TextView memoTitleText;
    private TextView merchantTypeText;
    private TextView merchantCategoryText;
    private ImageView merchantLogo;
    private ShimmerFrameLayout iconShimmer;
    private NestedScrollView shimmerContainer;
    private ShimmerFrameLayout merchantNameShimmer;
    private ShimmerFrameLayout merchantAmountShimmer;
    private ShimmerFrameLayout merchantTypeShimmer;
    private ShimmerFrameLayout merchantCategoryShimmer;
    private EditText memoEditText;
    private LinearLayout memoValueLayout;
    private ConstraintLayout mapSwitchLayout;
    private OndotTransaction transaction;
    private RelativeLayout mapViewContainer;
    private FloatingActionButton fabButton;
    private LinearLayout moreContainer;
    private View extraDetailsContainer;
    private LinearLayout contactLayout;
    private ConstraintLayout additionalDetails;
    private LinearLayout tagPanel;
    private LinearLayout memoPanel;
    private ConstraintLayout headerContainer;
    private LinearLayout optionsLayout;
    private ImageView streetViewButton;
    private RelativeLayout disputePanel;
    private NestedScrollView scrollView;
    private RelativeLayout emailPanel;
    private TextView merchantNameText;
    private TextView merchantAddressText;
    private TextView merchantAmountText;
    private TextView merchantStatusText;
    private TextView transactionDateText;
    private LinearLayout tagPanelContainer;
    private TextView transactionTimeText;
    private TextView cardNumberText;
    private TextView accountFromText;
    private View cofFeedbackView;
    private TextView enrichMerchantName;
    private RelativeLayout feedbackRow;
    private TextView callText;
    private ImageView feedbackArrow;
    private MCSLogger logger;

    // Binds all views of the transaction details layout and sets up the memo field and slider arrows.
    private void initViews(View view) {
        // Each cast must match the view type in the layout or a ClassCastException is thrown; an
        // id missing from the layout gives null, which later fails at the first call on
        // memoEditText, contactLayout or either arrow.
        headerContainer = (ConstraintLayout) view.findViewById(R.id.transaction_layout_header_container);
        mapViewContainer = (RelativeLayout) view.findViewById(R.id.mapView);
        fabButton = (FloatingActionButton) view.findViewById(R.id.floatingButtonMove);
        streetViewButton = (ImageView) view.findViewById(R.id.ivStreetClick);
        scrollView = (NestedScrollView) view.findViewById(R.id.nsvContainer);
        merchantNameText = (TextView) view.findViewById(R.id.tvMerchantName);
        enrichMerchantName = (TextView) view.findViewById(R.id.tvEnrichMerchantName);
        isoMerchantName = (TextView) view.findViewById(R.id.tvISOMerchantName);
        mapSwitchLayout = (ConstraintLayout) view.findViewById(R.id.include_merchant_mapview_switch);
        cofFeedbackView = view.findViewById(R.id.id_cof_feedback);
        feedbackRow = (RelativeLayout) view.findViewById(R.id.feedback_row);
        feedbackArrow = (ImageView) view.findViewById(R.id.feedback_img_arrow_right);
        feedbackMerchantIcon = (ImageView) view.findViewById(R.id.feedback_merchant_icon);
        cofFeedbackTitle = (TextView) view.findViewById(R.id.cofFeedbackTxtTitle);
        cofFeedbackSubtitle = (TextView) view.findViewById(R.id.cofFeedbackTxtSubTitle);
        merchantAddressText = (TextView) view.findViewById(R.id.tvMerchantAddress);
        iconShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmerIconContainer);
        merchantNameShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_merchantName);
        merchantAmountShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_merchantAmount);
        merchantTypeShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_MerchantType);
        merchantCategoryShimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_merchantCategory);
        merchantLogo = (ImageView) view.findViewById(R.id.ivMerchantLogo);
        merchantAmountText = (TextView) view.findViewById(R.id.tvMerchantAmount);
        merchantStatusText = (TextView) view.findViewById(R.id.tvMerchantStatus);
        transactionDateText = (TextView) view.findViewById(R.id.tvTransactionDate);
        transactionTimeText = (TextView) view.findViewById(R.id.tvTransactionTime);
        cardNumberText = (TextView) view.findViewById(R.id.tvTransactionCardNo);
        accountFromText = (TextView) view.findViewById(R.id.tvTransactionAccountFrom);
        merchantTypeText = (TextView) view.findViewById(R.id.tvMerchantType);
        merchantCategoryText = (TextView) view.findViewById(R.id.tvMerchantCategory);
        atmAmountTitle1 = (TextView) view.findViewById(R.id.tv_atm_amount_title_1);
        atmAmountValue1 = (TextView) view.findViewById(R.id.tv_atm_amount_value_1);
        atmSurchargeTitle1 = (TextView) view.findViewById(R.id.tv_atm_surcharge_title_1);
        atmSurchargeValue1 = (TextView) view.findViewById(R.id.tv_atm_surcharge_value_1);
        atmSurchargeTitle2 = (TextView) view.findViewById(R.id.tv_atm_surcharge_title_2);
        atmSurchargeValue2 = (TextView) view.findViewById(R.id.tv_atm_surcharge_value_2);
        contactLayout = (LinearLayout) view.findViewById(R.id.llMerchantContacts);
        // These four lookups search only inside contactLayout, so their ids must sit under
        // llMerchantContacts; a null contactLayout throws here.
        callText = (TextView) contactLayout.findViewById(R.id.tvMapCall);
        emailText = (TextView) contactLayout.findViewById(R.id.tvMapEmail);
        websiteText = (TextView) contactLayout.findViewById(R.id.tvMapWebsite);
        hoursText = (TextView) contactLayout.findViewById(R.id.tvMapHours);
        extraDetailsContainer = view.findViewById(R.id.extra_details_container);
        moreContainer = (LinearLayout) view.findViewById(R.id.llMoreContainer);
        moreDetailsText = (TextView) view.findViewById(R.id.tvMoreDetails);
        tagPanel = (LinearLayout) view.findViewById(R.id.tag_panel);
        tagPanelContainer = (LinearLayout) view.findViewById(R.id.llTagPanel);
        memoPanel = (LinearLayout) view.findViewById(R.id.memo_panel);
        disputePanel = (RelativeLayout) view.findViewById(R.id.disputepanel);
        emailPanel = (RelativeLayout) view.findViewById(R.id.email_Panel);
        tagValueText = (TextView) view.findViewById(R.id.tag_value);
        tagTitleText = (TextView) view.findViewById(R.id.title_tag);
        memoValueText = (TextView) view.findViewById(R.id.memo_value);
        memoTitleText = (TextView) view.findViewById(R.id.txtMemo);
        memoEditText = (EditText) view.findViewById(R.id.et_value_memo);
        optionsLayout = (LinearLayout) view.findViewById(R.id.ll_options);
        memoValueLayout = (LinearLayout) view.findViewById(R.id.ll_memo_value);
        additionalDetails = (ConstraintLayout) view.findViewById(R.id.additional_details);
        shimmerContainer = (NestedScrollView) view.findViewById(R.id.shimmerWholeContainer);

        // Only this view is null-checked, so the layout may leave it out; when present it starts
        // hidden whatever the layout sets.
        if (cofFeedbackSubtitle != null) {
            cofFeedbackSubtitle.setVisibility(View.GONE);
        }

        // Spoken label for accessibility services, since the field may show no visible text.
        memoEditText.setContentDescription(getString(R.string.txt_add_a_memo_edit_desc));
        // Turning off horizontal scrolling lets long memo text wrap onto new lines instead of
        // running off to the side.
        memoEditText.setHorizontallyScrolling(false);
        // Fixes the box at five lines high whether it holds no text or one word.
        memoEditText.setLines(5);
        // Keeps text and cursor at the top corner of the five-line box; START follows layout
        // direction, so right-to-left locales start on the right.
        memoEditText.setGravity(Gravity.TOP | Gravity.START);

        leftArrowButton = (CircleImageView) view.findViewById(R.id.left_nav);
        rightArrowButton = (CircleImageView) view.findViewById(R.id.right_nav);
        // Runs only after both arrow fields are assigned and before their click listeners are
        // attached.
        decideVisiblityOfArrowButtons();
        // The clicked view is passed on to the slider handler.
        leftArrowButton.setOnClickListener((view1) -> {
            onLeftSliderClick(view1);
        });
        rightArrowButton.setOnClickListener((view1) -> {
            onRightSliderClick(view1);
        });
    }
}
