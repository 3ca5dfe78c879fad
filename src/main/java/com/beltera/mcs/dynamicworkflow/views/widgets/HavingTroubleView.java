/*
 * A one-TextView link widget whose text comes from a string that carries a JSON object. setValue
 * reads the link text from one JSON field. If the string starts with "{", that text is shown
 * alone. Otherwise the prefix before the first "{" is shown, followed by the link text in the
 * hyperlink color, and underlined when setOtherLinkType(true) was called beforehand. Every tap
 * goes to onClick, which reports this view with the fixed HAVING_TROUBLE type to the listener from
 * setLinkViewClickListener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class HavingTroubleView extends LinearLayout implements HybridLinkField, View.OnClickListener {

    private Context context;

    private TextView linkText;
    /**
     * This is assigned only here, so every click reports HAVING_TROUBLE.
     */
    private LinkType linkType = LinkType.HAVING_TROUBLE;

    private OnLinkViewClickListener clickListener;

    /**
     * This is read only inside setValue, so it must be set before setValue to affect the
     * underline.
     */
    boolean otherLinkType = false;

    public HavingTroubleView(Context context){
        super(context);
        initViews(context);
    }

    public HavingTroubleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HavingTroubleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public HavingTroubleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        try {
            this.context = context;
            View v = inflate(context, R.layout.having_trouble_view, this);
            linkText = v.findViewById(R.id.txt_having_trouble);
            // The click listener is attached at inflation, so taps are reported even before any
            // value is set.
            linkText.setOnClickListener(this);
        } catch (HavingTroubleViewException e){

        }
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object value) {

        // A null value leaves the text unchanged.
        if (null != value)

        {
            // A leading "{" means the whole value is the JSON object, with no prefix text to show.
            boolean obj_link = value.toString().startsWith("{");
            try{

                // With no "{" in the value, indexOf returns -1 and substring throws. The catch
                // below swallows this, so the text stays unchanged.
                String jsonStr = value.toString().substring(value.toString().indexOf("{"));

                JSONObject jsonObj = new JSONObject(jsonStr);

                String view2Text = jsonObj.optString(StringDecryptor.equals(969, "=/38"), "");
                SpannableString underlined = new SpannableString(view2Text);

                if (obj_link) {
                    linkText.setText(underlined);
                    linkText.setOnClickListener(this);
                }else{
                    // For "Need help? {...}" the text view first shows "Need help? ", and the
                    // styled link text is appended after it.
                    String s1=value.toString().substring(0,value.toString().indexOf("{"));
                    linkText.setText(s1);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // the edges of the span.
                    underlined.setSpan(new ForegroundColorSpan(resolveColor(R.attr.color_attr_app_hyperlink)), 0, underlined.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (otherLinkType)
                            underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                    linkText.append(underlined);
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
        try {
            this.clickListener = clickListener;
        } catch (HavingTroubleViewException e){

        }
    }


    /**
     * Returns the color_hyperlinks_text resource color for this view's context.
     */
    private int resolveColor(int id) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(id, value, true);
        return ContextCompat.getColor(context, R.color.color_hyperlinks_text);
    }


    /**
     * Only setValue reads this flag, so call this first.
     */
    public void setOtherLinkType(boolean otherLinkType) {
        try {
            this.otherLinkType = otherLinkType;
        } catch (HavingTroubleViewException e){

        }
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener a tap is silently dropped.
        if (clickListener != null) {
            clickListener.onLinkClick(this, linkType, null);
        }
    }

}
