package com.beltera.mcs.dcs.cardissuance.views.activity.base;

import android.Manifest;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.views.BaseActivity;

/**
 * The frame of the card-issuance screens: the title bar with its close menu, the loading view,
 * errors and messages, and the pop-ups that confirm leaving the journey (it can be resumed later).
 */
public abstract class DcsBaseActivity extends BaseActivity implements DcsViewListener, DcsJourneyFlowCallBack {

    /** What closing the screen offers. */
    public enum DCS_DISCARD_POPUP {
        EXIT_WITH_SAVE_LATER_OPTION
    }

    protected ImageView mSettingIcon;
    private boolean dcsScreenExitPopupEnabled;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mSettingIcon = findViewById(R.id.titlebar_icon_right);
    }

    /** The title, with the close icon that offers to leave the journey. */
    public void setTitleBarWithCloseMenu(String title, DCS_DISCARD_POPUP popup) {
        setTitleBar(true, false, true, title);
        mSettingIcon.setOnClickListener(v -> showExitPopup(this, R.string.dcs_exit_journey_message));
    }

    /** When enabled, going back asks before leaving the journey. */
    public void setEnableDcsScreenExitPopup(boolean enabled) {
        dcsScreenExitPopupEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        if (dcsScreenExitPopupEnabled) {
            showExitPopup(this, R.string.dcs_exit_journey_message);
        } else {
            super.onBackPressed();
        }
    }

    public void showIssuanceProcessingExitPopup(Activity activity) {
        showExitPopup(activity, R.string.dcs_exit_journey_message);
    }

    public void showTermsDeclinePopup(Activity activity) {
        showExitPopup(activity, R.string.dcs_decline_terms_message);
    }

    public void showESignatureDeclinePopup(Activity activity) {
        showExitPopup(activity, R.string.dcs_decline_terms_message);
    }

    /** Asks whether to leave the journey; leaving closes the screen, and the application stays to resume. */
    private void showExitPopup(Activity activity, int message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.app_global_ok_text, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.app_global_cancel_text, null)
                .show();
    }

    /**
     * A step page of the journey: its title, its text, and a button that goes on.
     *
     * @return the page's text view, for what the step fills in later
     */
    protected TextView showStepPage(int title, String text, int button, View.OnClickListener onContinue) {
        setTitleBarWithCloseMenu(getString(title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setText(text);
        Button continueButton = new Button(this);
        continueButton.setText(button);
        continueButton.setOnClickListener(onContinue);
        page.addView(textView);
        page.addView(continueButton);
        setMainContent(page);
        return textView;
    }

    /** The colour of a theme attribute, or the hyperlink colour when the theme sets none. */
    public int loadColorFromAttribRes(int attr) {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(attr, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(this, R.color.color_hyperlinks_text);
    }

    @Override
    public void showDcsLoadingView(Activity dcsActivity) {
        showLoadingDialog(dcsActivity);
    }

    @Override
    public void dismissDcsLoadingView() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingView(Activity dcsActivity) {
        showDcsLoadingView(dcsActivity);
    }

    @Override
    public void dismissLoadingView() {
        dismissDcsLoadingView();
    }

    /** The error's message, or that the server can't be reached; closes the screen after it when canGoBack. */
    @Override
    public void showDcsError(Activity activity, ErrorType errorType, String message, boolean canGoBack) {
        dismissLoadingDialog();
        String text = message == null || errorType == ErrorType.NETWORK ? getString(R.string.app_global_serverUnreachable_text) : message;
        AlertDialog dialog = DcsDialogUtils.showMessageDialog(activity, getString(R.string.dcs_error_dialog_title), text);
        if (dialog != null && canGoBack) {
            dialog.setOnDismissListener(d -> activity.finish());
        }
    }

    @Override
    public void handleDcsError(Activity activity, ErrorType errorType, String message, boolean canGoBack) {
        showDcsError(activity, errorType, message, canGoBack);
    }

    @Override
    public void showToastMessage(String message) {
        showToast(message, false);
    }

    @Override
    public void showMessageDialog(Activity activity, String title, String message) {
        DcsDialogUtils.showMessageDialog(activity, title, message);
    }

    @Override
    public void requestPhoneStatePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
    }

    @Override
    public void showDcsToast(Activity activity, String message, boolean isLongToast) {
        Toast.makeText(activity, message, isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
