/*
 * Lets JavaScript in a WebView page ask the app to show the FAQ opt-out confirmation dialog,
 * reusing on every call the context and listener captured at construction.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;

/**
 * Javascript Bridge Interface for listening to JS actions
 */
public class FaqJavascriptInterface {
    /**
     * Reference context
     */
    Context context;
    DialogClickListener dialogClickListener;

    /**
     * Instantiate the interface and set the context
     */
    public FaqJavascriptInterface(Context c, DialogClickListener listener) {
        context = c;
        dialogClickListener = listener;
    }

    /**
     * Exposes the method to page scripts once this object is added to a WebView. The dialog gets
     * title and description text plus the no and yes labels, with the stored listener passed
     * through unchanged.
     */
    @JavascriptInterface
    public void showOptOutAlert() {
         OnDotDialogUtils.showBlockingMessage(context, dialogClickListener, context.getString(R.string.app_view_faq_opt_out_title_text),
                 context.getString(R.string.app_view_faq_opt_out_description_text), context.getString(R.string.app_global_no_text), context.getString(R.string.app_global_yes_text), null);
    }
}
