package com.q2.app.core.online;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;

/**
 * Where the login stands; each step goes out on the bus.
 */
public class LoginStateController {
    private static final LoginStateController instance = new LoginStateController();
    private LoginEvent.LoginAction state = LoginEvent.LoginAction.LOGGEDOFF;

    public static LoginStateController getInstance() {
        return instance;
    }

    public LoginEvent.LoginAction getState() {
        return state;
    }

    public void onLoginEvent(LoginEvent event) {
        state = event.getAction();
        ObserverBus.getInstance().postToDefault(event);
    }
}
