/*
 * A compound widget that shows an information sentence and a separate link label, both taken from
 * one string whose tail is a JSON object. setValue splits the string at the JSON_START marker,
 * puts the leading text in one TextView and a JSON field in the other, reads a SystemConfig
 * feature flag to decide whether the link is active, and stores the link type parsed from the
 * JSON. A tap on an active link reaches onClick, which passes this view and that stored type to
 * the listener from setLinkViewClickListener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.utils.SystemConfig;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class EnrollmentLinkView extends LinearLayout implements HybridLinkField, View.OnClickListener {

    /**
     * Kept from construction so setValue can reach SystemConfig and the color resources.
     */
    private Context context;
    public static final String JSON_START = "";
    public static final String JSON_END = "";

    private TextView contactUsText, informationText;

    /**
     * Stays null until setLinkViewClickListener is called; taps before that do nothing.
     */
    private OnLinkViewClickListener clickListener;

    /**
     * Null until setValue parses a JSON tail, so a click before that reports a null type.
     */
    private LinkType linkType;

    public EnrollmentLinkView(Context context){
        super(context);
        initViews(context);
    }

    public EnrollmentLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EnrollmentLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so both text views are cached before setValue can run. The
     * layout is inflated straight into this LinearLayout.
     */
    private void initViews(Context context){
        this.context = context;
        View v = inflate(context, R.layout.enrollment_link_view, this);
        contactUsText = v.findViewById(R.id.txt_contact_us);
        informationText = v.findViewById(R.id.txt_information);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object value) {
        // Null and non-string values are ignored, and the current text is left as it was.
        if (!(value instanceof String)) {
            return;
        }

        String strValue = (String)value;
        if (strValue.contains(JSON_START)) {
            // The feature flag, looked up by a decoded name, decides whether the link is
            // underlined and clickable or shown as plain colored text.
            SystemConfig config = SystemConfig.getSharedInstance(context);
            String featureName = StringDecoder.split("", 2773);
            boolean isLinkEnabled = config.isFeatureEnable(featureName);
            // Everything before the first marker becomes the information sentence, and the rest is
            // parsed as JSON.
            String str = strValue.substring(0, strValue.indexOf(JSON_START));
            String jsonStr = strValue.substring(strValue.indexOf(JSON_START));
            try {
                // If the JSON tail fails to parse, the exception is swallowed before any text is
                // set, so both views keep their earlier content.
                JSONObject jsonObj = new JSONObject(jsonStr);
                // A missing key yields an empty string, which is passed to LinkType.get.
                linkType = LinkType.get(jsonObj.optString(StringDecoder.split("", -39), ""));
                String view2Text = jsonObj.optString(StringDecoder.split("", 4), "");
                SpannableString underlined = new SpannableString(view2Text);
                if (isLinkEnabled) {
                    underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                }
                contactUsText.setText(underlined);
                informationText.setText(str);
                // The listener is attached first and then removed again when the flag is off, so a
                // disabled link is inert and shown in the contact_us_info color.
                contactUsText.setOnClickListener(this);
                if (!isLinkEnabled) {
                    contactUsText.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                    contactUsText.setOnClickListener(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener a tap is silently dropped.
        if (clickListener != null) {
            clickListener.onLinkClick(this, linkType, null);
        }
    }
}
