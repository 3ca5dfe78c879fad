/*
 * Feeds ViewPager2 one TransactionDetailsFragment per transaction in the TransactionRepository
 * singleton. The page count and the stable item ids both come from the repository's current list.
 * Each id is the transaction id or the reference id parsed as a long, chosen by the constructor
 * flag. containsItem scans the same list with the same choice, so both methods agree on ids.
 * createFragment only puts the page position in the arguments, and getFragment finds an attached
 * page in the activity's fragment manager by the tag it builds from an id.
 */
package com.beltera.mcs.views.transaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Iterator;
import java.util.List;

public class TransactionPagerAdapter extends FragmentStateAdapter {
    private FragmentActivity activity;
    private boolean useTransactionId;

    public TransactionPagerAdapter(FragmentActivity fragmentActivity, boolean z) {
        super(fragmentActivity);
        this.useTransactionId = z;
        this.activity = fragmentActivity;
    }

    @Override
    public boolean containsItem(long j) {
        List<OndotTransaction> transactionList = TransactionRepository.get().getTransactionList();
        // A null list, as after the repository's flush, contains no id.
        if (transactionList == null) {
            return false;
        }
        Iterator<OndotTransaction> it = transactionList.iterator();
        while (it.hasNext()) {
            // Only one ternary branch is evaluated, so it.next() advances once per pass. parseLong
            // throws NumberFormatException on a non-numeric id.
            if (j == Long.parseLong(this.useTransactionId ? it.next().getTransactionId() : it.next().getTransactionReferenceId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int i) {
        Fragment transactionDetailsFragment = new TransactionDetailsFragment();
        Bundle bundle = new Bundle();
        // The bundle key is decoded at run time from one of two encoded strings chosen by a
        // ternary on StringDecoder.key(); the stored value is the page position i.
        int key = StringDecoder.key();
        bundle.putInt(StringDecoder.decode(key * 3 % key != 0
                ? StringDecryptor.decrypt(80, "657anl2gocn99?dh%p$yus$#r~}~tw}-fchk74f") : "yexeyg`~",
                777), i);
        transactionDetailsFragment.setArguments(bundle);
        return transactionDetailsFragment;
    }

    public TransactionDetailsFragment getFragment(String str) {
        FragmentActivity activity = this.activity;
        StringBuilder sb;
        int i;
        FragmentManager fragmentManager;
        // parseInt("0") is 0, so the manager and builder are created and i is 8, which lets the
        // next test append the prefix.
        if (Integer.parseInt("0") != 0) {
            sb = null;
            i = 14;
            fragmentManager = null;
        } else {
            fragmentManager = activity.getSupportFragmentManager();
            sb = new StringBuilder();
            i = 8;
        }
        // Pages are tagged "f" followed by their item id.
        if (i != 0) {
            sb.append("f");
        }
        // Example: str "1042" builds the tag "f1042"; the result is null when no fragment with
        // that tag is attached.
        return (TransactionDetailsFragment) fragmentManager.findFragmentByTag(sb.append(str).toString());
    }

    @Override
    public int getItemCount() {
        try {
            // The count follows the repository list, and the repository returns 0 when that list
            // is null.
            return TransactionRepository.get().getTransactionCount();
        } catch (TransactionPagerAdapter$ParseException unused) {
            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        try {
            List<OndotTransaction> transactionList = TransactionRepository.get().getTransactionList();
            OndotTransaction ondotTransaction;
            if (Integer.parseInt("0") != 0) {
                ondotTransaction = null;
            } else {
                // The position must lie within the repository list, or get throws
                // IndexOutOfBoundsException.
                ondotTransaction = transactionList.get(i);
            }
            // Uses the same id choice as containsItem, so an id reported here is found there.
            return Long.parseLong(this.useTransactionId ? ondotTransaction.getTransactionId() : ondotTransaction.getTransactionReferenceId());
        } catch (TransactionPagerAdapter$ParseException unused) {
            return 0L;
        }
    }
}
