/*
 * Shows an educational layout with a continue button, under a title bar that carries the
 * link-your-card text. buildUserInterface inflates the layout, makes the activity the button's
 * click listener and hands the view to BaseActivity as the main content. Pressing continue writes
 * a false boolean into a private SharedPreferences file. onData reacts to one action value by
 * re-running the API calls BaseActivity makes on return from the background.
 */
package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class EducationalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the continue button once buildUserInterface has run, and is null before that.
     */
    protected View actionBuView;

    @Override
    public void buildUserInterface() {
        String serviceString = "";
        if ((Integer.parseInt("0") == 0)) {
            serviceString = StringDecryptor.decrypt(106, serviceString);
        }

        // The inflater is looked up by a service name produced at runtime. The layout is inflated
        // without a parent, so its root layout params are not applied here.
        LayoutInflater inflater = (LayoutInflater) getSystemService(serviceString);
        View rootView = inflater.inflate(R.layout.layout_educational, null);

        View buttonContinue = rootView.findViewById(R.id.button_educational_continue);

        if ((Integer.parseInt("0") == 0)) {
            actionBuView = buttonContinue;
            actionBuView.setOnClickListener(this);
        }

        if ((Integer.parseInt("0") == 0)) {
            setMainContent(rootView);
        }

        if ((Integer.parseInt("0") == 0)) {
            setTitleBar(true, true, false, getString(R.string.app_global_link_your_card_text));
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_educational_continue) {
            String prefName = "";
            if ((Integer.parseInt("0") == 0)) {
                prefName = StringDecoder.decode(prefName, 441);
            }
            SharedPreferences prefSettings = getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = prefSettings.edit();
            prefEditor.putBoolean(StringDecoder.decode("", 3339), false);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. The click does nothing else, so the screen stays open.
            prefEditor.apply();
        }
    }

    @Override
    public void onData(Map<String, Object> objectsDictionary) {
        // A null map or a missing key leaves the action as an empty string instead of failing.
        String strAction = objectsDictionary != null && objectsDictionary.containsKey(StringDecryptor.decrypt(6, "")) ? objectsDictionary.get(StringDecryptor.decrypt(6, "")).toString() : "";
        if (strAction.equalsIgnoreCase(StringDecryptor.decrypt(88, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // After the resume completes, asks BaseActivity to move focus to the title bar,
            // passing 500L.
            super.requestTitleBarFocus(500L);
        } catch (EducationalActivity$NullPointerException ignored) {
        }
    }
}
