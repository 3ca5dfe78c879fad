/*
 * Shows a bottom-anchored, untitled dialog screen that points the user to a parent app, and it
 * ignores back presses. onCreate sets up the window, inflates the layout, registers a result
 * wrapper and then fills the views. A CompanionAppHelper fills those views and also supplies the
 * navigation steps, the login view setup and the parent-app launch. A result delivered to the
 * wrapper either closes this screen with a result or updates first-launch state.
 */
package com.beltera.mcs.views.userjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;

public class CompanionAppDialogActivity extends AppCompatActivity implements View.OnClickListener, StartActivityForResultWrapper.ActivityResultListener {

    TextView descriptionView;
    TextView navigationStepsView;
    TextView loginView;
    Button goToContainerAppButton;

    CompanionAppHelper companionAppHelper;

    private StartActivityForResultWrapper resultWrapper;

    /**
     * Returns the wrapper created in onCreate, or null if called before onCreate has run.
     */
    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return resultWrapper;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Show the dialog at the bottom of the screen
        Window window = getWindow();
        // Gravity is changed on the window's attributes and written back with setAttributes so the
        // window applies it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        setContentView(R.layout.app_companion_dialog);

        resultWrapper = new StartActivityForResultWrapper();
        // The activity passes itself as the listener, so results the wrapper receives arrive in
        // onReceiveActivityResult.
        resultWrapper.register(this);

        initViews();
    }

    // Back is disabled while this dialog is shown
    @Override
    public void onBackPressed(){}

    private void initViews() {

        // The helper is created before the views are filled because the navigation text, the login
        // view setup and the button action all come from it.
        companionAppHelper = new CompanionAppHelper(this);

        descriptionView = findViewById(R.id.description);
        navigationStepsView = findViewById(R.id.navigation_steps);
        loginView = findViewById(R.id.login);
        goToContainerAppButton = findViewById(R.id.go_to_container_app);
        goToContainerAppButton.setOnClickListener(this);

        // The description template takes two arguments in order: the parent app name, then this
        // app's name.
        String descriptionText = getString(R.string.app_companion_description);

        descriptionView.setText(String.format(descriptionText,
                getString(R.string.app_parentAppName_value), getString(R.string.app_appName_value)));

        navigationStepsView.setText(companionAppHelper.getNavigationSteps());

        // If parent app is not installed, offer to get it; otherwise offer to open it
        if (!OnDotAppUtils.isAppInstalled(getString(R.string.app_parentAppPackageName_value), this)) {
            goToContainerAppButton.setText(String.format(getString(R.string.app_companion_get_parent_app),
                    getString(R.string.app_parentAppName_value)));
        } else {
            goToContainerAppButton.setText(String.format(getString(R.string.app_companion_go_to_parent_app_text)
                    , getString(R.string.app_parentAppName_value)));
        }

        companionAppHelper.setupLoginView(loginView);
    }


    @Override
    public void onClick(View v) {
        companionAppHelper.launchParentApp();
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 100 reports 101 back to the caller and closes this screen, 102 keeps it open
        // and only updates first-launch state, and any other code is ignored.
        if (resultCode == 100) {
            setResult(101);
            finish();
        } else if (resultCode == 102) {
            companionAppHelper.updateFirstLaunch();
        }
    }
}
