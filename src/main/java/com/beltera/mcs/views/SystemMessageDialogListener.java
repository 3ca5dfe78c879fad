/*
 * Dialog handler bound to one message index. Its first button removes that message from the
 * caller's list, which is changed in place, and saves the remaining messages through SystemConfig.
 * When the message at index 0 is dismissed, it also triggers loginVsRetryViewHandler(false) and
 * marks system messages as already displayed in MCSUserModel.
 */
package com.beltera.mcs.views;

import android.content.Context;

import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;

//=================================================================================================
//  Removes the dismissed system message and stores the remaining ones
//=================================================================================================
class SystemMessageDialogListener
        extends DialogClickListener
{
    final LandingPageActivity landingPage;
    final List                systemMessages;
    final int                 position;

    public SystemMessageDialogListener(LandingPageActivity landingPage, List systemMessages, int position)
    {
        super();
        this.landingPage    = landingPage;
        this.systemMessages = systemMessages;
        this.position       = position;
    }

    @Override
    public void onButton1Click()
    {
        // Removes by index because position is an int. The index must be within bounds, and later
        // messages shift down by one.
        systemMessages.remove(position);
        Context context = landingPage;
        SystemConfig.getSharedInstance(context.getApplicationContext()).setSystemMessages(systemMessages);

        // Only dismissing the first message continues the landing flow.
        if(position == 0)
        {
            landingPage.loginVsRetryViewHandler(false);
            MCSUserModel.getSharedInstance(landingPage).systemMessageAlreadyDisplayed(true);
        }
    }
}
