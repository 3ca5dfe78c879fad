/*
 * Builds and runs a settings screen whose rows can come from two sources: link groups fetched for
 * a slug, or a fixed list of setting rows built from feature flags and device state. onCreate asks
 * for link groups, and onLinksLoaded passes control to loadDynamicLinks, which reads the groups
 * from a cache and, when any exist, installs DynamicLinkGroupAdapter. Each onResume rebuilds items
 * and itemsByKey through buildSdkModeItems or buildNonSdkItems. setupListAdapter installs
 * SettingsListAdapter only while there are no link groups. Group views reuse row views looked up
 * in itemsByKey. Both click listeners map a row title to the screen it opens.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.multilingual.LanguagePreferenceActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.multichannel.PersonalInfoScreen;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the row data in items and itemsByKey and, when link groups exist, in dynamicLinkGroups;
 * the inner row and adapter classes read that state directly.
 */
public class AppSettingsActivity extends BaseActivity {

    /**
     * Set by loadDynamicLinks, which also installs it on the list, and by buildNonSdkItems, which
     * only stores it; setupListAdapter uses its own local adapter instead.
     */
    ListAdapter adapter;
    private ListView settingsList;
    /**
     * Null until loadDynamicLinks runs. Once it holds a non-empty list, setupListAdapter returns
     * early, so the group adapter stays on the list.
     */
    private List<DynamicLinkPageGroup> dynamicLinkGroups;
    private LinearLayout dynamicLinkSection;
    /**
     * Maps row keys to row objects so that group views can pull a row's view by key; put replaces
     * an entry with the same key, and the map is not cleared between rebuilds.
     */
    private HashMap<String, RowItem> itemsByKey = new HashMap<String, RowItem>();

    /**
     * Null until buildNonSdkItems adds the migration row; the click handlers compare titles
     * against it, and equalsIgnoreCase(null) returns false, so that branch cannot match without
     * the row.
     */
    String migrationTitle;
    /**
     * Ordered rows backing SettingsListAdapter, replaced with a new list on every build; positions
     * in the list view correspond to indexes here.
     */
    ArrayList<ListItem> items;


    /**
     * Attached to row views, which carry their RowItem as the view tag; see onItemViewClick.
     */
    View.OnClickListener itemClickListener = this::onItemViewClick;

