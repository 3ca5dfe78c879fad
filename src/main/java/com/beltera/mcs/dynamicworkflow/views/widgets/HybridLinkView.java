/*
 * A link widget that shows a sentence and a link label from a string whose tail is JSON, in one of
 * two layouts. If the string begins with the JSON_START marker, the link label sits in its own
 * TextView with a plain click listener. Otherwise the leading text and the link are joined in one
 * TextView, the link carries a ClickableSpan, hyperlink color and underline, and the information
 * view is hidden. Both paths end in notifyLinkClick, which hands this view and the link type
 * parsed in setValue to the listener from setLinkViewClickListener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class HybridLinkView extends LinearLayout implements HybridLinkField, View.OnClickListener {

    public static final String JSON_START = "";
    public static final String JSON_END = "";

    private TextView contactUsText, informationText;

    /**
     * Marks the inline link. updateDrawState turns off the underline ClickableSpan would draw, and
     * the visible underline comes from the separate UnderlineSpan added in setValue. A tap routes
     * through handleSpanClick to notifyLinkClick, so the inline and standalone layouts report
     * clicks the same way.
     */
    ClickableSpan linkSpan = new ClickableSpan() {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            try {
                ds.setUnderlineText(false);
            } catch (HybridLinkViewException e){
            }
        }

        @Override
        public void onClick(@NonNull View v) {
            try {
                handleSpanClick(HybridLinkView.this);
            } catch (HybridLinkViewException e){

            }
        }
    };

    /**
     * A static hop that lets the anonymous span reach the private notifyLinkClick.
     */
    public static void handleSpanClick(HybridLinkView view){
        view.notifyLinkClick();
    }

    private LinkType linkType;

    private OnLinkViewClickListener clickListener;

    public HybridLinkView(Context context){
        super(context);
        initViews(context);
    }

    public HybridLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HybridLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public HybridLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View v = inflate(context, R.layout.hybrid_link_view, this);
        contactUsText = v.findViewById(R.id.txt_hybrid_view);
        informationText = v.findViewById(R.id.txt_information);
    }

    @Override
    public void setValue(Object value) {

        // Null and non-string values are ignored, and the current text is left as it was.
        if (!(value instanceof String)) {
            return;
        }

        String strValue = (String) value;
        if (strValue.contains(JSON_START)) {

            // A value that begins with the marker selects the two-view layout. Any leading text
            // selects the inline layout.
            boolean isLinkEnabled = strValue.startsWith(JSON_START);
            // Text before the first marker becomes the sentence, and the rest from the marker on
            // is parsed as JSON. A parse failure is swallowed before any view changes.
            String str = strValue.substring(0, strValue.indexOf(JSON_START));
            String jsonStr = strValue.substring(strValue.indexOf(JSON_START));
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                // The link type comes from a decoded key. A missing key gives an empty string.
                linkType = LinkType.get(jsonObj.optString(StringDecoder.split("", 171), ""));
                String view2Text = jsonObj.optString(StringDecoder.split("", 25), "");
                SpannableString underlined = new SpannableString(view2Text);
                underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);

                if (isLinkEnabled) {
                    contactUsText.setText(underlined);
                    informationText.setText(str);
                    contactUsText.setOnClickListener(this);

                } else {

                    // The span only receives taps because LinkMovementMethod is installed on the
                    // text view below.
                    underlined.setSpan(linkSpan, 0, underlined.length(),0);
                    underlined.setSpan(new ForegroundColorSpan(resolveColor(R.attr.color_attr_app_hyperlink)), 0 , underlined.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                    informationText.setVisibility(GONE);

                    // This keeps a gap between sentence and link: "Contact us" plus "here" renders
                    // as "Contact us here".
                    if (!str.endsWith(" "))
                        str += " ";
                    contactUsText.setMovementMethod(LinkMovementMethod.getInstance());
                    // TextUtils.concat keeps the spans of the link part, where plain string
                    // concatenation would drop them.
                    contactUsText.setText(TextUtils.concat(str, underlined));


                }


            } catch (Exception e) {

            }

        }

    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // The standalone link view reports through the same path as the inline span.
        notifyLinkClick();
    }

    private void notifyLinkClick() {
        // Without a registered listener a tap is silently dropped.
        if (clickListener != null) {
            clickListener.onLinkClick(this, linkType, null);
        }
    }

    /**
     * Returns the color_hyperlinks_text resource color for this view's context.
     */
    private int resolveColor(int id) {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(id, value, true);
        return ContextCompat.getColor(getContext(), R.color.color_hyperlinks_text);
    }

    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
