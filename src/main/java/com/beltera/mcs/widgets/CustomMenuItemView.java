/*
 * A menu row that inflates an icon and label layout into itself and fills the two from the
 * menu_icon and menu_label XML attributes. Each constructor chains to the three-argument one,
 * which inflates, binds views, reads attributes and then applies match-parent width and
 * wrap-content height. The public setIcon and setLabel change the row later.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.mcs.R;

public class CustomMenuItemView extends ConstraintLayout {

    private ImageView iconView;
    private TextView labelView;

    public CustomMenuItemView(@NonNull Context context) {
        this(context, null);
    }

    public CustomMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true, the inflated children are added to this layout; this must come
        // before bindViews, whose lookups search those children.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item, this, true);
        bindViews();
        // Runs after bindViews because setIcon and setLabel write into the bound views.
        readAttributes(attrs);
        setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void bindViews() {
        labelView = findViewById(R.id.card_options_text);
        iconView = findViewById(R.id.ondotBrandedNormalImageView);
    }

    private void readAttributes(AttributeSet attrs) {
        // Rows built in code have no attrs, so the icon and label keep whatever the layout
        // defines.
        if (attrs == null) return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomMenuItemView);
        Drawable icon = typedArray.getDrawable(R.styleable.CustomMenuItemView_menu_icon);
        String label = typedArray.getString(R.styleable.CustomMenuItemView_menu_label);

        setIcon(icon);
        setLabel(label);

        // Recycled only after both values are read and applied.
        typedArray.recycle();
    }

    public void setIcon(Drawable drawable) {
        try {
            // A null drawable is passed through and clears the image.
            iconView.setImageDrawable(drawable);
        } catch (CustomMenuItemView$ParseException pex) {

        }
    }

    public void setLabel(String text) {
        // Unlike setIcon, a null label returns early and leaves the current text in place.
        if (text == null) return;
        try {
            labelView.setText(text);
        } catch (CustomMenuItemView$ParseException pex) {

        }
    }
}