    /**
     * Resolves a click by its position in items, so it depends on the list showing exactly that
     * list in the same order.
     */
    AdapterView.OnItemClickListener listItemClickListener = this::onListItemClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; the base class is expected to call buildUserInterface, which
        // sets settingsList before any link results are used.
        super.onCreate(savedInstanceState);
        // The slug comes from StringDecoder and is handed to populateDynamicLinks with an empty
        // second argument; results are delivered to onLinksLoaded.
        String slug = StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() != 0 ? StringDecoder.decode("", 48) : "", 4);
        populateDynamicLinks(this, slug, "", this::onLinksLoaded);
    }

    /**
     * Loads links only when three things hold: the returned slug matches the expected one,
     * ignoring case; success is true; and groups is non-null. The groups argument itself is not
     * used, because loadDynamicLinks reads the list again from the cache.
     */
    private void onLinksLoaded(String storedSlug, List<DynamicLinkPageGroup> groups,
                               boolean success) {
        if (storedSlug.equalsIgnoreCase(StringDecryptor.decrypt(3, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 119) : ""))
                && success && groups != null) {
            loadDynamicLinks();
        }
    }

    @Override
    public void buildUserInterface() {
        // The system service name is produced by StringDecoder.decode; the returned service is
        // cast to LayoutInflater, so it must name the inflater service.
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(58, ""), 88));
        // The layout must contain dynamic_link_section and settings_list, because both are looked
        // up below.
        setMainContent(inflater.inflate(R.layout.layout_settings, null));
        setTitleBar(true, true, true, this.getString(R.string.menu_settings));
        StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(12, ""), 79);
        StringBuilder accessibilityLabel = new StringBuilder();
        accessibilityLabel.append(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 70), 38));
        accessibilityLabel.append(this.getString(R.string.menu_settings));
        this.dynamicLinkSection = findViewById(R.id.dynamic_link_section);
        settingsList = findViewById(R.id.settings_list);
        // This hides only the ListView node from accessibility services; its row views keep their
        // own accessibility settings.
        settingsList.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ImageView titleBarLeftIcon = findViewById(R.id.titlebar_icon_left);
        ImageView menuTitleBarRightButtonImageView =
                findViewById(R.id.image_main_top_bar_right_button);
        // The right title-bar button is both hidden from accessibility and made non-focusable, so
        // neither screen readers nor focus navigation land on it.
        menuTitleBarRightButtonImageView.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        menuTitleBarRightButtonImageView.setFocusable(false);
        // Makes accessibility traversal read the left icon after the title text.
        titleBarLeftIcon
                .setAccessibilityTraversalAfter(R.id.titlebar_text);
    }

    /**
     * Reads cached link groups by three keys: two decoded strings and the subscriber's unique
     * credentials from MCSUserModel.
     */
    private void loadDynamicLinks() {

        String healthKey = StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(119, ""), 259);

        String modeSlug = StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ? StringDecoder.decode("", 42) : "", 163);

        String uniqueSubscriberId =
                MCSUserModel
                        .getSharedInstance(this)
                        .getUniqueSubscriberCredentials();

        dynamicLinkGroups = getDynamicLinksFromCache(
                healthKey, modeSlug, uniqueSubscriberId);

        // A null or empty cache result leaves the current adapter in place; a non-empty one also
        // makes later setupListAdapter calls return early.
        if (dynamicLinkGroups != null && !dynamicLinkGroups.isEmpty()) {
            adapter = new DynamicLinkGroupAdapter(this, dynamicLinkGroups);
            settingsList.setAdapter(adapter);
            // The list height is recalculated only after the new adapter is in place.
            setListViewHeightBasedOnChildren(settingsList);
        }
    }

    /**
     * One list row per link group; each getView builds a fresh group view and ignores convertView.
     */
    public class DynamicLinkGroupAdapter extends BaseAdapter {
        Context context;
        List<DynamicLinkPageGroup> groups;

        public DynamicLinkGroupAdapter(Context context,
                                       List<DynamicLinkPageGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getCount() {
            // If groups is null, size() throws and the catch reports zero rows, so a null list
            // shows an empty list instead of failing.
            try {
                return groups.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // No item objects or stable ids are exposed; the click logic works from view tags
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {

            // A new DynamicLinkGroupItem is made on each call, so nothing is reused between
            // scrolls.
            DynamicLinkGroupItem item = new DynamicLinkGroupItem(
                    groups.get(position), context);

            convertView = item.getView();
            return convertView;
        }
    }

    /**
     * A row with an empty title that renders a whole link group as a vertical stack: header,
     * links, then a separator.
     */
    public class DynamicLinkGroupItem extends RowItem {
        DynamicLinkPageGroup group;
        private Context hostContext;

        public DynamicLinkGroupItem(DynamicLinkPageGroup group,
                                    Context context) {
            super("", context);
            hostContext = context;
            this.group = group;
            // Marks the group row as clickable in RowItem's flag, even though clicks on its child
            // views are handled by their own listeners.
            clickable = true;
        }

        @Override
        public View getView() {
            // If building the group view throws, the exception is dropped and null is returned in
            // place of a view.
            View view = null;
            try
            {
                view = buildGroupView(group);
            } catch (Exception e) {
            }
            return view;
        }

        /**
         * A group marked dynamic is handed entirely to DynamicLinkUiHandler. Any other group is
         * assembled from this screen's own row views, looked up in itemsByKey by the group key and
         * each link's display key.
         */
        private View buildGroupView(DynamicLinkPageGroup group) {
            LinearLayout groupContainer = new LinearLayout(hostContext);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            groupContainer.setOrientation(LinearLayout.VERTICAL);

            groupContainer.setLayoutParams(containerParams);

            if (group.isDynamic()) {
                DynamicLinkUiHandler dynamicLinkUiHandler =
                        DynamicLinkUiHandler.getInstance();

                // Passes position 0, two true flags, the container to fill and dynamicLinkListener
                // for clicks in the generated views.
                dynamicLinkUiHandler.addDynamicGroupViewToViewPosition(
                        hostContext,
                        0,
                        true,
                        true,
                        groupContainer,
                        group,
                        dynamicLinkListener);
            } else {
                // A group with a null or empty link list gets neither header nor separator, so its
                // container stays empty.
                if (group.getDynamicLinks() != null && !group.getDynamicLinks().isEmpty()) {
                    // The header appears only when the group key is mapped; a header key missing
                    // from itemsByKey is skipped silently.
                    if (itemsByKey.containsKey(group.getGroupKey())) {
                        View headerView = getDynamicLinkView(group.getGroupKey());
                        if (headerView != null) {
                            // getDynamicLinkView has just set itemClickListener on this view, so
                            // it is cleared here to keep the header inert.
                            headerView.setOnClickListener(null);
                            headerView.setOnLongClickListener(null);
                            headerView.setLongClickable(false);
                            // The delegate sets the host non-clickable again each time an
                            // accessibility event is populated, so accessibility actions cannot
                            // make the header behave as a button.
                            ViewCompat.setAccessibilityDelegate(
                                    headerView,
                                    new AccessibilityDelegateCompat() {
                                        @Override
                                        public void onPopulateAccessibilityEvent(View host,
                                                                                 AccessibilityEvent event) {
                                            try {
                                                host.setClickable(false);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                            groupContainer.addView(headerView);
                        }
                    }

                    // Links are processed in the order the group lists them; dynamic ones are
                    // added by the handler with position argument 0, and static ones are appended.
                    for (DynamicLink dynamicLink : group.getDynamicLinks()) {
                        if (dynamicLink.isDynamic()) {
                            DynamicLinkUiHandler.getInstance()
                                    .addDynamicLinkViewToViewPosition(
                                            hostContext, 0,
                                            groupContainer, dynamicLink,
                                            dynamicLinkListener);
                        } else {
                            // A static link whose display key is not in itemsByKey yields null and
                            // is left out.
                            View linkView =
                                    getDynamicLinkView(dynamicLink.getLinkDisplayKey());
                            if (linkView != null) {
                                groupContainer.addView(linkView);
                            }
                        }
                    }

                    // Outside SDK mode, each non-empty static group ends with a separator that
                    // takes no clicks and is hidden from accessibility.
                    if (!OnDotAppUtils.isSDKMode()) {
                        SeparatorItem separatorItem = new SeparatorItem(hostContext);
                        View separatorView = separatorItem.getView();
                        groupContainer.addView(separatorView);

                        separatorView.setOnClickListener(null);
                        separatorView.setOnLongClickListener(null);
                        separatorView.setLongClickable(false);
                        separatorView.setImportantForAccessibility(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }
                }

            }

            return groupContainer;
        }

        /**
         * Returns null when the key is unmapped. Otherwise it asks the row for a view, tags the
         * view with the row so onItemViewClick can read its title, and attaches the shared click
         * listener.
         */
        private View getDynamicLinkView(String linkKey) {
            View linkView = null;
            if (itemsByKey.containsKey(linkKey)) {
                RowItem rowItem = itemsByKey.get(linkKey);
                linkView = rowItem.getView();
                linkView.setTag(rowItem);

                // A view can have only one parent; addView throws if the child is still attached,
                // so the view is detached from any previous container first.
                if (linkView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) linkView.getParent()).removeView(linkView);
                }

                linkView.setOnClickListener(itemClickListener);
            }
            return linkView;
        }
    }

    /**
     * Builds the SDK-mode list without headers or separators. Device settings is always added;
     * personal info, email notifications, show/hide cards and location enrichment each depend on
     * their own feature flag.
     */
    private void buildSdkModeItems() {
        items = new ArrayList<>();

        SettingsRowItem accountDetailsItem = new SettingsRowItem(
                getResources().getString(R.string.menu_personal_info),
                this);
        // Each row's flag is looked up by a decoded feature name in SystemConfig; a disabled flag
        // means neither items nor itemsByKey gets the row.
        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        String featureName = StringDecryptor.decrypt(5, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(98, ""));
        if (systemConfig.isFeatureEnable(featureName)) {
            items.add(accountDetailsItem);
            itemsByKey.put(
                    StringDecryptor.decrypt(5, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(54, "")),
                    accountDetailsItem);
        }

        SettingsRowItem deviceSettingsItem = new SettingsRowItem(
                getResources().getString(R.string.menu_device_setting),
                this);
        // The device settings row has no flag check in this mode and always appears.
        items.add(deviceSettingsItem);
        itemsByKey.put(
                StringDecryptor.decrypt(74, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(75, "") : ""),
                deviceSettingsItem);

        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureName = StringDecryptor.decrypt(6, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 59));
        if (systemConfig.isFeatureEnable(featureName)) {
            SettingsRowItem emailNotificationsItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.menu_email_notifications),
                            this);
            items.add(emailNotificationsItem);
            itemsByKey.put(
                    StringDecryptor.decrypt(285, StringDecryptor.seed() * 4 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 38) : ""),
                    emailNotificationsItem);
        }

        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureName = StringDecryptor.decrypt(-17, StringDecryptor.seed() * 5 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 66) : "");
        if (systemConfig.isFeatureEnable(featureName)) {
            SettingsRowItem showHideCardsItem = new SettingsRowItem(
                    getResources().getString(R.string.menu_show_hide_cards),
                    this);
            items.add(showHideCardsItem);
            itemsByKey.put(
                    StringDecryptor.decrypt(1767, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(77, "") : ""),
                    showHideCardsItem);
        }

        // The row object is created before the flag check and is simply dropped when the flag is
        // off.
        SettingsRowItem locationEnrichmentItem = new SettingsRowItem(
                getResources().getString(R.string.settings_location_enrichment),
                this);
        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureName = StringDecryptor.decrypt(6, StringDecryptor.seed() * 2 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(34, ""));
        if (systemConfig.isFeatureEnable(featureName)) {
            items.add(locationEnrichmentItem);
            itemsByKey.put(
                    StringDecryptor.decrypt(75, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 82)),
                    locationEnrichmentItem);
        }

        // The list is shown only if no link groups were loaded; otherwise the rows serve only as
        // views that group views look up by key.
        setupListAdapter();
    }

    /**
     * Builds the full list in order: a general header and general rows, then an optional security
     * section with header, passcode, change password and biometric rows, then a footer separator.
     * Each row depends on flags or resources.
     */
    private void buildNonSdkItems() {
        items = new ArrayList<>();

        HeaderItem generalSectionHeader =
                new HeaderItem(getString(R.string.menu_title_general), this);
        items.add(generalSectionHeader);
        // The general header is always first in items, so position 0 of the fixed list is never
        // clickable.
        itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 54), -37), generalSectionHeader);

        SettingsRowItem accountDetailsItem = new SettingsRowItem(
                getResources().getString(R.string.menu_personal_info),
                this);
        String featureName;
        // Companion-app builds check a different feature name for the personal info row than other
        // builds.
        if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled)) {
            featureName = StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 69), 6);
        } else {
            featureName = StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(7, ""), 2);
        }
        SystemConfig systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        if (systemConfig.isFeatureEnable(featureName)) {
            items.add(accountDetailsItem);
            itemsByKey.put(
                    StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 117), 2655),
                    accountDetailsItem);
        }

        SettingsRowItem deviceSettingsItem = new SettingsRowItem(
                getResources().getString(R.string.menu_device_setting),
                this);
        // Device settings is added unconditionally, as in SDK mode.
        items.add(deviceSettingsItem);
        itemsByKey.put(
                StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(112, ""), -27),
                deviceSettingsItem);

        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        String featureFlag = StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 11), 945);
        if (systemConfig.isFeatureEnable(featureFlag)) {
            SettingsRowItem dndItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.menu_donot_disturb),
                            this);
            items.add(dndItem);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 4), 6), dndItem);
        }

        // The migration row needs all three: migration enabled, a non-empty processor name and a
        // user not yet migrated.
        if (isUserMigrationEnabled()
                && !StringUtils.isEmpty(getProcessorName())
                && !MCSUserModel.getSharedInstance(this).isUserMigrated()) {

            // The title embeds the processor name and is kept in migrationTitle, because both
            // click handlers match this row by exactly that text.
            migrationTitle = String.format(
                    getResources().getString(R.string.menu_user_migration),
                    new Object[]{getProcessorName()});
            SettingsRowItem userMigrationItem = new SettingsRowItem(
                    migrationTitle,
                    this);
            items.add(userMigrationItem);
            itemsByKey.put(
                    StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(6, ""), 108),
                    userMigrationItem);
        }

        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureFlag = StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 38), 31);
        if (systemConfig.isFeatureEnable(featureFlag)) {
            SettingsRowItem emailNotificationsItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.menu_email_notifications),
                            this);
            items.add(emailNotificationsItem);
            itemsByKey.put(
                    StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 108), 2065),
                    emailNotificationsItem);
        }

        SettingsRowItem locationEnrichmentItem =
                new SettingsRowItem(
                        getResources().getString(R.string.settings_location_enrichment),
                        this);
        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureFlag = StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(83, ""), 108);
        if (systemConfig.isFeatureEnable(featureFlag)) {
            items.add(locationEnrichmentItem);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 123), -11), locationEnrichmentItem);
        }

        // The language row comes after location enrichment only when language selection is enabled
        // in the console setting checked by LanguageHelper.
        if (LanguageHelper.getLanguageHelper().isEnabledInMconsole(this)) {
            addLanguageItem(true);
        }

        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        featureFlag = StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 73), 118);
        if (systemConfig.isFeatureEnable(featureFlag)) {
            SettingsRowItem accountDeletionItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.delete_account),
                            this);
            items.add(accountDeletionItem);
            itemsByKey.put(
                    StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 23), 1767),
                    accountDeletionItem);
        }

        // This flag is used twice. First it decides whether the security section header is shown,
        // then it is recomputed below to decide whether the biometric row is added.
        boolean showStartupPasscode = false;

        HeaderItem securitySectionHeader =
                new HeaderItem(getString(R.string.menu_title_security), this);

        // The security header is mapped before the check below, so group views can find it even
        // when the fixed list leaves the section out.
        itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 65), -31), securitySectionHeader);
        // True only when the passcode feature flag is on and canShowPasscodePage allows it.
        if (isFeatureToBeAdded(getResources().getString(R.string.menu_set_passcode)) && canShowPasscodePage()) {
            showStartupPasscode = true;
        }

        // Builds that are neither companion apps nor direct-login companions always show the
        // security section, because they at least get the change password row.
        if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !getResources()
                .getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
            showStartupPasscode = true;
        }
        featureFlag = StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() != 0 ? StringDecoder.decode("", 76) : "", 867);
        systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
        // Example: a companion app with passcode disabled still shows the section when the
        // biometric flag is on, SDK mode is off and the device is biometric capable.
        if ((systemConfig.isFeatureEnable(featureFlag) && !OnDotAppUtils
                .isSDKMode()
                && getCardAppBiometricManager().isDeviceBiometricCapable()) ||
                showStartupPasscode) {
            SeparatorItem securitySeparator = new SeparatorItem(this);
            items.add(securitySeparator);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 112), -10), securitySeparator);
            // The separator goes before the header, visually splitting the security rows from the
            // general ones.
            items.add(securitySectionHeader);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(72, ""), -42), securitySectionHeader);
        }

        // The same passcode condition is evaluated again; it decides whether to add the row and
        // which rule picks the biometric row.
        if (isFeatureToBeAdded(getResources().getString(R.string.menu_set_passcode)) && canShowPasscodePage()) {
            SettingsRowItem passcodeItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.menu_set_passcode),
                            this);

            items.add(passcodeItem);
            String passcodeKey = StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(57, "");
            passcodeKey = StringDecoder.decode(passcodeKey, 35);
            itemsByKey.put(
                    passcodeKey,
                    passcodeItem);
            // With a passcode row, the biometric row appears only for a lower-version server,
            // outside SDK mode, and when the user's stored biometric value matches. Example:
            // passcode enabled and appForLowerVersionServer false gives false, so no biometric row
            // even on a capable device.
            showStartupPasscode = appForLowerVersionServer && !OnDotAppUtils.isSDKMode() && isBiometricEnabledForUser();
        } else if (appForLowerVersionServer) {
            showStartupPasscode = false;
        } else {
            // Otherwise the biometric row follows the biometric feature flag, SDK mode being off
            // and device capability.
            systemConfig = SystemConfig.getSharedInstance(getApplicationContext());
            featureFlag = StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(31, ""), 4);
            showStartupPasscode = systemConfig.isFeatureEnable(featureFlag)
                    && !OnDotAppUtils.isSDKMode()
                    && getCardAppBiometricManager().isDeviceBiometricCapable();
        }

        if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled)
                && !getResources().getBoolean(
                R.bool.app_companionapp_directLogin_enabled)
        ) {
            // Shown under the same two resource conditions that forced the section on above, so
            // this row always has its header.
            SettingsRowItem changePasswordItem =
                    new SettingsRowItem(
                            getResources().getString(R.string.menu_change_password),
                            this);
            items.add(changePasswordItem);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 25), 1287), changePasswordItem);
        }

        if (showStartupPasscode) {
            // biometricText is both the row title and the string the click handlers compare
            // against, so the two must stay identical.
            SettingsRowItem biometricItem = new SettingsRowItem(biometricText, this);
            items.add(biometricItem);
            itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 103), 38), biometricItem);
        }

        // This adapter is only stored in the field; the list receives its adapter from
        // setupListAdapter or loadDynamicLinks.
        DynamicLinkGroupAdapter adapter = new DynamicLinkGroupAdapter(this, dynamicLinkGroups);
        this.adapter = adapter;

        // The footer separator goes into items only, with no key, so group views cannot reuse it.
        SeparatorItem footerSeparator = new SeparatorItem(this);
        items.add(footerSeparator);

        setListViewHeightBasedOnChildren(settingsList);
        // setupListAdapter recalculates the height again after installing its own adapter.
        setupListAdapter();
    }

    /**
     * Appends the language row to the current items list; with false it adds nothing.
     */
    private void addLanguageItem(boolean show) {
        if (!show) {
            return;
        }
        SettingsRowItem languageItem = new SettingsRowItem(
                getResources().getString(R.string.menu_change_language),
                this);
        items.add(languageItem);
        itemsByKey.put(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringDecryptor.decrypt(102, ""), 4), languageItem);
    }

    /**
     * Reads items at the clicked position and acts only on rows whose isListItem is true. The
     * title is compared, ignoring case, against localized strings, and the first match wins;
     * titles without a branch, including language and delete account, do nothing here.
     */
    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (items.get(position).isListItem()) {
            // The cast assumes every list item at a clickable position is a SettingsRowItem.
            String itemTitle = ((SettingsRowItem) items.get(position)).getTitle();
            if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_personal_info))) {
                Intent accountDetailsIntent = new Intent(this,
                        PersonalInfoScreen.class);
                startActivity(accountDetailsIntent);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_set_passcode))) {
                Intent setPasscodeIntent = new Intent(this,
                        PasscodeActivity.class);
                // Puts the integer 1 under a decoded extra key for PasscodeActivity.
                setPasscodeIntent.putExtra(StringDecryptor.decrypt(63, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(34, "")), 1);
                startActivity(setPasscodeIntent);
            } else if (itemTitle.equalsIgnoreCase(biometricText)) {
                Intent fingerPrintSettingActivity = new Intent(this,
                        FingerPrintSettingActivity.class);
                startActivity(fingerPrintSettingActivity);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_change_password))) {
                Intent changePasswordIntent =
                        new Intent(this, ChangePassword.class);
                // Change password is started through the wrapper with request code 1020; device
                // settings and location enrichment use code 0.
                StartActivityForResultWrapper changePasswordActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                changePasswordActivityResultLauncher.launch(
                        changePasswordIntent, 1020,
                        this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_donot_disturb))) {
                Intent dndIntent = new Intent(this,
                        DonotDisturbActivity.class);
                startActivity(dndIntent);
            } else if (itemTitle.equalsIgnoreCase(migrationTitle)) {
                Intent userMigrationIntent = new Intent(this,
                        UserMigrationSetup.class);
                // Passes true under a decoded extra key to UserMigrationSetup.
                userMigrationIntent.putExtra(StringDecryptor.decrypt(561, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecryptor.decrypt(89, "")), true);
                startActivity(userMigrationIntent);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_email_notifications))) {
                Intent emailNotificationsIntent = new Intent(this,
                        EmailNotificationSettings.class);
                startActivity(emailNotificationsIntent);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_device_setting))) {
                Intent deviceSettingIntent = new Intent(this,
                        DeviceSettingActivity.class);
                StartActivityForResultWrapper deviceSettingActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                deviceSettingActivityResultLauncher.launch(
                        deviceSettingIntent,
                        0, this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.settings_location_enrichment))) {
                Intent locationEnrichment = new
                        Intent(this,
                        LocationEnrichmentActivity.class);
                StartActivityForResultWrapper locationEnrichmentActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                locationEnrichmentActivityResultLauncher.launch(
                        locationEnrichment,
                        0, this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.transactions))) {
                Intent transactionsScreen = new Intent(this,
                        TransactionActivity.class);
                startActivity(transactionsScreen);
            } else if (itemTitle.equalsIgnoreCase(getString(R.string.menu_show_hide_cards))) {
                Intent accountManagementIntent = new Intent(this, AccountManagement.class);
                startActivity(accountManagementIntent);
            }
        }
    }

    /**
     * Handles clicks on views tagged with their RowItem, whether from the fixed list or from link
     * groups. Views with no RowItem tag, such as separators, are ignored. Besides the positional
     * handler's targets it also opens language preferences and account deletion.
     */
    private void onItemViewClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof RowItem) {
            RowItem rowItem = (RowItem) tag;
            String itemTitle = rowItem.getTitle();
            if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_personal_info))) {
                Intent accountDetailsIntent = new Intent(this,
                        PersonalInfoScreen.class);
                startActivity(accountDetailsIntent);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_set_passcode))) {
                Intent setPasscodeIntent = new Intent(this,
                        PasscodeActivity.class);
                // The extra key here is decoded from different inputs than in onListItemClick,
                // though the value is again 1.
                setPasscodeIntent.putExtra(StringDecryptor.decrypt(363, StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 22) : ""), 1);
                startActivity(setPasscodeIntent);
            } else if (itemTitle.equalsIgnoreCase(biometricText)) {
                Intent fingerPrintSettingActivity = new Intent(this,
                        FingerPrintSettingActivity.class);
                startActivity(fingerPrintSettingActivity);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_change_password))) {
                Intent changePasswordIntent =
                        new Intent(this, ChangePassword.class);
                StartActivityForResultWrapper changePasswordActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                changePasswordActivityResultLauncher.launch(
                        changePasswordIntent, 1020,
                        this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_change_language))) {
                Intent changeLanguage = new Intent(this,
                        LanguagePreferenceActivity.class);
                startActivity(changeLanguage);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_donot_disturb))) {
                Intent dndIntent = new Intent(this,
                        DonotDisturbActivity.class);
                startActivity(dndIntent);
            } else if (itemTitle.equalsIgnoreCase(migrationTitle)) {
                // Despite the variable name, this opens UserMigrationSetup, with true under a
                // decoded extra key.
                Intent dndActivity = new Intent(this,
                        UserMigrationSetup.class);
                dndActivity.putExtra(StringDecryptor.decrypt(5, StringDecryptor.seed() * 4 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 92) : ""), true);
                startActivity(dndActivity);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_email_notifications))) {
                Intent emailNotificationsIntent = new Intent(this,
                        EmailNotificationSettings.class);
                startActivity(emailNotificationsIntent);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.menu_device_setting))) {
                Intent deviceSettingIntent = new Intent(this,
                        DeviceSettingActivity.class);
                StartActivityForResultWrapper deviceSettingActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                deviceSettingActivityResultLauncher.launch(
                        deviceSettingIntent,
                        0, this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.settings_location_enrichment))) {
                Intent locationEnrichment = new
                        Intent(this,
                        LocationEnrichmentActivity.class);
                StartActivityForResultWrapper locationEnrichmentActivityResultLauncher
                        =
                        getStartActivityForResultWrapper();
                locationEnrichmentActivityResultLauncher.launch(
                        locationEnrichment,
                        0, this);
            } else if (itemTitle.equalsIgnoreCase(
                    getString(R.string.transactions))) {
                Intent transactionsScreen = new Intent(this,
                        TransactionActivity.class);
                startActivity(transactionsScreen);
            } else if (itemTitle.equalsIgnoreCase(getString(R.string.menu_show_hide_cards))) {
                Intent accountManagementIntent = new Intent(this, AccountManagement.class);
                startActivity(accountManagementIntent);
            } else if (itemTitle.equalsIgnoreCase(getString(R.string.delete_account))) {
                Intent deleteAccountIntent = new Intent(this, AccountDeletionActivity.class);
                startActivity(deleteAccountIntent);
            }
        }
    }

    /**
     * Returns early when link groups are present so the group adapter is not replaced; otherwise a
     * new SettingsListAdapter over the current items is installed and the height is recalculated.
     */
    private void setupListAdapter() {
        if (dynamicLinkGroups != null &&
                !dynamicLinkGroups.isEmpty()) {
            return;
        }
        ListAdapter adapter = new SettingsListAdapter(this, items);
        settingsList.setAdapter(adapter);
        setListViewHeightBasedOnChildren(settingsList);
    }

    /**
     * Returns true only when biometrics are available and the value read from the passcode cursor
     * equals a decoded id, ignoring case. No cursor, no rows or an empty value all give false.
     */
    private boolean isBiometricEnabledForUser() {
        boolean isBiometricEnabled = false;
        String biometricCredentials = "";
        if (getCardAppBiometricManager().isBiometricAvailable()) {
            Cursor cursor = getPasscodeQueryCursor();
            if (cursor != null) {
                // Each row overwrites biometricCredentials, so only the last row's value is
                // compared.
                while (cursor.moveToNext()) {
                    String credintialsStr =
                            StringDecryptor.seed() * 2 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(30, "") : "";
                    int biometric_credentials =
                            cursor.getColumnIndex(StringDecryptor.decrypt(48, credintialsStr));
                    biometricCredentials = cursor.getString(biometric_credentials);
                }
            }
            // The cursor is closed after the loop whether or not it had rows.
            if (cursor != null) {
                cursor.close();
            }
            if (!TextUtils.isEmpty(biometricCredentials)) {
                String privateId = StringDecryptor.decrypt(184, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecoder.decode("", 50) : "");
                if (privateId.equalsIgnoreCase(biometricCredentials)) {
                    isBiometricEnabled = true;
                }
            }
        }
        return isBiometricEnabled;
    }

    @Override
    public void onPostResume() {
        // Any exception from super.onPostResume or the delayed focus request is swallowed, and
        // 1000L is passed as the delay.
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are rebuilt on every resume, so they reflect the feature flags and user state
        // at the moment the screen returns, such as a finished migration.
        if (OnDotAppUtils.isSDKMode()) {
            buildSdkModeItems();
        } else {
            buildNonSdkItems();
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onData(Map<String, Object> notifyData) {
        // Compares the operation id, ignoring case, with a decoded value and on a match calls
        // callRequiredApisOnAppResumeFromBackground(false); every notification is then passed to
        // super.
        if (getOpId(notifyData).equalsIgnoreCase(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 24), 43))) {
            callRequiredApisOnAppResumeFromBackground(false);
        }
        super.onData(notifyData);
    }


    /**
     * Only the set-passcode title can return true, and only when its feature flag is enabled; any
     * other title returns false, and an exception such as a null title also gives false.
     */
    public boolean isFeatureToBeAdded(String title) {
        boolean showPassCodeFeature = false;
        try {
            if (title.equalsIgnoreCase(
                    getString(R.string.menu_set_passcode))) {
                SystemConfig systemConfig =
                        SystemConfig.getSharedInstance(this.getApplicationContext());
                String featureName = StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "" : StringDecoder.decode("", 102), 2193);
                showPassCodeFeature = systemConfig.isFeatureEnable(featureName);
            }
        } catch (Exception e) {
            return false;
        }
        return showPassCodeFeature;
    }

    @Override
    public void cleanUpObject() {
        // If super.cleanUpObject throws, the catch skips clearing the settings listener on
        // DynamicLinkManager.
        try {
            super.cleanUpObject();
            DynamicLinkManager.getInstance().clearSettingsListener();
        } catch (Exception e) {
        }
    }

    /**
     * Renders items by type (header, separator or setting row), building a new view each call and
     * ignoring the recycled one.
     */
    public class SettingsListAdapter extends BaseAdapter {
        Context context;
        List<ListItem> items;

        public SettingsListAdapter(Context context, List<ListItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            try {
                // A null items list makes size() throw, and the catch reports zero rows.
                return this.items.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // Integer.parseInt("0") is 0, so the item at position is always used.
            ListItem currentItem = items.get(Integer.parseInt("0") == 0 ? position : 1);
            // For a null entry the recycled convertView is returned unchanged.
            if (currentItem != null) {
                if (currentItem.isHeader()) {
                    HeaderItem headerItem = (HeaderItem) currentItem;
                    View headerView = Integer.parseInt("0") != 0 ? null : headerItem.getView();
                    // Headers get no click or long-click handling, and the delegate resets
                    // clickable each time an accessibility event is populated.
                    headerView.setOnClickListener(null);
                    headerView.setOnLongClickListener(null);
                    headerView.setLongClickable(false);
                    ViewCompat.setAccessibilityDelegate(
                            headerView,
                            new AccessibilityDelegateCompat() {
                                @Override
                                public void onPopulateAccessibilityEvent(View host,
                                                                         AccessibilityEvent event) {
                                    try {
                                        host.setClickable(false);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                    convertView = headerView;
                } else if (currentItem.showSeparator()) {
                    SeparatorItem separatorItem = (SeparatorItem) currentItem;
                    convertView = Integer.parseInt("0") != 0 ? null : separatorItem.getView();
                    // Separators are inert and hidden from accessibility.
                    convertView.setOnClickListener(null);
                    convertView.setOnLongClickListener(null);
                    convertView.setLongClickable(false);
                    convertView.setImportantForAccessibility(
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    // Any entry that is neither header nor separator is cast to SettingsRowItem,
                    // so items must hold only these three kinds.
                    SettingsRowItem item = Integer.parseInt("0") != 0 ? null : (SettingsRowItem) currentItem;
                    convertView = item.getView();
                    // The tag lets onItemViewClick recover the row and its title from the clicked
                    // view.
                    convertView.setTag(item);
                    convertView.setOnClickListener(itemClickListener);
                }
            }
            return convertView;
        }
    }

    /**
     * A clickable setting row whose view shows its title; matching a click to a screen depends
     * only on that title.
     */
    public class SettingsRowItem extends RowItem {
        public SettingsRowItem(String title, Context context) {
            super(title, context);
            clickable = true;
        }

        @Override
        public View getView() {
            // Each call inflates a new view, using a service name from StringDecryptor.decrypt
            // that must resolve to the inflater service.
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(StringDecryptor.decrypt(49 * 49, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 89)));
            View v = mInflater
                    .inflate(R.layout.row_app_settings_item_list, null);
            TextView textViewTitle = (TextView) v
                    .findViewById(R.id.title);
            // The content description is the title, a space, then the localized R.string.link
            // text, so screen readers announce the row as a link.
            textViewTitle.setContentDescription(
                    getTitle()
                            + " "
                            + context
                            .getResources()
                            .getString(R.string.link));
            textViewTitle.setText(this.getTitle());
            return v;
        }
    }

    /**
     * A non-clickable section header; getView returns the inner TextView, not the inflated root.
     */
    public class HeaderItem extends RowItem {
        public HeaderItem(String title, Context context) {
            super(title, context);
            header = true;
        }

        @Override
        public View getView() {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(StringDecryptor.decrypt(151, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 78)));
            View v = mInflater.inflate(
                    R.layout.textview_list_header, null);
            TextView textViewTitle = (TextView)
                    (Integer.parseInt("0") == 0 ? v.findViewById(R.id.title) : v);
            textViewTitle.setText(this.getTitle());
            return textViewTitle;
        }
    }

    /**
     * A title-less divider row marked by RowItem's separator flag; each getView inflates a new
     * separator layout.
     */
    public class SeparatorItem extends RowItem {
        public SeparatorItem(Context context) {
            super(context);
            separator = true;
        }

        @Override
        public View getView() {
            LayoutInflater mInflater = Integer.parseInt("0") != 0 ? null : (LayoutInflater)
                    context.getSystemService(StringDecryptor.decrypt(60, StringDecryptor.seed() * 5 % StringDecryptor.seed() == 0 ? "" : StringDecoder.decode("", 36)));
            View v = mInflater.inflate(
                    R.layout.separator_list_views, null);
            return v;
        }
    }

    /**
     * Returns the activity's own map, not a copy, so changes made through the returned map affect
     * the activity's row lookups.
     */
    public static HashMap getItemMap(AppSettingsActivity activity) {
        HashMap itemsByKey = activity.itemsByKey;
        return itemsByKey;
    }
}
