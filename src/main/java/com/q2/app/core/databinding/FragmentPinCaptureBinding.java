/*
 * Holds typed references to the views of the PIN-capture layout so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.fragment_pin_capture and
 * hand its root to bind, which looks up each required child by id, casts it and passes them all to
 * the private constructor. bind can also be called on a tree that was inflated elsewhere. If a
 * required view is absent, binding stops with a NullPointerException naming that view's id, and no
 * instance is created. Once built, the object only holds references and keeps no other state.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.app.core.R;
import com.q2.app.core.views.Q2EditText;
import com.q2.app.core.views.Q2TextView;

import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so instances come only from bind. Each public
 * field is fixed at bind time and is never reassigned.
 */
public final class FragmentPinCaptureBinding {
    @NonNull public final LinearLayout closeButton;
    @NonNull public final ImageView closeButtonIcon;
    @NonNull public final Q2EditText code1;
    @NonNull public final Q2EditText code2;
    @NonNull public final Q2EditText code3;
    @NonNull public final Q2EditText code4;
    @NonNull public final LinearLayout content;
    @NonNull public final Q2TextView errorView;
    @NonNull public final LinearLayout firstset;
    @NonNull public final RelativeLayout header;
    @NonNull public final Q2TextView headerText;
    /**
     * This is the root view itself, the same object that getRoot returns, not a child looked up by
     * id.
     */
    @NonNull public final RelativeLayout layout_6;
    @NonNull public final Q2TextView msg;
    @NonNull public final LinearLayout overlay;
    @NonNull public final Q2TextView title;
    /**
     * Kept private and exposed through getRoot and getRoot_2, which both return this same
     * reference.
     */
    @NonNull private final RelativeLayout rootView;

    private FragmentPinCaptureBinding(
        @NonNull RelativeLayout rootView, @NonNull LinearLayout closeButton,
        @NonNull ImageView closeButtonIcon, @NonNull Q2EditText code1,
        @NonNull Q2EditText code2, @NonNull Q2EditText code3,
        @NonNull Q2EditText code4, @NonNull LinearLayout content,
        @NonNull Q2TextView errorView, @NonNull LinearLayout firstset,
        @NonNull RelativeLayout header, @NonNull Q2TextView headerText,
        @NonNull RelativeLayout layout6, @NonNull Q2TextView msg,
        @NonNull LinearLayout overlay, @NonNull Q2TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonIcon = closeButtonIcon;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.content = content;
        this.errorView = errorView;
        this.firstset = firstset;
        this.header = header;
        this.headerText = headerText;
        this.layout_6 = layout6;
        this.msg = msg;
        this.overlay = overlay;
        this.title = title;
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
    public static FragmentPinCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params for the root, and attaching is left to the next lines so bind runs in both cases.
        View root = inflater.inflate(R.layout.fragment_pin_capture, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinCaptureBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break the variable still holds the id of
        // the first view that was not found.
        int id;
        missingId: {
            id = R.id.closeButton;
            // ViewBindings.findChildViewById searches below rootView's children and never returns
            // rootView itself. If the view found under an id is of another class, the cast throws
            // ClassCastException rather than breaking out.
            LinearLayout closeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.closeButtonIcon;
            ImageView closeButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonIcon == null) {
                break missingId;
            }

            id = R.id.code1;
            Q2EditText code1 = (Q2EditText) ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) {
                break missingId;
            }

            id = R.id.code2;
            Q2EditText code2 = (Q2EditText) ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) {
                break missingId;
            }

            id = R.id.code3;
            Q2EditText code3 = (Q2EditText) ViewBindings.findChildViewById(rootView, id);
            if (code3 == null) {
                break missingId;
            }

            id = R.id.code4;
            Q2EditText code4 = (Q2EditText) ViewBindings.findChildViewById(rootView, id);
            if (code4 == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.errorView;
            Q2TextView errorView = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.firstset;
            LinearLayout firstset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstset == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerText;
            Q2TextView headerText = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root cannot come from findChildViewById, so it is taken by a cast, which throws
            // ClassCastException if the root is not a RelativeLayout. No lookup happens here, so
            // id still holds R.id.headerText.
            RelativeLayout layout6 = (RelativeLayout) rootView;

            id = R.id.msg;
            Q2TextView msg = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.overlay;
            LinearLayout overlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.title;
            Q2TextView title = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentPinCaptureBinding((RelativeLayout) rootView, closeButton,
                closeButtonIcon, code1, code2, code3, code4, content, errorView, firstset, header,
                headerText, layout6, msg, overlay, title);
        }
        // The checks run in field order. For example, if code1 and code2 are found but code3 is
        // absent, id holds R.id.code3, and the message ends with that resource's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
