/*
 * Keeps the picker screen in step with the search field. Each text change goes to the activity's
 * adapter filter, and whether the text is empty decides if the results list or the selected
 * destinations are shown. The watcher reaches the activity's private views through its static
 * accessors.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.beltera.mcs.utils.OnDotAppUtils;

class SearchTextWatcher implements TextWatcher {
    final private DestinationsPickerActivity activity;

    public SearchTextWatcher(DestinationsPickerActivity item) {
        this.activity = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on each change, including when the text becomes empty.
        activity.adaptor.getFilter().filter(s);
        if (s.length() > 0) {
            DestinationsPickerActivity.getClearButton(activity).setVisibility(View.VISIBLE);
            // While text is present the results replace the picks, and the field's content
            // description is cleared.
            DestinationsPickerActivity.getSearchField(activity).setContentDescription(null);
            DestinationsPickerActivity.getDestinationList(activity).setVisibility(View.VISIBLE);
            DestinationsPickerActivity.getSelectedContainer(activity).setVisibility(View.GONE);
        } else {
            DestinationsPickerActivity.getClearButton(activity).setVisibility(View.GONE);
            // When the text is empty, focus and an accessibility focus event return to the field
            // so screen readers land back on it.
            DestinationsPickerActivity.getSearchField(activity).requestFocus();
            DestinationsPickerActivity.getSearchField(activity).setFocusable(true);
            DestinationsPickerActivity.getSearchField(activity).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            OnDotAppUtils.sendAccessibilityEvent(DestinationsPickerActivity.getSearchField(activity), AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            DestinationsPickerActivity.getDestinationList(activity).setVisibility(View.GONE);
            DestinationsPickerActivity.getSelectedContainer(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
