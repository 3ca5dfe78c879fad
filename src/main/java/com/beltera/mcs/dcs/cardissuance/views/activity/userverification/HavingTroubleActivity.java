/*
 * Builds a help list from trouble items passed in the intent as a list of string maps. Each map
 * supplies a title, a description and an action id, and each becomes a row inflated from an item
 * layout and added to one vertical LinearLayout inside the ScrollView. Rows whose action id is
 * CONTACT or RESENT_OTP get their action word colored as a link and a click listener. That
 * listener finishes the activity with result code 1011 or 1010, which the calling screen receives
 * as its result.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.utils.HavingTroublePageBuilder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class HavingTroubleActivity extends DcsBaseActivity {

    /**
     * Counter for ids given to linked description views; it starts at 0 and rises by one for each
     * styled row.
     */
    int nextViewId = 0;

    private List<Map<String, String>> troubleItems;

    @Override
    public void buildUserInterface() {

        int key = StringDecoder.split();
        final LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.split(key * 5 % key != 0
                ? StringDecoder.split("", 7) : "", -104));
        View contentView = inflater.inflate(R.layout.dcs_activity_having_trouble, null);
        setMainContent(contentView);

        setTitleBar(true, false,
                getString(R.string.dcs_having_trouble_text), null, null);

        loadItemsFromIntent();

        buildTroubleList(contentView, inflater);
    }

    private void loadItemsFromIntent() {

        int key = StringDecryptor.equals();
        troubleItems = (List) getIntent().getSerializableExtra(StringDecryptor.equals(5,
                key * 5 % key != 0 ? StringDecryptor.equals(32, "") : ""));
    }

    private void buildTroubleList(View container, LayoutInflater inflater) {

        View troublesContainer = container.findViewById(R.id.having_trouble_container);
        // The container must be a ScrollView. A ScrollView holds one direct child, so all rows go
        // into a single LinearLayout that is attached once at the end.
        ScrollView sv = (ScrollView) troublesContainer;
        LinearLayout layout = new LinearLayout(this);

        layout.setOrientation(LinearLayout.VERTICAL);

        // Padding is in pixels: 50 left and right, 10 top and bottom.
        layout.setPadding(50, 10, 50, 10);

        // A null list still attaches the empty layout, leaving the ScrollView with no rows.
        if (troubleItems != null) {
            for (Map<String, String> item : troubleItems) {
                int key = StringDecoder.split();
                String title = item.get(StringDecoder.split(key * 5 % key != 0
                        ? StringDecoder.split("", 64) : "", 513));
                int key1 = StringDecoder.split();
                String desc = item.get(StringDecoder.split(key1 * 2 % key1 == 0 ? ""
                        : StringDecryptor.equals(2, ""), 4));
                int key2 = StringDecoder.split();
                String actionNameAndId = item.get(StringDecoder.split(key2 * 3 % key2 == 0 ? ""
                        : StringDecoder.split("", 72), 595));
                addTroubleItem(inflater, layout, title, desc, actionNameAndId);
            }
        }

        sv.addView(layout);
    }

    private void addTroubleItem(LayoutInflater inflater, LinearLayout layout, String title, String desc, String actionNameAndId) {

        View troubleItem = inflater.inflate(R.layout.dcs_having_trouble_item_layout, null);
        TextView titleTv = troubleItem.findViewById(R.id.title);
        TextView descTv = troubleItem.findViewById(R.id.desc);

        // A null title leaves whatever text the item layout provides.
        if (title != null)
            titleTv.setText(title);

        if (desc != null) {
            StringTokenizer st = new StringTokenizer(desc, "");

            // The first token of desc is the action word that styleActionLink colors; a desc with
            // no tokens makes nextToken throw NoSuchElementException.
            String action = st.nextToken();

            String formatedDesc = desc.replace("", "");

            descTv.setText(formatedDesc);

            // Links are styled only when an action id is present and is not NOTHING.
            if (actionNameAndId != null && action != null && !actionNameAndId.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.NOTHING))) {
                styleActionLink(action, descTv, actionNameAndId);
            }
        }

        layout.addView(troubleItem);
    }

    private void styleActionLink(String action, TextView v, String actionId) {
        v.setTag(actionId);

        // Example: the first linked row gets id 0 and the second gets id 1, so each linked view
        // has its own id.
        v.setId(nextViewId);
        nextViewId = nextViewId + 1;

        if (actionId.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.CONTACT))
                || actionId.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.RESENT_OTP))) {
            String text = v.getText().toString();
            SpannableString wordtoSpan = new SpannableString(text);
            // Colors the first occurrence of action. The action must appear in the displayed text,
            // since an indexOf result of -1 would give setSpan an invalid range.
            wordtoSpan.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)),
                    text.indexOf(action), text.indexOf(action) + action.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            v.setText(wordtoSpan);
            int key = StringDecryptor.equals();
            // The content description appends the link label so screen readers announce the text
            // as a link.
            v.setContentDescription(wordtoSpan + StringDecryptor.equals(108, key * 5 % key != 0
                    ? StringDecoder.split("", 23) : "") + getResources().getString(R.string.link));

        }
        // Runs for every action id, but only CONTACT and RESENT_OTP get a listener, so rows with
        // other ids stay unclickable.
        bindActionClick(actionId, v);
    }

    private void bindActionClick(String actionId, TextView v) {
        try {
            if (actionId.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.CONTACT))) {
                v.setOnClickListener(contactClickListener);
            } else if (actionId.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.RESENT_OTP))) {
                v.setOnClickListener(resendClickListener);
            }

        } catch (HavingTroubleActivity$ArrayOutOfBoundsException ignored) {

        }
    }

    /**
     * One listener instance is shared by all contact rows; the view is passed on but never read.
     */
    View.OnClickListener contactClickListener = view -> {
        HavingTroubleActivity.this.onContactClicked(view);
    };

    View.OnClickListener resendClickListener = view -> {
        HavingTroubleActivity.this.onResendClicked(view);
    };

    private void onResendClicked(View view) {
        try {

            // Result code 1010 tells the caller that resend was chosen, and finish returns control
            // to it.
            setResult(1010);
            finish();

        } catch (HavingTroubleActivity$ArrayOutOfBoundsException ignored) {

        }
    }

    private void onContactClicked(View view) {
        try {
            // Result code 1011 tells the caller that the contact action was chosen.
            setResult(1011);
            finish();
        } catch (HavingTroubleActivity$ArrayOutOfBoundsException ignored) {

        }
    }

    /**
     * Empty because all content comes from the intent, so nothing needs to be requested.
     */
    @Override
    public void requestData() {
    }

}
