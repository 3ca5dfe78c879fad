package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.YearListAdapter;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class StatementsTest {

    @Test
    public void theYearChipsMarkTheChosenYearAndReportATap() {
        Context context = RuntimeEnvironment.getApplication();
        YearListAdapter years = new YearListAdapter(context, Arrays.asList("2025", "2026"));
        AtomicReference<String> tapped = new AtomicReference<>();
        years.setOnItemClick(tapped::set);
        years.setSelectedYear("2026");
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(years);
        list.layout(0, 0, 1000, 1000);

        OndotBrandedButton first = list.getChildAt(0).findViewById(R.id.button_year);
        OndotBrandedButton second = list.getChildAt(1).findViewById(R.id.button_year);
        assertEquals("2025", first.getText().toString());
        assertFalse(first.isButtonPrimary());
        assertTrue(second.isButtonPrimary());
        list.getChildAt(0).performClick();
        assertEquals("2025", tapped.get());
    }
}
