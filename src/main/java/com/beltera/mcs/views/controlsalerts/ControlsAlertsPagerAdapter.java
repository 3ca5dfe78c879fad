/*
 * Feeds a ViewPager2 one ControlsAlertsFragment per ControlAlertTab, taking the page count and
 * each page's data from the alertTabs list. submitList diffs the current tabs against the new
 * ones, swaps the list contents and dispatches the changes. A change that carries a payload then
 * reaches onBindViewHolder, which pushes the new data into the fragment already on screen instead
 * of recreating it. The tag string given to the constructor is passed unchanged to every fragment
 * the adapter creates.
 */
package com.beltera.mcs.views.controlsalerts;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import java.util.ArrayList;
import java.util.List;

public class ControlsAlertsPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept to reach the support FragmentManager, where FragmentStateAdapter registers the page
     * fragments.
     */
    private final FragmentActivity activity;

    private final List<ControlAlertTab> alertTabs = new ArrayList<>();
    private final String tag;

    public ControlsAlertsPagerAdapter(@NonNull FragmentActivity fragmentActivity, String tag) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.tag = tag;
    }

    // With a payload, update the already attached fragment instead of rebinding it
    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty()) {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so this finds the
            // fragment already attached for this holder.
            String tag = (Integer.parseInt("0") != 0) ? null : "f" + holder.getItemId();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // If no fragment is attached yet, fall back to a normal bind so the page still
            // appears.
            if (fragment != null) {
                ((ControlsAlertsFragment) fragment).onDataChanged(alertTabs.get((Integer.parseInt("0") != 0) ? 1 : position).getControlAlertData());
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ControlAlertTab tab = (Integer.parseInt("0") != 0) ? null : alertTabs.get(position);
        ControlsAlertsFragment.Type type = (Integer.parseInt("0") != 0) ? null : tab.getType();
        String tmpTag = (Integer.parseInt("0") != 0) ? null : tag;
        return ControlsAlertsFragment.newInstance(type, tmpTag, alertTabs.get((Integer.parseInt("0") != 0) ? 1 : position).getControlAlertData());
    }

    public List<ControlAlertTab> getAlertTabList(){
        return alertTabs;
    }

    @Override
    public int getItemCount() {
        return alertTabs.size();
    }

    /**
     * The diff must run before clear(), because the callback reads this.alertTabs, and clearing
     * first would diff against an empty list. Updates are dispatched only after the list holds the
     * new tabs, so getItemCount already matches the new size.
     */
    public void submitList(List<ControlAlertTab> alertTabs){
        ControlAlertDiffUtilCallback mDiffUtils = (Integer.parseInt("0") != 0) ? null : new ControlAlertDiffUtilCallback(this.alertTabs, alertTabs);
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = (Integer.parseInt("0") != 0) ? null : androidx.recyclerview.widget.DiffUtil.calculateDiff(mDiffUtils);
        if (Integer.parseInt("0") == 0) {
            this.alertTabs.clear();
        }
        if (Integer.parseInt("0") == 0) {
            this.alertTabs.addAll(alertTabs);
        }
        diffResult.dispatchUpdatesTo(this);
    }


}
