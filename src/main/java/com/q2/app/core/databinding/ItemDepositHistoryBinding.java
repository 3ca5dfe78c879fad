/*
 * Binds one deposit-history row: its root RelativeLayout and the text views and footer inside it.
 * The inflate overloads build the row from R.layout.item_deposit_history and delegate to bind,
 * which finds each child by id and casts it. Every view is required, and the first one missing
 * raises a NullPointerException that names its id. The row's root doubles as itemBackground, so
 * one object is reachable under two names.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.app.core.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDepositHistoryBinding {
    @NonNull public final TextView accountNameTextView;
    @NonNull public final TextView depositAmountTextView;
    @NonNull public final TextView depositCheckNumberTextView;
    @NonNull public final TextView depositConfirmationNumberTextView;
    @NonNull public final TextView depositDateTextView;
    /**
     * This field is typed as plain View, so any view class carrying this id is accepted.
     */
    @NonNull public final View footerView;
    /**
     * This is the row's root, the same object that getRoot returns, not a separate child.
     */
    @NonNull public final RelativeLayout itemBackground;
    @NonNull public final TextView usernameTextView;
    @NonNull private final RelativeLayout rootView;

    private ItemDepositHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountNameTextView, @NonNull TextView depositAmountTextView,
            @NonNull TextView depositCheckNumberTextView,
            @NonNull TextView depositConfirmationNumberTextView,
            @NonNull TextView depositDateTextView, @NonNull View footerView,
            @NonNull RelativeLayout itemBackground, @NonNull TextView usernameTextView) {
        this.rootView = rootView;
        this.accountNameTextView = accountNameTextView;
        this.depositAmountTextView = depositAmountTextView;
        this.depositCheckNumberTextView = depositCheckNumberTextView;
        this.depositConfirmationNumberTextView = depositConfirmationNumberTextView;
        this.depositDateTextView = depositDateTextView;
        this.footerView = footerView;
        this.itemBackground = itemBackground;
        this.usernameTextView = usernameTextView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRoot_2() {
        return getRoot();
    }

    @NonNull
    public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The parent only yields layout params, and the
        // root is added below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_deposit_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepositHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id here, so a break leaves the id of the first missing
        // view for the message.
        missingId: {
            id = R.id.accountNameTextView;
            TextView accountNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountNameTextView == null) {
                break missingId;
            }

            id = R.id.depositAmountTextView;
            TextView depositAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depositAmountTextView == null) {
                break missingId;
            }

            id = R.id.depositCheckNumberTextView;
            TextView depositCheckNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depositCheckNumberTextView == null) {
                break missingId;
            }

            id = R.id.depositConfirmationNumberTextView;
            TextView depositConfirmationNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depositConfirmationNumberTextView == null) {
                break missingId;
            }

            id = R.id.depositDateTextView;
            TextView depositDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depositDateTextView == null) {
                break missingId;
            }

            id = R.id.footerView;
            // There is no cast here, matching the View-typed field, so only a missing id can stop
            // binding at this step.
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // findChildViewById never returns the root, so the root is cast directly. This throws
            // ClassCastException if it is not a RelativeLayout, and it leaves id at
            // R.id.footerView.
            RelativeLayout itemBackground = (RelativeLayout) rootView;

            id = R.id.usernameTextView;
            TextView usernameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameTextView == null) {
                break missingId;
            }

            return new ItemDepositHistoryBinding((RelativeLayout) rootView, accountNameTextView,
                depositAmountTextView, depositCheckNumberTextView, depositConfirmationNumberTextView,
                depositDateTextView, footerView, itemBackground, usernameTextView);
        }
        // For example, if every view through footerView is found but usernameTextView is absent,
        // id holds R.id.usernameTextView, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
