/*
 * Shows a card's statements grouped by year and opens a chosen statement in a separate viewer
 * activity. buildUserInterface sets up a vertical statement list and a horizontal year list. It
 * then either processes statement data handed in through the intent or asks the
 * StatementViewController for the list. Replies arrive in onData, which shows errors or routes
 * successes to processStatementGroups or handleOpenStatement, and the resulting Statement objects
 * are kept in the statements field for selectYear to filter. Opening a statement sends its details
 * to the controller, Base64-decodes the returned content into a cache file and starts
 * ViewStatementActivity with its Uri. Separately, a CursorLoader reads card details from
 * CardsProvider for statementKey to fill the card header, and an enrollment status line can carry
 * a link that continues the controller workflow.
 */
package com.beltera.mcs.views.statements;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.StatementListAdapter;
import com.beltera.mcs.adapters.YearListAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.StatementViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.data.model.Statement;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StatementListActivity extends BaseActivity {
    
    /**
     * Column projection for the CursorLoader in onCreateLoader, filled once in the static block
     * below; onLoadFinished then looks columns up by name.
     */
    private static final String[] cardColumns;
    private RecyclerView yearRecyclerView;
    private StatementListAdapter statementAdapter;
    private YearListAdapter yearAdapter;
    private TextView cardNumberView; 
    private TextView paperlessStatusView; 
    /**
     * Typed statement groups from the latest processStatementGroups call. It is null until then,
     * and selectYear handles that by only updating the year highlight.
     */
    private List<Statement> statements;
    /**
     * Starts as an empty string until buildUserInterface replaces it with the intent extra; it is
     * sent with each controller request, used in the loader selection and passed to
     * continueWorkFlow.
     */
    private String statementKey = "";

    /**
     * Created lazily by getStatementController; go through that method rather than reading the
     * field directly, so it is not used while null.
     */
    private StatementViewController statementController;
    private InfoLabelField infoLabel;

    /**
     * The only loader id this activity creates. onCreateLoader builds its query only for this id,
     * and onLoadFinished reads rows only for it.
     */
    final private int LOADER_ID = 0;

    static {
        // Each of the 26 entries is produced by StringDecoder.decode once at class load, so the
        // array is fixed for the process lifetime and shared by all instances.
        String[] columns = new String[26];
        int seed;
        columns[0] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed != 0 ? StringDecoder.decode("", 32) : "", 3025);
        columns[1] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 5 % seed == 0 ? "" : StringDecoder.decode("", 119), 451);
        columns[2] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed != 0 ? StringDecoder.decode("", 3) : "", -75);
        columns[3] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecryptor.decode(97, ""), 2);
        columns[4] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed == 0 ? "" : StringDecryptor.decode(112, ""), 609);
        columns[5] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 5 % seed == 0 ? "" : StringDecoder.decode("", 84), 6);
        columns[6] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed == 0 ? "" : StringDecoder.decode("", 18), 5);
        columns[7] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 5 % seed != 0 ? StringDecoder.decode("", 94) : "", 4);
        columns[8] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed != 0 ? StringDecoder.decode("", 33) : "", 159);
        columns[9] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 87), 200);
        columns[10] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 5 % seed != 0 ? StringDecoder.decode("", 114) : "", -28);
        columns[11] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 75), 86);
        columns[12] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed != 0 ? StringDecryptor.decode(72, "") : "", 3);
        columns[13] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 67), 53);
        columns[14] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed != 0 ? StringDecryptor.decode(19, "") : "", -47);
        columns[15] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed != 0 ? StringDecryptor.decode(13, "") : "", 42);
        columns[16] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed != 0 ? StringDecryptor.decode(70, "") : "", 1007);
        columns[17] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed == 0 ? "" : StringDecryptor.decode(39, ""), 333);
        columns[18] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 15), -3);
        columns[19] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 6), 55);
        columns[20] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 113), 33);
        columns[21] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 5 % seed == 0 ? "" : StringDecryptor.decode(21, ""), 4);
        columns[22] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 4 % seed == 0 ? "" : StringDecryptor.decode(124, ""), 6);
        columns[23] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 3 % seed == 0 ? "" : StringDecryptor.decode(84, ""), 1147);
        columns[24] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed == 0 ? "" : StringDecryptor.decode(104, ""), -80);
        columns[25] = StringDecoder.decode((seed = StringDecoder.opaqueValue()) * 2 % seed == 0 ? "" : StringDecoder.decode("", 10), 15);
        cardColumns = columns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is set up before the card-details loader
        // is started with LOADER_ID.
        try {
            super.onCreate(savedInstanceState);
            initLoader(LOADER_ID);
        } catch (StatementListActivityException ignored) {

        }
    }

    @Override
    public void buildUserInterface() {
        int seed;
        // The inflated layout is passed to setMainContent before any lookups, because infoLabel is
        // found on the activity itself and needs that content in place.
        final LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(StringDecryptor.decode(6, (seed = StringDecryptor.opaqueValue())*5%seed==0?"":StringDecoder.decode("", 9)));
        View statementListView = layoutInflater.inflate(R.layout.activity_statement_list, null);
        setMainContent(statementListView);
        infoLabel = findViewById(R.id.statement_info_layout);
        RecyclerView statementRecyclerView = statementListView.findViewById(R.id.statement_recyclerView);
        yearRecyclerView = statementListView.findViewById(R.id.year_recyclerView);
        cardNumberView = statementListView.findViewById(R.id.txtCardNumber); 
        paperlessStatusView = statementListView.findViewById(R.id.paperless_status);
        // Statements scroll vertically, while the year bar uses a horizontal LinearLayoutManager
        // so years sit in one row. setHasFixedSize tells RecyclerView that item changes do not
        // resize the list view itself.
        statementRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        statementRecyclerView.setHasFixedSize(true);
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.HORIZONTAL, false));
        yearRecyclerView.setHasFixedSize(true);

        // Both adapters start with empty lists and are filled later by updateYearList and
        // selectYear once data arrives.
        statementAdapter = new StatementListAdapter(this, new ArrayList<Statement>());
        statementRecyclerView.setAdapter(statementAdapter);
        yearAdapter = new YearListAdapter(this.getApplicationContext(), new ArrayList<String>());
        yearRecyclerView.setAdapter(yearAdapter);
        // Tapping a statement requests its content from the controller, and tapping a year filters
        // the statement list to that year.
        statementAdapter.setOnItemClick(this::requestStatementData);
        yearAdapter.setOnItemClick(this::selectYear);

        setTitleBar(true, true, true, getString(R.string.view_statement_title));
        final Intent intent = getIntent();
        // statementKey comes from the launching intent and identifies the card for later requests
        // and for the loader selection.
        statementKey = intent.getStringExtra(StringDecryptor.decode(86, (seed = StringDecryptor.opaqueValue())*3%seed!=0?StringDecoder.decode("", 40):""));

        // When the extras contain the checked key, two serialized maps from the intent are
        // processed directly and no list request is sent. Otherwise requestStatementList asks the
        // controller. The casts expect both extras to be HashMaps.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecryptor.decode(4, (seed = StringDecryptor.opaqueValue())*2%seed==0?"":StringDecoder.decode("", 106)))) {
            Map<String,Object> landingPage2 = (HashMap<String, Object>) getIntent().getSerializableExtra(StringDecryptor.decode(5, (seed = StringDecryptor.opaqueValue())*2%seed!=0?StringDecryptor.decode(112, ""):""));
            Map<String, Object> statementLanding = (HashMap<String, Object>) getIntent().getSerializableExtra(StringDecryptor.decode(110, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecryptor.decode(45, "")));
            processStatementGroups(statementLanding, landingPage2);
        } else {
            requestStatementList();
        }
    }

    @Override
    public void requestData() { }

    @Override
    public void onData(Map<String, Object> args) {
        // Progress visibility is reset first, so it changes on every reply path, including the
        // early return below.
        setProgressBarVisibility(8, 8, 0, null);
        String operation = getOpId(args);
        // When isValidSession returns true for this operation, handling stops here, before the
        // loading dialog is dismissed and before any message or data is shown.
        if (isValidSession(operation))
            return;

        dismissLoadingDialog();
        if (args != null) {
            int seed;
            // Only replies that contain the response container map are handled; any other reply is
            // dropped after the dialog is dismissed.
            if (args.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecoder.decode("", 88):"", 5))) {
                Map<String,Object> containerController =  (Map<String,Object>)args.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed!=0?StringDecoder.decode("", 91):"", 1749));
                Object responseCodeValue = containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecryptor.decode(1, ""):"", 52));
                // The code is read through toString and parsed as an int, so a missing value or
                // non-numeric text throws here instead of being treated as an error code.
                int responseCode = Integer.parseInt(responseCodeValue.toString());
                // The raw container message is mapped to displayable text before the code is
                // checked, so it is ready for either the dialog or the toast.
                String responseMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(this.getApplicationContext(), containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed==0?"":StringDecoder.decode("", 86), 817)).toString(), null);
                // Any non-zero code is a failure: the message is shown and no statement data is
                // processed.
                if (responseCode != 0) {
                    // When the container has the extra key and the message contains the marker,
                    // AssetsSingleton.getDynamicMessageText fills the message with that container
                    // value.
                    if(containerController.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed==0?"":StringDecryptor.decode(102, ""), 44)) && responseMessage.contains(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecryptor.decode(78, ""):"", 3))){
                        responseMessage = AssetsSingleton.getDynamicMessageText(responseMessage,
                                containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 91), 60)));
                    }
                    // OnDotAppUtils.isAlertShow decides from a container value whether the failure
                    // gets a blocking dialog with an OK button or a short toast.
                    if (OnDotAppUtils.isAlertShow(containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecoder.decode("", 69):"", 315)).toString())) {
                        showBlockingMessage(null, getString(R.string.app_appName_value), responseMessage, getString(R.string.app_global_ok_text), null, null);
                    }
                    else {
                        showToast(responseMessage, false);
                    }
                }
                else {
                    // On success, the operation id picks the handler: one id opens a single
                    // statement, another carries the statement groups, and any other id is
                    // ignored.
                    if (operation.equals(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed==0?"":StringDecryptor.decode(18, ""), 59))) {
                        handleOpenStatement(args);
                    } else if (operation.equals(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecryptor.decode(96, ""):"", 10))) {
                        // Here the reply map itself holds the group list, and its container
                        // decides whether an enroll message replaces the list.
                        processStatementGroups(args, containerController);
                    }
                }
            }
        }
    }

    /**
     * Goes through the statement groups. Depending on the response container it either shows a
     * blocking message with the enroll status, or shows the statements of the group.
     *
     * @param statementsInfo   statements info
     * @param containerController response container
     */
    private void processStatementGroups(Map<String,Object> statementsInfo, Map<String,Object> containerController) {
        int seed;
        // data is cast without a null check, so the key must be present in statementsInfo, and
        // each element is expected to be a HashMap.
        ArrayList<Object> data = (ArrayList)statementsInfo.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 98), 20));
        for (Object item : data) {
            Map<String,Object> statementItem = (HashMap<String,Object>) item;
            // When the container holds this key with a non-null value equal to the expected
            // constant, the groups are not listed. Instead a blocking message from the container
            // is shown, and the enroll status is set if the item has one. The check runs once per
            // group, so with several groups the dialog can appear more than once.
            if (containerController.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecoder.decode("", 115):"", 9)) && containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecryptor.decode(64, ""):"", 649)) != null && containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecryptor.decode(15, ""):"", 68)).equals(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecryptor.decode(74, ""):"", 24))) {
                final String message = containerController.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecryptor.decode(2, ""):"", 1081)).toString();
                String displayableMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), message, null);
                String title = getString(R.string.app_appName_value);
                OnDotDialogUtils.showBlockingMessage(this, null, title, displayableMessage, getString(R.string.app_global_ok_text), null, null);
                if (statementItem.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecryptor.decode(82, ""):"", 4))) {
                    setupEnrollStatus((String) statementItem.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecoder.decode("", 50):"", 61)));
                }
            } 
            else if (statementItem.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecoder.decode("", 85):"", 179))) {
                // Groups that carry a statement list are shown; a group matching neither condition
                // is skipped.
                List<Object> statements = (List)statementItem.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed==0?"":StringDecoder.decode("", 109), 123));
                if (statementItem.containsKey(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecoder.decode("", 95):"", 4))) {
                    setupEnrollStatus((String) statementItem.get(StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecryptor.decode(20, ""):"", 1325)));
                }

                // Gson serialises the untyped maps back to JSON and parses them into
                // List<Statement>, turning nested maps into typed objects. Each such group
                // replaces this.statements, so with several groups the last one wins.
                Gson gson = new Gson();
                this.statements = gson.fromJson(gson.toJson(statements), new TypeToken<List<Statement>>() {
                }.getType());

                final String message = getString(R.string.statement_info);
                // R.string.statement_info is formatted with two arguments: the app name and the
                // text from getListDisclaimerMessage.
                Object[] args = new Object[1+1];
                args[0] = getString(R.string.app_appName_value);
                args[1] = getListDisclaimerMessage();
                String messageFormated = String.format(message, (args));
                final StateParameterModel model = new StateParameterModel();
                model.setDisplayLabel(messageFormated);
                infoLabel.setValue(model);
                infoLabel.setVisibility(View.VISIBLE);

                // The current calendar year, as text, is the preferred selection; updateYearList
                // falls back to the first year when it is absent.
                Calendar cal = Calendar.getInstance();
                int currentYear = cal.get(Calendar.YEAR);
                updateYearList(this.statements, ""+currentYear);
            }
        }
    }

    /**
     * Opens the Statement Viewer
     *
     * @param args Statement details
     */
    private void handleOpenStatement(Map<String, Object> args) {
        // The operation id is read once and compared for each item, so in one call either every
        // item is opened or none is.
        String operation = getOpId(args);
        int seed;
        ArrayList<Object> statementsList = (ArrayList) args.get(StringDecryptor.decode(777, (seed = StringDecryptor.opaqueValue())*2%seed==0?"":StringDecoder.decode("", 4)));
        for (Object item : statementsList) {
            Map<String,Object> statementsItem = (HashMap<String,Object>) item;
            // The comparison ignores case.
            if (operation.equalsIgnoreCase(StringDecryptor.decode(-20, (seed = StringDecryptor.opaqueValue())*5%seed==0?"":StringDecryptor.decode(93, "")))) {
                String title = "";
                String identifier = "";
                // Content and title are read only when the item has the checked key. Otherwise
                // both stay empty, and decodeAndSaveStatement rejects the empty content with a
                // toast and returns null, so no viewer opens.
                if (statementsItem.containsKey(StringDecryptor.decode(24, (seed = StringDecryptor.opaqueValue())*4%seed!=0?StringDecoder.decode("", 77):""))) {
                    identifier = (String) statementsItem.get(StringDecryptor.decode(-16, (seed = StringDecryptor.opaqueValue())*4%seed==0?"":StringDecoder.decode("", 22)));
                    title = (String) statementsItem.get(StringDecryptor.decode(3, (seed = StringDecryptor.opaqueValue())*4%seed!=0?StringDecoder.decode("", 32):""));
                }
                // identifier carries the Base64 statement content, which is decoded and written to
                // the cache under the title.
                File statementPdfFile = decodeAndSaveStatement(identifier, title);
                // The file is null when the statement data could not be decoded.
                if (statementPdfFile != null) {
                    openStatementViewer(statementPdfFile, title);
                }
            }
        }
    }

    /**
     * Opens the statement viewer with the given file.
     *
     * @param statementFile      statement file.
     * @param statementTitle Statement title
     */
    private void openStatementViewer(File statementFile, String statementTitle) {
        // The viewer gets a file Uri to the cached statement and its title as extras, not the
        // bytes themselves.
        Intent i = new Intent(this.getApplicationContext(), ViewStatementActivity.class);
        int seed;
        i.putExtra(StringDecryptor.decode(867, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecryptor.decode(12, "")), Uri.fromFile(statementFile));
        i.putExtra(StringDecryptor.decode(37, (seed = StringDecryptor.opaqueValue())*4%seed!=0?StringDecoder.decode("", 31):""), statementTitle);
        startActivity(i);
    }

    /**
     * Requests the details of the selected statement.
     *
     * @param statement Statement details
     */
    private void requestStatementData(StatementList statement) {
        // Sent when a statement row is tapped: the card key plus the statement's identifier, title
        // and type.
        Map<String, Object> statementData = new HashMap<>();
        int seed;
        statementData.put(StringDecryptor.decode(11, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 35)), statementKey);
        statementData.put(StringDecryptor.decode(161, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 101)), statement.getStatementIdentifier());
        statementData.put(StringDecryptor.decode(210, (seed = StringDecryptor.opaqueValue())*4%seed==0?"":StringDecryptor.decode(27, "")), statement.getStatementTitle());
        statementData.put(StringDecryptor.decode(6, (seed = StringDecryptor.opaqueValue())*4%seed==0?"":StringDecryptor.decode(44, "")), statement.getStatementType());
        // The request goes through the shared controller, and onData handles the reply by its
        // operation id.
        getStatementController().requestData(StringDecryptor.decode(5, (seed = StringDecryptor.opaqueValue())*2%seed!=0?StringDecryptor.decode(41, ""):""), statementData);
        setProgressBarVisibility(8, 0,0, null);
    }

    /**
     * Decodes the Base64 encoded statement data and saves it to a file.
     *
     * @param statementData  Encoded statement data
     * @param statementTitle Statement title
     * @return the decoded file, or null if the data could not be decoded
     */
    private File decodeAndSaveStatement(String statementData, String statementTitle) {
        File statementFile = null;
        // Empty content is turned into IllegalArgumentException so it takes the same path as
        // malformed Base64, which android.util.Base64.decode reports with that exception. The same
        // catch covers writeStatementFile rejecting a path outside the cache. Each of these cases
        // logs the error, shows a toast and returns null.
        try {
            if (TextUtils.isEmpty(statementData)) {
                throw new IllegalArgumentException();
            }
            byte[] data = Base64.decode(statementData, Base64.DEFAULT);
            statementFile = writeStatementFile(data, statementTitle);
        } catch (IllegalArgumentException iae) {
            int seed;
            logger.error(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed==0?"":StringDecoder.decode("", 42), 80), iae.getMessage(), iae);
            showToast(getString(R.string.error_in_opening_statement), false);
        }
        return statementFile;
    }

    /**
     * Writes the file
     *
     * @param data               statement data
     * @param statementTitle Statement title
     * @return the created file
     */
    private File writeStatementFile(byte[] data, String statementTitle) {
        File statementFile;
        int seed;
        File cacheDir = getCacheDir();
        // The file name is the statement title plus a decoded suffix inside the app cache
        // directory. An existing file with that name is overwritten, because the stream below is
        // opened without append.
        statementFile = new File(cacheDir, statementTitle + StringDecryptor.decode(73, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 78)));
        // The title comes from the reply, so it could contain path segments. Example: with cache
        // /data/x/cache and title ../a, the path resolves to /data/x/a, fails this check and
        // throws IllegalArgumentException, which decodeAndSaveStatement catches.
        if (!isInsideDirectory(statementFile, cacheDir)) {
            throw new IllegalArgumentException();
        }
        // try-with-resources closes the stream after both a successful and a failed write.
        try (FileOutputStream fos = new FileOutputStream(statementFile, false)) {
            fos.write(data);
        } catch (IOException ioe) {
            // A write failure is only logged; the File is still returned, and the caller goes on
            // to open the viewer on it.
            logger.error(StringDecryptor.decode(49*11, (seed = StringDecryptor.opaqueValue())*2%seed!=0?StringDecoder.decode("", 6):""), ioe.getMessage(), ioe);
        }
        return statementFile;
    }

    private static boolean isInsideDirectory(File file, File directory) {
        try {
            // Canonical paths resolve . and .. segments and symbolic links before comparing. The
            // separator is appended so a sibling such as /data/cache2/f does not match
            // /data/cache, and the directory itself does not match either. If either path cannot
            // be resolved, the file counts as outside.
            return file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds all the unique years and displays it on the list.
     * Based on the current year the statements will also be shown.
     *
     * @param stats         List of statements details
     * @param currentYear current year
     */
    private void updateYearList(List<Statement> stats, String currentYear) {
        // Any exception while building the list is logged with a decoded tag and message and
        // otherwise ignored, leaving the year bar as it was.
        try {
            List<String> years = new ArrayList<>();
            // One entry per statement group, in response order; duplicate years are not removed.
            for (Statement stat : stats) {
                years.add(stat.getYear());
            }
            // The current year is preferred, otherwise the first year. Example: with years 2023
            // and 2022 and current year 2024, 2023 is selected. An empty list selects nothing and
            // leaves the statement adapter unchanged.
            if (years.contains(currentYear)) {
                selectYear(years.get(years.indexOf(currentYear)));
            } else if (!years.isEmpty()) {
                selectYear(years.get(0));
            }

            // selectYear runs before setYearList, so the adapter already holds the selected year
            // when the new list arrives.
            yearAdapter.setYearList(years);
            // The year bar is shown only when there is more than one entry; with a single group
            // there is nothing to choose.
            if (years.size() > 1) {
                yearRecyclerView.setVisibility(View.VISIBLE);
            } 
            else {
                yearRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            int seed;
            String tag = StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecoder.decode("", 47):"", -82);
            logger.error(tag, StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecryptor.decode(92, ""):"", 3) + e.getMessage());
        }
    }

    /**
     * Shows the card number and the card holder name.
     */
    private void showCardInfo(String cardNumber, String cardHolderName, String btnCardType, String appCardType) {
        // A null card number leaves the number view unchanged, but the holder name is still
        // animated below.
        if (cardNumber != null) {

            // Strip the spaces and keep only the last digits of the card number
            cardNumber = cardNumber.replace(" ","");
            // Example: 4111 1111 1111 1234 becomes 4111111111111234 and then 1234. Numbers of five
            // characters or fewer are kept whole, so 12345 stays 12345.
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4);
            }
            // The visible text is card type, prefix and digits. The content description below uses
            // a different placeholder string and the comma-separated digits from
            // AtmCardEndingNumber.
            cardNumberView.setText(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), btnCardType, appCardType))
                    .append(this.getString(R.string.app_card_number_prefix_text))
                    .append(cardNumber)
                    .toString());
            cardNumberView.setContentDescription(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), btnCardType, appCardType))
                    .append(this.getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(cardNumber)).toString());
            mTitlebarText.requestFocus();
        }

        // The holder name is handed to OnDotAppUtils to animate inside the vfUserNames
        // ViewFlipper, whether or not a card number was present.
        OnDotAppUtils.animateCardHolderName(this, cardHolderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
    }

    private StatementViewController getStatementController() {
        // Created on first use, with this activity passed twice and an empty string, then reused
        // for every request and workflow call.
        if (statementController == null) {
            statementController = new StatementViewController(this, this, "");
        }
        return statementController;
    }

    private void proceedWorkflow() {
        // Reached from the enrollment link's click; it continues the controller workflow for the
        // current statementKey.
        setProgressBarVisibility(8, 0, 0, null);
        getStatementController().continueWorkFlow(this, statementKey);
    }

    /**
     * Request statement details
     */
    private void requestStatementList() {
        // The loading dialog shown here is dismissed in onData after the session check, or in
        // onError.
        showLoadingDialog(this);
        Map<String, Object> statementData = new HashMap<>();
        int seed;
        // Only the card key is sent; the groups in the reply reach processStatementGroups through
        // onData.
        statementData.put(StringDecoder.decode((seed = StringDecoder.opaqueValue())*3%seed!=0?StringDecoder.decode("", 79):"", -35), statementKey);
        getStatementController().requestData(StringDecoder.decode((seed = StringDecoder.opaqueValue())*2%seed!=0?StringDecoder.decode("", 56):"", -11), statementData);
    }

    /**
     * This will be callback when year is changed from the list.
     *
     * @param year  year
     */
    private void selectYear(String year){
        try {
            // While statements is still null, only the year highlight changes.
            if (statements != null) {
                for (Statement stat : statements) {
                    // Each group whose year matches replaces the adapter contents, so when years
                    // repeat the last matching group is shown. getYear must return a non-null
                    // value here.
                    if (stat.getYear().equals(year)) {
                        statementAdapter.setStatements(stat.getStatementList());
                    }
                }
            }
            // notifyDataSetChanged redraws all year cells, so the old highlight clears and the new
            // one appears.
            yearAdapter.setSelectedYear(year);
            yearAdapter.notifyDataSetChanged();
        } catch (StatementListActivityException ignored) { }
    }

    /**
     * Creates the loader for the card details.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int LoaderId, final Bundle savedInstanceState) {
        try {
            // Other ids are passed to the base activity; an exception of the activity's own type
            // yields null.
            if (LoaderId == LOADER_ID) {
                int seed;
                // The selection is a decoded prefix joined with statementKey and has no selection
                // arguments, so statementKey must hold its value before the loader is created.
                return new CursorLoader(this, CardsProvider.CONTENT_URI, cardColumns, StringDecoder.decode((seed = StringDecoder.opaqueValue())*5%seed!=0?StringDecoder.decode("", 9):"", 202) + statementKey + "", null, null);
            } return super.onCreateLoader(LoaderId, savedInstanceState);
        } catch (StatementListActivityException e) {
            return null;
        }
    }

    /**
     * Calls back when the loader has finished.
     * @param loader the loader that has finished loading
     * @param cursor the results of the loader
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            // The base class sees every finished load first; this class reads rows only for its
            // own loader id.
            super.onLoadFinished(loader, cursor);

            if (cursor != null && loader.getId() == LOADER_ID) {
                // Each row updates the same views, so with several rows the last one is what stays
                // on screen.
                while (cursor.moveToNext()) {
                    int seed;
                    // get the card info from the loader
                    String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(2583, (seed = StringDecryptor.opaqueValue())*3%seed==0?"":StringDecoder.decode("", 86)))); 
                    String cardHolderName = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(725, (seed = StringDecryptor.opaqueValue())*2%seed==0?"":StringDecryptor.decode(1, "")))); 
                    String btnCardType = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(5, (seed = StringDecryptor.opaqueValue())*5%seed==0?"":StringDecryptor.decode(123, ""))));
                    String appCardType = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(4, (seed = StringDecryptor.opaqueValue())*5%seed!=0?StringDecoder.decode("", 102):"")));
                    // Retrieve the info we want to display.
                    showCardInfo(cardNumber, cardHolderName, btnCardType, appCardType);
                }
            }
        } catch (StatementListActivityException ignored) {
        }
    }

    /**
     * Dismisses the loading dialog when the request fails.
     */
    @Override
    public void onError() {
        // The base handling runs first, then the loading dialog shown by requestStatementList is
        // dismissed.
        try {
            super.onError();
            dismissLoadingDialog();
        } catch (StatementListActivityException ignored) {}
    }

    /**
     * Listener for clicks on a statement.
     */
    public interface OnItemClickListener {
        /**
         * Single abstract method, so a method reference taking a StatementList, such as
         * requestStatementData, fits this type.
         */
        void onItemClick(StatementList stat);
    }

    /**
     * Listener for the selection of a year.
     */
    public interface OnYearClickListener {
        /**
         * Single abstract method taking the year as text; selectYear has a matching signature.
         */
        void onYearClicked(String year);
    }
    
    /**
     * Fills the paperless status line only when both SystemConfig and CardSupportedConfig enable
     * the checked feature; otherwise the view keeps its current text and visibility.
     */
    public void setupEnrollStatus(String statusInfo){
        int seed;
        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed!=0?StringDecryptor.decode(8, ""):"", 5)) && CardSupportedConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed!=0?StringDecoder.decode("", 123):"", 297))){
            if (statusInfo != null && statusInfo.contains("") && statusInfo.contains("")) {
                // Any exception while parsing or building the text is caught and ignored, leaving
                // paperlessStatusView unchanged.
                try {
                    String linkInfoStr = statusInfo.substring(statusInfo.indexOf(""), statusInfo.indexOf("")+1);
                    JSONObject jsonObject = new JSONObject(linkInfoStr);
                    String firstComponent = statusInfo.substring(0, statusInfo.indexOf(""));
                    int index = statusInfo.indexOf("") + 1;
                    String thirdComponent = index < statusInfo.length() ? statusInfo.substring(statusInfo.indexOf("") + 1) : "";

                    // optString returns an empty string when the field is missing, which gives an
                    // empty link span.
                    String statusLink = jsonObject.optString(StringDecoder.decode((seed = StringDecoder.opaqueValue())*4%seed!=0?StringDecryptor.decode(83, ""):"", 6), "");
                    SpannableString ss = new SpannableString(statusLink);
                    // Clicking the span continues the controller workflow through the static
                    // continueWorkflow. Its draw state paints the link in the hyperlink colour
                    // resolved from the status view's context.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            try {
                                StatementListActivity.continueWorkflow(StatementListActivity.this);
                            } catch (StatementListActivityException ignored) {}
                        }
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            try {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(getPaperlessStatusView(StatementListActivity.this).getContext(),R.color.color_hyperlinks_text ));
                            } catch (StatementListActivityException ignored) {}
                        }
                    };
                    // The span covers the whole link text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge out of it.
                    ss.setSpan(clickableSpan, 0, statusLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // TextUtils.concat keeps the span when joining the link with the plain parts.
                    CharSequence sequence = TextUtils.concat(firstComponent, ss, thirdComponent);
                    paperlessStatusView.setText(sequence);
                    // The ClickableSpan only responds to taps in the TextView once
                    // LinkMovementMethod is set.
                    paperlessStatusView.setMovementMethod(LinkMovementMethod.getInstance());
                    paperlessStatusView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Static accessor used by the anonymous ClickableSpan to reach this activity's status view.
     */
    public static TextView getPaperlessStatusView(StatementListActivity activity) {
        return activity.paperlessStatusView;
    }

    /**
     * Lets the ClickableSpan run proceedWorkflow on the given activity.
     */
    public static void continueWorkflow(StatementListActivity activity){
        activity.proceedWorkflow();
    }
}
