package com.beltera.mcs.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private PopupWindow popupWindow;

    public void setAction(final Context context, View view) {
        int inputKey = StringDecryptor.equals();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecryptor.equals(-107,
                inputKey * 4 % inputKey == 0 ? "|xgmmEvyivpd"
                : StringDecryptor.equals(38, "`c>m09o8>5s!p%.\"$v!#~-+y$-vrqy!stsr+y}}")));
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        int inflaterKey = StringDecryptor.equals();
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecryptor.equals(10,
                inflaterKey * 5 % inflaterKey != 0
                ? StringDecryptor.equals(63, "y$tzywstrrx/s(w\u007f-ibh0g04mla9mfng9s{t }p")
                : "fjub{{Ox|uxtbrj"));
        final View popupView = layoutInflater.inflate(R.layout.layout_selectors_window, null);
        View forgotPassword = popupView.findViewById(R.id.forgot_password);
        TextView forgotPasswordTextView = (TextView) forgotPassword;
        forgotPasswordTextView.setContentDescription(getString(R.string.forgot_password_link));

        if (!getResources().getBoolean(R.bool.app_login_showForgotPassword_enabled)) {
            forgotPasswordTextView.setVisibility(View.GONE);
        }

        forgotPasswordTextView.setOnClickListener((View src) -> LoginActivity.this.dismissPopup(src));

        View forgotLogin = popupView.findViewById(R.id.app_login_forgotUsername_text);
        ((TextView) forgotLogin).setOnClickListener((View src) -> LoginActivity.this.openForgotLoginId(context, src));

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.popupWindow = new PopupWindow(popupView, -1, -2);
        this.popupWindow.setContentView(popupView);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        // Focusable lets the key listener below receive key events.
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
        // A fresh ARGB_8888 bitmap is fully transparent. It gives the window a background without
        // drawing anything, which outside-touch dismissal relies on.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getApplicationContext().getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // measure(0, 0) passes UNSPECIFIED specs, so the not-yet-attached view reports its natural
        // height, which the offset below needs.
        popupView.measure(0, 0);
        // Show the popup above the anchor view
        int popupHeight = -popupView.getMeasuredHeight();
        // showAsDropDown places the popup below the anchor's bottom edge, so shift up by both
        // heights. With a 300px popup and a 120px anchor, yoff is -420 and the popup's bottom
        // meets the anchor's top.
        popupHeight -= view.getHeight();
        this.popupWindow.showAsDropDown(view, 0, popupHeight);
        this.popupWindow.getContentView().setOnKeyListener((View src, int keyCode, KeyEvent keyEvent) -> LoginActivity.this.handleBackKey(src, keyCode, keyEvent));

        this.popupWindow.getContentView().setOnClickListener((View src) -> LoginActivity.this.dismissPopup2(src));
    }
}
