/*
 * Reacts to a choice in a CustomSpinnerView. It hides the error label and restyles the shown row
 * as single-line, end-ellipsized spannable text built from the item's label and subtitle. It then
 * passes the choice to the view's context when that context is a RowClickListener. Finally it
 * enables the spinner only when there is more than one item. All state is read through the view's
 * static accessors, and position indexes the items list stored by setValue.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.interfaces.RowClickListener;

import java.util.List;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final CustomSpinnerView customSpinnerView;
    public SpinnerItemSelectedListener(CustomSpinnerView customSpinnerView) {
        this.customSpinnerView = customSpinnerView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        customSpinnerView.getErrorLabel(customSpinnerView).setVisibility(View.GONE);
        if (customSpinnerView.getSpinner(customSpinnerView) != null) {
            customSpinnerView.getSpinner(customSpinnerView).requestFocusFromTouch();
        }

        // The spinner's first child is the row showing the current selection and is assumed to be
        // a TextView. When it is null, the styling steps are skipped but the callback and enabling
        // still run.
        View selectedView = parent.getChildAt(0);
        TextView selectedTextView = (TextView) selectedView;
        List<ValueItem> itemsList =customSpinnerView.getItems(customSpinnerView);
        String selectedText = itemsList.get(position).getDisplayLabel();
        if (selectedTextView != null) {
            if (customSpinnerView.getSpinner(customSpinnerView) != null) {
                customSpinnerView.getSpinner(customSpinnerView).setArrowDown(selectedTextView);
            }

            selectedTextView.setSingleLine(true);
            selectedTextView.setEllipsize(TextUtils.TruncateAt.END);

            selectedTextView.setText(ViewUtils.getInstance().getSpannableString(
                    customSpinnerView.getViewContext(customSpinnerView),
                            ViewUtils.formatterType.TYPE_1,
                    customSpinnerView.getItems(customSpinnerView).get(position).getDisplayLabel(),
                    customSpinnerView.getItems(customSpinnerView).get(position).getSubTitle()),
                    TextView.BufferType.SPANNABLE);
        }
        if (customSpinnerView.getViewContext(customSpinnerView)
                instanceof RowClickListener) {
            // For the payment account type parameter the listener receives the whole ValueItem,
            // and for every other parameter only its display label, each paired with the key. The
            // model's state parameter key must not be null here.
            if (customSpinnerView.getModel(customSpinnerView).getStateParamKey().equalsIgnoreCase(StateParameterName.PAYMENT_ACC_TYPE_METADATA.getName())) {
                ((RowClickListener) customSpinnerView.getViewContext(customSpinnerView))
                        .onItemClicked(customSpinnerView.getItems(customSpinnerView).get(position),
                                customSpinnerView.getItems(customSpinnerView).get(position).getKey());
            } else {
                ((RowClickListener) customSpinnerView.getViewContext(customSpinnerView))
                        .onItemClicked(selectedText,
                                customSpinnerView.getItems(customSpinnerView).get(position).
                                        getKey());
            }
        }

        // With one or zero items there is nothing else to choose, so the spinner is disabled; a
        // single item selected at index 0 locks it.
        if (customSpinnerView.getSpinner(customSpinnerView) != null) {
            if (customSpinnerView.getItems(customSpinnerView).size() > 1) {
                customSpinnerView.getSpinner(customSpinnerView).setEnabled(true);
            } else {
                customSpinnerView.getSpinner(customSpinnerView).setEnabled(false);
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
