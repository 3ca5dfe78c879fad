package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.n;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Shows the details of a single transaction.
public class TransactionDetailsFragment extends n implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView headerText;
    private ImageView infoIcon;
    private TextView headerText2;
    private TextView addressView;
    private TextView addressView2;
    private TextView enrichMerchantName;
    private TextView descriptionText;
    private CircleImageView leftArrowButton;
    private TextView addressText;
    private CircleImageView rightArrowButton;
    private TextView merchantUrl;
    private TextView cardTypeLabel;
    private TextView cardNumberView;
    private TextView cardNumberText;
    private TextView isoMerchantName;
    private TextView accurateYesLabel;
    private TextView accurateNoLabel;
    private TextView balanceText;
    private TextView dateText;
    private TextView hoursLabel;
    private TextView currencyView;
    private TextView amountView;
    private ImageView cofTypeIcon;
    private ShimmerFrameLayout headerShimmer;
    private NestedScrollView contentScroll;
    private ShimmerFrameLayout detailsShimmer;
    private ShimmerFrameLayout detailsShimmer2;
    private ShimmerFrameLayout alertShimmer;
    private ShimmerFrameLayout feedbackShimmer;
    private EditText memoEditText;
    private LinearLayout infoContainer;
    private ConstraintLayout mapContainer;
    private OndotTransaction transaction;
    private RelativeLayout feedbackRow;
    private EnrichmentData enrichmentData;
    private FloatingActionButton fabButton;
    private String currencyCode;
    private LinearLayout sideContainer;
    private Activity activity;
    private View sectionDivider;
    private LinearLayout collapsedPanel;
    private LinearLayout bottomListContainer;
    private LinearLayout detailsContainer;
    private ProgressBar loadingBar;
    private ConstraintLayout rootLayout;
    private LinearLayout detailsContainer2;
    private ViewGroup container;
    private LinearLayout alertsContainer;
    private ViewGroup bottomSectionContainer;
    private LinearLayout alertContainer;
    protected MapController mMapController;
    private ConstraintLayout additionalDetails;
    private LinearLayout contactLayout;
    private ImageView iconView;
    private RelativeLayout headerContainer;
    private NestedScrollView scrollView;
    private TextView cofFeedbackTitle;
    private RelativeLayout bottomContainer;
    private FeedbackController feedbackController;
    private TextView atmSurchargeTitle;
    private TextView atmSurchargeValue1;
    boolean contentVisible;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    private LinearLayout actionsContainer;
    private TextView extraLabel;
    private PopupWindow popupWindow;
    private TextView amountTextView;
    private View accountRow;
    private TextView accountFrom;
    private RelativeLayout disputePanel;
    private TextView memoHint;
    private ImageView logoView;
    private TextView accountTextView;
    private Map<String, View> sectionViews = new HashMap<>();
    private Map<String, String> valuesByKey = new HashMap<>();
    private List<DynamicLinkPageGroup> pageGroups = null;
    private int selectedIndex = -1;
    private int previousIndex = -1;
    private boolean mapReady = false;
    TransactionUtils transactionUtils = new TransactionUtils();
    private boolean expanded = false;
    private int currentPosition = 0;
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private MCSLogger logger;

    public static ShimmerFrameLayout getHeaderShimmer(TransactionDetailsFragment instance) {
        return instance.headerShimmer;
    }

    public static FeedbackController getFeedbackController(TransactionDetailsFragment instance) {
        return instance.feedbackController;
    }

    private void onRightSliderClick(View v) {
        Activity current = this.activity;
        if (current != null) {
            ((TransactionDetailActivity) current).onRightSliderButtonClicked(this.rightArrowButton, this.leftArrowButton);
        }
    }

    private void updateTransactionType(boolean showOne) {
        boolean noTypeDisplay = TextUtils.isEmpty(transaction.getTransactionTypeDisplay());
        int step = 11;
        String displayText = "";
        String typeValue;
        if (!noTypeDisplay) {
            OndotTransaction current = transaction;
            int base;
            int offset;
            int flag;
            String tranType;
            if (Integer.parseInt("0") != 0) {
                base = 0;
                offset = 0;
                flag = 11;
                tranType = null;
            } else {
                tranType = current.gettranType();
                offset = 63;
                flag = 7;
                base = 19;
            }
            int key;
            int seed;
            if (flag != 0) {
                key = base - offset;
                seed = StringDecryptor.equals();
            } else {
                key = 1;
                seed = 1;
            }
            if (!tranType.equalsIgnoreCase(StringDecryptor.equals(key,
                    seed * 3 % seed != 0
                    ? StringDecoder.split("", 74) : ""))) {
                this.amountView.setText(Integer.parseInt("0") != 0 ? null : transaction.getTransactionTypeDisplay());
                typeValue = transaction.getTransactionTypeDisplay();
            } else {
                typeValue = "";
            }
        } else {
            typeValue = "";
        }
        if (!TextUtils.isEmpty(transaction.getTransactionSubTypeDisplay())) {
            StringBuilder sb = new StringBuilder();
            String separator;
            if (Integer.parseInt("0") != 0) {
                separator = null;
            } else {
                sb.append(typeValue);
                separator = " ";
                step = 4;
            }
            TransactionDetailsFragment fragment;
            if (step != 0) {
                sb.append(separator);
                fragment = this;
            } else {
                fragment = null;
            }
            typeValue = sb.append(fragment.transaction.getTransactionSubTypeDisplay()).toString();
        }
        if (!this.isOffNetwork()) {
            displayText = typeValue;
        }

        TextView typeView = this.amountView;
        if (Integer.parseInt("0") == 0) {
            typeView.setText(displayText.trim());
        }

        if (this.feedbackShimmer.c()) {
            this.feedbackShimmer.d(null);
        }
    }

    private void updateMerchantInfo(boolean showOne) {
        OndotTransaction current = this.transaction;
        if (current == null) {
            return;
        }
        String merchantNameDisplay = current.getMerchantDisplayableType();
        int flag = 7;
        int seed = 1;
        int offset = 0;
        if (merchantNameDisplay != null) {
            String value;
            if ((Integer.parseInt("0") != 0 ? null : this.transaction).getMerchantDisplayableType().contains(" ")) {
                StringBuilder sb = new StringBuilder();
                int state;
                String number;
                String firstLetter;
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                    number = "0";
                    firstLetter = null;
                } else {
                    firstLetter = this.transaction.getMerchantDisplayableType();
                    number = "0";
                    state = 7;
                }
                if (state != 0) {
                    firstLetter = firstLetter.substring(0, 1);
                    number = "0";
                    state = 0;
                } else {
                    state += 6;
                }
                TransactionDetailsFragment fragment;
                if (Integer.parseInt(number) != 0) {
                    state += 14;
                    fragment = null;
                } else {
                    sb.append(firstLetter.toUpperCase());
                    state += 7;
                    fragment = this;
                }
                String rest;
                int start;
                if (state != 0) {
                    rest = fragment.transaction.getMerchantDisplayableType();
                    start = 1;
                } else {
                    start = 0;
                    rest = null;
                }
                value = sb.append(rest.substring(start).toLowerCase()).toString();
            } else {
                value = capitalizeWords(this.transaction.getMerchantDisplayableType());
            }
            this.currencyView.setText(capitalizeWords(value));
        }
        if (this.transaction.getMerchantType() != null) {
            OndotTransaction currentTransaction = this.transaction;
            int subtrahend;
            String merchantType;
            if (Integer.parseInt("0") != 0) {
                flag = 10;
                subtrahend = 0;
                merchantType = null;
            } else {
                merchantType = currentTransaction.getMerchantType();
                offset = -9;
                subtrahend = 8;
            }
            int divisor;
            int key;
            if (flag != 0) {
                divisor = StringDecryptor.equals();
                key = offset - subtrahend;
                seed = divisor;
            } else {
                divisor = 1;
                key = 1;
            }
            if (merchantType.equalsIgnoreCase(StringDecryptor.equals(key,
                    seed * 3 % divisor == 0 ? ""
                    : StringDecryptor.equals(22, "")))) {
                this.currencyView.setVisibility(View.GONE);
            }
        }

        if (this.alertShimmer.c()) {
            this.alertShimmer.d(null);
        }
    }

    private String getCurrencyCode() {
        currencyCode = Integer.parseInt("0") != 0 ? null : getResources().getString(R.string.default_currency);
        OndotTransaction current = transaction;
        if (current != null) {
            if (current.gettranCurrency() != null) {
                if (transaction.gettranCurrency().length() > 0) {
                    currencyCode = transaction.gettranCurrency();
                }
            }
        }

        return currencyCode;
    }

    private String getTransactionTitle() {
        TransactionDetailsFragment fragment = this;
        String tranType = transaction.gettranType();
        String emptyTitle = "";
        String result;
        if (tranType != null) {
            OndotTransaction current = transaction;
            int seed;
            int divisor;
            String type;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                divisor = 1;
                type = null;
            } else {
                type = current.gettranType();
                divisor = StringDecoder.split();
                seed = divisor;
            }
            if (type.equalsIgnoreCase(StringDecoder.split(seed * 3 % divisor != 0
                    ? StringDecryptor.equals(121, "") : "",
                    -84))) {
                if (transaction.getTransactionTypeDisplay() != null) {
                    result = transaction.getTransactionTypeDisplay();
                } else {
                    result = "";
                }
                if (transaction.getTransactionSubTypeDisplay() != null && transaction.getTransactionSubTypeDisplay().trim().length() > 0) {
                    if (result.trim().length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        int step;
                        String separator;
                        if (Integer.parseInt("0") != 0) {
                            step = 9;
                            separator = null;
                        } else {
                            sb.append(result);
                            separator = " ";
                            step = 10;
                        }
                        if (step != 0) {
                            sb.append(separator);
                        } else {
                            fragment = null;
                        }
                        result = sb.append(fragment.transaction.getTransactionSubTypeDisplay()).toString();
                    } else {
                        result = transaction.getTransactionSubTypeDisplay();
                    }
                }
            } else {
                result = transaction.getTransactionAmountAttribute().getDisplayLabel();
            }
        } else {
            result = transaction.getTransactionAmountAttribute().getDisplayLabel();
        }

        if (!TextUtils.isEmpty(result)) {
            return result;
        } else {
            return emptyTitle;
        }
    }

    // Returns the alert text for the transaction, cut at its last comma.
    private String getAlertMessage() {
        AssetsSingleton singleton = AssetsSingleton.getSharedInstance();
        int parsed = Integer.parseInt("0");
        int addend = 0;
        int state;
        Activity context;
        int minuend;
        int subtrahend;
        if (parsed != 0) {
            state = 7;
            context = null;
            minuend = 0;
            subtrahend = 0;
        } else {
            context = this.activity;
            state = 14;
            subtrahend = -3;
            minuend = -7;
        }
        int seed = 1;
        int divisor;
        int categoryKey;
        int modulus;
        if (state != 0) {
            divisor = StringDecryptor.equals();
            categoryKey = minuend - subtrahend;
            modulus = divisor;
        } else {
            divisor = 1;
            modulus = 1;
            categoryKey = 1;
        }
        String category = StringDecryptor.equals(categoryKey,
                divisor * 4 % modulus == 0 ? "" : StringDecryptor.equals(26, ""));
        int parsedAgain = Integer.parseInt("0");
        int logState = 15;
        int subCategoryKey;
        int subCategoryState;
        if (parsedAgain != 0) {
            subCategoryKey = 1;
            subCategoryState = 15;
        } else {
            subCategoryState = 11;
            subCategoryKey = -1;
        }
        int subCategoryDivisor;
        int factor;
        int subCategoryModulus;
        if (subCategoryState != 0) {
            subCategoryDivisor = StringDecryptor.equals();
            factor = 4;
            subCategoryModulus = subCategoryDivisor;
        } else {
            subCategoryDivisor = 1;
            subCategoryModulus = 1;
            factor = 1;
        }
        List<Object> list = singleton.getAssetsListForCategory(context, category,
                StringDecryptor.equals(subCategoryKey,
                subCategoryDivisor * factor % subCategoryModulus == 0 ? ""
                : StringDecryptor.equals(35, "")), transaction.getTransactionGroupId());
        try {
            TransactionUtils utils = this.transactionUtils;
            String message;
            if (Integer.parseInt("0") != 0) {
                message = null;
            } else {
                message = utils.getAlertText(list, transaction.getalertGeneratedBitmap(), transaction.gettranType(),
                        transaction.getMerchantType(), transaction.getTransactionGroupId(), this.getContext());
            }
            return message.length() > 0 && message.lastIndexOf(message) != -1 ? message.substring(0, message.lastIndexOf(',')) : message;
        } catch (NumberFormatException ex) {
            MCSLogger log;
            int secondAddend;
            if (Integer.parseInt("0") != 0) {
                log = null;
                secondAddend = 0;
            } else {
                log = logger;
                addend = 61;
                secondAddend = 13;
                logState = 6;
            }
            int logDivisor;
            int messageKey;
            if (logState != 0) {
                logDivisor = StringDecryptor.equals();
                messageKey = addend + secondAddend;
                seed = logDivisor;
            } else {
                logDivisor = 1;
                messageKey = 1;
            }
            log.debug(StringDecryptor.equals(messageKey,
                    seed * 2 % logDivisor != 0
                    ? StringDecoder.split("", 90) : ""), ex.toString());
            return null;
        }
    }

    public static void setContentVisibleSafely(TransactionDetailsFragment instance, boolean show) {
        try {
            instance.setContentVisible(show);
        } catch (TransactionDetailsFragment$NullPointerException ignored) {
        }
    }

    public static void updateDetailsSafely(TransactionDetailsFragment instance, boolean show) {
        try {
            instance.setLoading(show);
        } catch (TransactionDetailsFragment$NullPointerException ignored) {
        }
    }

    private void updateAccountLabel(boolean showOne) {
        TransactionDetailsFragment fragment = this;
        TextView accountView = this.accountFrom;
        int state = 8;
        accountView.setVisibility(View.GONE);

        if (this.transaction.getSecAccountNumberMask() != null && !this.transaction.getSecAccountNumberMask().equalsIgnoreCase("")) {
            View label = this.accountFrom;
            String number = "0";
            int parsed = Integer.parseInt("0");
            int counter = 0;
            TransactionDetailsFragment suffixOwner = null;
            String nextNumber;
            TransactionDetailsFragment labelOwner;
            if (parsed != 0) {
                state = 15;
                nextNumber = "0";
                labelOwner = null;
            } else {
                label.setVisibility(View.VISIBLE);
                nextNumber = "0";
                labelOwner = this;
            }
            int suffixRes = 1;
            TextView textView;
            int titleRes;
            n owner;
            if (state != 0) {
                textView = labelOwner.accountFrom;
                titleRes = R.string.title_txn_from_account;
                owner = this;
            } else {
                counter = state + 7;
                number = nextNumber;
                textView = null;
                owner = null;
                titleRes = 1;
            }
            String text;
            if (Integer.parseInt(number) != 0) {
                counter += 13;
                text = null;
            } else {
                text = owner.getString(titleRes);
                suffixRes = R.string.app_text_transactionAccountplaceholderEndingIn_text;
                counter += 6;
                suffixOwner = this;
            }
            if (counter != 0) {
                text = text.concat(suffixOwner.getString(suffixRes));
            } else {
                fragment = suffixOwner;
            }
            textView.setText(text.concat(fragment.transaction.getSecAccountNumberMask()));
        }
    }

    private void setContentVisible(boolean show) {
        this.contentVisible = show;
        if (show) {
            this.contentScroll.setVisibility(View.VISIBLE);
        } else {
            this.contentScroll.setVisibility(View.GONE);
        }
    }

    private void onLeftSliderClick(View v) {
        Activity current = this.activity;
        if (current != null) {
            ((TransactionDetailActivity) current).onLeftSliderButtonClicked(this.rightArrowButton, this.leftArrowButton);
        }
    }

    // Upper-cases the first letter of each space-separated word and lower-cases the rest.
    private String capitalizeWords(String phrase) {
        String[] arr = phrase.split(" ");
        StringBuilder sb;
        if (Integer.parseInt("0") != 0) {
            arr = null;
            sb = null;
        } else {
            sb = new StringBuilder();
        }

        if (arr[0].length() > 0) {
            sb.append(Character.toUpperCase(arr[0].charAt(0)) + arr[0].subSequence(1, arr[0].length()).toString().toLowerCase());
            for (int i = 1; i < arr.length; i++) {
                sb.append(" ");
                sb.append(Character.toUpperCase(arr[i].charAt(0)) + arr[i].subSequence(1, arr[i].length()).toString().toLowerCase());
            }
        }
        return sb.toString();
    }

    private void setPageGroups(String pageGroupId, List pageGroups, boolean infiniteUpdate) {
        if (infiniteUpdate) {
            int seed = StringDecoder.split();
            if (pageGroupId.equalsIgnoreCase(StringDecoder.split(seed * 2 % seed == 0
                    ? ""
                    : StringDecoder.split("", 125), -29))) {
                this.pageGroups = pageGroups;
                this.showDynamicLinkOnView();
            }
        }
    }

}
