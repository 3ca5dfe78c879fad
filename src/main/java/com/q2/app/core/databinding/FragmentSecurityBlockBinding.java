/*
 * Binds the two views of the security-block layout, a close button and a WebView, under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which looks up
 * both views by id. bind throws a NullPointerException naming the first one it cannot find.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.q2.app.core.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSecurityBlockBinding {
    @NonNull public final ImageButton securityBlockCloseButton;
    @NonNull public final WebView securityBlockWebView;
    /**
     * The root is a ConstraintLayout, and bind's final cast throws ClassCastException for any
     * other root type.
     */
    @NonNull private final ConstraintLayout rootView;

    private FragmentSecurityBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton securityBlockCloseButton, @NonNull WebView securityBlockWebView) {
        this.rootView = rootView;
        this.securityBlockCloseButton = securityBlockCloseButton;
        this.securityBlockWebView = securityBlockWebView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRoot_2() {
        return getRoot();
    }

    @NonNull
    public static FragmentSecurityBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecurityBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent only shapes layout params, and
        // attachToParent adds the root afterwards, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_security_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecurityBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.security_block_close_button;
            ImageButton securityBlockCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (securityBlockCloseButton == null) {
                break missingId;
            }

            // The close button is checked first, so if both views are absent, the message names
            // security_block_close_button.
            id = R.id.security_block_web_view;
            WebView securityBlockWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (securityBlockWebView == null) {
                break missingId;
            }

            // Both lookups returned non-null views, so both public fields are set.
            return new FragmentSecurityBlockBinding((ConstraintLayout) rootView,
                securityBlockCloseButton, securityBlockWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
