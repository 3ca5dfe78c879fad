package com.beltera.mcs.views;

import com.beltera.mcs.controller.LoginViewController;

/**
 * The forgotten user name (request 101): runs the card server's forgot-user-name work flow,
 * whose pages open as the server names them.
 */
public class ForgotLoginId extends BaseActivity {

    @Override
    public void requestData() {
        showLoadingDialog(this);
        LoginViewController loginController = new LoginViewController(this, this);
        controller = loginController;
        loginController.startForgotUserName();
    }

    @Override
    public void onUpdateComplete(String nextState) {
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void onError() {
        super.onError();
        finish();
    }
}
