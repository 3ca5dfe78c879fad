/*
 * Lists fraud-alert transactions for the user to tick and returns their reference ids as the form
 * value. setValue takes a StateParameterModel, tags the view with it and installs a new
 * FraudAlertsRecyclerAdapter over its valid possible values. getValue joins the ids of ticked rows
 * and, when rows show checkboxes but none is ticked, opens a blocking dialog and returns null.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.adapters.FraudAlertsRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;

import java.util.ArrayList;
import java.util.List;

public class FraudAlertsRecyclerView extends RecyclerView implements FormField {

    /**
     * Used to show the dialog and to read its strings.
     */
    private final Context context;

    public FraudAlertsRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public FraudAlertsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FraudAlertsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Returns the comma-separated reference ids of the selected transactions, or null
     * when no selection is expected or none was made.
     */
    @Override
    public Object getValue() {
        StringBuilder refIds = new StringBuilder();
        boolean isCheckBoxVisible = false;
        FraudAlertsRecyclerAdapter fraudAlertsRecyclerAdapter = (FraudAlertsRecyclerAdapter) getAdapter();
        if (fraudAlertsRecyclerAdapter != null) {
            List<FraudAlertTransaction> fraudAlertList = fraudAlertsRecyclerAdapter.getFraudAlertList();
            for (int i = 0; i < fraudAlertList.size(); i++) {
                if (!fraudAlertList.get(i).isDivider() && !fraudAlertList.get(i).isHeader()) {
                    // The flag ends up taken from the last row that is neither a divider nor a
                    // header, and decides whether a selection is required at all.
                    isCheckBoxVisible = fraudAlertList.get(i).isCheckBoxVisible();
                }
                if (fraudAlertList.get(i).isTransactionSelected()) {
                    // Each id is followed by a comma, which is trimmed after the loop.
                    refIds.append(fraudAlertList.get(i).getFraudAlertTransactionReferenceId());
                    refIds.append(",");
                }
            }
            // Calling getValue therefore has a UI side effect: with checkboxes shown and nothing
            // ticked, it raises the dialog on every call.
            if (isCheckBoxVisible && refIds.length() <= 0) {
                showNoneSelectedDialog();
                return null;
            }
        }
        if (isCheckBoxVisible) {
            // Drops the trailing comma: ticked ids 11 and 42 build "11,42," and return "11,42".
            return refIds.substring(0, refIds.length() - 1);
        }
        // Without visible checkboxes, including when no adapter is attached, the field yields
        // null.
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object object) {
        // A null argument leaves the current adapter and tag in place.
        if (object == null) {
            return;
        }
        // Any non-null object other than a StateParameterModel fails this cast.
        StateParameterModel stateParameterModel = (StateParameterModel) object;
        setTag(object);
        List<FraudAlertTransaction> fraudAlertTransactionList = new ArrayList<>();
        if (stateParameterModel.getValidPossibleValues() != null) {
            // The possible values are cast unchecked, so they are expected to be
            // FraudAlertTransaction objects; when absent the adapter starts with an empty list.
            fraudAlertTransactionList = (List) stateParameterModel.getValidPossibleValues();
        }
        FraudAlertsRecyclerAdapter fraudAlertsRecyclerAdapter = new FraudAlertsRecyclerAdapter(
                fraudAlertTransactionList
        );
        setAdapter(fraudAlertsRecyclerAdapter);
    }

    public void showNoneSelectedDialog() {
        // Shows the not-selected title and select-at-least-one message with only an OK label, in
        // the second button slot; the listener's three handlers are empty, so the button starts no
        // further action.
        OnDotDialogUtils.showBlockingMessage(this.context,
                new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                    }

                    @Override
                    public void onButton2Click() {
                    }

                    @Override
                    public void onButton3Click() {
                    }
                },
                this.context.getString(R.string.app_fraud_alert_transaction_not_selected),
                this.context.getString(R.string.app_fraud_alert_select_at_least_one_transaction),
                null,
                this.context.getString(R.string.app_global_ok_text),
                null
        );
    }
}
