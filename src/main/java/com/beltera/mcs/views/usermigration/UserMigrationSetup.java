package com.beltera.mcs.views.usermigration;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.BaseActivity;

/**
 * The move of the user's sign-in to his card processor's: runs the card server's user
 * migration work flow, whose pages open as the server names them.
 */
public class UserMigrationSetup extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setTitleBar(true, true, false, getString(R.string.app_user_migration_title));
    }

    @Override
    public void requestData() {
        showLoadingDialog(this);
        LoginViewController loginController = new LoginViewController(this, this);
        controller = loginController;
        loginController.startWorkFlow(CbesApiConstants.CBES_USER_MIGRATION_MODULE, CbesApiConstants.CBES_VALIDATE_MERGE_PROCESSOR_USER,
                new java.util.HashMap<>());
    }

    @Override
    public void onUpdateComplete(String nextState) {
        dismissLoadingDialog();
        MCSUserModel.getSharedInstance(this).setUserMigrated(true);
        finish();
    }
}
