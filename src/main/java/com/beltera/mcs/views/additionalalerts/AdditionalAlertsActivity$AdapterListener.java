package com.beltera.mcs.views.additionalalerts;

/**
 * Hands the row events of the alerts list to the screen: a tap expands or collapses a type, the
 * toggle enables it, and the attribute asks for a number.
 */
public class AdditionalAlertsActivity$AdapterListener implements AdditionalAlertsAdapter.ItemListener {

    private final AdditionalAlertsActivity activity;

    public AdditionalAlertsActivity$AdapterListener(AdditionalAlertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        activity.toggleExpanded(position);
    }

    @Override
    public void onChanged(int position) {
        activity.toggleAlertEnabled(position);
    }

    @Override
    public void onNumberSelection(int position, int attributeValue) {
        activity.showNumberPickerFor(position);
    }
}
