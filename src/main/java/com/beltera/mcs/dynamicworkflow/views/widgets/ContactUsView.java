/*
 * A two-text-view contact-us widget that takes one string through setValue and shows it as plain
 * text plus a highlighted link. The string holds ordinary text and an embedded JSON object; the
 * code splits the string around marker strings, parses the object and styles the extracted
 * highlight with the hyperlink color, and also with an underline when a SystemConfig feature flag
 * is on. The needToHaveSingleTextViewWithContactUsLink flag chooses between a single centered view
 * and a two-view arrangement, and setValue reads it, so it must be set first. Clicks on any text
 * view that has this class as its listener go to the registered OnLinkViewClickListener with the
 * CONTACT_US link type. setTravelPlanContactUsView repoints both text fields to another section of
 * the same layout, so later setValue calls write there.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class ContactUsView extends LinearLayout implements HybridLinkField, View.OnClickListener
{

    //region Private Variables

    private Context context;
    /**
     * Carries the link text in most arrangements; setTravelPlanContactUsView rebinds it.
     */
    private TextView contactUsText;
    /**
     * Holds the plain information text; setTravelPlanContactUsView also rebinds it.
     */
    private TextView informationText;
    /**
     * Sent to the listener on every click; nothing in this class changes it.
     */
    private LinkType linkType = LinkType.CONTACT_US;
    /**
     * Null until setLinkViewClickListener is called, and while it is null onClick does nothing.
     */
    private OnLinkViewClickListener linkClickListener;
    /**
     * False by default, so setValue uses the two-view arrangement unless the setter is called
     * first.
     */
    private boolean needToHaveSingleTextViewWithContactUsLink = false;

    //endregion

    //region Constructors

    public ContactUsView(Context context)
    {
        super(context);
        // Every constructor ends in inflateView, so both text view fields are bound before any
        // setter can run.
        inflateView(context);
    }

    //endregion

    //region Overridden Methods

    //region >> "HybridLinkField" implementation methods

    @Override
    public View getView()
    {
        return this;
    }

    //endregion

    //region >> "HybridLinkField" implementation methods

    @Override
    public Object getValue()
    {
        return null;
    }

    @Override
    public void setValue(Object value)
    {
        // A null value is ignored and leaves the current text in place.
        if (value != null)
        {
            // The flag is read on each call and not cached; when it is off, both arrangements
            // below drop the link styling and the click handling.
            boolean enableLinkCompatible = SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecryptor.equals(45, ""));
            String data = value.toString();
            if (needToHaveSingleTextViewWithContactUsLink)
            {

                // The single-view arrangement hides the information view and shows the whole value
                // centered, in black, at 16sp.
                this.informationText.setVisibility(GONE);
                this.contactUsText.setGravity(Gravity.CENTER);
                this.contactUsText.setTextColor(ContextCompat.getColor(this.context, R.color.Black));
                this.contactUsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Only a value that contains both markers is parsed; any other value is shown as
                // it is.
                if (data.contains("") && data.contains(""))
                {
                    try
                    {
                        // Split the value into the leading text, the JSON highlight part and the trailing text
                        String highlightTextWithoutPercentage = data.substring(data.indexOf(""), data.indexOf("") + 1);
                        // Text before the opening marker stays plain; ending takes everything
                        // after the closing marker and stays empty when that marker is the last
                        // character.
                        String starting = data.substring(0, data.indexOf(""));
                        String ending = "";
                        if (data.indexOf("") + 1 < data.length())
                            ending = data.substring(data.indexOf("") + 1);

                        // If parsing fails, the error is logged and the previous text stays, but
                        // the centering, color and size set above have already been applied.
                        JSONObject jsonObject = new JSONObject(highlightTextWithoutPercentage);
                        // A missing field gives an empty highlight, so the shown text is just
                        // starting followed by ending.
                        String highLightText = jsonObject.optString(StringDecryptor.equals(441, ""), "");

                        SpannableString hightLightTextString = new SpannableString(highLightText);
                        hightLightTextString.setSpan(new ForegroundColorSpan(resolveHyperlinkColor(R.attr.color_attr_app_hyperlink)), 0, hightLightTextString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (enableLinkCompatible)
                        {
                            //UnderLine the Highlight Text
                            hightLightTextString.setSpan(new UnderlineSpan(), 0, hightLightTextString.length(), 0);
                        }

                        contactUsText.setOnClickListener(this);
                        // TextUtils.concat keeps the spans of the highlight while joining it with
                        // the plain strings.
                        contactUsText.setText(TextUtils.concat(starting, hightLightTextString, ending));

                    }
                    catch (JSONException e)
                    {
                        new MCSLogger().error("", StringDecryptor.equals(3, "") + e.getMessage());
                    }
                    // This runs after the try even when parsing failed: with the flag off, the
                    // view gets the contact_us_info color and its click listener is removed.
                    if (!enableLinkCompatible)
                    {
                        contactUsText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                        contactUsText.setOnClickListener(null);
                    }
                }
                else
                {
                    this.contactUsText.setText(data);
                }
            }
            else
            {
                // If the JSON marker is absent, indexOf returns -1 and substring throws; the catch
                // below then leaves both views unchanged.
                boolean isLinkCompatible = data.startsWith("");
                String info = data.substring(0, data.indexOf(""));
                String hightlightStringWithPercentage = data.substring(data.indexOf(""));
                try
                {
                    JSONObject jsonObject = new JSONObject(hightlightStringWithPercentage);
                    String highLightText = jsonObject.optString(StringDecryptor.equals(215, ""), "");
                    SpannableString hightLightTextString = new SpannableString(highLightText);
                    // spanLength leaves out a trailing marker character; for a 10-character
                    // highlight that ends in it, only characters 0 to 8 are styled. An empty
                    // highlight makes substring(-1) throw, which the catch below absorbs.
                    int spanLength = hightLightTextString.length();
                    String lastCharacter = highLightText != null ? highLightText.substring(highLightText.length() - 1) : null;
                    if (lastCharacter != null && lastCharacter.equals(""))
                        spanLength = hightLightTextString.length() - 1;
                    // When the value starts with the marker, the highlight goes into contactUsText
                    // and becomes clickable; otherwise the roles swap, and informationText carries
                    // the clickable highlight.
                    if (isLinkCompatible)
                    {
                        contactUsText.setText(hightLightTextString);
                        informationText.setText(info);
                        contactUsText.setOnClickListener(this);
                    }
                    else
                    {
                        this.contactUsText.setText(info);
                        this.contactUsText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));

                        // The color and underline are applied only when the flag is on; otherwise
                        // the highlight is plain text.
                        if (enableLinkCompatible)
                        {
                            //UnderLine the Highlight Text
                            hightLightTextString.setSpan(new ForegroundColorSpan(resolveHyperlinkColor(R.attr.color_attr_app_hyperlink)), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            hightLightTextString.setSpan(new UnderlineSpan(), 0, spanLength, 0);
                        }

                        informationText.setText(hightLightTextString);
                        informationText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                        informationText.setOnClickListener(this);
                    }
                    // With the flag off, both views get contact_us_info and neither forwards
                    // clicks.
                    if (!enableLinkCompatible)
                    {
                        contactUsText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                        informationText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                        contactUsText.setOnClickListener(null);
                        informationText.setOnClickListener(null);
                    }

                }
                catch (Exception e)
                {
                    // A malformed value leaves the views unchanged
                }
            }
        }
    }

    //endregion

    //region >> "View.OnClickListener" implementation methods

    @Override
    public void onClick(View v)
    {
        // The listener receives this widget and the link type, with null as the third argument.
        if (linkClickListener != null) {
            linkClickListener.onLinkClick(this, linkType, null);
        }
    }

    //endregion

    //region >> "HybridLinkField" implementation methods

    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkClickListener)
    {
        try
        {
            this.linkClickListener = linkClickListener;
        }
        catch (Exception e){}
    }

    //endregion
    //endregion


    //region Private Methods

    private int resolveHyperlinkColor(int colorAttr){
        TypedValue t = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, t, true);
        return ContextCompat.getColor(context, R.color.color_hyperlinks_text);
    }

    private void inflateView(Context context)
    {
        this.context = context;
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below find them.
        View view = inflate(context, R.layout.contact_us_view, this);
        contactUsText = view.findViewById(R.id.txt_contact_us);
        // The view starts clickable; setValue may later remove the listener when the flag is off.
        contactUsText.setOnClickListener(this);
        informationText = view.findViewById(R.id.txt_information);
    }

    //endregion

    //region Public Methods

    public void setNeedToHaveSingleTextViewWithContactUsLink(boolean needToHaveSingleTextViewWithContactUsLink)
    {
        try
        {
            // Only setValue reads this flag, so it has to be set before the value is applied.
            this.needToHaveSingleTextViewWithContactUsLink = needToHaveSingleTextViewWithContactUsLink;
        }
        catch (  Exception e){}
    }

    public ContactUsView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        inflateView(context);
    }

    public ContactUsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public ContactUsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
    }

    public void setTravelPlanContactUsView()
    {
        // Shows the travel-plan section and hides the default one; text already set on the default
        // views is not copied over.
        findViewById(R.id.layout_travel_plan_contact_us).setVisibility(VISIBLE);
        findViewById(R.id.layout_contact_us).setVisibility(GONE);
        contactUsText = findViewById(R.id.txt_tp_contact_us);
        contactUsText.setOnClickListener(this);
        if (SystemConfig.getSharedInstance(context).isFeatureEnable(StringDecoder.split("", 2065)))
        {
            SpannableString content = new SpannableString(contactUsText.getText());
            // Underlines every character except the first and the last; a 12-character text gets
            // characters 1 to 10 underlined. The text needs at least two characters, or setSpan
            // throws.
            content.setSpan(new UnderlineSpan(), 1, content.length() - 1, 0);
            contactUsText.setText(content);
        }
        informationText = findViewById(R.id.txt_tp_information);
    }

    //endregion

}
