/*
 * Binds one alert type row: a label, an enable toggle, an expand arrow, a description and a nested
 * list of dynamic attributes. The click handlers are set up once in the constructor and report the
 * position saved by the most recent bind, so a recycled holder always reports the item it
 * currently shows. Selecting a number in the nested list is passed on with that same position. The
 * expanded flag controls both the arrow state and whether the description is cut to one line.
 */
package com.beltera.mcs.views.additionalalerts;

import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryViewHolder extends RecyclerView.ViewHolder {

    private final ToggleButton enableToggle;
    private final ToggleButton arrowToggle;
    private final TextView categoryLabel;
    private final TextView alertTypesText;
    private final RecyclerView attributeList;
    /**
     * One adapter per holder, reused across binds; it is attached to the nested list only when
     * attributes are shown.
     */
    private final DynamicAttributeAdapter attributeAdapter;

    /**
     * Written by bind and read by every click handler when it fires, not when it is registered.
     */
    private int bindPosition;


    public AlertCategoryViewHolder(@NonNull View root, AdditionalAlertsAdapter.ItemListener listener) {
        super(root);
        arrowToggle = root.findViewById(R.id.toggleArrow);
        categoryLabel = root.findViewById(R.id.textViewAlertCategory);
        alertTypesText = root.findViewById(R.id.textViewAlertTypes);
        enableToggle = root.findViewById(R.id.alertCategoryToggleButton);
        attributeList = root.findViewById(R.id.recyclerViewDynamicAttributes);
        attributeList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false));

        enableToggle.setOnClickListener((view) -> notifyChanged(listener, view));
        arrowToggle.setOnClickListener((view) -> notifyExpandClicked(listener, view));
        root.setOnClickListener((view) -> notifyItemClicked(listener, view));
        // The nested adapter gets only the selected number; the row position is added by
        // notifyNumberSelected.
        attributeAdapter = new DynamicAttributeAdapter((pos) -> notifyNumberSelected(listener, pos));
    }

    private void notifyItemClicked(AdditionalAlertsAdapter.ItemListener listener, View view) {
        listener.onItemClicked(bindPosition);
    }

    private void notifyChanged(AdditionalAlertsAdapter.ItemListener listener, View view) {
        listener.onChanged(bindPosition);
    }

    private void notifyExpandClicked(AdditionalAlertsAdapter.ItemListener listener, View view) {
        // The arrow sends the same onItemClicked event as a tap on the whole row, so the listener
        // cannot tell them apart.
        listener.onItemClicked(bindPosition);
    }

    private void notifyNumberSelected(AdditionalAlertsAdapter.ItemListener listener, int attributeValue) {
        listener.onNumberSelection(bindPosition, attributeValue);
    }

    public void bind(AlertType alertType, int pos) {
        // A negative position, such as RecyclerView's NO_POSITION of -1, leaves the holder
        // unchanged.
        if (pos < 0) {
            return;
        }

        bindPosition = pos;

        // An empty label changes neither the text nor the content description, so both keep
        // whatever value they already had.
        if (!TextUtils.isEmpty(alertType.getDisplayLabel())) {
            categoryLabel.setText(alertType.getDisplayLabel());
            enableToggle.setContentDescription(alertType.getDisplayLabel());
        }

        bindAttributes(alertTypesText, attributeList, alertType);

        enableToggle.setChecked(alertType.isEnabled());
        // The arrow is checked while the item is collapsed, and the same collapsed flag asks
        // applyExpandedState for a single ellipsized line.
        arrowToggle.setChecked(!alertType.isExpanded());
        applyExpandedState(!alertType.isExpanded(), true);
    }

    private void bindAttributes(TextView descriptionView, RecyclerView attributesView, AlertType alertType) {
        List<AlertType> dynamicAttributes = new ArrayList<>();
        boolean showAttributesList = false;

        String attributesDesc = null;
        if (alertType != null) {
            attributesDesc = alertType.getDescription();

            // The nested list appears only when the type has a dynamic attribute and is both
            // enabled and expanded; the alert type itself becomes the list's single item, with
            // list position 0.
            if (alertType.getDynamicAttribute() != null && alertType.isEnabled() && alertType.isExpanded()) {
                alertType.setListPosition(0);
                dynamicAttributes.add(alertType);
                showAttributesList = true;
            }
        }

        // Description text is shown only when non-empty, so a null alert type or an empty
        // description hides the view.
        if (!TextUtils.isEmpty(attributesDesc)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(attributesDesc);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        if (showAttributesList) {
            attributesView.setVisibility(View.VISIBLE);
            attributesView.setAdapter(attributeAdapter);
            attributeAdapter.submitList(dynamicAttributes);
        } else {
            attributesView.setVisibility(View.GONE);
        }
    }

    /**
     * With wrapped true the text is cut to one line and ellipsized at its end, but only when
     * animateEllipsis is set; with wrapped false the ellipsis is removed and the line limit is
     * lifted to Integer.MAX_VALUE. bind always passes true for animateEllipsis.
     */
    private void applyExpandedState(boolean wrapped, boolean animateEllipsis) {
        if (wrapped) {
            alertTypesText.setLines(1);
            if (animateEllipsis) {
                alertTypesText.setEllipsize(TextUtils.TruncateAt.END);
                alertTypesText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            }
        } else {
            alertTypesText.setEllipsize(null);
            alertTypesText.setMaxLines(Integer.MAX_VALUE);
            if (animateEllipsis) {
                alertTypesText.setTransformationMethod(null);
            }
        }
    }
}
