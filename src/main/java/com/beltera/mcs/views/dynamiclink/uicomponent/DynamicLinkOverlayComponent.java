/*
 * Builds an overlay from the activate-card layout. Its label shows the link's first label, and
 * taps on that label, not on the whole overlay, go to the listener along with this component.
 * update later changes the label or hides the overlay using the views stored by getView.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLink;

public class DynamicLinkOverlayComponent {
    
    Context context;
    DynamicLink link;
    DynamicLinkListener listener;
    RelativeLayout overlayLayout;
    TextView labelView;

    public DynamicLinkOverlayComponent(Context context, DynamicLink link, DynamicLinkListener listener) {
        this.context = context;
        this.link = link;
        this.listener = listener;
    }

    /**
     * context must be an Activity. With a null link or an empty label, the label keeps its layout
     * text but stays visible and clickable.
     */
    public View getView() {

        // Inflate layout
        overlayLayout = (RelativeLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.activate_card_overlay, null);

        // Get view references
        overlayLayout.setVisibility(View.VISIBLE);
        
        labelView = overlayLayout.findViewById(R.id.text_activate_card_status);
        labelView.setVisibility(View.VISIBLE);

        // Setup fields
        String labelText = null;
        if (link != null) {
            labelText = link.getLinkLabel1();
        }
        if (labelText != null && !labelText.isEmpty()) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(labelText);
        }
        
        // Setup click handler
        labelView.setOnClickListener(v -> handleClick(v));

        return overlayLayout;
    }

    /**
     * Updates the label text. If the text is empty or the label view is missing,
     * the overlay is hidden.
     *
     * @param newLabelText      New label text (optional)
     */
    public void update(String newLabelText) {
        // Anything but non-empty text hides the overlay, so update(null) and update("") both hide
        // it. Before getView both views are null and the call does nothing.
        if (labelView != null && !TextUtils.isEmpty(newLabelText)) {
            labelView.setText(newLabelText);
        } else {

            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
            }
        }

    }

    private void handleClick(View view) {
        listener.onDynamicLinkViewClick(link, this);
    }

}
