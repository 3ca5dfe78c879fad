package com.beltera.mcs.views.controlsalerts;

import androidx.recyclerview.widget.DiffUtil;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import java.util.List;

/**
 * Compares the tabs before and after an update: a tab of the same kind is the same page, and a
 * changed one is updated in place (its payload is the new data).
 */
public class ControlAlertDiffUtilCallback extends DiffUtil.Callback {

    private final List<ControlAlertTab> oldTabs;
    private final List<ControlAlertTab> newTabs;

    public ControlAlertDiffUtilCallback(List<ControlAlertTab> oldTabs, List<ControlAlertTab> newTabs) {
        this.oldTabs = oldTabs;
        this.newTabs = newTabs;
    }

    @Override
    public int getOldListSize() {
        return oldTabs.size();
    }

    @Override
    public int getNewListSize() {
        return newTabs.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldTabs.get(oldItemPosition).getType() == newTabs.get(newItemPosition).getType();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldTabs.get(oldItemPosition).equals(newTabs.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return newTabs.get(newItemPosition).getControlAlertData();
    }
}
