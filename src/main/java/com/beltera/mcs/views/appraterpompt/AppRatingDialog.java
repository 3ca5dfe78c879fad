/*
 * Builds a rating prompt with no title bar, sized to most of the screen width, that shows a
 * formatted title and message above rate and cancel buttons. The constructor wires the views
 * through setupViews. Both buttons share one click listener that reports the choice to the
 * supplied AppRatingListener and then dismisses the dialog. setTitle uses titleLayout, so it works
 * only after setupViews has run.
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;

public class AppRatingDialog extends Dialog {

    /* Elements
     */
    LinearLayout titleLayout,
            buttonsLayout;

    TextView titleView,
            messageView;

    Button  rateButton,
            cancelButton;

    /* App Rating interaction listener
     */
    AppRatingListener listener;


    /* Prompt buttons on-click-listener
     */
    View.OnClickListener clickListener = view ->  onButtonClicked(view);

    /**
     * Dismisses on every click, even when the listener is null or the id matches neither button,
     * so the prompt never stays open after a tap.
     */
    private void onButtonClicked(View v) {
        if(listener != null && v.getId() == R.id.option_rate) {
            listener.onRateOptionSelected();
        } else if(listener != null && v.getId() == R.id.option_cancel) {
            listener.onCancelOptionSelected();
        }
        dismiss();
    }


    /**
     * Returns null when the lookup throws the caught exception, and the caller passes the result
     * straight into String.format.
     */
    private String getAppName(Context context) {
        String appName;

        try {
            appName = context.getString(R.string.app_appName_value);
        } catch (ArrayOutOfBoundsException e) {
            appName = null;
        }

        return appName;
    }


    /* Constructor
    ------------------------------------------------------------------------------------------
     */
    public AppRatingDialog(Context context, AppRatingListener appRatingListener) {
        super(context, R.style.AlertDialogCustom);

        //Initialize data values
        this.listener = appRatingListener;

        //Setup views
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_app_rating_prompt);

        // Dialog takes 88% of the screen width and wraps its content height
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting and overrides only
        // the width and height.
        wlp.copyFrom(getWindow().getAttributes());
        Resources r = context.getResources();
        int width = r.getDisplayMetrics().widthPixels;
        // For example, a display 1080 pixels wide gives 1080 * 0.88 = 950.4, which the cast
        // truncates to 950 pixels.
        wlp.width = (int) (width * 0.88);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);

        titleLayout = findViewById(R.id.title_layout);
        // Stays hidden until setTitle below makes it visible again.
        titleLayout.setVisibility(View.GONE);
        buttonsLayout = findViewById(R.id.layout_buttons);

        titleView   = findViewById(R.id.title);
        messageView = findViewById(R.id.message);

        // Lets a long message scroll inside its view instead of growing the dialog.
        messageView.setMovementMethod(new ScrollingMovementMethod());

        messageView.setClickable(false);
        messageView.setLongClickable(false);

        rateButton = findViewById(R.id.option_rate);
        rateButton.setVisibility(View.VISIBLE);
        rateButton.setOnClickListener(clickListener);

        cancelButton = findViewById(R.id.option_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(clickListener);

        String defaultTitle = context.getString(R.string.rate_app_promp_title);
        String formattedTitle = String.format(defaultTitle, getAppName(context));
        String defaultMessage = context.getString(R.string.rate_app_promp_message);

        this.setTitle(formattedTitle);
        this.setMessage(defaultMessage);
    }


    @Override
    public void setTitle(CharSequence title) {
        // The layout is always shown, while a null or empty title hides only the title text view.
        titleLayout.setVisibility(View.VISIBLE);
        if(title != null && title.length() > 0) {
            this.titleView.setVisibility(View.VISIBLE);

            this.titleView.setText(title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
    }

    public void setMessage(CharSequence message) {
        try{
            this.messageView.setText(message);
        }catch (ArrayOutOfBoundsException e) {
        }

    }

}
