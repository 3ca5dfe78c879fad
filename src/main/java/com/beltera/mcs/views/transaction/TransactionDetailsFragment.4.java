package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment showing one transaction's details. It also acts as the listener for map, click,
 * feedback, list item and editor events.
 */
public class TransactionDetailsFragment extends n implements
        MapController.OnStreetViewAvailable,
        View.OnClickListener,
        FeedbackController.FeedbackCallback,
        MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {
    private TextView infoText;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private String detailValue;
    private Activity activity;
    private LinearLayout actionsContainer;
    private ProgressBar loadingBar;
    private LinearLayout bottomListContainer;
    private ConstraintLayout rootLayout;
    private FeedbackController feedbackController;
    private TextView statusText;
    private LinearLayout sideContainer;
    private PopupWindow popupWindow;
    private TextView cardNumberText;
    private Map<String, String> valuesByKey = new HashMap<>();
    private List<DynamicLinkPageGroup> pageGroups = null;
    private int selectedIndex = -1;
    /**
     * Keys are row labels and values are row contents. Insertion order is display order, and a
     * repeated key replaces the value but keeps its first position.
     */
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private MCSLogger logger;

    /**
     * Rebuilds every row from scratch. Clearing first stops repeated calls from piling up stale
     * rows. Rows are added in the order they should appear.
     */
    private void fillDetails() {
        detailRows.clear();

        StringBuilder addressAndDate = new StringBuilder();
        addressAndDate.append(getLocationText());
        addressAndDate.append("\n");
        addressAndDate.append(getString(R.string.app_transaction_as_on_statement));
        // The first row is location plus statement note as a label with an empty value, so it
        // always comes first.
        detailRows.put(addressAndDate.toString(), "");

        fillTransactionDetails();
        fillBalanceDetails();
        addMerchantDetails();

        // Set when either the payment provider or purchase service row was added. The empty-valued
        // row below follows only in that case.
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

            // Skipped when neither merchant field had text, so an empty section gets no trailing
            // row.
            if (sPCreated) {
                int check = StringDecryptor.opaqueValue();
                detailRows.put(StringDecryptor.decrypt(71, check * 4 % check == 0 ? "48()\"\"*z" : StringDecryptor.decrypt(6, "77&8=<\"??=>!")), "");
            }
        }

        String deniedCategory = getDenialText();

        // A denial row and its trailing empty-valued row are added only when there is denial text.
        // The alert block below works the same way.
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
     * Does nothing when the masked number is null. The visible text and the spoken content
     * description are built separately.
     */
    private void updateCardNumber(boolean isTransactionsTab) {
        if (transaction.getCrdNoMask() != null) {
            // Drops every "X" and trims, so "XXXX XXXX XXXX 1234" becomes "1234".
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
     * Keeps the new controller in a field and starts its request with the fragment's current
     * context.
     */
    private void sendFeedback(boolean isUseful) {
        FeedbackController controller = new FeedbackController(transaction, this);
        feedbackController = controller;

        int check = StringDecryptor.opaqueValue();
        FeedbackController workController = controller.workType(StringDecryptor.decrypt(4, check * 2 % check != 0 ? StringDecoder.decode("\f7b:4r#!u;2x+\u0099\u00f2/2+;rd\"\u00c0\u00a4%r\u00e5\u20a4\u212boxo\u007fg}u1qvg5`rjj4", 109) : "v`wrmz~"));

        int key;
        String usefulValue;
        check = StringDecryptor.opaqueValue();
        // Each answer has its own key and value pair passed to the same decrypt call. The two must
        // stay paired.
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
     * The terminal ID row needs a non-null transaction type that does not match the compared value
     * (ignoring case), plus a non-empty terminal ID.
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

        // Without merchant enrichment this returns before the trailing row, even if a terminal ID
        // row was added.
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

    private void showTagsPopup() {
        List<String> items = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.array_item_tags)));

        // The first array entry is never offered, so the array must not be empty.
        items.remove(0);

        // The tag must be numeric here. A value above zero adds a remove option as the last item.
        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            items.add(activity.getResources().getString(R.string.remove_tag));
        }

        TransactionsPopupAdapter adapter = new TransactionsPopupAdapter(getActivity(), items, R.layout.layout_popup_window_tag);
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_window_tag, null);
        ListView popupListView = (ListView) popupView.findViewById(R.id.popupWindowList);
        popupListView.setAdapter(adapter);

        // Half the side container wide and one row height per item tall. For example, 4 items at
        // 48px rows gives 192px.
        popupWindow = new PopupWindow(popupView, sideContainer.getWidth() / 2,
                getResources().getDimensionPixelSize(R.dimen.transaction_popup_row_height) * items.size());
        popupWindow.setElevation(25.0F);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupListView.setOnItemClickListener(this);

        // The x offset equals the anchor's width, so the popup opens at its right edge.
        popupWindow.showAsDropDown(bottomListContainer, bottomListContainer.getWidth(), 0);
    }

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
}
