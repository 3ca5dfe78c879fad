package com.q2.app.core.mrdc;

import java.util.List;

/**
 * The accounts that a mobile deposit may go to, while a deposit screen is open.
 */
public class MrdcValidator {
    private static MrdcValidator instance;
    private List<?> accountList;

    public static synchronized MrdcValidator getInstance() {
        if (instance == null) {
            instance = new MrdcValidator();
        }
        return instance;
    }

    public List<?> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<?> accountList) {
        this.accountList = accountList;
    }

    public synchronized void resetValidatorInstance() {
        instance = null;
    }
}
