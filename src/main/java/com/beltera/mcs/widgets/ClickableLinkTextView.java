/*
 * Text view that shows a message in black with one substring recolored and clickable without
 * underline, reporting taps to a single listener. setContent builds the spanned text and installs
 * LinkMovementMethod, without which taps on a ClickableSpan are not delivered.
 * NoUnderlineClickableSpan reads the listener at click time, so setLinkListener may be called
 * before or after setContent.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ClickableLinkTextView extends AppCompatTextView {

    private OnClickableLinkListener linkListener;

    public ClickableLinkTextView(Context context) {
        super(context);
    }

    public ClickableLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLinkListener(OnClickableLinkListener linkListener) {
        this.linkListener = linkListener;
    }

    public void setContent(String text, String clickableText, int clickableColor) {
        if (TextUtils.isEmpty(text)) {
            return; // لا نفعل شيئاً إذا لم يكن هناك نص
        }
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString content = new SpannableString(text);
        content.setSpan(new ForegroundColorSpan(Color.BLACK), 0, content.length(), 0);
        span.append(content);
        // Only the first occurrence is linked; for text "Tap here or here" and clickableText
        // "here", characters 4 to 8 are linked.
        if (text.contains(clickableText)) {
            int indexOfLink = text.indexOf(clickableText);
            SpannableString clickableSpan = new SpannableString(clickableText);
            clickableSpan.setSpan(new NoUnderlineClickableSpan(), 0, clickableSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickableSpan.setSpan(new ForegroundColorSpan(clickableColor), 0, clickableSpan.length(), 0);
            // Replaces the matched characters with the same text carrying the click and color
            // spans, so the length and all other positions stay unchanged.
            span.replace(indexOfLink, indexOfLink + clickableText.length(), clickableSpan);
        }
        // With empty text the method returns earlier, leaving the previous text and movement
        // method in place.
        setText(span, TextView.BufferType.SPANNABLE);
        // يجب استدعاء هذا السطر ليعمل الضغط (Click)
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // عند الضغط، استدعِ الـ Interface لإبلاغ المستمع
            if (linkListener != null) {
                // Null-checked because a tap can come before any listener is set.
                linkListener.onLinkClicked();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // هذا هو السطر الذي يزيل خط التسطير تماماً
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickableLinkListener {
        void onLinkClicked();
    }
}
