/*
 * Shows one transaction from TransactionRepository as a page of the transaction detail pager
 * hosted by TransactionDetailActivity. onAttach caches the host activity. onViewCreated reads the
 * page position from the arguments and loads the transaction and its enrichment data. It binds the
 * views, then runs a fixed sequence of update methods, each filling one region and stopping its
 * shimmer placeholder. needLazyUpdate reruns most of that sequence when the page is shown again,
 * and setDataPosition or update swap the transaction without touching views. Taps arrive through
 * onClick, the popup, the editor and the MapController and FeedbackController callbacks. Dynamic
 * link groups place the prebuilt sections above or below the map position.
 */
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
import com.beltera.mcs.utils.OndotDateUtils;
import android.view.Gravity;
import android.content.Context;
import android.widget.ListView;
import com.beltera.mcs.utils.OnDotAsyncTask;
import java.util.ArrayList;
import java.util.Arrays;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Patterns;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.squareup.picasso.Picasso;
import android.util.Log;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import com.beltera.mcs.utils.SystemConfig;
import androidx.core.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import com.beltera.mcs.views.BaseActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.CofType;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.model.TransactionsCurrentValue;
import org.json.JSONObject;
import android.content.SharedPreferences;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;

// Shows the details of a single transaction.
public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable, View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView headerText;
    private ImageView infoIcon;
    private TextView headerText2;
    private TextView addressView;
    private TextView enrichMerchantName;
    private TextView descriptionText;
    private CircleImageView leftArrowButton;
    private TextView merchantStatusText;
    private CircleImageView rightArrowButton;
    private TextView transactionDateText;
    private TextView hoursText;
    private TextView cofFeedbackSubtitle;
    private TextView cardNumberText;
    private TextView isoMerchantName;
    private TextView atmAmountValue1;
    private TextView atmSurchargeTitle1;
    private TextView merchantAmountText;
    private TextView memoValueText;
    private TextView tagValueText;
    private TextView merchantTypeText;
    private TextView merchantCategoryText;
    private ImageView cofTypeIcon;
    /**
     * Shimmer around the merchant logo. loadMerchantLogo starts it while a remote logo loads; like
     * the other shimmer fields, it is stopped by setting its shimmer to null once real content is
     * in place.
     */
    private ShimmerFrameLayout headerShimmer;
    /**
     * Bound to the shimmerWholeContainer view; setContentVisible switches it between VISIBLE and
     * GONE.
     */
    private NestedScrollView contentScroll;
    private ShimmerFrameLayout detailsShimmer;
    private ShimmerFrameLayout merchantAmountShimmer;
    private ShimmerFrameLayout merchantTypeShimmer;
    private ShimmerFrameLayout merchantCategoryShimmer;
    private EditText memoEditText;
    private LinearLayout memoPanel;
    private ConstraintLayout mapContainer;
    /**
     * Transaction shown on this page, taken from TransactionRepository by position in
     * onViewCreated or setDataPosition, or replaced through update(). Nearly every fill method
     * dereferences it without a check, so it must be set before the view is built.
     */
    private OndotTransaction transaction;
    private RelativeLayout feedbackRow;
    /**
     * Enrichment of the current transaction, copied whenever the transaction is loaded from the
     * repository. Contact actions, hours, store number and payment rows are skipped when it or its
     * merchant is null.
     */
    private EnrichmentData enrichmentData;
    private FloatingActionButton fabButton;
    /**
     * Set by getCurrencyCode and read by updateAmount, populateAmount and the fee and surcharge
     * formatting, so getCurrencyCode has to run before any of them.
     */
    private String currencyCode;
    private LinearLayout sideContainer;
    /**
     * Host activity cached in onAttach; several methods cast it to BaseActivity or
     * TransactionDetailActivity, and it is null until the fragment is attached.
     */
    private Activity activity;
    private View sectionDivider;
    private LinearLayout collapsedPanel;
    private LinearLayout tagPanel;
    private LinearLayout detailsContainer;
    private ProgressBar loadingBar;
    /**
     * Serves only as the parent that supplies layout params when detail rows and the separator are
     * inflated; the inflated views are added to detailsContainer instead.
     */
    private LinearLayout detailsContainer2;
    /**
     * Top dynamic section (dynamic_top_section) that showDynamicLinkOnView clears and fills with
     * the sections placed above the map.
     */
    private ViewGroup container;
    private LinearLayout alertsContainer;
    /**
     * Bottom dynamic section (dynamic_bottom_section) that showDynamicLinkOnView clears and fills
     * with the sections placed below the map.
     */
    private ViewGroup bottomSectionContainer;
    private LinearLayout memoEditLayout;
    /**
     * Created lazily by setupMap, and only for the transaction types it accepts; it stays null
     * otherwise, which is why the lifecycle overrides check it before forwarding.
     */
    protected MapController mMapController;
    private ConstraintLayout additionalDetails;
    private LinearLayout contactLayout;
    private NestedScrollView scrollView;
    private TextView cofFeedbackTitle;
    private RelativeLayout emailPanel;
    /**
     * Recreated whenever a transaction is loaded, and again by sendFeedback and initFeedback; the
     * feedback response listener reads it back through getFeedbackController.
     */
    private FeedbackController feedbackController;
    private TextView atmSurchargeTitle;
    private TextView atmSurchargeValue1;
    /**
     * Whether the content scroll is shown. onViewCreated sets it true only for the page of the
     * current transaction when a feature flag is on and no enrichment data exists.
     */
    boolean contentVisible;
    private TextView atmSurchargeTitle2;
    private TextView atmSurchargeValue2;
    private LinearLayout actionsContainer;
    private TextView callText;
    /**
     * Tag picker created by showTagsPopup and dismissed by onItemClick after a choice.
     */
    private PopupWindow popupWindow;
    private TextView websiteText;
    private View cofFeedbackView;
    private TextView accountFrom;
    private RelativeLayout disputePanel;
    private TextView memoHint;
    private ImageView logoView;
    private TextView emailText;
    /**
     * Prebuilt static section views keyed by section enum name.
     * TransactionDetailUIHelper.buildDefaultUiWithOrder fills them, and showDynamicLinkOnView
     * moves them between the top and bottom containers.
     */
    private Map<String, View> sectionViews = new HashMap<>();
    /**
     * For each section name, the name of the TRANSACTION_DETAILS_VIEW_SECTION it belongs to;
     * showDynamicLinkOnView compares it with TOP to choose the container.
     */
    private Map<String, String> valuesByKey = new HashMap<>();
    /**
     * Dynamic link groups for this page. They stay null until the setPageGroups callback or the
     * cache lookup in showDynamicLinkOnView supplies them.
     */
    private List<DynamicLinkPageGroup> pageGroups = null;
    /**
     * Tag chosen but not yet confirmed by the server; -1 means none is pending.
     * transactionUpdateSuccess moves it into previousIndex.
     */
    private int selectedIndex = -1;
    /**
     * Last confirmed tag index; once it is not -1 it overrides the transaction's stored tag in
     * updateTags.
     */
    private int previousIndex = -1;
    /**
     * Copy of TransactionRepository.isRequestTransactionIDs(). In onViewCreated it decides whether
     * this page is matched to the current transaction by transaction id or by reference id.
     */
    private boolean mapReady = false;
    TransactionUtils transactionUtils = new TransactionUtils();
    /**
     * Becomes true once toggleMoreDetails has built the detail rows. Later expansions only show
     * the rows already attached instead of adding them a second time.
     */
    private boolean expanded = false;
    /**
     * Index of this page in the pager. It is used to load the transaction and to hide the left
     * arrow on the first page and the right arrow on the last.
     */
    private int currentPosition = 0;
    /**
     * Rows of the more-details panel in display order. LinkedHashMap keeps insertion order, and
     * putting an existing key overwrites its value but keeps its first position.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private MCSLogger logger;

    /**
     * Static accessor that lets code outside the fragment reach the logo shimmer.
     */
    public static ShimmerFrameLayout getHeaderShimmer(TransactionDetailsFragment instance) {
        return instance.headerShimmer;
    }

    /**
     * Static accessor used by the anonymous cloud response listener in onFeedbackRequestReady to
     * reach the current controller.
     */
    public static FeedbackController getFeedbackController(TransactionDetailsFragment instance) {
        return instance.feedbackController;
    }

    /**
     * Forwards to the host activity with both arrow views so it can change page and update the
     * arrows; it does nothing while activity is still null.
     */
    private void onRightSliderClick(View v) {
        Activity current = this.activity;
        if (current != null) {
            ((TransactionDetailActivity) current).onRightSliderButtonClicked(this.rightArrowButton, this.leftArrowButton);
        }
    }

    /**
     * Writes the transaction type and subtype into merchantCategoryText. The type is kept only
     * when its display text is non-empty and tranType differs from a code resolved through
     * StringDecryptor. The subtype is appended after a space, so type "Purchase" with subtype
     * "Online" gives "Purchase Online". An empty type with subtype "Online" gives " Online", which
     * the final trim turns into "Online".
     */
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
            // Integer.parseInt("0") is 0, so the else branch is the path that runs and tranType is
            // read from the transaction; the same guard pattern recurs throughout this class.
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
            // tranType is read without a null check here, so this branch expects it to be set
            // whenever a type display text exists.
            if (!tranType.equalsIgnoreCase(StringDecryptor.equals(key,
                    seed * 3 % seed != 0
                    ? StringDecoder.split("", 74) : ""))) {
                // Sets the text early; the setText near the end of the method replaces it with the
                // combined, trimmed value.
                this.merchantCategoryText.setText(Integer.parseInt("0") != 0 ? null : transaction.getTransactionTypeDisplay());
                typeValue = transaction.getTransactionTypeDisplay();
            } else {
                typeValue = "";
            }
        } else {
            typeValue = "";
        }
        // The subtype is appended even when no type was kept, which is why a leading space can
        // appear and is trimmed later.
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
        // Off-network transactions keep displayText empty, so the category line is blanked instead
        // of showing type and subtype.
        if (!this.isOffNetwork()) {
            displayText = typeValue;
        }

        TextView typeView = this.merchantCategoryText;
        if (Integer.parseInt("0") == 0) {
            typeView.setText(displayText.trim());
        }

        // Removing the shimmer ends the placeholder animation now that the category text is in
        // place.
        if (this.merchantCategoryShimmer.isShimmerVisible()) {
            this.merchantCategoryShimmer.setShimmer(null);
        }
    }

    /**
     * Fills merchantTypeText from getMerchantDisplayableType in title case, then hides it when the
     * merchant type equals a code resolved through StringDecryptor. A multi-word value is first
     * put in sentence case, so "FAST FOOD" becomes "Fast food", and capitalizeWords then makes it
     * "Fast Food". A single word goes straight through capitalizeWords. The method returns early
     * when no transaction is set.
     */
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
                // Joins the upper-cased first letter with the rest of the text lower-cased, giving
                // sentence case before capitalizeWords is applied to the result.
                value = sb.append(rest.substring(start).toLowerCase()).toString();
            } else {
                value = capitalizeWords(this.transaction.getMerchantDisplayableType());
            }
            this.merchantTypeText.setText(capitalizeWords(value));
        }
        // Compared without regard to case; a match hides the type line, while any other merchant
        // type leaves it as filled above.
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
                this.merchantTypeText.setVisibility(View.GONE);
            }
        }

        // Stops the type shimmer whether or not the text was filled, so a missing display type
        // does not leave the placeholder animating.
        if (this.merchantTypeShimmer.isShimmerVisible()) {
            this.merchantTypeShimmer.setShimmer(null);
        }
    }

    /**
     * Resolves the currency into the currencyCode field and also returns it. It starts from the
     * default_currency resource and is replaced by the transaction's tranCurrency when that is
     * non-null and non-empty. A null transaction keeps the default.
     */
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

    /**
     * Builds the title for the ATM amount row. When tranType equals a code resolved through
     * StringDecoder, the title is the type display text joined to the subtype with a space, or
     * whichever of the two is present, so "Cash" and "Withdrawal" give "Cash Withdrawal". Any
     * other type, or a null tranType, uses the amount attribute's display label. A null or empty
     * result becomes an empty string.
     */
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
                // A subtype made only of spaces is ignored, so the type display text stays on its
                // own.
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
                // Falls back to the amount attribute's label; populateAmount only calls this after
                // confirming the attribute exists.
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
        // Fetches the asset list for a category and subcategory resolved through StringDecryptor,
        // scoped to the transaction's group id. TransactionUtils.getAlertText then turns it,
        // together with the alert bitmap, transaction type and merchant type, into text.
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
        // The category and the subcategory passed to getAssetsListForCategory come from separate
        // StringDecryptor lookups keyed by the values computed above.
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
        // A NumberFormatException raised while building the text is logged and null is returned;
        // fillDetails treats null like empty and adds no alert row.
        try {
            TransactionUtils utils = this.transactionUtils;
            String message;
            if (Integer.parseInt("0") != 0) {
                message = null;
            } else {
                message = utils.getAlertText(list, transaction.getalertGeneratedBitmap(), transaction.gettranType(),
                        transaction.getMerchantType(), transaction.getTransactionGroupId(), this.getContext());
            }
            // Only non-empty text is cut; an empty message is returned unchanged.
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

    /**
     * Static wrapper around the private setContentVisible for callers outside the fragment; it
     * swallows TransactionDetailsFragment$NullPointerException.
     */
    public static void setContentVisibleSafely(TransactionDetailsFragment instance, boolean show) {
        try {
            instance.setContentVisible(show);
        } catch (TransactionDetailsFragment$NullPointerException ignored) {
        }
    }

    /**
     * Calls setLoading(show), not a details refresh. With true it shows the action buttons again
     * and hides the loading bar. The feedback response listener uses it to restore the buttons
     * after a null response or an error.
     */
    public static void updateDetailsSafely(TransactionDetailsFragment instance, boolean show) {
        try {
            instance.setLoading(show);
        } catch (TransactionDetailsFragment$NullPointerException ignored) {
        }
    }

    /**
     * Shows the source-account line only when a secondary account mask is present. Its text is the
     * from-account title resource, then the ending-in placeholder resource, then the mask, for
     * example "1234" appended after both strings. The label stays hidden otherwise, and
     * updateAccountsVisibility may hide it again afterwards.
     */
    private void updateAccountLabel(boolean showOne) {
        TransactionDetailsFragment fragment = this;
        TextView accountView = this.accountFrom;
        int state = 8;
        // Hidden first, so a transaction without a secondary mask never keeps a label filled for
        // an earlier transaction.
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
            Fragment owner;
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
            // On the path that runs, the counter reaches 6, so the suffix resource is appended and
            // fragment still refers to this instance for the mask lookup.
            if (counter != 0) {
                text = text.concat(suffixOwner.getString(suffixRes));
            } else {
                fragment = suffixOwner;
            }
            textView.setText(text.concat(fragment.transaction.getSecAccountNumberMask()));
        }
    }

    /**
     * Stores the flag so needLazyUpdate and the initial layout agree, then shows or removes the
     * content scroll.
     */
    private void setContentVisible(boolean show) {
        this.contentVisible = show;
        if (show) {
            this.contentScroll.setVisibility(View.VISIBLE);
        } else {
            this.contentScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the host activity with both arrow views so it can page back and update the
     * arrows; it does nothing while activity is null.
     */
    private void onLeftSliderClick(View v) {
        Activity current = this.activity;
        if (current != null) {
            ((TransactionDetailActivity) current).onLeftSliderButtonClicked(this.rightArrowButton, this.leftArrowButton);
        }
    }

    // Upper-cases the first letter of each space-separated word and lower-cases the rest.
    private String capitalizeWords(String phrase) {
        // Words are split on single spaces and rejoined with one space, so "ACE hardware" becomes
        // "Ace Hardware". An empty phrase, or one starting with a space, makes the first word
        // empty, and then an empty string is returned.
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

    /**
     * Callback handed to populateDynamicLinks. It only accepts workflow updates (infiniteUpdate
     * true) for a page id equal to a name resolved through StringDecoder; those replace pageGroups
     * and re-render the dynamic sections at once.
     */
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
    private ViewGroup contentContainer;
    private TextView labelView;
    private TextView transactionTimeText;

    /**
     * Fills the date line, its spoken description and the time line from getTransDate, each
     * formatted by OndotDateUtils for the activity's locale with its own format. Nothing is
     * written when getTransDateString is null.
     */
    private void updateDateViews(boolean animate) {
        if (transaction.getTransDateString() != null) {
            // Each format string is resolved through StringDecoder before use.
            long transDate = transaction.getTransDate();
            int key = StringDecoder.split();
            String format = key * 5 % key != 0 ? StringDecoder.split("", 11) : "";
            transactionDateText.setText(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 6), true));

            // The spoken description is a prefix followed by the date in a separate format, so
            // screen readers get different wording from the visible date.
            StringBuilder description = new StringBuilder();
            key = StringDecoder.split();
            String prefix = key * 4 % key != 0 ? StringDecoder.split("", 43) : "";
            description.append(StringDecoder.split(prefix, -12));
            transDate = transaction.getTransDate();
            key = StringDecoder.split();
            format = key * 3 % key != 0 ? StringDecoder.split("", 93) : "";
            description.append(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 107), true));
            transactionDateText.setContentDescription(description.toString());

            transDate = transaction.getTransDate();
            key = StringDecoder.split();
            format = key * 3 % key != 0 ? StringDecoder.split("", 55) : "";
            transactionTimeText.setText(OndotDateUtils.getLocaleDateFromUTCValue(activity, transDate, StringDecoder.split(format, 3), true));
        }
        // Runs after the time was set, so off-network transactions always end with an empty time
        // line.
        if (isOffNetwork()) {
            transactionTimeText.setText("");
        }
    }

    private RelativeLayout mapViewContainer;
    private View extraDetailsContainer;
    private ConstraintLayout headerContainer;
    private ImageView streetViewButton;

    // Binds all views of the transaction details layout and sets up the memo field and slider arrows.
    private void initViews(View view) {
        // Must run before any update method, since they all dereference these fields. The contact
        // actions are looked up inside contactLayout, so that view has to exist in the layout.
        headerContainer = view.findViewById(R.id.transaction_layout_header_container);
        mapViewContainer = view.findViewById(R.id.mapView);
        fabButton = view.findViewById(R.id.floatingButtonMove);
        streetViewButton = view.findViewById(R.id.ivStreetClick);
        scrollView = view.findViewById(R.id.nsvContainer);
        headerText = view.findViewById(R.id.tvMerchantName);
        enrichMerchantName = view.findViewById(R.id.tvEnrichMerchantName);
        isoMerchantName = view.findViewById(R.id.tvISOMerchantName);
        mapContainer = view.findViewById(R.id.include_merchant_mapview_switch);
        cofFeedbackView = view.findViewById(R.id.id_cof_feedback);
        feedbackRow = view.findViewById(R.id.feedback_row);
        arrowIcon = view.findViewById(R.id.feedback_img_arrow_right);
        cofTypeIcon = view.findViewById(R.id.feedback_merchant_icon);
        cofFeedbackTitle = view.findViewById(R.id.cofFeedbackTxtTitle);
        cofFeedbackSubtitle = view.findViewById(R.id.cofFeedbackTxtSubTitle);
        addressView = view.findViewById(R.id.tvMerchantAddress);
        headerShimmer = view.findViewById(R.id.shimmerIconContainer);
        detailsShimmer = view.findViewById(R.id.shimmer_merchantName);
        merchantAmountShimmer = view.findViewById(R.id.shimmer_merchantAmount);
        merchantTypeShimmer = view.findViewById(R.id.shimmer_MerchantType);
        merchantCategoryShimmer = view.findViewById(R.id.shimmer_merchantCategory);
        logoView = view.findViewById(R.id.ivMerchantLogo);
        merchantAmountText = view.findViewById(R.id.tvMerchantAmount);
        merchantStatusText = view.findViewById(R.id.tvMerchantStatus);
        transactionDateText = view.findViewById(R.id.tvTransactionDate);
        transactionTimeText = view.findViewById(R.id.tvTransactionTime);
        cardNumberText = view.findViewById(R.id.tvTransactionCardNo);
        accountFrom = view.findViewById(R.id.tvTransactionAccountFrom);
        merchantTypeText = view.findViewById(R.id.tvMerchantType);
        merchantCategoryText = view.findViewById(R.id.tvMerchantCategory);
        amountLabel = view.findViewById(R.id.tv_atm_amount_title_1);
        atmAmountValue1 = view.findViewById(R.id.tv_atm_amount_value_1);
        atmSurchargeTitle1 = view.findViewById(R.id.tv_atm_surcharge_title_1);
        atmSurchargeValue1 = view.findViewById(R.id.tv_atm_surcharge_value_1);
        atmSurchargeTitle2 = view.findViewById(R.id.tv_atm_surcharge_title_2);
        atmSurchargeValue2 = view.findViewById(R.id.tv_atm_surcharge_value_2);
        contactLayout = view.findViewById(R.id.llMerchantContacts);
        callText = contactLayout.findViewById(R.id.tvMapCall);
        emailText = contactLayout.findViewById(R.id.tvMapEmail);
        websiteText = contactLayout.findViewById(R.id.tvMapWebsite);
        hoursText = contactLayout.findViewById(R.id.tvMapHours);
        extraDetailsContainer = view.findViewById(R.id.extra_details_container);
        detailsContainer = view.findViewById(R.id.llMoreContainer);
        descriptionText = view.findViewById(R.id.tvMoreDetails);
        tagPanel = view.findViewById(R.id.tag_panel);
        sideContainer = view.findViewById(R.id.llTagPanel);
        memoPanel = view.findViewById(R.id.memo_panel);
        disputePanel = view.findViewById(R.id.disputepanel);
        emailPanel = view.findViewById(R.id.email_Panel);
        tagValueText = view.findViewById(R.id.tag_value);
        tagHintText = view.findViewById(R.id.title_tag);
        memoValueText = view.findViewById(R.id.memo_value);
        memoHint = view.findViewById(R.id.txtMemo);
        memoEditText = view.findViewById(R.id.et_value_memo);
        actionsContainer = view.findViewById(R.id.ll_options);
        collapsedPanel = view.findViewById(R.id.ll_memo_value);
        additionalDetails = view.findViewById(R.id.additional_details);
        contentScroll = view.findViewById(R.id.shimmerWholeContainer);
        memoEditLayout = view.findViewById(R.id.ll_memo_edit);

        if (cofFeedbackSubtitle != null) {
            cofFeedbackSubtitle.setVisibility(View.GONE);
        }

        memoEditText.setContentDescription(getString(R.string.txt_add_a_memo_edit_desc));
        // Turning off horizontal scrolling and fixing five lines lets the memo wrap inside a box
        // of fixed height, with text anchored at the top start.
        memoEditText.setHorizontallyScrolling(false);
        memoEditText.setLines(5);
        memoEditText.setGravity(Gravity.TOP | Gravity.START);

        leftArrowButton = view.findViewById(R.id.left_nav);
        rightArrowButton = view.findViewById(R.id.right_nav);
        // Arrow visibility depends on currentPosition, which onViewCreated reads from the
        // arguments before it calls initViews.
        decideVisiblityOfArrowButtons();
        leftArrowButton.setOnClickListener((view1) -> {
            onLeftSliderClick(view1);
        });
        rightArrowButton.setOnClickListener((view1) -> {
            onRightSliderClick(view1);
        });
    }
    private TextView infoText;
    private String detailValue;
    private TextView statusText;

    /**
     * Rebuilds detailRows for the more-details panel in this order: location heading, ATM and
     * trace ids, balances, terminal and store ids, payment provider and purchase type, denial
     * reason, then alert text. Several groups are followed by an entry with an empty value whose
     * key comes from StringDecryptor or StringDecoder. toggleMoreDetails draws any key containing
     * its marker string as an 8dp spacer.
     */
    private void fillDetails() {
        detailRows.clear();

        // Heading row with an empty value: the location, a newline, then the as-on-statement text.
        // fillTransactionDetails clears the map and puts the same row back, so it stays first.
        StringBuilder addressAndDate = new StringBuilder();
        addressAndDate.append(getLocationText());
        addressAndDate.append("\n");
        addressAndDate.append(getString(R.string.app_transaction_as_on_statement));
        detailRows.put(addressAndDate.toString(), "");

        fillTransactionDetails();
        fillBalanceDetails();
        addMerchantDetails();

        // Records whether a payment provider or purchase type row was added, so the trailing
        // empty-valued entry follows only when at least one exists.
        boolean sPCreated = false;
        if (enrichmentData != null && enrichmentData.getMerchant() != null) {
            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getPaymentServiceProvider())) {
                detailRows.put(getString(R.string.title_payment_method), enrichmentData.getMerchant().getPaymentServiceProvider());
                sPCreated = true;
            }

            if (!TextUtils.isEmpty(enrichmentData.getMerchant().getPurchasedService())) {
                detailRows.put(getString(R.string.title_purchase_type), enrichmentData.getMerchant().getPurchasedService());
                sPCreated = true;
            }

            if (sPCreated) {
                int check = StringDecryptor.opaqueValue();
                detailRows.put(StringDecryptor.decrypt(71, check * 4 % check == 0 ? "48()\"\"*z" : StringDecryptor.decrypt(6, "77&8=<\"??=>!")), "");
            }
        }

        // getDenialText returns null for statuses it does not handle; TextUtils.isEmpty treats
        // null and empty alike.
        String deniedCategory = getDenialText();

        if (!TextUtils.isEmpty(deniedCategory)) {
            detailRows.put(getString(R.string.app_transactions_deniedCategory_text), deniedCategory);
            int check = StringDecryptor.opaqueValue();
            detailRows.put(StringDecryptor.decrypt(223, check * 2 % check == 0 ? ",0 !**\"s" : StringDecoder.decode("'vq.\u007f.|(`+*f4\u007fgdc3zankiqmonx\" qqw $-", 69)), "");
        }

        String _alert = getAlertMessage();

        if (!TextUtils.isEmpty(_alert)) {
            detailRows.put(getString(R.string.app_transactions_alertCategory_text), _alert);
            int check = StringDecryptor.opaqueValue();
            detailRows.put(StringDecryptor.decrypt(99, check * 2 % check != 0 ? StringDecoder.decode("1<;ja:j8l:25`6?e?1k0>ik;5t$\"%.s$s)#\u007fyy-", 119) : "04$%.&.|"), "");
        }
    }

    /**
     * Shows the masked card number with its X characters removed and the result trimmed, so "XXXX
     * XXXX 1234" becomes "1234". With a card type the text is type, prefix resource and digits;
     * without one it is prefix and digits. The content description is built separately from
     * StringDecoder pieces, so the spoken form differs from the visible one. Nothing changes when
     * the mask is null.
     */
    private void updateCardNumber(boolean isTransactionsTab) {
        if (transaction.getCrdNoMask() != null) {
            String cardNumber = transaction.getCrdNoMask().replace("X", "").trim();

            if (transaction.getCardType() != null) {
                cardNumberText.setText(transaction.getCardType().concat(getString(R.string.app_card_number_prefix_text)).concat(cardNumber));

                StringBuilder keyContentDesc = new StringBuilder();
                int check = StringDecoder.opaqueValue();
                keyContentDesc.append(StringDecoder.decode(check * 2 % check == 0 ? "Z{ix=klee,#" : StringDecryptor.decrypt(52, "rqs%\"|,z\u007f'\u007f{!qxuswq}pp/.v~vvakafd7l1=k<"), 25));
                keyContentDesc.append(transaction.getCardType());
                check = StringDecoder.opaqueValue();
                keyContentDesc.append(StringDecoder.decode(check * 2 % check != 0 ? StringDecoder.decode("\0&&2`m(.9#~s5;2w/0)>|4-\u007fsig8", 104) : "%cil`dl,d`/", 5));
                keyContentDesc.append(cardNumber);

                cardNumberText.setContentDescription(keyContentDesc.toString());
            } else {
                cardNumberText.setText(getString(R.string.app_card_number_prefix_text).concat(cardNumber));

                StringBuilder keyContentDesc = new StringBuilder();
                int check = StringDecoder.opaqueValue();
                keyContentDesc.append(StringDecoder.decode(check * 5 % check == 0 ? "Z{ix=klee,#akbnfn*bb-" : StringDecoder.decode("{z~~{wab`bga", 74), 1305));
                keyContentDesc.append(cardNumber);
                cardNumberText.setContentDescription(keyContentDesc.toString());
            }
        }
    }

    /**
     * Creates a new FeedbackController for the transaction, passing this fragment as its callback,
     * and stores it in the field. It sets a work type and a usefulness value that depends on
     * isUseful, both resolved through StringDecryptor. The resulting task then runs with the
     * fragment's context.
     */
    private void sendFeedback(boolean isUseful) {
        FeedbackController controller = new FeedbackController(transaction, this);
        feedbackController = controller;

        int check = StringDecryptor.opaqueValue();
        FeedbackController workController = controller.workType(StringDecryptor.decrypt(4, check * 2 % check != 0 ? StringDecoder.decode("\f7b:4r#!u;2x+\u0099\u00f2/2+;rd\"\u00c0\u00a4%r\u00e5\u20a4\u212boxo\u007fg}u1qvg5`rjj4", 109) : "v`wrmz~"));

        int key;
        String usefulValue;
        check = StringDecryptor.opaqueValue();
        if (isUseful) {
            key = -66;
            usefulValue = check * 4 % check == 0 ? "jm5$" : StringDecoder.decode("V3a1+!e-.&-j*?m='5q; t37>*f", 63);
        } else {
            key = 5;
            usefulValue = check * 2 % check != 0 ? StringDecoder.decode("yde49511d2=9<m7?k)\"(\",!\"-z +y&/z.q{v!|v", 31) : "cgk{l";
        }

        OnDotAsyncTask task = workController.setIsUsefull(StringDecryptor.decrypt(key, usefulValue));
        task.execute(new Context[]{getContext()});
    }

    /**
     * Adds the terminal id row for any tranType other than a code resolved through StringDecoder,
     * then the store number from the enrichment merchant. A trailing empty-valued entry follows
     * when either row exists, but only when enrichment merchant data is present, because the
     * method returns before that point otherwise.
     */
    private void addMerchantDetails() {
        boolean tIdCreated = false;

        if (transaction.gettranType() != null) {
            String tranType = transaction.gettranType();
            int check = StringDecoder.opaqueValue();
            if (!tranType.equalsIgnoreCase(StringDecoder.decode(check * 2 % check == 0 ? "myc" : StringDecoder.decode("n;<py&p!hv\u007fzxg\u007f})*b1b0aygf`hjchen;k7", 93), 140)) && !TextUtils.isEmpty(transaction.getTerminalId())) {
                detailRows.put(getString(R.string.title_merchant_terminal_id), new StringBuilder().append("").append(transaction.getTerminalId()).toString());
                tIdCreated = true;
            }
        }

        if (enrichmentData == null || enrichmentData.getMerchant() == null) {
            return;
        }

        if (!TextUtils.isEmpty(enrichmentData.getMerchant().getStoreNumber())) {
            detailRows.put(getString(R.string.title_merchant_store_no), enrichmentData.getMerchant().getStoreNumber());
        } else if (!tIdCreated) {
            return;
        }

        int check = StringDecoder.opaqueValue();
        detailRows.put(StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("\ud83a\udf64", 7) : "ptdenfn9", 3), "");
    }

    /**
     * Opens the tag picker anchored to tagPanel, listing array_item_tags without its first entry.
     * A remove-tag entry is appended when the transaction already has a tag above 0. Each row is
     * one transaction_popup_row_height tall, so four items give a popup four rows high; its width
     * is half of sideContainer. onItemClick handles the selection.
     */
    private void showTagsPopup() {
        List<String> items = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.array_item_tags)));

        // Dropping item 0 shifts every popup position down by one relative to the array, which is
        // why onItemClick sends position+1.
        items.remove(0);

        // Tag 0 is what onItemClick sends for position 3, so only a tag above 0 gets the remove
        // choice.
        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            items.add(activity.getResources().getString(R.string.remove_tag));
        }

        TransactionsPopupAdapter adapter = new TransactionsPopupAdapter(getActivity(), items, R.layout.layout_popup_window_tag);
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_window_tag, null);
        ListView popupListView = popupView.findViewById(R.id.popupWindowList);
        popupListView.setAdapter(adapter);

        // Item count times row height sizes the popup to its contents without scrolling.
        popupWindow = new PopupWindow(popupView, sideContainer.getWidth() / 2,
                getResources().getDimensionPixelSize(R.dimen.transaction_popup_row_height) * items.size());
        popupWindow.setElevation(25.0F);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupListView.setOnItemClickListener(this);

        // An x offset equal to the panel's width opens the drop-down beside the panel's right edge
        // instead of under its left edge.
        popupWindow.showAsDropDown(tagPanel, tagPanel.getWidth(), 0);
    }

    /**
     * With true it shows the action buttons and hides the loading bar, and with false the reverse.
     * The null checks let it run before the views are bound, and any NullPointerException is
     * swallowed.
     */
    private void setLoading(boolean isLoading) {
        try {
            if (actionsContainer != null) {
                actionsContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
            if (loadingBar != null) {
                loadingBar.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }
    private TextView amountLabel;

    /**
     * Sets an empty arguments Bundle so the null-arguments check in onViewCreated passes even when
     * the creator adds none. Android also needs this public no-argument constructor to recreate
     * the fragment.
     */
    public TransactionDetailsFragment() {
        setArguments(new Bundle());
        logger = new MCSLogger();
    }

    /**
     * Hides every contact action and the contact row, then shows each action whose merchant value
     * passes its check. The checks are a valid phone, a valid email, a URL matching
     * Patterns.WEB_URL, or hours that TransactionUtils turns into non-empty display text. The row
     * becomes visible as soon as any one action is shown.
     */
    private void updateContactVisibility() {
        this.callText.setVisibility(View.GONE);
        this.emailText.setVisibility(View.GONE);
        this.websiteText.setVisibility(View.GONE);
        this.hoursText.setVisibility(View.GONE);
        this.contactLayout.setVisibility(View.GONE);

        if (this.enrichmentData != null && this.enrichmentData.getMerchant() != null) {
            if (OnDotAppUtils.isValidPhone(this.enrichmentData.getMerchant().getPhone())) {
                this.callText.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (OnDotAppUtils.isValidEmail(this.enrichmentData.getMerchant().getEmail())) {
                this.emailText.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (this.enrichmentData.getMerchant().getUrl() != null && Patterns.WEB_URL.matcher(this.enrichmentData.getMerchant().getUrl()).matches()) {
                this.websiteText.setVisibility(View.VISIBLE);
                contactLayout.setVisibility(View.VISIBLE);
            }
            if (this.enrichmentData.getMerchant().getHours() != null) {
                if (!TransactionUtils.getDisplayHours(getActivity(), this.enrichmentData.getMerchant().getHours()).isEmpty()) {
                    this.hoursText.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets a local logo chosen by merchant type and tranType. When the enrichment merchant has a
     * logo URL, it starts the header shimmer and lets Picasso replace the image with the remote
     * one, keeping the local logo as placeholder; ImageLoadCallback receives the outcome.
     */
    private void loadMerchantLogo() {
        Drawable merchantLogo = null;
        if (this.transaction != null && this.transaction.getMerchantType() != null && transaction.gettranType() != null) {
            merchantLogo = OnDotAppUtils.getMerchantLogo(getActivity(), this.transaction.getMerchantType(), this.transaction.gettranType());
        }

        // A null drawable clears any logo left from an earlier transaction on this page.
        logoView.setImageDrawable(merchantLogo);

        String logoURL = null;
        if (this.transaction != null
                && this.transaction.getEnrichmentData() != null
                && this.transaction.getEnrichmentData().getMerchant() != null
                && this.transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
            logoURL = this.transaction.getEnrichmentData().getMerchant().getLogoURL();
        }

        // Without a URL, a running shimmer is stopped and the content scroll is hidden; when the
        // shimmer is already off, nothing else changes.
        if (!TextUtils.isEmpty(logoURL)) {
            headerShimmer.startShimmer();
            Picasso.get().load(logoURL).placeholder(merchantLogo).into(logoView, new ImageLoadCallback(this));
        } else {
            if (headerShimmer.isShimmerVisible()) {
                headerShimmer.setShimmer(null);
                setContentVisible(false);
            }
        }
    }

    /**
     * Fills the header and enrichment name views from the enrichment merchant name, or else from
     * the raw transaction merchant. Both use full title case through WordUtils.capitalizeFully, so
     * "CORNER SHOP" becomes "Corner Shop". Both views stay hidden when neither name exists.
     */
    private void showMerchantName() {

        headerText.setVisibility(View.GONE);
        enrichMerchantName.setVisibility(View.GONE);

        EnrichmentData enrichmentData = transaction.getEnrichmentData();
        String merchantName = "";
        if (enrichmentData != null && enrichmentData.getMerchant() != null && enrichmentData.getMerchant().getName() != null) {
            merchantName = enrichmentData.getMerchant().getName();
            headerText.setText(org.apache.commons.text.WordUtils.capitalizeFully(merchantName));
            headerText.setVisibility(View.VISIBLE);
            enrichMerchantName.setText(org.apache.commons.text.WordUtils.capitalizeFully(enrichmentData.getMerchant().getName()));
            enrichMerchantName.setVisibility(View.VISIBLE);
        } else if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
            headerText.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
            headerText.setVisibility(View.VISIBLE);
            enrichMerchantName.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
            enrichMerchantName.setVisibility(View.VISIBLE);
        }
        // The ISO merchant name always comes from the raw merchant name, even when an enrichment
        // name is shown above it.
        if (transaction.getTransMerchant() != null && !transaction.getTransMerchant().equalsIgnoreCase("")) {
            isoMerchantName.setText(org.apache.commons.text.WordUtils.capitalizeFully(transaction.getTransMerchant()));
        }

        if (detailsShimmer.isShimmerVisible()) {
            detailsShimmer.setShimmer(null);
        }
    }

    /**
     * Starts detailRows over with the location heading. For a tranType equal to a code resolved
     * through StringDecryptor, it then adds the ATM id and trace id rows. A trailing empty-valued
     * entry follows when at least one of them was added.
     */
    private void fillTransactionDetails() {

        detailRows.clear();
        StringBuilder sb = new StringBuilder();
        sb.append(getLocationText());
        sb.append("\n");
        sb.append(getString(R.string.app_transaction_as_on_statement));
        detailRows.put(sb.toString(), "");

        // The early return below only skips the trailing entry of this group; fillDetails goes on
        // adding its other groups afterwards.
        if (transaction.gettranType() != null && transaction.gettranType().equalsIgnoreCase(StringDecryptor.equals(46, "o{}"))) {
            boolean hasValue = false;
            if (!TextUtils.isEmpty(transaction.getTerminalId())) {
                detailRows.put(getString(R.string.title_atm_id), transaction.getTerminalId());
                hasValue = true;
            }

            if (!TextUtils.isEmpty(transaction.getTraceId())) {
                detailRows.put(getString(R.string.title_tracing_id), transaction.getTraceId());
            } else {
                if (!hasValue)
                    return;
            }
            detailRows.put(StringDecryptor.equals(4, "wugdagm:"), "");
        }
    }

    /**
     * Adds up to two balance rows labelled by their attributes, each formatted by getAmount with
     * an empty currency after every minus sign is stripped, so "-125.50" shows as the amount
     * 125.5. A trailing empty-valued entry follows when at least one balance row was added.
     */
    private void fillBalanceDetails() {

        if (transaction.getBalance1Attribute() == null && transaction.getBalance2Attribute() == null) {
            return;
        }

        boolean hasValue = false;

        // A value counts only when non-null and non-empty after toString; Double.parseDouble then
        // reads it, so it is expected to be numeric.
        if (transaction.getBalance1Attribute() != null && transaction.getBalance1Attribute().getValue() != null
                && transaction.getBalance1Attribute().getValue().toString().length() > 0) {
            detailRows.put(transaction.getBalance1Attribute().getDisplayLabel(),
                    OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance1Attribute().getValue().toString().replace("-", "")), ""));
            hasValue = true;
        }

        if (transaction.getBalance2Attribute() != null && transaction.getBalance2Attribute().getValue() != null
                && transaction.getBalance2Attribute().getValue().toString().length() > 0) {
            detailRows.put(transaction.getBalance2Attribute().getDisplayLabel(),
                    OnDotAppUtils.getAmount(getActivity(), Double.parseDouble(transaction.getBalance2Attribute().getValue().toString().replace("-", "")), ""));
        } else {
            if (!hasValue)
                return;
        }
        detailRows.put(StringDecoder.split("ffv{pt|.", 693), "");
    }

    /**
     * Returns the value followed by a separator resolved through StringDecryptor, or an empty
     * string when the value is null or blank. updateAddressView uses it for the city and for the
     * state and postal-code part.
     */
    private String formatValue(String value) {
        try {
            StringBuilder builder = new StringBuilder();
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                builder.append(value);
                builder.append(StringDecryptor.equals(-7, "uz"));
                return builder.toString();
            }
            return builder.toString();

        } catch (NullPointerException e) {
            return null;
        }
    }
    private TextView tagHintText;
    private TextView categoryText;
    private ViewGroup parentContainer;

    /**
     * Expands the more-details panel; off-network transactions never show it. On the first
     * expansion fillDetails builds the rows and each one is inflated into detailsContainer. Later
     * calls only show the panel, because expanded stays true and the rows stay attached. Either
     * way the toggle text and its spoken description switch to the less label.
     */
    private void toggleMoreDetails() {
        String TAG = TransactionDetailsFragment.class.getSimpleName();
        if (isOffNetwork()) {
            detailsContainer.setVisibility(View.GONE);
        } else {
            if (expanded) {
                detailsContainer.setVisibility(View.VISIBLE);
                descriptionText.setText(getString(R.string.app_text_less));
                descriptionText.setContentDescription(getString(R.string.app_text_less_desc));
            } else {
                fillDetails();
                if (detailRows != null && !detailRows.isEmpty()) {
                    boolean flagFirstItemDrawn = false;
                    for (Map.Entry<String, String> element : detailRows.entrySet()) {
                        View v;
                        // Keys containing this marker become 8dp spacer views instead of title and
                        // value rows.
                        if (element.getKey().contains(StringDecoder.decode("$(8922:", 1271))) {
                            v = new View(getActivity());
                            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, OnDotAppUtils.getPixelFromDP(8, getActivity())));
                        } else {
                            // The layout params come from detailsContainer2, since attachToRoot is
                            // false; the row is added to detailsContainer below.
                            v = LayoutInflater.from(activity).inflate(R.layout.item_more_details, detailsContainer2, false);
                            ((TextView) v.findViewById(R.id.tvMoreItemTitle)).setText(element.getKey());
                            // The first titled row is styled as a section heading, and moving its
                            // guideline to 100 percent gives the title the full row width.
                            if (!flagFirstItemDrawn) {
                                TextViewCompat.setTextAppearance((TextView) v.findViewById(R.id.tvMoreItemTitle), R.style.text_tiny);
                                ((TextView) v.findViewById(R.id.tvMoreItemTitle)).setTextColor(ContextCompat.getColor(getActivity(), R.color.color_section_heading_text));
                                ((Guideline) v.findViewById(R.id.guideline6)).setGuidelinePercent(1.0f);
                            }
                            ((TextView) v.findViewById(R.id.tvMoreItemValue)).setText(element.getValue());
                            // Title and value are read together as one spoken description, joined
                            // by a separator resolved through StringDecoder.
                            v.setContentDescription(element.getKey() + StringDecoder.decode("+&", 5) + element.getValue());
                        }
                        detailsContainer.addView(v);
                        // A separator follows the very first view when there is more than one row,
                        // and the flag set here stops any further separators.
                        if (!flagFirstItemDrawn && detailRows.size() > 1) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.separator_list_views, detailsContainer2, false);
                            detailsContainer.addView(view);
                            flagFirstItemDrawn = true;
                        }
                    }
                    expanded = true;
                    detailsContainer.setVisibility(View.VISIBLE);
                    descriptionText.setText(getString(R.string.app_text_less));
                    descriptionText.setContentDescription(getString(R.string.app_text_less_desc));
                } else {
                    // Logged when there are no rows; expanded stays false and the panel is left as
                    // it was.
                    Log.e(TAG, StringDecoder.decode("Zz6sym{;}k\u007fvl``oa", 20));
                }
            }
        }
    }


    /**
     * Writes the status text that TransactionUtils derives from the transaction status and group
     * id, and gives its spoken description a prefix resolved through StringDecryptor.
     */
    private void updateAlertText() {
        String sidAlert = transactionUtils.getAlertTypeText(transaction.gettransStatus(), transaction.getTransactionGroupId(), activity);
        merchantStatusText.setText(sidAlert);
        merchantStatusText.setContentDescription(StringDecryptor.decrypt(4, "wqgs}z$+") + sidAlert);
    }

    /**
     * Formats the transaction amount with currencyCode, which getCurrencyCode must already have
     * set, then stops the amount shimmer.
     */
    private void updateAmount() {
        TransactionUtils.setTransactionAmount(getActivity(), merchantAmountText, transaction.gettransAmount(), currencyCode);
        if (merchantAmountShimmer.isShimmerVisible()) {
            merchantAmountShimmer.setShimmer(null);
        }
    }

    /**
     * When the tag feature flag is on, shows the tag panel with the name of the current tag.
     * TransactionUtils.getTagPosition maps the tag index to an entry of array_item_tags. The
     * visible text and the spoken description get different suffixes, and the hint for an empty
     * tag is hidden.
     */
    private void updateTags() {
        SystemConfig config = SystemConfig.getSharedInstance(activity);
        if ((config.isFeatureEnable(StringDecryptor.decrypt(998 / 178, "Qg`Mgki`hj")))
        ) {
            tagPanel.setVisibility(View.VISIBLE);
            // gettag() is parsed as an integer, so the stored tag must be numeric whenever the
            // feature is enabled.
            int tagSelected = Integer.parseInt(transaction.gettag());
            // A confirmed choice from transactionUpdateSuccess wins over the value stored on the
            // transaction, which this page does not reload.
            if (previousIndex != -1) tagSelected = previousIndex;
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(activity.getResources().getStringArray(R.array.array_item_tags)[transactionUtils.getTagPosition(tagSelected)]);
            strBuilder.append(StringDecryptor.decrypt(9 * 49, "9452"));
            tagValueText.setText(strBuilder.toString());
            StringBuilder strBuilder2 = new StringBuilder();
            strBuilder2.append(activity.getResources().getStringArray(R.array.array_item_tags)[transactionUtils.getTagPosition(tagSelected)]);
            strBuilder2.append(StringDecryptor.decrypt(669 / 129, "+&"));
            strBuilder2.append(getString(R.string.txt_title_tag_desc));
            tagValueText.setContentDescription(strBuilder2.toString());
            tagHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the extra-details container only for off-network transactions; otherwise its
     * visibility stays as the layout set it.
     */
    private void hidePlaceholderIfEmpty() {
        if (isOffNetwork()) {
            extraDetailsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-blank city, state and country in that order, with separators resolved through
     * StringDecryptor, and skips any that are missing. A city and a country with a blank state
     * give city, separator, country. Returns an empty string when all three are blank or null.
     */
    private String getLocationText() {
        String locationText = "";
        if (transaction.getCity() != null && !transaction.getCity().trim().equalsIgnoreCase("")) {
            locationText = transaction.getCity();
        }
        if (transaction.getState() != null && !transaction.getState().trim().equalsIgnoreCase("")) {
            if (locationText.length() > 0) {
                locationText = new StringBuilder().append(locationText).append(StringDecryptor.decrypt(49, "=2")).append(transaction.getState()).toString();
            } else {
                locationText = transaction.getState();
            }
        }
        if (transaction.getCountry() != null && !transaction.getCountry().trim().equalsIgnoreCase("")) {
            if (locationText.length() > 0) {
                locationText = new StringBuilder().append(locationText).append(StringDecryptor.decrypt(149, "96")).append(transaction.getCountry()).toString();
            } else {
                locationText = transaction.getCountry();
            }
        }

        return locationText;
    }
    private ImageView arrowIcon;

    /**
     * When the memo feature flag is on, shows the memo panel and copies the stored memo into both
     * the read-only value and the editor, with the cursor at the end. An empty memo shows the hint
     * instead of the value. A suffix resolved through StringDecoder is appended to the value's
     * spoken description.
     */
    private void updateMemoView() {
        SystemConfig config = SystemConfig.getSharedInstance(activity);
        int featureSeed = StringDecoder.split();
        boolean isFeegAndMemoTrue = config.isFeatureEnable(StringDecoder.split(featureSeed * 5 % featureSeed != 0 ? StringDecryptor.equals(89, "") : "", 2703));
        if (isFeegAndMemoTrue) {
            memoPanel.setVisibility(View.VISIBLE);

            String memo = transaction.getMemo();
            if (memo == null) {
                memo = "";
            } else if (memo.length() > 150) {
                memo = memo.substring(0, 150);
            }
            memoValueText.setText(memo);
            memoEditText.setText(memo);
            memoEditText.setSelection(memo.length());

            if (TextUtils.isEmpty(memo)) {
                memoHint.setVisibility(View.VISIBLE);
                memoValueText.setVisibility(View.GONE);
            } else {
                memoHint.setVisibility(View.GONE);
                memoValueText.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder().append(memoValueText.getText().toString());
                int labelSeed = StringDecoder.split();
                memoValueText.setContentDescription(builder.append(StringDecoder.split(labelSeed * 3 % labelSeed != 0 ? StringDecryptor.equals(89, "") : "", 73)).toString());
            }
        }
    }

    /**
     * Hides the account line app-wide in no-accounts mode. onViewCreated calls it after
     * updateAccountLabel, so this hide wins over that method's show.
     */
    private void updateAccountsVisibility() {
        if(OnDotAppUtils.appGlobalNoAccountsEnabled(getActivity()))
            accountFrom.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard for the given activity, using the input method service named by a
     * value resolved through StringDecoder.
     */
    public static void hideKeyboard(Activity activity) {
        int seed = StringDecoder.split();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.split(seed * 4 % seed == 0 ? "" : StringDecryptor.equals(114, ""), 3));
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View supplies the window token so the hide call
        // still goes through.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the denial text only for a status equal to a code resolved through StringDecryptor.
     * The text is the processor reason followed by a separator when one exists, then the control
     * denial text from TransactionUtils. Returns null for any other status or a null status.
     */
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

    /**
     * Asks the host BaseActivity to populate dynamic links for a page name resolved through
     * StringDecryptor and this transaction's reference id; results come back through
     * setPageGroups. It does nothing without a transaction and requires the host to be a
     * BaseActivity.
     */
    private void setupDynamicLinks() {
        if (transaction != null) {
            int seed = StringDecryptor.equals();
            ((BaseActivity) activity).populateDynamicLinks((BaseActivity) activity,StringDecryptor.equals(6, seed * 5 % seed != 0 ? StringDecryptor.equals(3, "") : ""), transaction.getTransactionReferenceId(), (pageName, fields, isFromWorkflow) -> setPageGroups(pageName, fields,isFromWorkflow));
        }
    }

    /**
     * Routes taps on the street-view, contact, more-details, move, feedback and arrow views to
     * onClick. The dispute and email panels go to the activity's bottom-list listener, and they,
     * the tag panel and the memo panel are wired only when the host is a
     * TransactionDetailActivity.
     */
    private void setClickListeners() {
        streetViewButton.setOnClickListener(this);
        callText.setOnClickListener(this);
        emailText.setOnClickListener(this);
        hoursText.setOnClickListener(this);
        websiteText.setOnClickListener(this);
        descriptionText.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        if(activity instanceof TransactionDetailActivity){
            disputePanel.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            tagPanel.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            // Replaces the activity listener set on the line above, so tag panel taps reach
            // onClick and open the tag popup.
            tagPanel.setOnClickListener(this);
            emailPanel.setOnClickListener(((TransactionDetailActivity) activity).getOnBottomListClick());
            memoPanel.setOnClickListener(this);
        }
        // Editor actions, such as Done on the memo field, are handled by onEditorAction.
        memoEditText.setOnEditorActionListener(this);
    }


    /**
     * Creates the MapController once, and only for a tranType found in a list of three type codes
     * resolved through StringDecoder. Before the controller validates the merchant, the fragment
     * registers as both its street-view and its marker-visibility listener.
     */
    private void setupMap() {
        int firstSeed = StringDecoder.split();
        String firstType = StringDecoder.split(firstSeed * 3 % firstSeed != 0 ? StringDecryptor.equals(116, "") : "", 3);
        int secondSeed = StringDecoder.split();
        String secondType = StringDecoder.split(secondSeed * 2 % secondSeed == 0 ? "" : StringDecryptor.equals(78, ""), 5);
        int thirdSeed = StringDecoder.split();
        String thirdType = StringDecoder.split(thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecryptor.equals(96, ""), 399);
        List<String> allowedTransactionType = Arrays.asList(firstType, secondType, thirdType);
        // tranType is lower-cased before the lookup, so the listed codes are matched in lower
        // case.
        if(!TextUtils.isEmpty(transaction.gettranType()) && allowedTransactionType.contains(transaction.gettranType().toLowerCase())){
            // Later calls, such as from needLazyUpdate, keep the existing controller and do not
            // validate the merchant again.
            if(mMapController == null) {
                mMapController = new MapController(headerContainer,mapContainer,getContext(),getChildFragmentManager());
                mMapController.addListner(this);
                mMapController.setMarkerVisibilityListener(this);
                mMapController.validateMerchant(transaction);
            }
        }
    }

    /**
     * Reads the off-network attribute as a boolean string. A missing attribute, an empty value, or
     * any text other than "true" in any case gives false.
     */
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
    private ShimmerFrameLayout shimmer;
    private TextView merchantLabel;
    private TextView merchantAddress;
    private TextView merchantNumber;
    private TextView distanceText;
    private Map<String, String> columnValuePairs = new HashMap<>();

    /**
     * Dials the enrichment merchant's phone number. The trimmed number is placed after a URI
     * prefix in an intent that OnDotAppUtils.dialPhoneNumber starts. A missing or empty number
     * does nothing.
     */
    private void dialMerchantPhone() {
        EnrichmentData enrichmentData = this.enrichmentData;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getPhone() != null) {
            EnrichmentData data = this.enrichmentData;
            String phoneNumber;
            if (Integer.parseInt("0") != 0) {
                phoneNumber = null;
            } else {
                phoneNumber = data.getMerchant().getPhone().trim();
            }

            if (phoneNumber.length() > 0) {
                int seed = StringDecryptor.seed();
                int check = seed * 3 % seed;
                String fallback = "";
                // When the number contains a marker resolved through StringDecryptor, only the
                // part before its first occurrence is dialled.
                if (phoneNumber.contains(StringDecryptor.decrypt(5, check != 0 ? StringDecoder.decode("", 28) : ""))) {
                    int cutSeed = StringDecryptor.seed();
                    phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf(StringDecryptor.decrypt(5, cutSeed * 3 % cutSeed != 0 ? StringDecoder.decode("", 29) : fallback)));
                }

                int actionSeed;
                int prefixSeed;
                // Both the intent action and the URI prefix come from StringDecryptor; the number
                // is appended unchanged after the prefix.
                Intent phoneIntent = new Intent(StringDecryptor.decrypt(66, (actionSeed = StringDecryptor.seed()) * 5 % actionSeed != 0 ? StringDecoder.decode("", 59) : ""),
                        Uri.parse(new StringBuilder().append(StringDecryptor.decrypt(1449, (prefixSeed = StringDecryptor.seed()) * 4 % prefixSeed == 0 ? "" : StringDecoder.decode("", 115))).append(phoneNumber).toString()));

                OnDotAppUtils.dialPhoneNumber(getContext(), phoneIntent);
            }

        }
    }

    /**
     * Opens a chooser for an email intent. The merchant address goes in as a one-element array,
     * two further extras are empty strings, and the action, extra keys and type come from
     * StringDecoder.
     */
    private void emailMerchant() {
        EnrichmentData enrichmentData = this.enrichmentData;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getEmail() != null) {
            String merchantEmail = this.enrichmentData.getMerchant().getEmail();

            int actionSeed;
            Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed()) * 4 % actionSeed != 0 ? StringDecoder.decode("", 122) : "", 70));

            int firstExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(firstExtraSeed * 5 % firstExtraSeed != 0 ? StringDecoder.decode("", 76) : "", 95), new String[] {merchantEmail});
            int secondExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(secondExtraSeed * 4 % secondExtraSeed != 0 ? StringDecryptor.decrypt(8, "") : "", 855), "");

            int thirdExtraSeed = StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(thirdExtraSeed * 4 % thirdExtraSeed == 0 ? "" : StringDecryptor.decrypt(84, ""), -65), "");
            int typeSeed = StringDecoder.seed();
            intent.setType(StringDecoder.decode(typeSeed * 2 % typeSeed == 0 ? "" : StringDecryptor.decrypt(62, ""), 6));

            // Passing a null title lets the chooser use the system's default title.
            Intent chooserIntent = Intent.createChooser(intent, null);

            try {
                // Inside a BaseActivity the chooser launches through the activity's result
                // wrapper, otherwise through startActivityForResult, with request code 0 either
                // way. When no app can handle it, a no_email_setup toast appears.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).getStartActivityForResultWrapper().launch(chooserIntent, 0, ((BaseActivity) getActivity()));
                } else {
                    this.startActivityForResult(chooserIntent, 0);
                }
            } catch (ActivityNotFoundException ex) {
                OnDotAppUtils.showToast(this.getString(R.string.no_email_setup), this.getContext(), false);
            }

        }
    }

    /**
     * Opens the TransactionUtils hours dialog for the merchant's hours; skipped when enrichment
     * data, its merchant or the hours are missing.
     */
    private void showMerchantHours() {
        Fragment host = this;
        EnrichmentData enrichmentData = this.enrichmentData;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getHours() != null) {
            EnrichmentData data = this.enrichmentData;
            int guard = Integer.parseInt("0");
            TransactionUtils utils = null;
            int state;
            MerchantHour hours;
            if (guard != 0) {
                state = 10;
                hours = null;
            } else {
                hours = data.getMerchant().getHours();
                state = 13;
            }
            if (state != 0) {
                utils = transactionUtils;
            } else {
                host = null;
            }
            utils.showHoursDialog(host.getContext(), hours);
        }
    }

    /**
     * Opens the merchant website in an intent whose action is resolved through StringDecoder. Any
     * exception while building or starting it is logged rather than shown to the user.
     */
    private void openMerchantUrl() {
        EnrichmentData enrichmentData = this.enrichmentData;
        if (enrichmentData != null && enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getUrl() != null) {
            MCSLogger debugLogger = null;
            int logSeed = 1;
            try {
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed()) * 3 % actionSeed == 0 ? "" : StringDecryptor.decrypt(77, ""), 173));
                EnrichmentData data;
                if (Integer.parseInt("0") != 0) {
                    intent = null;
                    data = null;
                } else {
                    data = this.enrichmentData;
                }
                String website = data.getMerchant().getUrl();
                int schemeSeed = StringDecoder.seed();
                // A URL that lacks a substring resolved through StringDecoder gets a prefix,
                // resolved the same way, before Uri.parse.
                if (!website.contains(StringDecoder.decode(schemeSeed * 2 % schemeSeed != 0 ? StringDecryptor.decrypt(63, "") : "", 6))) {
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("0") != 0) {
                        prefixSeed = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        prefixSeed = StringDecoder.seed();
                        factor = 2;
                        divisor = prefixSeed;
                    }
                    String prefix;
                    if (prefixSeed * factor % divisor == 0) {
                        prefix = "";
                    } else {
                        prefix = StringDecryptor.decrypt(29, "");
                    }
                    website = builder.append(Integer.parseInt("0") == 0 ? StringDecoder.decode(prefix, 120) : prefix)
                            .append(website).toString();
                }

                // The final URL is set as intent data; startActivity throws when no app can open
                // it, which the catch below logs.
                intent.setData(Uri.parse(website));
                this.startActivity(intent);
            } catch (Exception ex) {
                if (Integer.parseInt("0") == 0) {
                    debugLogger = this.logger;
                    logSeed = StringDecoder.seed();
                }
                debugLogger.debug(StringDecoder.decode(logSeed * 2 % logSeed != 0 ? StringDecoder.decode("", 70) : "", 5), ex.toString());
            }
        }
    }

    /**
     * Click handler for the more and less toggle. An open panel is hidden, and the toggle text and
     * spoken description switch back to more. A closed panel is opened through toggleMoreDetails.
     */
    private void toggleMoreDetails2() {
        if (detailsContainer.getVisibility() == View.VISIBLE) {
            View container = this.detailsContainer;
            String guard = "0";
            int parsed = Integer.parseInt("0");
            TransactionDetailsFragment target = null;
            int state;
            String nextGuard;
            TransactionDetailsFragment owner;
            if (parsed != 0) {
                state = 15;
                nextGuard = "0";
                owner = null;
            } else {
                container.setVisibility(View.GONE);
                state = 14;
                nextGuard = "0";
                owner = this;
            }
            TextView moreView;
            int moreText;
            Fragment host;
            if (state != 0) {
                moreView = owner.descriptionText;
                moreText = R.string.app_text_more;
                host = this;
            } else {
                guard = nextGuard;
                host = null;
                moreText = 1;
                moreView = null;
            }
            if (Integer.parseInt(guard) == 0) {
                moreView.setText(host.getString(moreText));
                target = this;
            }
            target.descriptionText.setContentDescription(getString(R.string.app_text_more_desc));
        } else {
            toggleMoreDetails();
        }
    }

    /**
     * Moves the map camera back to the merchant position; nothing happens when no map exists.
     */
    private void recenterMap() {
        if (mMapController != null) {
            mMapController.moveCameraToPosition();
        }
    }

    /**
     * Switches the map between map and street view. The button then shows the thumbnail of the
     * mode a further tap switches to, and entering street view hides the move-to-location button.
     * Any other view type changes nothing. Requires mMapController, which exists only for mapped
     * transaction types.
     */
    private void toggleStreetViewMap() {
        TransactionDetailsFragment fragment = this;
        TransactionDetailsFragment target = null;
        switch (mMapController.getActiveViewType()) {
            case STREET: {
                MapController controller = this.mMapController;
                if (Integer.parseInt("0") != 0) {
                    fragment = null;
                } else {
                    controller.processMap(MapController.MapViewType.MAP);
                }
                fragment.streetViewButton.setImageResource(R.drawable.streetview_thumb);
                break;
            }
            case MAP: {
                MapController controller = this.mMapController;
                int state;
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                } else {
                    controller.processMap(MapController.MapViewType.STREET);
                    state = 12;
                    target = this;
                }
                if (state != 0) {
                    target.streetViewButton.setImageResource(R.drawable.img_holder_map);
                }
                shouldDisplayMoveToLocationButton(false);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Fills the ATM amount row. The title from getTransactionTitle is written whenever an amount
     * attribute exists. Only a non-empty value, parsed with Double.parseDouble and formatted with
     * currencyCode, fills and shows the value and its label. Returns true only in that case; a
     * missing attribute or empty value returns false and leaves the row hidden.
     */
    private boolean populateAmount() {
        DynamicAttribute amountAttribute = transaction.getTransactionAmountAttribute();
        boolean populatedAmount = false;
        if (amountAttribute != null) {
            String title = getTransactionTitle();
            int parsed = Integer.parseInt("0");
            String amountGuard = "0";
            TransactionDetailsFragment labelOwner = null;
            int state;
            String guard;
            TextView titleView;
            if (parsed != 0) {
                state = 4;
                guard = "0";
                title = null;
                titleView = null;
            } else {
                titleView = amountLabel;
                guard = "0";
                state = 13;
            }
            String value;
            if (state != 0) {
                // The title is set before the value is checked, so an empty amount still leaves
                // the title text in the label, which stays hidden.
                titleView.setText(title);
                value = "";
                guard = "0";
            } else {
                value = null;
            }
            TransactionDetailsFragment owner;
            if (Integer.parseInt(guard) != 0) {
                value = null;
                owner = null;
            } else {
                owner = this;
            }
            if (owner.transaction.getTransactionAmountAttribute().getValue() != null
                    && transaction.getTransactionAmountAttribute().getValue().toString().length() > 0) {
                OndotTransaction current = transaction;
                value = (Integer.parseInt("0") != 0 ? null : current.getTransactionAmountAttribute().getValue().toString())
                        .replace("", "");
            }
            // A value that is null or empty after toString stops here, before parsing.
            if (TextUtils.isEmpty(value)) {
                return populatedAmount;
            }

            TextView amountView = atmAmountValue1;
            double amount;
            FragmentActivity fragmentActivity;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                amount = 1.0;
                amountGuard = "0";
                fragmentActivity = null;
            } else {
                fragmentActivity = getActivity();
                amount = Double.parseDouble(value);
                step = 7;
            }
            Double boxedAmount;
            String currency;
            if (step != 0) {
                boxedAmount = amount;
                currency = this.currencyCode;
                amountGuard = "0";
                step = 0;
            } else {
                step += 14;
                boxedAmount = null;
                currency = null;
            }
            if (Integer.parseInt(amountGuard) != 0) {
                step += 9;
            } else {
                // getAmount formats the parsed amount with the currency resolved earlier by
                // getCurrencyCode.
                amountView.setText(OnDotAppUtils.getAmount(fragmentActivity, boxedAmount, currency));
                step += 5;
                labelOwner = this;
            }
            if (step != 0) {
                labelOwner.amountLabel.setVisibility(View.VISIBLE);
            }
            atmAmountValue1.setVisibility(View.VISIBLE);
            populatedAmount = true;
        }
        return populatedAmount;
    }

    /**
     * Fills the ATM amount, fee and surcharge rows. Each fee or surcharge row is filled and shown
     * only when its attribute has a non-empty value. The value is parsed with Double.parseDouble
     * and formatted with currencyCode.
     */
    private void populateFeeAndSurcharge() {
        populateAmount();

        DynamicAttribute feeAttribute = transaction.getFeeAttribute();
        String replacement = "";
        String target = "";
        String spareGuard = "0";
        String finalGuard = "0";
        if (feeAttribute != null && transaction.getFeeAttribute().getValue() != null
                && transaction.getFeeAttribute().getValue().toString().length() > 0) {
            TextView feeTitleView = atmSurchargeTitle1;
            int parsed = Integer.parseInt("0");
            int layoutState = 3;
            DynamicAttribute attribute;
            int step;
            String guard;
            if (parsed != 0) {
                step = 6;
                guard = "0";
                attribute = null;
            } else {
                attribute = transaction.getFeeAttribute();
                guard = "0";
                step = 3;
            }
            TransactionDetailsFragment owner;
            if (step != 0) {
                feeTitleView.setText(attribute.getDisplayLabel());
                owner = this;
                step = 0;
                guard = "0";
            } else {
                step += 9;
                owner = null;
            }
            TextView feeView;
            FragmentActivity fragmentActivity;
            if (Integer.parseInt(guard) != 0) {
                step += 10;
                feeView = null;
                fragmentActivity = null;
            } else {
                feeView = owner.atmSurchargeValue1;
                fragmentActivity = getActivity();
                step += 8;
                guard = "0";
            }
            DynamicAttribute currentFee;
            if (step != 0) {
                currentFee = transaction.getFeeAttribute();
                step = 0;
                guard = "0";
            } else {
                step += 4;
                currentFee = null;
            }
            String feeValue;
            String feeTarget;
            if (Integer.parseInt(guard) != 0) {
                step += 6;
                feeValue = null;
                feeTarget = null;
            } else {
                feeValue = currentFee.getValue().toString();
                step += 7;
                feeTarget = "";
                guard = "0";
            }
            String feeReplacement;
            if (step != 0) {
                feeReplacement = "";
                step = 0;
                guard = "0";
            } else {
                step += 10;
                feeReplacement = null;
            }
            Double feeAmount;
            if (Integer.parseInt(guard) != 0) {
                step += 8;
                feeAmount = null;
            } else {
                // Double.parseDouble reads the fee text, so "2.50" becomes 2.5 before getAmount
                // formats it; non-numeric text throws here.
                feeAmount = Double.parseDouble(feeValue.replace(feeTarget, feeReplacement));
                step += 15;
                guard = "0";
            }
            String amount;
            int nextStep;
            if (step != 0) {
                amount = OnDotAppUtils.getAmount(fragmentActivity, feeAmount, this.currencyCode);
                nextStep = 0;
                guard = "0";
            } else {
                nextStep = step + 15;
                amount = null;
            }
            if (Integer.parseInt(guard) != 0) {
                nextStep += 10;
            } else {
                feeView.setText(amount);
                feeView = atmSurchargeTitle1;
                nextStep += 7;
                guard = "0";
            }
            TransactionDetailsFragment valueOwner;
            if (nextStep != 0) {
                // feeView now refers to the fee title, so this shows the title; the value view is
                // shown just below.
                feeView.setVisibility(View.VISIBLE);
                valueOwner = this;
                guard = "0";
            } else {
                valueOwner = null;
            }
            if (Integer.parseInt(guard) == 0) {
                valueOwner.atmSurchargeValue1.setVisibility(View.VISIBLE);
            }

            // With a fee but no surcharge attribute, the fee title and value get horizontal bias
            // 0, so they sit at the start of additionalDetails.
            if (transaction.getSurchangeAttribute() == null) {
                // A ConstraintSet change takes effect only through clone followed by applyTo, so
                // each bias change copies the current constraints of additionalDetails and writes
                // them back.
                ConstraintSet titleSet = new ConstraintSet();
                String setGuard;
                if (Integer.parseInt("0") != 0) {
                    layoutState = 13;
                    setGuard = "0";
                    titleSet = null;
                } else {
                    titleSet.clone(additionalDetails);
                    setGuard = "0";
                }
                int setStep;
                if (layoutState != 0) {
                    titleSet.setHorizontalBias(R.id.tv_atm_surcharge_title_1, 0.0F);
                    setStep = 0;
                    setGuard = "0";
                } else {
                    setStep = layoutState + 15;
                }
                if (Integer.parseInt(setGuard) != 0) {
                    setStep += 6;
                } else {
                    titleSet.applyTo(additionalDetails);
                    setStep += 4;
                    setGuard = "0";
                }
                ConstraintSet valueSet;
                if (setStep != 0) {
                    valueSet = new ConstraintSet();
                    setGuard = "0";
                } else {
                    valueSet = null;
                }
                if (Integer.parseInt(setGuard) != 0) {
                    valueSet = null;
                } else {
                    valueSet.clone(additionalDetails);
                }
                valueSet.setHorizontalBias(R.id.tv_atm_surcharge_value_1, 0.0F);
                valueSet.applyTo(additionalDetails);
            }
        }

        // Same steps as for the fee, using the second title and value views.
        if (transaction.getSurchangeAttribute() != null && transaction.getSurchangeAttribute().getValue() != null
                && transaction.getSurchangeAttribute().getValue().toString().length() > 0) {
            TextView surchargeTitleView = atmSurchargeTitle2;
            int step;
            String guard;
            DynamicAttribute attribute;
            if (Integer.parseInt("0") != 0) {
                step = 11;
                guard = "0";
                attribute = null;
            } else {
                attribute = transaction.getSurchangeAttribute();
                guard = "0";
                step = 15;
            }
            TransactionDetailsFragment owner;
            if (step != 0) {
                surchargeTitleView.setText(attribute.getDisplayLabel());
                owner = this;
                step = 0;
                guard = "0";
            } else {
                step += 8;
                owner = null;
            }
            TextView surchargeView;
            FragmentActivity fragmentActivity;
            if (Integer.parseInt(guard) != 0) {
                step += 14;
                surchargeView = null;
                fragmentActivity = null;
            } else {
                surchargeView = owner.atmSurchargeValue2;
                fragmentActivity = getActivity();
                step += 15;
                guard = "0";
            }
            DynamicAttribute surchargeAttribute;
            int nextStep;
            if (step != 0) {
                surchargeAttribute = transaction.getSurchangeAttribute();
                nextStep = 0;
                guard = "0";
            } else {
                nextStep = step + 6;
                surchargeAttribute = null;
            }
            String surchargeValue;
            if (Integer.parseInt(guard) != 0) {
                nextStep += 5;
                target = null;
                surchargeValue = null;
            } else {
                surchargeValue = surchargeAttribute.getValue().toString();
                nextStep += 12;
                guard = "0";
            }
            if (nextStep != 0) {
                nextStep = 0;
                guard = "0";
            } else {
                nextStep += 14;
                replacement = null;
            }
            Double surchargeAmount;
            if (Integer.parseInt(guard) != 0) {
                nextStep += 12;
                spareGuard = guard;
                surchargeAmount = null;
            } else {
                // The surcharge text goes through Double.parseDouble as well, so "1.75" becomes
                // 1.75 before formatting.
                surchargeAmount = Double.parseDouble(surchargeValue.replace(target, replacement));
                nextStep += 10;
            }
            String amount;
            if (nextStep != 0) {
                amount = OnDotAppUtils.getAmount(fragmentActivity, surchargeAmount, this.currencyCode);
            } else {
                finalGuard = spareGuard;
                amount = null;
            }
            if (Integer.parseInt(finalGuard) == 0) {
                surchargeView.setText(amount);
                surchargeView = atmSurchargeTitle2;
            }
            // surchargeView now refers to the surcharge title, so this shows the title and the
            // next line shows the value.
            surchargeView.setVisibility(View.VISIBLE);
            atmSurchargeValue2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the memo and tag panels. updateMemoView and initCardFeatures run after it in
     * onViewCreated and show them again when their feature flags are on, so this call must stay
     * before them.
     */
    private void hideExtraDetails() {
        TransactionDetailsFragment fragment = this;
        View container = this.memoPanel;
        if (Integer.parseInt("0") != 0) {
            fragment = null;
        } else {
            container.setVisibility(View.GONE);
        }
        fragment.tagPanel.setVisibility(View.GONE);
    }

    /**
     * Decides the card-on-file feedback row. It is hidden when there is no status, the type is
     * EMPTY, the status reason matches the value checked below, or the status is inactive with no
     * feedback requested. An inactive status that needs feedback shows the question with the
     * merchant icon. An active COF or RECURRING status shows its own title and icon plus the card
     * subtitle.
     */
    private void updateCofSection() {
        CofStatus cofStatus = transaction != null ? transaction.getCofStatus() : null;
        if (cofStatus == null) {
            cofFeedbackView.setVisibility(View.GONE);
            return;
        }
        String cofTypeString = cofStatus.getCofType();
        CofType cofType = null;
        boolean needCofFeedBack = false;
        if (Integer.parseInt("0") == 0) {
            // CofType.fromString maps the raw type text to the enum values compared below.
            cofType = CofType.fromString(cofTypeString);
            needCofFeedBack = cofStatus.isNeedCofFeedback();
        }
        boolean isActive = cofStatus.isActive();
        if (cofType == CofType.EMPTY) {
            cofFeedbackView.setVisibility(View.GONE);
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
                cofFeedbackView.setVisibility(View.GONE);
                return;
            }
        }
        // An inactive status is shown only when feedback is requested; otherwise the row is
        // hidden.
        if (!isActive && !needCofFeedBack) {
            cofFeedbackView.setVisibility(View.GONE);
            return;
        }

        cofFeedbackView.setVisibility(View.VISIBLE);
        if (!isActive) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_question);
            }
            cofTypeIcon.setImageResource(R.drawable.my_merchant_icon);
            cofFeedbackSubtitle.setVisibility(View.GONE);
        } else if (cofType == CofType.COF) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_card_on_file);
            }
            cofTypeIcon.setImageResource(R.drawable.my_merchant_icon);
            cofFeedbackSubtitle.setVisibility(View.VISIBLE);
        } else if (cofType == CofType.RECURRING) {
            if (Integer.parseInt("0") == 0) {
                cofFeedbackTitle.setText(R.string.app_transaction_details_cof_recurring_payment);
            }
            cofTypeIcon.setImageResource(R.drawable.refresh_icon);
            cofFeedbackSubtitle.setVisibility(View.VISIBLE);
        }

        // The subtitle gets card type, prefix resource and the trimmed mask, or just prefix and
        // mask without a type; in the inactive case it is filled but stays hidden.
        if (transaction.getCrdNoMask() != null) {
            String cn_replaced = "", cardNoToShow = "";
            if (Integer.parseInt("0") == 0) {
                cn_replaced = transaction.getCrdNoMask().replace("", "");
                cardNoToShow = cn_replaced.trim();
            }

            if (transaction.getCardType() != null) {
                cofFeedbackSubtitle.setText(transaction.getCardType() + getString(R.string.app_card_number_prefix_text) + cardNoToShow);
            } else {
                cofFeedbackSubtitle.setText(getString(R.string.app_card_number_prefix_text) + cardNoToShow);
            }
        }
    }

    /**
     * Joins the category text, a space, the merchant type, a separator, the merchant name, another
     * separator and the address into one description on the header container, so screen readers
     * announce the header as a single item. It reads the views' current text, so it must run after
     * those views are filled, as it does near the end of onViewCreated.
     */
    private void updateContentDescription() {

        CharSequence am = "";

        StringBuilder stringBuilder = new StringBuilder();

        if (Integer.parseInt("0") == 0) {
            am = merchantCategoryText.getText();
        }
        stringBuilder.append(am.toString());

        stringBuilder.append(" ");

        CharSequence cc = merchantTypeText.getText().toString();
        stringBuilder.append(cc);

        int seed = StringDecoder.seed();
        String dc = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt(25, ""), 58);
        stringBuilder.append(dc);
        stringBuilder.append(headerText.getText().toString());

        int secondSeed = StringDecoder.seed();
        String ds = StringDecoder.decode(secondSeed * 3 % secondSeed != 0 ? StringDecryptor.decrypt(57, "") : "", 825);
        stringBuilder.append(ds);

        CharSequence ad = addressView.getText().toString();
        stringBuilder.append(ad);

        headerContainer.setContentDescription(stringBuilder.toString());

        // In SDK mode the header is read after the title bar's right link.
        if (OnDotAppUtils.isSDKMode()) {
            headerContainer.setAccessibilityTraversalAfter(R.id.titlebar_right_link);
        }

    }

    /**
     * Shows the enrichment merchant address in full title case: street and a newline, then city
     * and state-with-postal-code each through formatValue, then country. Without an enrichment
     * address it falls back to getLocationText, and the view stays hidden when both are empty.
     */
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
                // formatValue adds its separator only after a non-blank city, so a missing city
                // leaves no stray separator.
                locationBuilder.append(Integer.parseInt("0") == 0 ? formatValue(address.getCity()) : "");
                StringBuilder stateZipBuilder = new StringBuilder();

                stateZipBuilder.append(Integer.parseInt("0") == 0 ? state : "");
                stateZipBuilder.append(Integer.parseInt("0") == 0 ? " " : "");
                stateZipBuilder.append(Integer.parseInt("0") == 0 ? zipCode : "");

                // With state and postal code both empty, the joined text is a single space, which
                // formatValue treats as blank and drops.
                locationBuilder.append(Integer.parseInt("0") == 0 ? formatValue(stateZipBuilder.toString()) : "");
                String address_is = locationBuilder.toString();
                address_is += address.getCountry() != null ? address.getCountry() : "";
                addressString = address_is;
            }
        }

        // The view starts hidden at the top of the method and is shown only when one of the two
        // sources gives text.
        if (!TextUtils.isEmpty(addressString)) {
            if (Integer.parseInt("0") == 0) {
                addressView.setText(org.apache.commons.text.WordUtils.capitalizeFully(addressString));
            }
            addressView.setVisibility(View.VISIBLE);
        } else {
            String location = getLocationText();
            if (!TextUtils.isEmpty(location)) {
                if (Integer.parseInt("0") == 0) {
                    addressView.setText(org.apache.commons.text.WordUtils.capitalizeFully(location));
                }
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Back handling for the memo editor. It returns true when the editor is closed, so the page
     * may close. Otherwise it closes the editor, shows the collapsed memo again and returns false.
     * updateMemoView reloads the stored memo, so text typed but not confirmed with Done is
     * dropped.
     */
    public boolean canClosePage() {
        if (memoEditLayout.getVisibility() == View.GONE) {
            return true;
        }
        if (Integer.parseInt("0") == 0) {
            memoEditLayout.setVisibility(View.GONE);
        }
        collapsedPanel.setVisibility(View.VISIBLE);
        updateMemoView();
        return false;
    }

    /**
     * MapController callback. When street view is unavailable, the map is forced back to map mode
     * and the street-view button is reset and hidden.
     */
    @Override
    public void canShowStreetView(boolean canShow) {
        try {
            if (!canShow) {
                if (Integer.parseInt("0") == 0)
                    mMapController.setView(MapController.MapViewType.MAP);
                streetViewButton.setImageResource(R.drawable.streetview_thumb);
                streetViewButton.setVisibility(View.GONE);
            } else {
                streetViewButton.setVisibility(View.VISIBLE);
            }
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    /**
     * Caches the host activity; code that runs before attachment sees activity as null.
     */
    @Override
    public void onAttach(Context ctx) {
        try {
            super.onAttach(ctx);
            activity = getActivity();
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last. With a pager adapter
     * of 5 items, position 0 hides the left arrow and position 4 hides the right. INVISIBLE rather
     * than GONE keeps the arrows' space in the layout.
     */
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
        // Without a TransactionDetailActivity host or a pager adapter the size stays 0, so the
        // right arrow remains visible.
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

    /**
     * MapController callback. With true, the scroll view stops intercepting touches, so gestures
     * on the map pan the map instead of scrolling the page.
     */
    @Override
    public void interceptScrolling(boolean intercept) {
        try {
            scrollView.requestDisallowInterceptTouchEvent(intercept);
        } catch (TransactionDetailsFragment$NullPointerException e) {

        }
    }

    /**
     * Refreshes the page when it is shown again. It reloads dynamic links and sets content
     * visibility from the argument. Then it reruns the logo, address, contact, card-on-file, name,
     * amount, type, date, card, account, map, memo and card-feature steps. It reuses the
     * currencyCode already resolved and does not rebuild the fee rows, alert text or header
     * description, so views must already be bound.
     */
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
            updateDateViews(isThirdLazy);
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

    /**
     * Returns the transaction currently shown, or null when none was found for the position.
     */
    public OndotTransaction getItem() {
        return transaction;
    }

    /**
     * Shows the email panel according to one feature flag, or according to another when a further
     * feature is reported available. The dispute panel is always hidden here. Then it refreshes
     * the tag panel and returns this for chaining.
     */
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
        // When this feature is available, the flag read inside replaces the one read above as the
        // email panel's switch.
        if (availabilityConfig.isFeatureAvailable(StringDecoder.decode(availabilitySeed * 5 % availabilitySeed != 0 ? StringDecryptor.decrypt(6, "") : "", 67))) {
            SystemConfig cardConfig = SystemConfig.getSharedInstance(activity);
            int cardSeed = StringDecoder.seed();
            isFeatureEnabled = cardConfig.isFeatureEnable(StringDecoder.decode(cardSeed * 4 % cardSeed == 0 ? "" : StringDecryptor.decrypt(46, ""), 4));
        }

        emailPanel.setVisibility(isFeatureEnabled ? View.VISIBLE : View.GONE);
        if (Integer.parseInt("0") == 0)
            disputePanel.setVisibility(View.GONE);
        updateTags();
        return this;
    }

    /**
     * Creates and stores a new FeedbackController with a work type resolved through
     * StringDecryptor, then runs it with the fragment's context.
     */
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

    /**
     * Dispatches clicks by view id to the matching action.
     */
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
                memoEditLayout.setVisibility(View.VISIBLE);
                collapsedPanel.setVisibility(View.GONE);

                showSoftKeyboard(memoEditText);
            }
        }catch (IgnoredException e){
        }
    }

    /**
     * Inflates the details layout without attaching it; all binding waits for onViewCreated.
     */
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

    /**
     * Forwards destroy to the controller's map, which exists only when setupMap created a
     * controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapController != null)
            mMapController.getMap().onDestroy();
    }

    /**
     * On Done, closes the memo editor, shows the typed text, toggles the hint by emptiness, asks
     * the activity to save the memo and hides the keyboard. Returning false leaves the action
     * unconsumed in every case.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            memoEditLayout.setVisibility(View.GONE);
            collapsedPanel.setVisibility(View.VISIBLE);

            // The typed text is shown at once, before the save request to the activity completes.
            String memoText = memoEditText.getText().toString();

            if (TextUtils.isEmpty(memoText)) {
                memoHint.setVisibility(View.VISIBLE);
            } else {
                memoHint.setVisibility(View.GONE);
            }

            memoValueText.setText(memoText);
            memoValueText.setVisibility(View.VISIBLE);

            if (getActivity() instanceof TransactionDetailActivity) {
                ((TransactionDetailActivity) getActivity()).sendEditTransactionRequest(memoText);
            }

            // Hide keyboard after done
            hideKeyboard(getActivity());
            return false;
        }
        return false;
    }


    /**
     * Sends the prepared feedback parameters to the cloud API. setLoading(false) first hides the
     * action buttons and shows the loading bar. A non-null response updates the stored feedback
     * status and hides the alerts container; a null response or an error shows the buttons again.
     */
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

    /**
     * Shows or hides the alerts container when it exists.
     */
    @Override
    public void onFeedbackValidated(boolean show) {
        try {
            if (alertsContainer != null) {
                alertsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }catch (IgnoredException e){
        }
    }

    /**
     * Maps a popup row to a tag sent to the activity: position 3 sends 0, and any other position p
     * sends p+1. This follows the order built by showTagsPopup, where array item 0 is dropped and
     * the remove entry comes after the listed tags.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() instanceof TransactionDetailActivity){
            if(position==3){
                ((TransactionDetailActivity)getActivity()).validateTagAndSendRequest(0);
            }else{
                ((TransactionDetailActivity)getActivity()).validateTagAndSendRequest(position+1);
            }
            // The popup is dismissed only when the host is a TransactionDetailActivity.
            popupWindow.dismiss();
        }
    }

    /**
     * Forwards low-memory to the controller's map when one exists.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mMapController != null)
            mMapController.getMap().onLowMemory();
    }

    /**
     * Forwards pause to the controller's map when one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mMapController != null)
            mMapController.getMap().onPause();
    }

    /**
     * Forwards resume to the controller's map when one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mMapController != null)
            mMapController.getMap().onResume();
    }

    /**
     * Loads this page's transaction and builds the whole view. The order matters: default sections
     * exist before dynamic links place them, and views are bound before any update. currencyCode
     * is resolved before the amounts, and the header description is built after the texts it
     * reads.
     */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Stops when there is no view, since every binding below depends on it.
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

        // Fills sectionViews and valuesByKey with the default static sections;
        // showDynamicLinkOnView later moves these views into the top or bottom container.
        TransactionDetailUIHelper helper = TransactionDetailUIHelper.getInstance();

        helper.buildDefaultUiWithOrder(activity,
        container,
        bottomSectionContainer,
        sectionViews,
        valuesByKey);

        // The page position comes from the arguments, and the transaction, request mode and
        // enrichment come from TransactionRepository at that position.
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
            // In transaction-id mode this page is matched to the current transaction by id,
            // otherwise by reference id.
            if(mapReady){
                if(TransactionsCurrentValue.getSharedInstance().getCurrentTransactionId().equalsIgnoreCase(transaction.getTransactionId())){
                    boolean contentFeatureEnabled = SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringDecoder.decode("", -11));
                    // contentVisible starts false and is set only here, for the current
                    // transaction when the feature is on and no enrichment data exists.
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

        // Requested before initViews; the groups are rendered into the dynamic containers assigned
        // above.
        setupDynamicLinks();

        initViews(getView());
        setClickListeners();

        // Called for its side effect on currencyCode, which the amount and fee methods below read.
        getCurrencyCode();

        loadMerchantLogo();

        // Applies the visibility decided above, after loadMerchantLogo may already have hidden the
        // content for a transaction without a logo URL.
        setContentVisible(contentVisible);

         updateCofSection();

        showMerchantName();
        setDynamicLink();

        updateAmount();
        updateAddressView();
        updateMerchantInfo(contentVisible);

        updateTransactionType(contentVisible);
        updateAlertText();
        updateDateViews(contentVisible);

        populateFeeAndSurcharge();

        updateCardNumber(contentVisible);

        updateAccountLabel(contentVisible);

        updateAccountsVisibility();
        updateContactVisibility();

        setupMap();

        // Runs just before updateMemoView and initCardFeatures so that they decide the final
        // visibility of the memo and tag panels.
        hideExtraDetails();
        updateMemoView();

        initCardFeatures();

        updateContentDescription();

        hidePlaceholderIfEmpty();
    }
    private TextView addressView1;

    /**
     * Points the fragment at another pager position. It stores the position and loads that
     * transaction and the request-id mode from TransactionRepository. When a transaction exists,
     * it recreates the feedback controller and copies the enrichment data. Views are not refreshed
     * here; needLazyUpdate or onViewCreated does that.
     */
    public void setDataPosition(int dataPosition)
    {
        String guard = "0";
        int guardValue = Integer.parseInt("0");
        TransactionRepository repository = null;
        int step;
        String pendingGuard;
        TransactionRepository firstRepository;
        if (guardValue != 0) {
            step = 7;
            pendingGuard = "0";
            firstRepository = null;
        } else {
            this.currentPosition = dataPosition;
            firstRepository = TransactionRepository.get();
            pendingGuard = "0";
            step = 13;
        }
        OndotTransaction transactionInfo;
        if (step != 0) {
            transactionInfo = firstRepository.getTransactionInfo(this.currentPosition);
        } else {
            transactionInfo = null;
            guard = pendingGuard;
        }
        if (Integer.parseInt(guard) == 0) {
            transaction = transactionInfo;
            repository = TransactionRepository.get();
        }

        mapReady = repository.isRequestTransactionIDs();

        if (transaction != null)
        {
            feedbackController = new FeedbackController(transaction, this);

            enrichmentData = transaction.getEnrichmentData();
        }
    }

    // Shows the dynamic links when a value for them is stored in the preferences.
    public void setDynamicLink()
    {
        // Reads private SharedPreferences whose file name and key come from StringDecryptor. The
        // activity must be attached, and the links are drawn only when it is a BaseActivity.
        Context context = this.activity;
        int guardValue = Integer.parseInt("0");
        int step = 15;
        int valueSeed = 1;
        int prefsKeyId;
        if (guardValue != 0) {
            prefsKeyId = 1;
        } else {
            step = 9;
            prefsKeyId = 15;
        }
        int base;
        int factor;
        int divisor;
        if (step != 0) {
            base = StringDecryptor.seed();
            factor = 3;
            divisor = base;
        } else {
            base = 1;
            divisor = 1;
            factor = 1;
        }
        String prefsName = StringDecryptor.decrypt(prefsKeyId,
                base * factor % divisor != 0
                ? StringDecryptor.decrypt(52, "")
                : "");
        int secondGuardValue = Integer.parseInt("0");
        String fallback = null;
        int nextStep;
        int numerator;
        SharedPreferences preferences;
        if (secondGuardValue != 0) {
            nextStep = 11;
            numerator = 256;
            preferences = null;
        } else {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            nextStep = 8;
            numerator = 232;
        }
        int valueKeyId;
        if (nextStep != 0) {
            valueKeyId = numerator / 39;
            valueSeed = StringDecryptor.seed();
        } else {
            valueKeyId = 1;
        }
        String valueKey = StringDecryptor.decrypt(valueKeyId,
                valueSeed * 2 % valueSeed != 0 ? StringDecoder.decode("", 13) : "");

        if (!TextUtils.isEmpty(Integer.parseInt("0") == 0 ? preferences.getString(valueKey, "") : fallback)
                && (this.activity instanceof BaseActivity))
            showDynamicLinkOnView();
    }

    /**
     * Remembers a tag choice that awaits server confirmation without changing the display;
     * transactionUpdateSuccess applies it.
     */
    public void setTempTagBitmap(int selectedItemIndex)
    {
        try {
            this.selectedIndex = selectedItemIndex;
        } catch (TransactionDetailsException e) {

        }
    }

    /**
     * MapController callback that shows or hides the move-to-location button.
     */
    @Override
    public void shouldDisplayMoveToLocationButton(boolean shouldDisplay)
    {
        try {
            if(shouldDisplay)
                fabButton.show();
            else
                fabButton.hide();
        } catch (TransactionDetailsException e) {

        }
    }

    /**
     * Lays out the dynamic and static sections into the top and bottom containers.
     */
    public void showDynamicLinkOnView() {
        List<DynamicLinkPageGroup> cachedGroups = this.pageGroups;
        // Groups are fetched from the activity's cache for this reference id when none are held,
        // or when the list is empty and a transaction exists.
        if (cachedGroups == null || (cachedGroups.isEmpty() && transaction != null)) {
            BaseActivity baseActivity;
            int base;
            if (Integer.parseInt("0") != 0) {
                baseActivity = null;
                base = 1;
            } else {
                baseActivity = (BaseActivity) activity;
                base = StringDecoder.seed();
            }
            String firstKey;
            if (base * 3 % base == 0) {
                firstKey = "";
            } else {
                firstKey = StringDecryptor.decrypt(78, "");
            }
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 10;
            } else {
                firstKey = StringDecoder.decode(firstKey, -22);
                step = 3;
            }
            int seed;
            int factor;
            int divisor;
            if (step != 0) {
                seed = StringDecoder.seed();
                factor = 2;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            String secondKey;
            if (seed * factor % divisor != 0) {
                secondKey = StringDecryptor.decrypt(40, "");
            } else {
                secondKey = "";
            }
            this.pageGroups = baseActivity.getDynamicLinksFromCache(firstKey,
                    Integer.parseInt("0") == 0 ? StringDecoder.decode(secondKey, 989) : secondKey,
                    transaction.getTransactionReferenceId());
        }
        // Group orders are compared with the map's position to decide whether a dynamic section
        // goes above or below the map.
        int mapViewPos = TransactionDetailUIHelper.getInstance().getMapViewPosition(this.pageGroups);
        List<DynamicLinkPageGroup> groups = this.pageGroups;
        if (groups != null && !groups.isEmpty())
        {
            ViewGroup target = this.container;
            if (Integer.parseInt("0") == 0) {
                target.removeAllViews();
                target = bottomSectionContainer;
            }
            // Both containers are emptied before the loop, so each call rebuilds the sections from
            // scratch instead of appending duplicates.
            target.removeAllViews();
            for (DynamicLinkPageGroup group : this.pageGroups)
            {
                if (group != null) {
                    if (group.isDynamic())
                    {
                        int groupOrder = group.getGroupOrder();
                        int offset = 0;
                        // A dynamic group with an order below the map position goes into the top
                        // container at its own order.
                        if (groupOrder < mapViewPos) {
                            DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                            int step;
                            BaseActivity baseActivity;
                            if (Integer.parseInt("0") != 0) {
                                step = 12;
                                baseActivity = null;
                                groupOrder = 1;
                            } else {
                                baseActivity = (BaseActivity) activity;
                                step = 6;
                            }
                            TransactionDetailsFragment fragment;
                            boolean flag;
                            if (step != 0) {
                                fragment = this;
                                flag = false;
                            } else {
                                fragment = null;
                                flag = true;
                            }
                            handler.addDynamicGroupViewToViewPosition(baseActivity, groupOrder, true, flag,
                                    (LinearLayout) fragment.container, group, ((BaseActivity) activity).dynamicLinkListener);
                            continue;
                        }
                        DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                        int step;
                        BaseActivity baseActivity;
                        String guard;
                        if (Integer.parseInt("0") != 0) {
                            step = 15;
                            baseActivity = null;
                            groupOrder = 1;
                            guard = "0";
                        } else {
                            baseActivity = (BaseActivity) activity;
                            guard = "0";
                            step = 8;
                        }
                        if (step != 0) {
                            // Worked example: with the map at position 3, a dynamic group of order
                            // 5 lands at index 5 - 3 - 1 = 1 in the bottom container, and order 4
                            // at index 0.
                            groupOrder -= mapViewPos;
                            offset = 1;
                            guard = "0";
                        }
                        if (Integer.parseInt(guard) == 0) {
                            groupOrder -= offset;
                        }
                        handler.addDynamicGroupViewToViewPosition(baseActivity, groupOrder, true, false,
                                (LinearLayout) bottomSectionContainer, group, ((BaseActivity) activity).dynamicLinkListener);
                        continue;
                    }
                    String groupKey = group.getGroupKey();
                    String staticSection;
                    if (Integer.parseInt("0") != 0) {
                        staticSection = null;
                    } else {
                        staticSection = TransactionDetailUIHelper.TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(groupKey).name();
                    }
                    View sectionView = sectionViews.get(staticSection);

                    if (sectionView != null && valuesByKey.get(staticSection) != null) {
                        // A view can have only one parent, so it is detached from its previous
                        // container first; addView would throw otherwise.
                        if (sectionView.getParent() != null)
                            ((ViewGroup) sectionView.getParent()).removeView(sectionView);

                        Map<String, String> values = this.valuesByKey;
                        // Sections marked TOP go into the top container, and every other value
                        // sends them to the bottom one.
                        if ((Integer.parseInt("0") != 0 ? null : values.get(staticSection))
                                .equalsIgnoreCase(TransactionDetailUIHelper.TRANSACTION_DETAILS_VIEW_SECTION.TOP.name())) {
                            container.addView(sectionView);
                            continue;
                        }
                        bottomSectionContainer.addView(sectionView);
                    }
                }
            }
        }
    }

    /**
     * Focuses the view and, only when it took focus, asks the input method manager to show the
     * keyboard implicitly. The manager is looked up by a service name resolved through
     * StringDecryptor.
     */
    public void showSoftKeyboard(View view) {
        try {
            if (view.requestFocus()) {
                Context context = getActivity();
                int step;
                int serviceKeyId;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                    serviceKeyId = 1;
                } else {
                    step = 4;
                    serviceKeyId = 3;
                }
                int base;
                int factor;
                int divisor;
                if (step != 0) {
                    base = StringDecryptor.seed();
                    factor = 3;
                    divisor = base;
                } else {
                    base = 1;
                    divisor = 1;
                    factor = 1;
                }
                String serviceName = StringDecryptor.decrypt(serviceKeyId,
                        base * factor % divisor == 0 ? ""
                        : StringDecryptor.decrypt(13, ""));
                (Integer.parseInt("0") != 0 ? null : (InputMethodManager) context.getSystemService(serviceName))
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (TransactionDetailsException e) {

        }
    }

    /**
     * Called after a tag change is saved. A pending selectedIndex becomes previousIndex, is reset
     * to -1 and the tag panel is redrawn with it; with nothing pending it does nothing.
     */
    public void transactionUpdateSuccess() {
        if (selectedIndex != -1) {
            if (Integer.parseInt("0") == 0) {
                previousIndex = selectedIndex;
            }
            selectedIndex = -1;
            updateTags();
        }
    }

    /**
     * Swaps in a new transaction object only. enrichmentData, feedbackController and the views
     * keep their previous state until something refreshes them.
     */
    public TransactionDetailsFragment update(OndotTransaction transaction)
    {
        try {
            this.transaction = transaction;
            return this;
        } catch (TransactionDetailsException e) {
            return null;
        }
    }
}
