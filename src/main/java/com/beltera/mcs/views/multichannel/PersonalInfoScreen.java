package com.beltera.mcs.views.multichannel;

import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.UserInfoViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's personal information, opened from the settings list: asks the card server for it
 * and shows what it answers.
 */
public class PersonalInfoScreen extends BaseActivity {

    /** The user information operation, as the user information controller names it. */
    static final String GET_USER_INFO = StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() != 0 ? "" : "ijddavf|xqw", 46);

    @Override
    public void buildUserInterface() {
        setMainContent(getLayoutInflater().inflate(R.layout.layout_personal_info, null));
        setTitleBar(true, true, false, getString(R.string.menu_personal_info));
    }

    @Override
    public void requestData() {
        showLoadingDialog(this);
        controller = new UserInfoViewController(this, this, CbesApiConstants.CBES_GET_USER_INFO_MODULE);
        controller.requestData(GET_USER_INFO, new HashMap<>());
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        super.onData(dataMap);
        StringBuilder text = new StringBuilder();
        Map<String, Object> info = getResponseData(dataMap);
        if (info != null) {
            for (Map.Entry<String, Object> field : info.entrySet()) {
                if (!(field.getValue() instanceof Map)) {
                    text.append(field.getKey()).append(": ").append(field.getValue()).append('\n');
                }
            }
        }
        ((TextView) findViewById(R.id.personal_info_text)).setText(text.toString().trim());
    }
}
