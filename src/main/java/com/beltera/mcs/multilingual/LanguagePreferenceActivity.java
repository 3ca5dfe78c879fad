package com.beltera.mcs.multilingual;

import android.widget.ListView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * The settings' choice of language: the FI's languages, the current one checked. A new choice
 * switches the app's language, tells the card server and fetches the assets in it.
 */
public class LanguagePreferenceActivity extends BaseActivity {

    private List<Map.Entry<String, Object>> languages;

    @Override
    public void buildUserInterface() {
        setTitleBar(true, true, false, getString(R.string.menu_change_language));
        LanguageHelper helper = LanguageHelper.getLanguageHelper();
        languages = helper.getLanguageArrayList(this);
        ListView languageList = new ListView(this);
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageList.setAdapter(new LanguageSpinnerAdapter(this, android.R.layout.simple_list_item_single_choice, languages));
        languageList.setItemChecked(helper.getLanguageIndex(this), true);
        languageList.setOnItemClickListener((parent, view, position, id) -> onLanguageSelected(languages.get(position).getKey()));
        setMainContent(languageList);
    }

    private void onLanguageSelected(String languageCode) {
        LanguageHelper helper = LanguageHelper.getLanguageHelper();
        if (helper.changeAppLanguage(this, languageCode)) {
            helper.setLanguageToAPI(this, true);
            helper.callGetAssets(this, null);
        }
        finish();
    }
}
