/*
 * Displays an info-box label by inflating custom_info_labels into this LinearLayout and styling
 * its inner TextView from XML attributes or setters. setValue accepts plain text or a
 * StateParameterModel. A model's display label may embed one JSON object between braces, which
 * updateHyperLink turns into a clickable span. A click on that span passes the parsed LinkType to
 * the listener registered through setLinkViewClickListener. A feature flag read in init decides
 * whether a contact-us link is drawn as a link or as lowercase plain text.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import androidx.core.text.HtmlCompat;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class InfoLabelField extends LinearLayout implements FormField, HybridLinkField {

    /**
     * Both inner views are null until init has inflated the layout.
     */
    TextView labelTextView;
    LinearLayout infoLabelLayout;

    /**
     * These attributes are filled by loadAttributes before init applies them; without XML
     * attributes the initialisers here are used.
     */
    private String labelText;
    private boolean requireMargin = true;
    private boolean isHtml = false;
    /**
     * Extra line spacing in dp, converted to pixels by multiplying by the display density.
     */
    private int lineSpacing = 6;
    private int textStyle = defaultTextStyle;
    /**
     * Holds the type from the last link parse; the span's click handler reads it through
     * getLinkType, so a later parse replaces it.
     */
    private LinkType linkType;
    private OnLinkViewClickListener linkViewClickListener;
    protected boolean isContactUsEnabled;
    private static final int defaultTextStyle;

    static {
        defaultTextStyle = R.style.text_small_infobox;
    }


    /**
     * Constructor call
     *
     * @param context
     */
    public InfoLabelField(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor call
     *
     * @param context
     * @param attrs
     */
    public InfoLabelField(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        // loadAttributes must run before init, because init applies labelText, lineSpacing and
        // textStyle. The one-argument constructor skips it and keeps the defaults.
        loadAttributes(attrs);
        init(context);
    }

    /**
     * Constructor call
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public InfoLabelField(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        init(context);
    }

    /**
     * Reads the InfoLabelField attributes from XML.
     *
     * @param attrs
     */
    private void loadAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray infoLabelTypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.InfoLabelField);
        labelText = infoLabelTypedArray.getString(R.styleable.InfoLabelField_label_text);
        // The fallback values match the field initialisers, so a missing attribute gives the same
        // result as having no XML at all.
        requireMargin = infoLabelTypedArray.getBoolean(R.styleable.InfoLabelField_require_margin, true);
        isHtml = infoLabelTypedArray.getBoolean(R.styleable.InfoLabelField_is_html, false);
        lineSpacing = infoLabelTypedArray.getInt(R.styleable.InfoLabelField_line_spacing, 6);
        textStyle = infoLabelTypedArray.getResourceId(R.styleable.InfoLabelField_text_style, defaultTextStyle);
        // Releases the TypedArray, so it must come after every read above.
        infoLabelTypedArray.recycle();
    }

    /**
     * Common method to intialize layout
     *
     * @param context
     */
    public void init(Context context) {
        // inflate attaches the layout to this view and returns this view, so the lookups below
        // search the inflated children.
        View view = inflate(context, R.layout.custom_info_labels, this);
        labelTextView = view.findViewById(R.id.label1);
        infoLabelLayout = view.findViewById(R.id.layout_info_label);
        // The flag is read once per instance; a later change in configuration is not seen by this
        // label.
        isContactUsEnabled =  SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecryptor.decryptString(4, "Gjhsij~^\u007fH`nr}ww"));


        // XML text is applied only when it is non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(labelText)) {
            setText(labelText);
        }
        // Multiplier 1 keeps normal line height plus the extra amount; for example, 6dp at density
        // 3.0 adds 18 px per line.
        labelTextView.setLineSpacing(lineSpacing * context.getResources().getDisplayMetrics().density, 1);
        labelTextView.setTextAppearance(textStyle);

    }

    /**
     * Call back method when view is attached to window
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The margins are cleared at attach time. The cast requires the parent of
        // layout_info_label to be a LinearLayout.
        if (!requireMargin) {
            LayoutParams params = (LayoutParams) infoLabelLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            infoLabelLayout.setLayoutParams(params);
        }
    }

    /**
     * Set line spacing attribute to infolabel text
     *
     * @param lineSpacing
     */
    public void setLineSpacing(int lineSpacing) {
        try {
            // The new value is stored before it is applied, so it is kept even if the text view is
            // absent.
            this.lineSpacing = lineSpacing;
            labelTextView.setLineSpacing(lineSpacing * getResources().getDisplayMetrics().density, 1);
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Setter method to set textstyle attribute
     *
     * @param textStyle
     */
    public void setTextAppearance(int textStyle) {
        // Stored so that updateHyperLink can reapply the same style after it rewrites the text.
        this.textStyle = textStyle;
        labelTextView.setTextAppearance(this.textStyle);
    }


    /**
     * Setter method to set text value into LabelTextView
     *
     * @param text
     */
    private void setText(String text) {

        try {
            // HtmlCompat.fromHtml with flag 0 uses legacy parsing mode; otherwise the raw string
            // is shown.
            labelTextView.setText(isHtml ? HtmlCompat.fromHtml(text, 0) : text);
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Getter method to fetch Labeltext
     *
     * @return
     */
    public CharSequence getLabelText() {

        try {
            return labelTextView.getText();
        } catch (NullPointerException npe) {
            return null;
        }
    }


    /**
     * Info box does not have any value, so this method returns null.
     *
     * @return
     */
    @Override
    public Object getValue() {
        return null;
    }

    /**
     * Method to get current view.
     *
     * @return
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Setter method to set value from passed value
     *
     * @param value
     */
    @Override
    public void setValue(final Object value) {

        if (value != null) {
            // toString drops any spans carried by a Spanned value.
            if (value instanceof CharSequence) {
                setText(value.toString());
            } else if (value instanceof StateParameterModel) {
                StateParameterModel stateParam = (StateParameterModel) value;
                // The model's value takes priority over its display label. Only the display-label
                // path is parsed for a hyperlink.
                if (stateParam.getValue() != null) {
                    setText(stateParam.getValue().toString());
                } else if (stateParam.getDisplayLabel() != null) {

                    String infoLabelValue = stateParam.getDisplayLabel();
                    setText(infoLabelValue);
                    // The plain label is set first so it still shows if link parsing fails;
                    // updateHyperLink then replaces it on success.
                    updateHyperLink(labelTextView, stateParam, infoLabelValue);

                }
            }
        }
    }

    /**
     * Method to update hyperlink for passed string
     *
     * @param infolabel
     * @param stateParam
     * @param displayLabel
     */
    public void updateHyperLink(TextView infolabel, StateParameterModel stateParam, String displayLabel) {
        // Only the first '{' and the first '}' are used, so a label carries at most one link.
        if (displayLabel.contains("{") && displayLabel.contains("}")) {

            try {
                String pre;
                String linkjson;
                String post = "";
                // For "Hi {x} ok", '{' is at index 3 and '}' at index 5, so linkjson = "{x}", pre
                // = "Hi " and post = " ok".
                linkjson = displayLabel.substring(displayLabel.indexOf("{"), displayLabel.indexOf("}") + 1);
                pre = displayLabel.substring(0, displayLabel.indexOf("{"));
                if (((displayLabel.indexOf("}") + 1) < (displayLabel.length()))) {

                    post = displayLabel.substring(displayLabel.indexOf("}") + 1);
                }

                // Malformed JSON, or a '}' that comes before the '{', throws here. The catch below
                // then leaves the plain label from setText.
                JSONObject jsonObject = new JSONObject(linkjson);
                // A missing key yields an empty string, which gives an empty span.
                String linkText = jsonObject.optString(StringDecryptor.decryptString(793, "m\u007fch"), "");
                String optLinkType = jsonObject.optString(StringDecryptor.decryptString(5, "ioic"), "");

                linkType = LinkType.get(optLinkType);
                SpannableString ss = new SpannableString(linkText);

                ClickableSpan clickableHyperLinkSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        // The listener is looked up at click time, so a listener registered after
                        // setValue still receives the click.
                        if (getLinkViewClickListener(InfoLabelField.this) != null) {
                            getLinkViewClickListener(InfoLabelField.this).onLinkClick(InfoLabelField.this, getLinkType(InfoLabelField.this), null);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            super.updateDrawState(ds);
                            // Overrides the default link colour with the hyperlink colour
                            // resource.
                            ds.setColor(ContextCompat.getColor(infolabel.getContext(), R.color.color_hyperlinks_text));
                        } catch (NullPointerException npe) {

                        }
                    }
                };
                // The span covers the whole link text, and EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at either edge outside it.
                ss.setSpan(clickableHyperLinkSpan, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // show the contact us link as plain text when the feature is disabled
                if (linkType == LinkType.CONTACT_US && !isContactUsEnabled) {
                    // With the contact-us feature off, the link text is shown lowercase with no
                    // span, so nothing is clickable.
                    infolabel.setText(TextUtils.concat(pre, linkText.toLowerCase(), post));
                } else {
                    infolabel.setText(TextUtils.concat(pre, ss, post));
                }
                // LinkMovementMethod is what routes touches to ClickableSpan. It is set in both
                // branches.
                infolabel.setMovementMethod(LinkMovementMethod.getInstance());
                // Reapplies the stored style after the text is replaced.
                infolabel.setTextAppearance(textStyle);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Setter method to set onclicklistener for infolabel using interface
     *
     * @param listener
     */
    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener listener) {
        try {
            this.linkViewClickListener = listener;
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Getter method to return onclicklistener for current object
     *
     * @param infoLabel
     * @return
     */
    public static OnLinkViewClickListener getLinkViewClickListener(InfoLabelField infoLabel) {
        // Static accessors that the anonymous span uses to read this instance's listener and link
        // type.
        return infoLabel.linkViewClickListener;
    }

    /**
     * Getter method to return current linktype for current object
     *
     * @param infoLabel
     * @return
     */
    public static LinkType getLinkType(InfoLabelField infoLabel) {
        return infoLabel.linkType;
    }
}
