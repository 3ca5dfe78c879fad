package com.beltera.mcs.views;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The FI's contacts, as its FIContacts assets name them (a label and a phone number each); a
 * contact's row dials it.
 */
public class ContactUs extends BaseActivity {

    @Override
    public void buildUserInterface() {
        View view = View.inflate(this, R.layout.layout_contact_us, null);
        setMainContent(view);
        setTitleBar(true, true, false, getString(R.string.app_global_contactUs_text));

        Map<String, Object> contacts = AssetsSingleton.getSharedInstance().getAssetsForCategoryWithGroupId(this,
                AssetsCategoryConstants.ASSET_CATEGORY_FI_CONTACTS, getString(R.string.app_default_group_id));
        List<String> rows = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        for (Map.Entry<String, Object> contact : contacts.entrySet()) {
            rows.add(contact.getKey() + ": " + contact.getValue());
            numbers.add(String.valueOf(contact.getValue()));
        }
        ListView list = view.findViewById(R.id.contact_us_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, row, position, id) -> makeCall(numbers.get(position)));
    }
}
