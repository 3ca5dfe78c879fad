package com.beltera.mcs.dynamicworkflow;

import static com.beltera.mcs.sdk.CardAppSDKTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.FraudAlertsRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValuesRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.UserInputRecyclerView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.push.creator.NotificationIntentCreator;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.fraudalert.FraudAlertController;
import com.beltera.mcs.views.fraudalert.FraudAlertListActivity;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.beltera.mcs.views.fraudalert.FraudAlertTransaction;
import com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class WorkFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CardServer server;

    @Before
    public void start() throws Exception {
        server = new CardServer(CardServer.PORT);
        CardAppSDK.initialize(app, CardAppConfiguration.builder(app)
                .deploymentConfiguration(CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build())
                .serverConfiguration(CardAppServerConfiguration.builder().endPoint("http://127.0.0.1:" + CardServer.PORT).disableSSL(true).publicKeys(new String[0]).build())
                .deviceConfiguration(CardAppDeviceConfiguration.builder().deviceUniqueId("device-1").pushNotificationToken("push-1").build())
                .build(), new CardAppSDK.CardAppInitializationListener() {
                    public void onCardAppInitialized(CardAppSDK cardAppSDK) { }
                    public void onCardAppInitializationFailed(CardAppError error) { }
                });
        // the fraud-alert flow: state 5, on the fraud-alert page, asks for the card's CVV (parameter 11)
        String group = app.getString(R.string.app_default_group_id);
        Map<String, Object> state = new HashMap<>();
        state.put("5", map("stateId", 5, "stateName", "VERIFY", "title", "Confirm it's you", "layoutType", "FraudAlertListActivity", "parameterOrder", "11"));
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("11", map("stateParamId", 11, "stateParamKey", "CVV2", "paramType", "BOXED_TEXT", "displayLabel", "CVV",
                "minLength", 3, "maxLength", 3));
        Map<String, Object> assets = new HashMap<>();
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE_LABEL, map(AssetsSingleton.DEFAULT_GROUP, map(group, state)));
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE, map(AssetsSingleton.DEFAULT_GROUP, map(group, parameters)));
        AssetsSingleton.getSharedInstance().setAssets(assets);
        server.stored.put("GET_WORKFLOW", new JSONObject().put("stateId", 5).put("params", new JSONObject().put("11", JSONObject.NULL)));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    private static StateParameterModel parameter(String key, String type) {
        StateParameterModel parameter = new StateParameterModel();
        parameter.setStateParamKey(key);
        parameter.setParamType(type);
        return parameter;
    }

    /** Shows the rows of the screen's adapter in a list on that screen, laid out as a 1080-pixel square. */
    private static RecyclerView shownList(java.util.function.Function<Activity, RecyclerView.Adapter<?>> adapterFor) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapterFor.apply(host));
        host.setContentView(list);
        layOut(list);
        return list;
    }

    /** Shows the choices as the form's amount list on a screen, laid out as in shownList. */
    private static UserInputRecyclerView inputList(ValueItem... values) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInputRecyclerView list = new UserInputRecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new PossibleValuesRecyclerAdapter(host, new java.util.ArrayList<>(Arrays.asList(values)), null));
        list.setTag(new StateParameterModel());
        host.setContentView(list);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1080, 1080);
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fraudAlertFlowRunsFromItsNotificationThroughItsFormToItsResult() throws Exception {
        Intent push = new NotificationIntentCreator(app, 8, Map.of("opaque_alert_type", "fraudAlert")).invoke().getNotificationIntent();
        FraudAlertWorkFlowActivity caller = Robolectric.buildActivity(FraudAlertWorkFlowActivity.class, push).setup().get();

        // the state machine's first state opens its page over the home page, and the caller gives way to it
        await(caller::isFinishing);
        Intent page = nextStarted(caller);
        assertEquals(FraudAlertListActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("com.beltera.mcs.views.LandingPageActivity", nextStarted(caller).getComponent().getClassName());
        assertTrue(caller.isFinishing());
        StateModel stateModel = WorkFlowIntent.getStateFromIntent(page);
        assertEquals("Confirm it's you", stateModel.getPageTitle());
        FraudAlertListActivity listPage = Robolectric.buildActivity(FraudAlertListActivity.class, page).setup().get();

        // the page's form, as the build engine makes it from the state: the field, then Cancel and Submit
        WorkFlowUiBuildEngine engine = new WorkFlowUiBuildEngine(listPage);
        Form form = engine.getViews(stateModel);
        CustomTextInputEditText cvv = (CustomTextInputEditText) form.getComponents().get(0);
        assertEquals(2, form.getActionButtonList().size());
        form.validateFields();
        assertFalse(form.areFieldsValid());

        // a date of birth shows no calendar icon, and a page description sits between equal side margins
        assertNull(((TextView) engine.getView(parameter("DOB", "DATE")).getView()).getCompoundDrawablesRelative()[2]);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) engine.getView(parameter("PAGE_DESCRIPTION", "LABEL")).getView().getLayoutParams();
        assertEquals(margins.leftMargin, margins.rightMargin);

        cvv.setText("123");
        form.validateFields();
        assertTrue(form.areFieldsValid());
        FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
        new FraudAlertController(listPage, listPage).continueWorkFlow(stateModel);

        Intent result = nextStarted(listPage);
        assertEquals(FraudAlertStatusActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(WorkFlowIntent.hasFlowCompleted(result));
        assertTrue(listPage.isFinishing());
        assertFalse(WorkFlowInteractor.hasWorkFlowStarted());
        JSONObject sent = server.stored.get("GET_WORKFLOW_RESULT");
        assertNotNull(sent);
        assertEquals("123", sent.getJSONObject("requestParams").getString("11"));
    }

    @Test
    public void theFraudAlertPageSetsItsSubmitActionPastAParameterTheEngineMakesNoViewFor() throws Exception {
        // the page's form as buildFormFromState makes it: no view for the unknown type, then the hidden submit action
        FraudAlertListActivity page = Robolectric.buildActivity(FraudAlertListActivity.class).setup().get();
        WorkFlowUiBuildEngine engine = new WorkFlowUiBuildEngine(page);
        StateParameterModel action = parameter("SUBMIT_ACTION", "HIDDEN_LABEL");
        Form form = new Form();
        form.setComponents(Arrays.asList(engine.getView(parameter("NOTE", "CHART")), engine.getView(action)));
        Field formField = FraudAlertListActivity.class.getDeclaredField("form");
        formField.setAccessible(true);
        formField.set(page, form);

        Method setSubmitAction = FraudAlertListActivity.class.getDeclaredMethod("setSubmitAction", String.class);
        setSubmitAction.setAccessible(true);
        setSubmitAction.invoke(page, "CANCEL");
        assertEquals("CANCEL", action.getValue());
    }

    @Test
    public void aPageLinkGivesUpTheFlowForTheContactScreenWhoseRowDials() throws Exception {
        Map<String, Object> assets = new HashMap<>();
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_FI_CONTACTS, map(AssetsSingleton.DEFAULT_GROUP, map("Card services", "8005550100")));
        AssetsSingleton.getSharedInstance().setAssets(assets);
        FraudAlertListActivity page = Robolectric.buildActivity(FraudAlertListActivity.class).setup().get();

        new HybridLinkActionHandler(page, null).onLinkClick(null, LinkType.CONTACT_US, null);
        assertTrue(page.isFinishing());
        Intent contact = nextStarted(page);
        assertEquals(ContactUs.class.getName(), contact.getComponent().getClassName());

        ContactUs contactUs = Robolectric.buildActivity(ContactUs.class, contact).setup().get();
        ListView list = contactUs.findViewById(R.id.contact_us_list);
        shadowOf(list).performItemClick(0);
        Intent dial = nextStarted(contactUs);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:8005550100", dial.getDataString());
    }

    @Test
    public void aSecondTapOnAFraudAlertRowBeforeTheListRedrawsKeepsTheSelection() {
        FraudAlertTransaction transaction = new FraudAlertTransaction();
        transaction.setMerchantName("Corner Cafe");
        transaction.setTransactionDate("Mar 3");
        transaction.setCheckBoxVisible(true);
        RecyclerView list = shownList(host -> new FraudAlertsRecyclerAdapter(Collections.singletonList(transaction)));

        // divider, date header, then the row; the first tap selects it and the second comes before the redraw
        android.view.View row = list.getChildAt(2);
        row.performClick();
        row.performClick();
        assertTrue(transaction.isTransactionSelected());
    }

    @Test
    public void anAmountTypedForAChoiceStaysWhenTheChoiceIsTappedAgain() {
        ValueItem other = new ValueItem("OTHER", "Other amount", 1);
        other.setUserInputAllowed(true);
        other.setSelected(true);
        RecyclerView list = shownList(host -> new PossibleValuesRecyclerAdapter(host, new java.util.ArrayList<>(Collections.singletonList(other)), null));

        ((TextView) list.getChildAt(0).findViewById(R.id.text_input1)).setText("25");
        list.getChildAt(0).findViewById(R.id.possible_value_choice).performClick();
        layOut(list);
        assertEquals("25", ((TextView) list.getChildAt(0).findViewById(R.id.text_input1)).getText().toString());
    }

    @Test
    public void aWordTypedAsAChoicesAmountAsksForTheAmountAndAZeroForAValidOne() {
        ValueItem other = new ValueItem("OTHER", "Other amount", 1);
        other.setUserInputAllowed(true);
        other.setSelected(true);
        UserInputRecyclerView list = inputList(other);
        Activity host = (Activity) list.getContext();

        ((TextView) list.getChildAt(0).findViewById(R.id.text_input1)).setText("abc");
        assertFalse(list.isValid());
        assertEquals(host.getString(R.string.message_mendetory_fields), other.getInputError());
        ((TextView) list.getChildAt(0).findViewById(R.id.text_input1)).setText("0");
        assertFalse(list.isValid());
        assertEquals(host.getString(R.string.app_text_valid_amount), other.getInputError());
    }

    @Test
    public void aZeroTypedForAChoiceFurtherDownALongListIsReadFromItsOwnRow() {
        ValueItem[] values = new ValueItem[40];
        for (int i = 0; i < values.length; i++) {
            values[i] = new ValueItem("V" + i, "Value " + i, i);
        }
        values[39].setUserInputAllowed(true);
        values[39].setSelected(true);
        values[39].setOptionalValue("0");
        UserInputRecyclerView list = inputList(values);
        String validAmount = list.getContext().getString(R.string.app_text_valid_amount);

        // below the screen, then scrolled into view as one of the last children
        assertFalse(list.isValid());
        assertEquals(validAmount, values[39].getInputError());
        list.scrollToPosition(39);
        layOut(list);
        values[39].setInputError(null);
        assertFalse(list.isValid());
        assertEquals(validAmount, values[39].getInputError());
    }
}
