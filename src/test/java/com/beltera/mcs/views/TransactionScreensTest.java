package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.TransactionDetailsFragment;
import com.beltera.mcs.views.transaction.TransactionRepository;
import com.beltera.mcs.views.transaction.TransactionsListsFragment;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.custom.CustomStreetViewFragment;
import com.beltera.mcs.views.transaction.custom.MapViewFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    private CardServer.Request lastRequest() {
        return screens.server.requests.get(screens.server.requests.size() - 1);
    }

    @Test
    public void theListOpensWithItsPurchasesTabAndAsksTheServerForTheFirstPage() throws Exception {
        TransactionActivity list = screens.start(TransactionActivity.class);
        screens.awaitRequest("GET_TRANSACTION_LIST");

        TabLayout tabs = list.findViewById(R.id.transaction_tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals(list.getString(R.string.app_transaction_purchases_option_text), tabs.getTabAt(0).getText().toString());
        assertTrue(lastRequest().body, lastRequest().body.contains("\"startIndex\":0") && lastRequest().body.contains("\"endIndex\":20"));
    }

    @Test
    public void theRecreatedListShowsTheRowsItParses() throws Exception {
        ActivityController<TransactionActivity> controller = Robolectric.buildActivity(TransactionActivity.class).setup();
        screens.awaitRequest("GET_TRANSACTION_LIST");
        controller.recreate();
        CardScreens.idle();
        TransactionActivity list = controller.get();

        ArrayList<BaseActivity.ListItem> rows = new ArrayList<>();
        rows.add(list.new TransactionHeader("Today", list));
        list.onTransactionListItemsDataParsed(rows);
        TransactionsListsFragment tab = (TransactionsListsFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransactionsListsFragment).findFirst().get();
        assertEquals(1, ((ListView) tab.getView()).getAdapter().getCount());
    }

    @Test
    public void aSearchByDateSendsOnlyTheDateCriteria() throws Exception {
        TransactionSearchActivity search = screens.start(TransactionSearchActivity.class);
        View dates = TransactionSearchActivity.getDateContainer(search);
        assertEquals(View.GONE, dates.getVisibility());

        ((Spinner) search.findViewById(R.id.search_type)).setSelection(1);
        CardScreens.idle();
        assertEquals(View.VISIBLE, dates.getVisibility());
        assertEquals(View.GONE, TransactionSearchActivity.getAmountContainer(search).getVisibility());
        ((EditText) search.findViewById(R.id.search_from_date)).setText("01/01/2026");
        ((EditText) search.findViewById(R.id.search_amount)).setText("42.10");
        search.findViewById(R.id.search_button).performClick();
        screens.awaitRequest("GET_TRANSACTION_LIST");

        String body = lastRequest().body;
        assertTrue(body, body.contains("\"fromDate\":\"01\\/01\\/2026\"") || body.contains("\"fromDate\":\"01/01/2026\""));
        assertTrue(body, !body.contains("42.10"));
    }

    @Test
    public void theMapTellsItsListenerWhenATouchStartsAndEnds() {
        MapViewFragment map = new MapViewFragment();
        List<Boolean> touches = new ArrayList<>();
        map.setListener(touches::add);
        View wrapper = map.new TouchableWrapper(screens.app);
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(Arrays.asList(true, false), touches);
    }

    @Test
    public void theStreetViewHoldsThePanoramaThatIsGivenTheMerchantsPlace() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout mapContainer = new FrameLayout(page);
        mapContainer.setId(R.id.include_merchant_mapview_switch);
        page.setContentView(mapContainer);
        new MapController(new FrameLayout(page), mapContainer, page, page.getSupportFragmentManager())
                .processMap(MapController.MapViewType.STREET);
        CustomStreetViewFragment street = (CustomStreetViewFragment) page.getSupportFragmentManager().findFragmentById(mapContainer.getId());
        assertNotNull(street.getStreetView());
    }

    @Test
    public void theDetailPageBindsItsViewsAndStopsAtItsHiddenPositionKey() {
        OndotTransaction transaction = new OndotTransaction();
        transaction.setTransactionReferenceId("3001");
        List<OndotTransaction> transactions = new ArrayList<>();
        transactions.add(transaction);
        TransactionRepository.get().setTransactionData(transactions, false);

        // the pager hands the page its position under one name and the page reads another (hidden)
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(TransactionDetailActivity.class));
        assertEquals("showMerchantName", CardScreens.stopOf(stop, TransactionDetailsFragment.class));
    }
}
