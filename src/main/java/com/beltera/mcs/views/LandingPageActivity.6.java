package com.beltera.mcs.views;

import activityresult.StartActivityForResultListener;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ViewSwitcher;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.HashMap;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory,
    View.OnClickListener, StartActivityForResultListener.ActivityResultListener {

    SharedPreferences preferences;
    private int counter = 0;

    private void checkEula() {
        int intEULAVersion = (Integer) getResources().getInteger(R.integer.app_eulaVersion_value);
        if (intEULAVersion > 0) {
            //lookup for up to date status
            String uniqueUserName = MCSUserModel.getSharedInstance(this).getUniqueSubscriberEncrypted();
            int key = StringDecryptor.encryptKey();
            boolean accepted = preferences.getBoolean(StringDecryptor.encrypt(4, key * 4 % key != 0 ? StringDecryptor.encrypt(72, "") : ""), true);
            if(uniqueUserName != null && uniqueUserName.length() > 0) {
                key = StringDecryptor.encryptKey();
                if(preferences.contains(StringDecryptor.encrypt(137, key * 4 % key == 0 ? "" : StringDecryptor.encrypt(3, "")))){ //migrate user from anonymous to identified.
                    key = StringDecryptor.encryptKey();
                    if(preferences.getBoolean(StringDecryptor.encrypt(143, key * 2 % key == 0 ? "" : StringDecryptor.encrypt(22, "")), false)){
                        //Local migration required
                        //setting up for identified state
                        key = StringDecryptor.encryptKey();
                        preferences.edit().putBoolean(StringDecryptor.encrypt(4, key * 3 % key == 0 ? "" : StringDecoder.split("", 46))+intEULAVersion + uniqueUserName,true).commit();
                        //clean up anonymous state
                        key = StringDecryptor.encryptKey();
                        preferences.edit().remove(StringDecryptor.encrypt(4, key * 2 % key != 0 ? StringDecoder.split("", 108) : "")).commit();
                        return;
                    }
                }

                //check for user specific state
                key = StringDecryptor.encryptKey();
                accepted = preferences.getBoolean(StringDecryptor.encrypt(-72, key * 3 % key == 0 ? "" : StringDecoder.split("", 50))+intEULAVersion + uniqueUserName,false);

                if(!accepted) {
                    //remove global state and ask for agreement
                    key = StringDecryptor.encryptKey();
                    preferences.edit().remove(StringDecryptor.encrypt(5, key * 2 % key != 0 ? StringDecryptor.encrypt(10, "") : "")).commit();
                    updateEulaState(true);
                    key = StringDecryptor.encryptKey();
                    preferences.edit().putBoolean(StringDecryptor.encrypt(1763, key * 3 % key == 0 ? "" : StringDecoder.split("", 54)),true).commit();
                    Intent activity = new Intent(getApplicationContext(), EulaActviity.class);
                    key = StringDecryptor.encryptKey();
                    activity.putExtra(StringDecryptor.encrypt(17, key * 3 % key == 0 ? "" : StringDecryptor.encrypt(95, "")), uniqueUserName);
                    getStartActivityForResultWrapper().launch(activity,6677,this);
                }
            }else{
                //anonymous user
                //look up agreement
                if (accepted) {
                    updateEulaState(true);
                    Intent activity = new Intent(getApplicationContext(), EulaActviity.class);
                    getStartActivityForResultWrapper().launch(activity,6677,this);

                    key = StringDecryptor.encryptKey();
                    preferences.edit().putBoolean(StringDecryptor.encrypt(-63, key * 4 % key == 0 ? "" : StringDecryptor.encrypt(97, "")), true).commit();
                }
            }
        }
    }


    private boolean hasSessionCredentials() {
        return MCSUserModel.getSharedInstance(this).getOndotSessionId() != null && !MCSUserModel.getSharedInstance(this).getOndotSessionId().isEmpty() &&
                MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null && !MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials().isEmpty();
    }

    // Gives outside callers access to the private biometric check
    public static boolean biometricLoginAvailable(LandingPageActivity activity) {
        return activity.isBiometricLoginAvailable();
    }

    private void fadeIn(final View view) {

        if(view.getVisibility() == View.VISIBLE)return;


        int i = StringDecryptor.encryptKey();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, StringDecryptor.encrypt(12, i * 4 % i != 0 ? StringDecoder.split("", 124) : ""), 0f, 1f);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        if(!OnDotAppUtils.isAccessibilityOn(this)){
            fadeIn.setStartDelay(400);
        }
        fadeIn.setDuration(800);
        fadeIn.start();
    }

    public HashMap<Integer, BottomBarItem> buildBottomBarItems() {
        HashMap<Integer, BottomBarItem> bottomBarItems = new HashMap<>();

        int position = 0;
        SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
        int key = StringDecryptor.encryptKey();
        if(config.isFeatureEnable(StringDecryptor.encrypt(1457, key * 3 % key != 0 ? StringDecryptor.encrypt(71, "") : ""))) {
            BottomBarItem contactUsItem = new BottomBarItem(R.id.button_landing_contact_us_button,
                    getString(R.string.app_global_contactUs_text),
                    y1.b_2.e(LandingPageActivity.this, R.drawable.contactus_icon),
                    getString(R.string.app_global_contactUs_text),
                    null,
                    getString(R.string.app_landing_contactus_link));

            bottomBarItems.put(position, contactUsItem);

            position++;
        }

        if(getResources().getBoolean(R.bool.app_allowConfigurationPage_enabled)){
            BottomBarItem infoItem = new BottomBarItem(R.id.button_landing_info,
                    getString(R.string.app_landing_info_text),
                    y1.b_2.e(LandingPageActivity.this, R.drawable.info_icon),
                    getString(R.string.app_landing_info_text),
                    null,
                    getString(R.string.app_landing_info_link));

            bottomBarItems.put(position, infoItem);
        }

        return bottomBarItems;
    }
}
