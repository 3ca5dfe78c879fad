/*
 * Removes one system message when the dialog's first button is pressed. It removes the message by
 * index from the captured list, saves the shortened list through the shared SystemConfig instance,
 * and calls the fragment's primary-device alert check with the captured string once the list is
 * empty.
 */
package com.beltera.mcs.views.fragment;

import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;

/**
 * This is used to remove a system message when the dialog's first button is clicked
 */
class SystemMessageRemoveListener extends DialogClickListener
{
    final CardDetailFragment fragment;
    /**
     * The same list object the caller passed in, so removing from it also changes the caller's
     * list.
     */
    final List messages;
    final String message;
    final int index;

    /**
     * The index must be within the list's bounds when the button is pressed, or the removal throws
     * IndexOutOfBoundsException.
     */
    public SystemMessageRemoveListener(CardDetailFragment cardDetailFragment, List list, int i, String str)
    {
        this.fragment = cardDetailFragment;
        this.messages = list;
        this.index = i;
        this.message = str;
    }

    @Override
    public void onButton1Click()
    {
        List list = this.messages;
        String flag = "0";
        int step;
        String nextFlag;
        // Always false, so the message at index is removed first. Because index is an int,
        // List.remove(int) removes by position, not by value.
        if (Integer.parseInt("0") != 0) {
            step = 12;
            nextFlag = "0";
        } else {
            list.remove(this.index);
            step = 5;
            nextFlag = "2";
        }
        SystemConfig systemConfig = null;
        BaseFragment baseFragment;
        if (step != 0) {
            baseFragment = this.fragment;
        } else {
            flag = nextFlag;
            baseFragment = null;
        }
        SystemMessageRemoveListener listener;
        // flag stays "0", so SystemConfig is obtained from the fragment's application context.
        if (Integer.parseInt(flag) != 0) {
            listener = null;
        } else {
            systemConfig = SystemConfig.getSharedInstance(baseFragment.getApplicationContext());
            listener = this;
        }
        // The whole remaining list is saved, so the removal persists.
        systemConfig.setSystemMessages(listener.messages);
        // Only when the last message has been removed does the fragment check whether to show the
        // primary-device alert.
        if (this.messages.isEmpty()) {
            this.fragment.checkAndShowPrimaryDeviceAlert(this.message);
        }
    }
}
