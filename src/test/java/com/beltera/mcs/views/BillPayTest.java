package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static com.beltera.mcs.views.CardScreens.stopOf;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.handlers.NavigationViewActionHandler;
import com.beltera.mcs.views.paymentpayoff.PaymentAutoPayoffDetailsActivity;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountDetailsActivity;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountListActivity;
import com.beltera.mcs.views.paymentpayoff.PaymentPayoffReplaceAccount;
import com.beltera.mcs.views.paymentpayoff.PaymentPayoffResultActivity;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BillPayTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    @Test
    public void aWorkflowPagesManageAccountsRowOpensTheCardsFundingAccountsAndTheDetailPagesStopAtTheirHiddenInflaterNames() {
        PaymentPayoffReplaceAccount page = Robolectric.buildActivity(PaymentPayoffReplaceAccount.class).get();
        StateModel state = new StateModel(new State(), null);
        state.setCardReferenceId("1001");

        new NavigationViewActionHandler(page, state).onLinkClick(null, NavigationType.NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT, null);

        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentFundingAccountListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1001", list.getStringExtra(WorkFlowIntent.EXTRA_CARD_REFERENCE_ID));
        assertEquals("buildUserInterface", stopOf(PaymentFundingAccountListActivity.class, list));
        // an account's details and the autopay details
        assertEquals("buildUserInterface", stopOf(PaymentFundingAccountDetailsActivity.class,
                new Intent(screens.app, PaymentFundingAccountDetailsActivity.class)));
        assertEquals("buildUserInterface", stopOf(PaymentAutoPayoffDetailsActivity.class,
                new Intent(screens.app, PaymentAutoPayoffDetailsActivity.class)));
    }

    @Test
    public void theFundingAccountAndAutopayPagesFocusTheirTitleOnTheMainThreadWhenAccessibilityIsOn() throws Exception {
        AccessibilityManager accessibility = (AccessibilityManager) screens.app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Class<? extends BaseActivity> screenClass : List.of(PaymentFundingAccountListActivity.class,
                PaymentFundingAccountDetailsActivity.class, PaymentAutoPayoffDetailsActivity.class)) {
            // the page's title, shown in a window; the pages stop before their own content in this build
            ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(screenClass);
            assertThrows(RuntimeException.class, controller::create);
            BaseActivity screen = controller.get();
            LinearLayout content = new LinearLayout(host);
            TextView first = new TextView(host);
            first.setText("Back");
            first.setFocusableInTouchMode(true);
            content.addView(first);
            TextView title = new TextView(host);
            title.setText("Funding accounts");
            title.setFocusableInTouchMode(true);
            content.addView(title);
            host.setContentView(content);
            first.requestFocus();
            screen.mTitlebarText = title;
            List<Integer> sent = new CopyOnWriteArrayList<>();
            title.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View view, int eventType) {
                    sent.add(eventType);
                }
            });

            // a second later the title is focused and announced; off the main thread the window refuses the focus
            screenClass.getMethod("onPostResume").invoke(screen);
            CardScreens.await(() -> sent.contains(AccessibilityEvent.TYPE_VIEW_FOCUSED));
            assertTrue(screenClass.getSimpleName(), title.isFocused() && sent.contains(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        }
    }

    @Test
    public void theFundingAccountAndAutopayPagesEndTheThreadOfTheirDelayedTitleFocusOnceItHasRun() throws Exception {
        for (Class<? extends BaseActivity> screenClass : List.of(PaymentFundingAccountListActivity.class,
                PaymentFundingAccountDetailsActivity.class, PaymentAutoPayoffDetailsActivity.class)) {
            ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(screenClass);
            assertThrows(RuntimeException.class, controller::create);
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            screenClass.getMethod("onPostResume").invoke(controller.get());
            List<Thread> started = Thread.getAllStackTraces().keySet().stream()
                    .filter(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")).collect(Collectors.toList());
            assertEquals(screenClass.getSimpleName(), 1, started.size());
            // each resume used to leave an idle scheduler thread behind for good
            started.get(0).join(3000);
            assertFalse(screenClass.getSimpleName(), started.get(0).isAlive());
        }
    }

    @Test
    public void theFundingAccountListsDoneButtonStartsThePaymentWithTheSelectedAccount() throws Exception {
        screens.server.stored.put("GET_WORKFLOW", new JSONObject().put("stateId", 7).put("params", new JSONObject()));
        ActivityController<PaymentFundingAccountListActivity> controller = Robolectric.buildActivity(PaymentFundingAccountListActivity.class);
        assertThrows(RuntimeException.class, controller::create);
        PaymentFundingAccountListActivity list = controller.get();
        // the done button as the one-time payment tab leaves it (its tag, the payment's kind, is hidden in this build)
        Button done = new Button(list);
        done.setTag("");
        for (Object[] field : new Object[][] {{"doneButton", done}, {"selectedFundingAccountId", "FA1"}}) {
            Field declared = PaymentFundingAccountListActivity.class.getDeclaredField((String) field[0]);
            declared.setAccessible(true);
            declared.set(list, field[1]);
        }

        list.onClick(done);
        screens.awaitRequest("");
        assertTrue(screens.server.requests.stream().filter(r -> r.path.equals("/")).findFirst().get().body.contains("\"FA1\""));
    }

    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    @Test
    public void theReplaceAccountFlowSendsTheNewAccountAndEndsOnItsResultPage() throws Exception {
        // the card server's flow: state 7 is the replace-account page, asking for the new funding account (21)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String group = host.getString(R.string.app_default_group_id);
        Map<String, Object> assets = new HashMap<>();
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE_LABEL, map(AssetsSingleton.DEFAULT_GROUP, map(group,
                map("7", map("stateId", 7, "stateName", "REPLACE", "title", "Replace account", "layoutType", "PaymentPayoffReplaceAccount", "parameterOrder", "21")))));
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE, map(AssetsSingleton.DEFAULT_GROUP, map(group,
                map("21", map("stateParamId", 21, "stateParamKey", "FUNDING_ACCOUNT_ID", "paramType", "TEXT", "displayLabel", "Account")))));
        AssetsSingleton.getSharedInstance().setAssets(assets);
        screens.server.stored.put("GET_WORKFLOW", new JSONObject().put("stateId", 7).put("params", new JSONObject().put("21", JSONObject.NULL)));
        WorkFlowConfig config = WorkFlowConfig.builder(host).moduleId("").opId("").groupId(group).appToken("app").fiToken("fi")
                .resultPage(PaymentPayoffResultActivity.class).cardReferenceId("1001").build();
        WorkFlowInteractor.init(host.getApplication(), host, config, new WorkFlowApiClientHandler(host, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(host, AssetsSingleton.getSharedInstance()), new WorkFlowUpdateListener() {
                    public void onResponse(Map<String, Object> response) { }
                    public void onError(McsApiResponse<?> response) { }
                    public void onError(int errorCode, String errorMessage) { }
                    public void progressedToNextState(String nextState) { }
                }).getNextState(null);
        Intent[] started = new Intent[1];
        CardScreens.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PaymentPayoffReplaceAccount.class.getName(), started[0].getComponent().getClassName());
        assertEquals("buildUserInterface", stopOf(PaymentPayoffReplaceAccount.class, started[0]));

        // what the page's submit does with the filled form
        PaymentPayoffReplaceAccount page = Robolectric.buildActivity(PaymentPayoffReplaceAccount.class, started[0]).get();
        StateModel state = WorkFlowIntent.getStateFromIntent(started[0]);
        state.getStateParameterList().get(0).setValue("FA2");
        new PaymentPayoffViewController(page, page).continueWorkFlow(state);

        Intent[] result = new Intent[1];
        CardScreens.await(() -> (result[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("FA2", screens.server.stored.get("GET_WORKFLOW_RESULT").getJSONObject("requestParams").getString("21"));
        assertNotNull(result[0]);
        assertEquals(PaymentPayoffResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertTrue(WorkFlowIntent.hasFlowCompleted(result[0]));
        assertEquals("buildUserInterface", stopOf(PaymentPayoffResultActivity.class, result[0]));
    }
}
