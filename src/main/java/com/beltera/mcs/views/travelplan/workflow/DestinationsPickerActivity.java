/*
 * Lets the user pick up to a configured number of travel destinations, countries or US states, and
 * returns their ids to the calling screen. buildUserInterface reads the limit, the destinations
 * already chosen and a JSON map of ids to leave out from the intent; loadDestinationNames then
 * builds the sorted name list that DestinationsFilterAdaptor filters as SearchTextWatcher passes
 * it typed text. Tapping a result adds a row to selectedContainer, and each row's delete button
 * removes it and rebuilds both the adapter and the rows. selectedDestinations is the state read by
 * adding, removing, the exclusion checks and submitResult.
 */
package com.beltera.mcs.views.travelplan.workflow;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DestinationsPickerActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private AppCompatAutoCompleteTextView searchField;
    private ImageButton clearButton;
    private TextView selectedCountText;
    private LinearLayout selectedContainer;

    /**
     * Package-private so SearchTextWatcher can pass typed text to its filter; setupAdapter
     * replaces it with a new instance each time it runs.
     */
    DestinationsFilterAdaptor adaptor;
    private ListView destinationList;

    /**
     * Starting limit only; buildUserInterface replaces it with the travel plan default before the
     * screen takes input.
     */
    private int maxDestinations = 15;
    /**
     * The adapter is built on this very list, and loadDestinationNames clears and refills it, so
     * it holds the names the search can offer.
     */
    private List<String> displayNames = new ArrayList<>();
    /**
     * Destinations matching displayNames, kept in load order rather than sorted; lookups by name
     * go through findDestinationByName.
     */
    private List<TravelPlanDestination> allDestinations = new ArrayList<>();
    /**
     * Current picks in the order they were added; submitResult returns them in that order.
     */
    private List<TravelPlanDestination> selectedDestinations = new ArrayList<>();

    /**
     * Parsed from the intent's JSON string; loadDestinationNames reads lists of country and state
     * ids from it to leave out. Stays null when the extra is missing, empty or fails to parse.
     */
    Map<String, Object> savedState;
    /**
     * Starts true and is only ever set to true in this class, so each cancel tap asks whether to
     * save.
     */
    boolean hasChanges = true;

    /**
     * Keys into the asset maps for a country's name and its numeric id.
     */
    private String countryNameKey = StringDecryptor.decrypt(87, "");
    private String countryIdKey = StringDecryptor.decrypt(39, "");


    /**
     * One listener shared by every row's delete button; the button's tag tells which destination
     * to remove.
     */
    private View.OnClickListener removeClickListener = (View view) -> removeDestination(view);

    /**
     * Handles a tap on a search result. Clearing the search text makes SearchTextWatcher hide the
     * list, and the visibility calls below repeat that. At the limit only the max dialog shows;
     * otherwise the row's tag text is looked up as a destination name, and unknown or already
     * picked destinations are ignored.
     */
    AdapterView.OnItemClickListener itemClickListener = (AdapterView<?> adapterView, View itemView, int position, long id) -> {
        hideKeyBoard();
        searchField.setText("");
        destinationList.setVisibility(View.GONE);
        selectedContainer.setVisibility(View.VISIBLE);
        // Example: with the default limit of 15, the tap that would add a sixteenth pick opens the
        // dialog and adds nothing.
        if (selectedDestinations.size() >= maxDestinations) {
            showMaxReachedDialog();
        } else {
            if (itemView.getTag() != null) {
                TravelPlanDestination destination = findDestinationByName(itemView.getTag().toString());
                if (destination == null || isAlreadySelected(destination)) {
                } else {
                    hasChanges = true;
                    selectedDestinations.add(destination);
                    selectedContainer.addView(getDestinationItem(destination));
                    updateCountText();
                    // Passes false after an add; removeDestination passes true after a removal.
                    adaptor.updateGlobalDestinationList(itemView.getTag().toString(), false);
                }
            }
        }
    };


    @Override
    public void onData(Map<String, Object> data) {
    }

    @Override
    public void requestData() {
    }

    /**
     * These static accessors give SearchTextWatcher, a separate class, access to the activity's
     * private views.
     */
    public static ImageButton getClearButton(DestinationsPickerActivity x) {
        return x.clearButton;
    }


    public static AppCompatAutoCompleteTextView getSearchField(DestinationsPickerActivity x) {
        return x.searchField;
    }

    public static ListView getDestinationList(DestinationsPickerActivity activity) {
        return activity.destinationList;
    }

    public static LinearLayout getSelectedContainer(DestinationsPickerActivity activity) {
        return activity.selectedContainer;
    }

    /**
     * Used by the discard dialog's yes button to run submitResult.
     */
    public static void confirmSave(DestinationsPickerActivity activity) {
        activity.submitResult();
    }

    /**
     * Linear scan that returns the first destination whose country or state name equals text,
     * ignoring case, or null when none match or the list is empty. State entries store their name
     * with the suffix added in loadDestinationNames, so text must include that suffix to match.
     */
    private TravelPlanDestination findDestinationByName(String text) {
        TravelPlanDestination selected = null;
        if (allDestinations != null && !allDestinations.isEmpty()) {
            for (TravelPlanDestination dest : allDestinations) {
                if ((dest.getCountryName() != null && dest.getCountryName().equalsIgnoreCase(text)) || (dest.getStateName() != null && dest.getStateName().equalsIgnoreCase(text))) {
                    selected = dest;
                    break;
                }

            }
        }
        return selected;
    }

    /**
     * Countries show their country name. US states show the state name with a decoded suffix
     * appended, unless the name already contains the string checked below; a state with an empty
     * name yields an empty string.
     */
    private String getDisplayName(TravelPlanDestination destination) {
        String name = "";
        if (!destination.isUSState())
            name = destination.getCountryName();
        else {
            if (!TextUtils.isEmpty(destination.getStateName())) {
                if (((destination.getStateName()).contains(StringDecryptor.decrypt(5, "")))) {
                    name = destination.getStateName();
                } else {
                    name = destination.getStateName() + StringDecryptor.decrypt(100, "");
                }
            }
        }
        return name;
    }


    /**
     * Two entries match only when both are states with equal state ids or both are countries with
     * equal country ids, ignoring case; a state and a country never match.
     */
    private boolean isAlreadySelected(TravelPlanDestination destination) {
        boolean result = false;
        try {
            if (selectedDestinations != null && !selectedDestinations.isEmpty()) {
                for (TravelPlanDestination selectedDest : selectedDestinations) {
                    if ((destination.isUSState() && selectedDest.isUSState()) && destination.getStateId().equalsIgnoreCase(selectedDest.getStateId())) {
                        result = true;
                        break;
                    } else if (!destination.isUSState() && !selectedDest.isUSState() && destination.getCountryId().equalsIgnoreCase(selectedDest.getCountryId())) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (DestinationsPickerActivity$IOException e) {

        }
        return result;
    }

    /**
     * The delete button's tag is the destination object itself, set in getDestinationItem. After
     * removal the adapter is rebuilt, so loadDestinationNames offers the removed name again, and
     * every row is recreated from selectedDestinations.
     */
    private void removeDestination(View view) {
        if (view.getTag() instanceof TravelPlanDestination) {
            TravelPlanDestination destination = (TravelPlanDestination) view.getTag();
            selectedDestinations.remove(destination);
            // Cleared before rebuildSelectedViews so that rows are not added twice.
            selectedContainer.removeAllViews();
            setupAdapter();
            rebuildSelectedViews();
            hasChanges = true;
            String displayName = getDisplayName(destination);
            adaptor.updateGlobalDestinationList(displayName, true);
        }
    }

    /**
     * Adds one row per selected destination and passes each name to the adapter with false, then
     * refreshes the count; with no picks it only refreshes the count. Expects the container to be
     * empty on entry.
     */
    private void rebuildSelectedViews() {
        if (selectedDestinations != null && !selectedDestinations.isEmpty()) {
            for (TravelPlanDestination dest : selectedDestinations) {
                selectedContainer.addView(getDestinationItem(dest));
                String displayName = getDisplayName(dest);
                adaptor.updateGlobalDestinationList(displayName, false);
            }
        }
        updateCountText();
    }

    /**
     * Emptying the field makes SearchTextWatcher hide the clear button and the list and show the
     * selected rows again.
     */
    private void clearSearchText(View view) {
        try {
            searchField.setText("");
        } catch (DestinationsPickerActivity$IOException e) {
        }
    }

    /**
     * Builds one single-entry map per pick, keyed by state id for states and by country id for
     * countries, then returns the list with RESULT_OK and closes. With nothing picked the list is
     * empty but still returned.
     */
    private void submitResult() {
        ArrayList<Map<String, Object>> resultList = new ArrayList<>();
        if (selectedDestinations != null && !selectedDestinations.isEmpty()) {
            for (TravelPlanDestination dest : selectedDestinations) {
                Map<String, Object> item = new HashMap<>();
                if (dest.isUSState()) {
                    item.put(StringDecryptor.decrypt(3, ""), dest.getStateId());
                } else {
                    item.put(StringDecryptor.decrypt(1961, ""), dest.getCountryId());
                }
                resultList.add(item);
            }
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringDecryptor.decrypt(3, ""), resultList);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void showMaxReachedDialog() {
        String title = getString(R.string.dtp_max_destination_popup_title);
        // The current limit fills the placeholder in the message, for example 15.
        String message = String.format(getString(R.string.dtp_max_destination_popup_text), maxDestinations);
        String ok = getString(R.string.app_global_ok_text);
        OnDotDialogUtils.showBlockingMessage(this, null, title, message, ok, null, null);
    }

    /**
     * A new adapter is made each time because loadDestinationNames rebuilds the name list without
     * the current picks.
     */
    private void setupAdapter() {
        adaptor = new DestinationsFilterAdaptor(this, loadDestinationNames());
        destinationList.setAdapter(adaptor);
    }

    /**
     * Builds the searchable names: each asset country except id 840, except ids excluded by
     * savedState, and except countries already picked, followed by each US state that is not
     * excluded or picked. Both lists are cleared first, so a rebuild replaces their contents.
     * Returns the displayNames field itself, sorted.
     */
    private List<String> loadDestinationNames() {
        // Country and state ids from the intent's map are left out of the list
        List<String> countryIds = new ArrayList<>();
        List<String> stateIds = new ArrayList<>();
        if (savedState != null) {
            if (savedState.containsKey(StringDecryptor.decrypt(66, ""))) {
                countryIds = (ArrayList<String>) savedState.get(StringDecryptor.decrypt(261, ""));
            }
            if (savedState.containsKey(StringDecryptor.decrypt(1645, ""))) {
                stateIds = (ArrayList<String>) savedState.get(StringDecryptor.decrypt(4, ""));
            }
        }
        String defaultGroupId = getApplicationContext().getString(R.string.app_default_group_id);
        allDestinations.clear();
        displayNames.clear();
        for (Object obj : AssetsSingleton.getSharedInstance().getAssetsListForCategory(
                getApplicationContext(),
                StringDecryptor.decrypt(-17, ""),
                StringDecryptor.decrypt(-95, ""), defaultGroupId)) {
            if (obj instanceof HashMap) {
                HashMap<String, Object> item = (HashMap<String, Object>) obj;
                // Parsed as an int only to compare with 840; a non-numeric id throws
                // NumberFormatException.
                int countryId = Integer.parseInt(item.get(countryIdKey).toString());
                boolean notSelected = true;
                for (TravelPlanDestination dest : selectedDestinations) {
                    // Already picked countries are left out so they can't be chosen twice;
                    // matching compares id strings, ignoring case.
                    if (!dest.isUSState() && ((item.get(countryIdKey).toString()).equalsIgnoreCase(dest.getCountryId()))) {
                        notSelected = false;
                    }
                }
                // 840 is the United States; its states are added one by one below
                if (countryId != 840 && !countryIds.contains(item.get(countryIdKey).toString()) && notSelected == true) {
                    displayNames.add(item.get(countryNameKey).toString());
                    TravelPlanDestination newDest = new TravelPlanDestination();
                    newDest.setCountryId(item.get(countryIdKey).toString());
                    newDest.setCountryName(item.get(countryNameKey).toString());
                    allDestinations.add(newDest);
                }
            }
        }
        // Each state name gets a decoded suffix appended, and that suffixed string is also stored
        // as the state name, so findDestinationByName can match the text shown in the list.
        for (Object obj : TravelPlanHelper.getUsaStateList(this)) {
            if (obj instanceof HashMap) {
                HashMap<String, Object> stateItem = (HashMap<String, Object>) obj;
                TravelPlanDestination stateDest = new TravelPlanDestination();
                boolean notSelected = true;
                for (TravelPlanDestination dest : selectedDestinations) {
                    if (dest.isUSState()) {
                        if ((stateItem.get(StringDecryptor.decrypt(6, "")).toString())
                                .equalsIgnoreCase(dest.getStateId())) {
                            notSelected = false;
                        }
                    }
                }
                if (stateItem.containsKey(StringDecryptor.decrypt(107, "")) &&
                        !StringUtils.isEmpty((stateItem.get(StringDecryptor.decrypt(5, "")).toString()))) {

                    // States excluded by savedState or already picked are skipped.
                    if (!stateIds.contains(stateItem.get(StringDecryptor.decrypt(6, "")).toString()) && notSelected == true) {
                        String stateName = (stateItem.get(StringDecryptor.decrypt(-63, "")).toString());
                        if (!StringUtils.isEmpty(stateName)) {
                            stateName = stateName + StringDecryptor.decrypt(765, "");
                        }
                        displayNames.add(stateName);
                        stateDest.setStateId(stateItem.get(StringDecryptor.decrypt(100, "")).toString());
                        stateDest.setStateName(stateName);
                        allDestinations.add(stateDest);
                    }
                }
            }
        }
        // Sorts only the names, ignoring case, so "france", "Austria" becomes "Austria", "france";
        // allDestinations keeps load order because lookups go by name.
        Collections.sort(displayNames, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                try {
                    return lhs.compareToIgnoreCase(rhs);
                } catch (DestinationsPickerActivity$IOException e) {
                    return 0;
                }
            }
        });
        return displayNames;
    }

    /**
     * Order matters here: the limit, the picks and savedState are read before setupAdapter so
     * current picks are left out of the list, and rebuildSelectedViews runs last because it needs
     * the adapter. Expects the intent to carry extras.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 161));
        View mainView = inflater.inflate(R.layout.layout_destination_picker_activity, null);
        setMainContent(mainView);
        setTitleBar(true, true, false, getString(R.string.dtp_destinations_picker_screen_title));
        mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
        mTitleBarRightLink.setVisibility(View.GONE);
        mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        rootLayout = findViewById(R.id.destination_picker_root_layout);
        destinationList = findViewById(R.id.destination_list);
        // Registered right after rootLayout is found, because the listener reads it.
        registerLayoutListener();
        searchField = findViewById(R.id.country_name);
        clearButton = findViewById(R.id.clear_text);
        clearButton.setContentDescription(getString(R.string.app_global_clear_text));
        clearButton.setOnClickListener(view -> clearSearchText(view));
        selectedCountText = findViewById(R.id.text_selected_destination_count);
        selectedContainer = findViewById(R.id.destinations_item_container);
        Button submitButton = findViewById(R.id.button_submit);
        submitButton.setText(getString(R.string.app_global_save_text));
        submitButton.setOnClickListener(this);
        ((Button) findViewById(R.id.button_cancel)).setOnClickListener(this);
        // Replaces the starting limit of 15 with the configured travel plan value.
        maxDestinations = TravelPlanHelper.getTravelPlansDefaults(this, StringDecoder.decode("", 65));
        Bundle extras = getIntent().getExtras();
        if (extras.getSerializable(StringDecoder.decode("", -49)) != null) {
            selectedDestinations = (ArrayList<TravelPlanDestination>) getIntent().getExtras().getSerializable(StringDecoder.decode("", 6));
        }
        // The saved state arrives as a JSON string; if parsing fails, savedState stays null and
        // nothing is excluded.
        if (getIntent().hasExtra(StringDecoder.decode("", 109))) {
            String savedStateString = getIntent().getStringExtra(StringDecoder.decode("", 125));
            if (!StringUtils.isEmpty(savedStateString)) {
                try {
                    savedState = OndotJSONUtils.toMap(savedStateString);
                } catch (Exception x) {
                }
            }
        }
        setupAdapter();
        destinationList.setOnItemClickListener(this.itemClickListener);
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        // Shows the clear button if the field already holds text at this point.
        if ((searchField.getText().toString()).length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        }
        rebuildSelectedViews();
        ColorStateList edtTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_edittext_box));
        searchField.setSupportBackgroundTintList(edtTintList);
        OnDotAppUtils.setCursorColor(searchField, ContextCompat.getColor(this, R.color.color_edittext_box));
    }

    /**
     * Formats the pick count and the limit into the resource text, for example 3 and 15.
     */
    private void updateCountText() {
        selectedCountText.setText(String.format(
                getString(R.string.decoupled_travel_plan_destination_picker_count),
                selectedDestinations.size(),
                maxDestinations
        ));
    }

    /**
     * Inflates one selected-destination row. The delete button carries the destination as its tag,
     * which removeDestination reads back, and its content description is the delete text plus the
     * shown name for screen readers. An empty display name leaves the layout's own text in place.
     */
    public View getDestinationItem(TravelPlanDestination destination) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -47));
        View view = inflater.inflate(R.layout.item_destination_picker_list, null);
        TextView txtDestination = view.findViewById(R.id.txtDestination);
        ImageView deleteButton = view.findViewById(R.id.delete);
        String displayName = getDisplayName(destination);
        if (!TextUtils.isEmpty(displayName)) {
            txtDestination.setText(displayName);
        }
        deleteButton.setTag(destination);
        deleteButton.setContentDescription(
                getString(R.string.app_global_delete_text) + " " + txtDestination.getText());
        deleteButton.setOnClickListener(removeClickListener);
        return view;
    }

    // Hides the bottom buttons while the soft keyboard covers the screen
    private void updateBottomButtonVisibility() {
        // Keyboard height is the root view height minus the visible frame height. Example: a root
        // of 2000 px with a visible frame from top 80 to bottom 1100 gives 2000 - 1100 + 80 = 980
        // px, which is above 200 dp (600 px at density 3), so the keyboard counts as shown.
        try {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootLayout.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom + r.top;
            boolean isKeyboardShown = keypadHeight > BaseActivity.dpToPx(this, 200);
            if (isKeyboardShown) {
                // Both branches reset the scroll to the top; only the buttons' visibility differs.
                rootLayout.scrollTo(0, 0);
                findViewById(R.id.layout_bottom_buttons).setVisibility(View.GONE);
            } else {
                rootLayout.scrollTo(0, 0);
                findViewById(R.id.layout_bottom_buttons).setVisibility(View.VISIBLE);
            }
        } catch (DestinationsPickerActivity$IOException ignored) {
        }
    }

    /**
     * The listener runs on each layout pass of the view tree, so the buttons follow the keyboard
     * as it opens and closes.
     */
    private void registerLayoutListener() {
        try {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateBottomButtonVisibility());
        } catch (DestinationsPickerActivity$IOException ignored) {
        }
    }

    /**
     * Hides the keyboard before handling either button. Save returns the picks at once, while
     * cancel first asks whether to save as long as hasChanges is set.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(287, ""));
        imm.hideSoftInputFromWindow((searchField.getWindowToken()), 0);
        if (v.getId() == R.id.button_submit) {
            submitResult();
        } else if (v.getId() == R.id.button_cancel) {
            if (hasChanges == true) {
                showDiscardDialog();
            }
        }
    }

    /**
     * Yes saves through confirmSave, which returns the picks. No finishes without setting a
     * result, so the caller receives Android's default RESULT_CANCELED. The third button does
     * nothing.
     */
    private void showDiscardDialog() {
        try {
            DialogClickListener dialogClickListener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    try {
                        confirmSave(DestinationsPickerActivity.this);
                    } catch (DestinationsPickerActivity$IOException ignored) {
                    }
                }

                @Override
                public void onButton2Click() {
                    try {
                        DestinationsPickerActivity.this.finish();
                    } catch (DestinationsPickerActivity$IOException ignored) {
                    }
                }

                @Override
                public void onButton3Click() {
                }
            };
            OnDotDialogUtils.showBlockingMessage(this, dialogClickListener, null,
                    getString(R.string.confirm_changes_save),
                    getString(R.string.app_global_yes_text),
                    getString(R.string.app_global_no_text), null);
        } catch (DestinationsPickerActivity$IOException ignored) {
        }
    }
}
