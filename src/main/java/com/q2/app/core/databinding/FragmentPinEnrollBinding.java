/*
 * Holds typed references to the views of the PIN-enroll layout. The inflate overloads build the
 * tree from R.layout.fragment_pin_enroll and pass its root to bind, which finds each child by id,
 * casts it and hands it to the private constructor. Every view is required except
 * featureContentWrapper, which may be absent and is then stored as null. A missing required view
 * makes bind throw a NullPointerException naming its id.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.q2.app.core.R;
import com.q2.app.core.views.Q2Button;
import com.q2.app.core.views.Q2TextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPinEnrollBinding {
    @NonNull public final Q2Button cancelButton;
    @NonNull public final Q2Button createButton;
    /**
     * This is the only field that may be null. Callers must check it before use, because bind
     * accepts a layout that lacks this view.
     */
    @Nullable public final LinearLayout featureContentWrapper;
    @NonNull public final LinearLayout footer;
    @NonNull public final RelativeLayout header;
    @NonNull public final Q2TextView headerText;
    @NonNull public final Q2TextView heading1;
    @NonNull public final Q2TextView heading2;
    @NonNull public final Q2TextView heading3;
    /**
     * This is the root view, cast directly, so it is the same object that getRoot returns.
     */
    @NonNull public final RelativeLayout layout_6;
    @NonNull public final Q2TextView paragraph1;
    @NonNull public final Q2TextView paragraph2;
    @NonNull public final Q2TextView paragraph3;
    @NonNull public final ScrollView scrolller;
    @NonNull private final RelativeLayout rootView;

    private FragmentPinEnrollBinding(@NonNull RelativeLayout rootView,
            @NonNull Q2Button cancelButton, @NonNull Q2Button createButton,
            @Nullable LinearLayout featureContentWrapper, @NonNull LinearLayout footer,
            @NonNull RelativeLayout header, @NonNull Q2TextView headerText,
            @NonNull Q2TextView heading1, @NonNull Q2TextView heading2, @NonNull Q2TextView heading3,
            @NonNull RelativeLayout layout6, @NonNull Q2TextView paragraph1,
            @NonNull Q2TextView paragraph2, @NonNull Q2TextView paragraph3,
            @NonNull ScrollView scrolller) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
        this.featureContentWrapper = featureContentWrapper;
        this.footer = footer;
        this.header = header;
        this.headerText = headerText;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.layout_6 = layout6;
        this.paragraph1 = paragraph1;
        this.paragraph2 = paragraph2;
        this.paragraph3 = paragraph3;
        this.scrolller = scrolller;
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
    public static FragmentPinEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. The parent only supplies layout params, and
        // adding to it is done below so that bind runs either way.
        View root = inflater.inflate(R.layout.fragment_pin_enroll, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinEnrollBinding bind(@NonNull View rootView) {
        // This holds the id under lookup, so that the exception after the labeled block can name
        // the first view that was not found.
        int id;
        missingId: {
            id = R.id.cancelButton;
            Q2Button cancelButton = (Q2Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.createButton;
            Q2Button createButton = (Q2Button) ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.featureContentWrapper;
            // Unlike every other lookup, this result is not checked, so an absent view leaves null
            // and binding goes on. The next line overwrites id, so this id never appears in the
            // error message.
            LinearLayout featureContentWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            id = R.id.footer;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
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

            id = R.id.heading1;
            Q2TextView heading1 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (heading1 == null) {
                break missingId;
            }

            id = R.id.heading2;
            Q2TextView heading2 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (heading2 == null) {
                break missingId;
            }

            id = R.id.heading3;
            Q2TextView heading3 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (heading3 == null) {
                break missingId;
            }

            // findChildViewById does not match the root, so the root is cast here instead. The
            // cast throws ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout layout6 = (RelativeLayout) rootView;

            id = R.id.paragraph1;
            Q2TextView paragraph1 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (paragraph1 == null) {
                break missingId;
            }

            id = R.id.paragraph2;
            Q2TextView paragraph2 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (paragraph2 == null) {
                break missingId;
            }

            id = R.id.paragraph3;
            Q2TextView paragraph3 = (Q2TextView) ViewBindings.findChildViewById(rootView, id);
            if (paragraph3 == null) {
                break missingId;
            }

            id = R.id.scrolller;
            ScrollView scrolller = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrolller == null) {
                break missingId;
            }

            // Reaching this line means every checked lookup succeeded, so all fields except
            // featureContentWrapper hold non-null views.
            return new FragmentPinEnrollBinding((RelativeLayout) rootView, cancelButton,
                createButton, featureContentWrapper, footer, header, headerText, heading1, heading2,
                heading3, layout6, paragraph1, paragraph2, paragraph3, scrolller);
        }
        // For example, if cancelButton and createButton are found but footer is absent, id holds
        // R.id.footer, and getResourceName turns it into the text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
