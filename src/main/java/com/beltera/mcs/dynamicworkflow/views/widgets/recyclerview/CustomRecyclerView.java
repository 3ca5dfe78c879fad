/*
 * Shows selectable reasons through a ReasonAdapter that must already be attached, and reports the
 * chosen reason's code as the form value. setItems builds reasons from plain strings, with each
 * index as its code and the first one preselected; setSelectedItemIndex moves the single
 * selection; getValue reads back the code of the first selected reason.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.reportloststolen.reportlostreason.Reason;
import com.beltera.mcs.views.reportloststolen.reportlostreason.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerView extends RecyclerView implements FormField {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setValue(Object object) {

    }

    /**
     * Returns the code of the first selected reason, or null if none is selected.
     */
    @Override
    public Object getValue() {
        // The cast assumes the attached adapter is a ReasonAdapter; any other adapter type fails
        // here.
        ReasonAdapter reasonAdapter= (ReasonAdapter) getAdapter();
        if(reasonAdapter!=null) {
            List<Reason> reasonList = reasonAdapter.getReasonList();
            for (int i = 0;i < reasonList.size();i++) {
                if(reasonList.get(i).isReasonSelected()){
                    return reasonList.get(i).getReasonCode();
                }
            }
        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setItems(String headerText, String[] items) {
        ArrayList<Reason> reasonList = new ArrayList<>();
        // An empty array or a missing adapter leaves the current list and header untouched.
        if (items.length > 0) {
            ReasonAdapter reasonAdapter = (ReasonAdapter) getAdapter();
            if (reasonAdapter != null) {
                reasonAdapter.setHeaderText(headerText);
                for (int i = 0; i < items.length; i++) {
                    Reason reason = new Reason();
                    // Codes are positions as strings: items {"Lost", "Stolen"} give codes "0" and
                    // "1", and with "0" preselected getValue returns "0" until the selection
                    // moves.
                    reason.setReasonCode(String.valueOf(i));
                    reason.setReasonName(items[i]);
                    reason.setDisplayOrder(i);
                    reason.setReasonSelected((i == 0));
                    reasonList.add(reason);
                }
                reasonAdapter.setReasonList(reasonList);
            }
        }
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        ReasonAdapter reasonAdapter = (ReasonAdapter) getAdapter();
        // With four items in the adapter only indices 0 to 2 pass this check; any other index
        // changes nothing.
        if (reasonAdapter != null && selectedItemIndex > -1 && selectedItemIndex < reasonAdapter.getItemCount() - 1) {
            List<Reason> reasonList = reasonAdapter.getReasonList();
            for (int i = 0; i < reasonList.size(); i++) {
                // Every reason is rewritten, so exactly one is selected after the loop.
                reasonList.get(i).setReasonSelected((i == selectedItemIndex));
            }
            reasonAdapter.notifyDataSetChanged();
        }
    }
}
