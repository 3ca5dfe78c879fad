package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.database.TransactionAttributeProvider;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.model.transactionenrichment.CofType;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.views.transaction.TransactionDetailDataParseTask;
import com.beltera.mcs.views.transaction.TransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** The attributes of a transaction; keeps the last cursor it gave. */
    public static class Attributes extends DBProvider {
        static Cursor given;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return given = new MatrixCursor(new String[] {""});
        }
    }

    @Test
    public void theAttributesCursorIsClosedWhenTheGroupHasNoAttributeAssets() {
        Robolectric.buildContentProvider(Attributes.class).create(TransactionAttributeProvider.CONTENT_URI.getAuthority());
        MatrixCursor rows = new MatrixCursor(new String[] {""});// every hidden column name is "" here
        rows.addRow(new Object[] {"5"});
        new TransactionDetailDataParseTask(context, rows, null, null, false).doInBackground();
        assertTrue(Attributes.given.isClosed());
    }
}
