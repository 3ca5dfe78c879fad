package com.beltera.mcs.views;

import com.beltera.mcs.R;
import com.beltera.mcs.views.videoview.VideoViewFragment;

/**
 * The "learn more" video that the sign-in page offers: hosts the video fragment.
 */
public class UserGuideVideoPlay extends BaseActivity {

    @Override
    public void buildUserInterface() {
        setTitleBar(true, true, false, getString(R.string.app_user_guide_title));
        if (getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new VideoViewFragment())
                    .commit();
        }
    }
}
