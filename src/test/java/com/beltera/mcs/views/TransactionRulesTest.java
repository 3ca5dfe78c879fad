package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.model.transactionenrichment.CofType;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.views.transaction.TransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void merchantHoursShowOneLinePerGivenDayInWeekOrder() {
        MerchantHour hours = new MerchantHour();
        hours.setFriday(new String[][]{{"09:00", "12:00"}, {"13:00", "17:00"}});
        hours.setMonday(new String[][]{{"08:00", "18:00"}});
        hours.setSaturday(new String[0][]);

        assertEquals("Monday: 08:00 - 18:00\nFriday: 09:00 - 12:00, 13:00 - 17:00",
                TransactionUtils.getDisplayHours(context, hours));
    }

    @Test
    public void alertTextsAreTheLabelsOfTheBitsSetEachWithTheSeparator() {
        List<Object> alerts = Arrays.asList(Collections.singletonMap(StateParameter.KEY_STATE_PARAM_DISPLAY_LABEL, "Online"),
                Collections.singletonMap(StateParameter.KEY_STATE_PARAM_DISPLAY_LABEL, "Abroad"),
                Collections.singletonMap(StateParameter.KEY_STATE_PARAM_DISPLAY_LABEL, "Over limit"));
        TransactionUtils utils = new TransactionUtils();

        assertEquals("Online,Over limit,", utils.getAlertText(alerts, "5", "", "", "0", context));
        assertEquals("", utils.getAlertText(alerts, "not a bitmap", "", "", "0", context));
        assertEquals("ATM,ONLINE,", utils.getControlDenialText("ATM, ONLINE", "", "", "0", context));
        assertEquals("", utils.getControlDenialText(null, "", "", "0", context));
        assertEquals(0, utils.getTagPosition(-3));
    }

    @Test
    public void aCardOnFileTypeIsReadIgnoringCaseAndAnUnknownOneIsEmpty() {
        assertEquals(CofType.RECURRING, CofType.fromString("recurring"));
        assertEquals(CofType.COF, CofType.fromString("COF"));
        assertEquals(CofType.EMPTY, CofType.fromString(null));
        assertEquals(CofType.EMPTY, CofType.fromString("subscription"));
    }
}
