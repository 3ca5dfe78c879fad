/*
 * Builds a clickable banner view for one DynamicLink and lets its text be changed afterwards.
 * getView picks one of two layouts from the link type, fills the label, starts an asynchronous
 * Picasso icon load and, on the special layout only, fills the primary and secondary text. It
 * keeps the layout and text views in fields, and update later edits those same views, so getView
 * must run first. Clicks reach the listener together with this component, so the listener can call
 * update on the banner that was tapped.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;


public class DynamicLinkBannerPanelComponent {
    
    Context context;
    DynamicLink link;
    DynamicLinkListener listener;
    /**
     * Root view from the most recent getView call; update hides it when all three texts it
     * receives are empty.
     */
    RelativeLayout bannerLayout;
    
    // Fields to store references to the text views
    TextView labelView;
    /**
     * These two are only looked up on the special layout; on the default layout they stay null, so
     * update skips them.
     */
    TextView primaryTextView;
    TextView secondaryTextView;

    public DynamicLinkBannerPanelComponent(Context context, DynamicLink link, DynamicLinkListener listener) {
        this.context = context;
        this.link = link;
        this.listener = listener;
    }

    /**
     * context must be an Activity, because the inflater is reached through a cast and any other
     * Context throws ClassCastException. Layouts are inflated with no parent view.
     */
    public View getView() {
        // Infate the correct layout dependending on the link type
        bannerLayout = (RelativeLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.dynamic_link_banner_2_view, null);
        // The special type swaps in the other layout, and only for that layout are the primary and
        // secondary text views looked up further down.
        if (isSpecialLinkType()) {
            bannerLayout = (RelativeLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.dynamic_link_banner_view, null);
        }

        // Setup icon link
        String iconUrl = null;
        String labelText = null;
        String primaryText = null;
        String secondaryText = null;
        boolean isBrandableIcon = false;
        // With a null link every value stays null: no icon load starts and the label is given null
        // text.
        if (link != null) {
            iconUrl = link.getLinkIcon();
            labelText = link.getLinkLabel1();
            primaryText = link.getLinkLabel3();
            secondaryText = link.getLinkLabel4();
            isBrandableIcon = link.isIconBrandable();
        }

        ImageView iconLink = bannerLayout.findViewById(R.id.icon_link);
        // The icon is shown only from Picasso's success callback, so an empty URL or a failed load
        // leaves it hidden.
        iconLink.setVisibility(View.GONE); // start with it hidden when we start to load the link image icon
        if (!TextUtils.isEmpty(iconUrl)) {
            loadIcon(iconUrl, isBrandableIcon, iconLink);
        }

        // Store TextViews in instance variables
        labelView = bannerLayout.findViewById(R.id.tv_label);
        labelView.setText(labelText);

        if (isSpecialLinkType()) {
            primaryTextView = bannerLayout.findViewById(R.id.tv_primary_text);
            secondaryTextView = bannerLayout.findViewById(R.id.tv_secondary_text);

            // Empty text leaves whatever the layout already holds; the secondary view is made
            // visible only when it receives text.
            if (!TextUtils.isEmpty(primaryText)) {
                primaryTextView.setText(primaryText);
            }
            if (!TextUtils.isEmpty(secondaryText)) {
                secondaryTextView.setText(secondaryText);
                secondaryTextView.setVisibility(View.VISIBLE);
            }
        }

        bannerLayout.setOnClickListener(v -> handleClick(v));

        return bannerLayout;
    }

    /**
     * Updates the content of the banner link. If any parameter is {@code null}, 
     * the corresponding view remains unchanged. If all parameters are empty,
     * the banner is hidden.
     *
     * @param newLabelText      New label text (optional)
     * @param newPrimaryText    New primary text (optional)
     * @param newSecondaryText  New secondary text (optional)
     */
    public void update(String newLabelText, String newPrimaryText, String newSecondaryText) {
        
        // An empty string is not null, so it still replaces that view's text. For example,
        // update(null, "5", null) sets only the primary text, while update("", null, null) blanks
        // the label and, with all three empty, hides the banner. Nothing here makes the banner
        // visible again.
        if (labelView != null && newLabelText != null) {
            labelView.setText(newLabelText);
        }
        if (primaryTextView != null && newPrimaryText != null) {
            primaryTextView.setText(newPrimaryText);
        }
        if (secondaryTextView != null && newSecondaryText != null) {
            secondaryTextView.setText(newSecondaryText);
        }

        // Hide only if all parameters are empty
        if (TextUtils.isEmpty(newLabelText) && TextUtils.isEmpty(newPrimaryText) && TextUtils.isEmpty(newSecondaryText)) {
            // bannerLayout is used without a null check, so this path requires getView to have
            // run.
            bannerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A null link never counts as special. A non-null link must return a non-null type, since
     * equalsIgnoreCase is called on it, and the match ignores case.
     */
    private boolean isSpecialLinkType() {
        boolean isSpecialLinkType = false;
        if (link != null) {
            String linkType = link.getLinkType();
            // The key read here decides which second argument is handed to decrypt.
            int key = StringDecryptor.key();
            if (linkType.equalsIgnoreCase(StringDecryptor.decrypt(59 * 49,
                    key * 2 % key == 0 ? "" : StringDecryptor.decrypt(91, "")))) {
                isSpecialLinkType = true;
            }
        }
        return isSpecialLinkType;
    }

    private void handleClick(View view) {
        // Passing this component lets the listener call update on the same banner.
        listener.onDynamicLinkViewClick(link, this);
    }

    /**
     * Any URL not starting with the decoded prefix gets the base URL from OnDotAppUtils put in
     * front of it. The load is asynchronous, and the callback below only changes visibility and
     * tint.
     */
    private void loadIcon(String iconUrl, boolean isBrandableIcon, ImageView icon) {
        int key = StringDecoder.key();
        if (!iconUrl.startsWith(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 18), 57))) {
            iconUrl = OnDotAppUtils.getBaseUrl(context) + iconUrl;
        }
        Picasso.get().load(iconUrl).into(icon, new Callback() {
            @Override
            public void onSuccess() {
                icon.setVisibility(View.VISIBLE);
                
                // Tint brandable icons with the app icon color
                if (isBrandableIcon) {
                    // SRC_IN keeps the image's alpha but replaces its colours with the single app
                    // icon colour.
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onError(Exception e) {
                icon.setVisibility(View.GONE);
            }
        });
    }

}
