/*
 * Binds one account row: four text views and a bottom border below a RelativeLayout root. The
 * inflate overloads build the row and pass its root to bind, which looks up each child by id in
 * field order, casts it and constructs the binding. The first absent view stops binding with a
 * NullPointerException that names its id. The root is also stored as layout_6.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.app.core.R;
import com.q2.app.core.views.Q2TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemMrdcAccountListBinding {
    @NonNull public final Q2TextView accountItemBalanceTextView;
    /**
     * This is a plain View, so bind applies no cast to it, and any view class with this id fills
     * the field.
     */
    @NonNull public final View accountItemBottomBorder;
    @NonNull public final Q2TextView accountItemNumberTextView;
    @NonNull public final Q2TextView accountItemTextView;
    @NonNull public final Q2TextView availableBalanceTitleTextView;
    /**
     * This is the row's root, the same object that getRoot returns.
     */
    @NonNull public final RelativeLayout layout_6;
    @NonNull private final RelativeLayout rootView;

    private ItemMrdcAccountListBinding(@NonNull RelativeLayout rootView,
            @NonNull Q2TextView accountItemBalanceTextView, @NonNull View accountItemBottomBorder,
            @NonNull Q2TextView accountItemNumberTextView,
            @NonNull Q2TextView accountItemTextView,
            @NonNull Q2TextView availableBalanceTitleTextView, @NonNull RelativeLayout layout6) {
        this.rootView = rootView;
        this.accountItemBalanceTextView = accountItemBalanceTextView;
        this.accountItemBottomBorder = accountItemBottomBorder;
        this.accountItemNumberTextView = accountItemNumberTextView;
        this.accountItemTextView = accountItemTextView;
        this.availableBalanceTitleTextView = availableBalanceTitleTextView;
        this.layout_6 = layout6;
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
    public static ItemMrdcAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMrdcAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, the root is added to
        // the parent below, which must then be non-null.
        View root = inflater.inflate(R.layout.item_mrdc_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMrdcAccountListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accountItemBalanceTextView;
            Q2TextView accountItemBalanceTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountItemBalanceTextView == null) {
                break missingId;
            }

            id = R.id.accountItemBottomBorder;
            // Without a cast, this step fails only when no view with this id exists below the
            // root.
            View accountItemBottomBorder = ViewBindings.findChildViewById(rootView, id);
            if (accountItemBottomBorder == null) {
                break missingId;
            }

            id = R.id.accountItemNumberTextView;
            Q2TextView accountItemNumberTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountItemNumberTextView == null) {
                break missingId;
            }

            id = R.id.accountItemTextView;
            Q2TextView accountItemTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountItemTextView == null) {
                break missingId;
            }

            id = R.id.availableBalanceTitleTextView;
            Q2TextView availableBalanceTitleTextView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceTitleTextView == null) {
                break missingId;
            }

            // This cast is not a lookup, so it cannot break out. It throws ClassCastException when
            // the root is not a RelativeLayout.
            RelativeLayout layout6 = (RelativeLayout) rootView;

            return new ItemMrdcAccountListBinding((RelativeLayout) rootView,
                accountItemBalanceTextView, accountItemBottomBorder, accountItemNumberTextView,
                accountItemTextView, availableBalanceTitleTextView, layout6);
        }
        // For example, if accountItemBalanceTextView and accountItemBottomBorder are found but
        // accountItemNumberTextView is absent, id holds R.id.accountItemNumberTextView, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
