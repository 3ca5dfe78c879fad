/*
 * Inflates row_action_layout into itself and fills in a left icon, up to two text lines, up to two
 * tail texts and a right arrow. Values come from XML attributes or the six-argument constructor
 * and are stored in fields. init() applies them: it inflates the layout, binds the child views,
 * picks the icon view, then sets the icon image, the texts and the content description, in that
 * order. The setters only change the stored fields, so the child views show a value only if init()
 * runs after the setter.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

public class RowActionView extends RelativeLayout {

    private Context context;

    /**
     * Chooses which of the two left icon views is shown and which one receives leftIcon.
     */
    private boolean iconBranded = false;
    /**
     * A drawable resource id. The value -1, which is the XML default, leaves the icon view's image
     * untouched.
     */
    private int leftIcon;
    private String primaryText = null;
    private String secondaryText = null;
    private String primaryTextTail = null;
    private String secondaryTextTail = null;
    private String contentDescription = null;

    OndotBrandedNormalImageView leftIconBranded;
    ImageView leftIconNonBranded;
    RelativeLayout textLayoutTail;
    TextView primaryTextView;
    TextView secondaryTextView;
    TextView primaryTextTailView;
    TextView secondaryTextTailView;
    ImageView rightArrow;

    /**
     * Leaves the row empty: no layout is inflated, and every bound view field stays null until
     * init() is called.
     */
    public RowActionView(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Tail texts cannot be passed here. They stay null, so the tail area and arrow are left as the
     * layout sets them.
     */
    public RowActionView(Context context,
                         boolean iconBranded,
                         int leftIcon,
                         String primaryText,
                         String secondaryText,
                         String contentDescription
    ) {
        super(context);
        this.context = context;

        this.iconBranded = iconBranded;
        this.leftIcon = leftIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentDescription = contentDescription;

        init();
    }

    public RowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attributes are read before init() because bindViews applies the fields at once. A
        // missing leftIcon resolves to -1, so updateIcon skips it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RowActionView);
        this.iconBranded = attributes.getBoolean(R.styleable.RowActionView_isIconBranded, false);
        this.primaryText = attributes.getString(R.styleable.RowActionView_primaryText);
        this.secondaryText = attributes.getString(R.styleable.RowActionView_secondaryText);
        this.primaryTextTail = attributes.getString(R.styleable.RowActionView_primaryTextTail);
        this.secondaryTextTail = attributes.getString(R.styleable.RowActionView_secondaryTextTail);
        this.contentDescription = attributes.getString(R.styleable.RowActionView_contentDescription);
        this.leftIcon = attributes.getResourceId(R.styleable.RowActionView_leftIcon, -1);
        init();
    }

    /**
     * This overload takes a String, so it does not override
     * View.setContentDescription(CharSequence). Java picks it for String arguments, and it only
     * updates the field.
     */
    public void setContentDescription(String contentDescription){
        try {
            this.contentDescription = contentDescription;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setIconBranded(boolean iconBranded) {
        try {
            this.iconBranded = iconBranded;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setLeftIcon(int leftIcon) {
        try {
            this.leftIcon = leftIcon;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setPrimaryText(String primaryText) {
        try {
            this.primaryText = primaryText;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setSecondaryText(String secondaryText) {
        try {
            this.secondaryText = secondaryText;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setPrimaryTextTail(String primaryTextTail) {
        try {
            this.primaryTextTail = primaryTextTail;
        }catch (RuntimeException runtimeException){

        }
    }

    public void setSecondaryTextTail(String secondaryTextTail) {
        try {
            this.secondaryTextTail = secondaryTextTail;
        }catch (RuntimeException runtimeException){

        }
    }

    public void init() {

        // Passing this as the root attaches the inflated layout to the row. bindViews then finds
        // the children inside that hierarchy.
        View view = View.inflate(context, R.layout.row_action_layout, this);
        bindViews(view);

    }

    private void bindViews(View view) {

        this.primaryTextView = view.findViewById(R.id.primary_text);
        this.secondaryTextView = view.findViewById(R.id.secondary_text);
        this.primaryTextTailView = view.findViewById(R.id.primary_text_tail);
        this.secondaryTextTailView = view.findViewById(R.id.secondary_text_tail);
        this.textLayoutTail = view.findViewById(R.id.text_layout_tail);
        this.leftIconNonBranded = view.findViewById(R.id.left_icon_non_branded);
        this.leftIconBranded = view.findViewById(R.id.left_icon_branded);
        this.rightArrow = view.findViewById(R.id.right_arrow);

        // Exactly one of the two icon views is visible, and updateIcon writes the image into the
        // same one chosen here.
        if(iconBranded) {
            leftIconNonBranded.setVisibility(View.GONE);
            leftIconBranded.setVisibility(View.VISIBLE);
        }
        else {
            leftIconBranded.setVisibility(View.GONE);
            leftIconNonBranded.setVisibility(View.VISIBLE);
        }

        updateIcon();
        updateText();
        updateContentDescription();

    }

    private void updateContentDescription() {
        try {
            // A null or empty value leaves the existing description unchanged. A non-empty value
            // goes on the primary text view, not on the row itself.
            if(contentDescription != null && !contentDescription.isEmpty()) {
                primaryTextView.setContentDescription(contentDescription);
            }
        }
        catch (RuntimeException runtimeException){

        }
    }

    private void updateIcon() {
        // With -1, the image the layout gives the chosen icon view is kept.
        if(leftIcon != -1) {
            if (iconBranded) {
                leftIconBranded.setImageResource(leftIcon);
            } else {
                leftIconNonBranded.setImageResource(leftIcon);
            }
        }
    }

    private void updateText() {
        // Each text only turns its view visible. A null or empty text leaves the view as the
        // layout has it, and nothing here hides a view.
        if(primaryText != null && !primaryText.isEmpty()) {
            primaryTextView.setVisibility(VISIBLE);
            primaryTextView.setText(primaryText);
        }

        if(secondaryText != null && !secondaryText.isEmpty()) {
            secondaryTextView.setVisibility(VISIBLE);
            secondaryTextView.setText(secondaryText);
        }

        // Any non-empty tail text opens the tail area and hides the right arrow. The arrow is left
        // as the layout sets it only when both tails are null or empty.
        if(primaryTextTail != null && !primaryTextTail.isEmpty()) {
            textLayoutTail.setVisibility(VISIBLE);
            primaryTextTailView.setVisibility(VISIBLE);
            primaryTextTailView.setText(primaryTextTail);
            showRightArrow(false);
        }

        if(secondaryTextTail != null && !secondaryTextTail.isEmpty()) {
            textLayoutTail.setVisibility(VISIBLE);
            secondaryTextTailView.setVisibility(VISIBLE);
            secondaryTextTailView.setText(secondaryTextTail);
            showRightArrow(false);
        }
    }

    public void showRightArrow(boolean show) {
        // GONE rather than INVISIBLE, so the arrow gives up its space.
        int visibility = show ? VISIBLE : GONE;
        // If init() never ran, rightArrow is null. The resulting RuntimeException is caught, and
        // nothing changes.
        try {
            rightArrow.setVisibility(visibility);
        }
        catch (RuntimeException runtimeException){

        }
    }
}
