package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.TransactionDetailsFragment;
import com.beltera.mcs.views.transaction.TransactionRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailTest {
    private CardScreens screens;

    @Before
    public void start() throws Exception {
        screens = new CardScreens();
        screens.signIn();
    }

    @After
    public void stop() {
        screens.stop();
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
