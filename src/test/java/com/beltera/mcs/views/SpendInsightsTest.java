package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.database.MySpendTransactionOperation;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.TrendMySpendGraphBuilder;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.syleto.graph.myspend.charts.BarChart;
import com.syleto.graph.myspend.charts.PieChart;
import com.syleto.graph.myspend.listener.PieChartClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chartdata.BarDataSet;
import chartdata.SliceDataSet;
import chartrenderer.BarSelection;

@RunWith(RobolectricTestRunner.class)
public class SpendInsightsTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    @Test
    public void theCategoryAndTrendPagesShowTheInsightsOfTheCardServer() throws Exception {
        MySpendActivity spend = screens.start(MySpendActivity.class);
        PieChart pie = spend.findViewById(R.id.category_graph);
        CardScreens.await(() -> pie.getData() != null && pie.getData().getDataSetByIndex(0).getEntryCount() == 2);

        // this month's categories, the largest spend first and selected
        SliceDataSet slices = pie.getData().getDataSetByIndex(0);
        assertEquals("GROCERY", slices.getEntryForIndex(0).getLabel());
        assertEquals("GAS", slices.getEntryForIndex(1).getLabel());
        TextView total = spend.findViewById(R.id.total_spend_amount_lb);
        TextView category = spend.findViewById(R.id.graph_sub_lb);
        assertEquals("$42.10", total.getText().toString());
        assertEquals("GROCERY", category.getText().toString());

        // a tap on the other slice (left of the centre, the pie starting at the top) selects its category
        float x = pie.getWidth() / 2f - pie.getRadius() * 0.8f;
        float y = pie.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        CardScreens.idle();
        assertEquals("$30.00", total.getText().toString());
        assertEquals("GAS", category.getText().toString());

        // a tap in the hole is told to the inner-circle listener and selects no slice
        int[] holeTaps = {0};
        pie.setInnerCircleClickListener(new PieChartClickListener() {
            public void onInnerCircleClick() { holeTaps[0]++; }
            public void onOuterClick() { }
            public void onSliceClick() { }
        });
        pie.dispatchTouchEvent(MotionEvent.obtain(now + 500, now + 500, MotionEvent.ACTION_DOWN, pie.getWidth() / 2f, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now + 500, now + 550, MotionEvent.ACTION_UP, pie.getWidth() / 2f, y, 0));
        CardScreens.idle();
        assertEquals(1, holeTaps[0]);
        assertEquals("GAS", category.getText().toString());

        // the trend: the last six months, this one with both spends
        BarChart trend = spend.findViewById(R.id.bar_chart);
        BarDataSet bars = trend.getData().getDataSetByIndex(0);
        assertEquals(6, bars.getEntryCount());
        assertEquals(72.10f, bars.getEntryForIndex(5).getY(), 0.001f);
        assertEquals(0f, bars.getEntryForIndex(4).getY(), 0f);
        assertTrue(screens.requested("GET_INSIGHTS"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)// the icon's pixels are drawn
    public void aClusterIconOfABitmapIsDrawnWithItsTransparency() {
        Bitmap opaque = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        opaque.eraseColor(Color.RED);
        BitmapDrawable icon = new BitmapDrawable(screens.app.getResources(), opaque);
        icon.setAlpha(102);// as MySpendClusterIconGenerator.setDrawable sets it
        assertEquals(102, Color.alpha(MySpendClusterIconGenerator.drawableToBitmap(icon).getPixel(0, 0)));
    }

    @Test
    public void aTrendOfOneMonthDrawsAndSelectsThatMonth() {
        MonthlyInsight month = new MonthlyInsight();
        month.setMonth("Jan");
        TrendGraphData data = new TrendGraphData(Collections.singletonList(month), Collections.singletonList(12.5f),
                Collections.singletonList("Jan"), 12.5f, false);
        BarChart trend = new BarChart(screens.app, null);

        new TrendMySpendGraphBuilder(screens.app).setTrendGraph(trend).setTrendGraphData(data)
                .setGradientColor(1, 2).setGradientNegativeColor(3, 4).buildGraph();
        assertEquals(1, trend.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("Jan", BarSelection.getLabel());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTransactionWithoutATimestampIsStillLoaded() {
        MatrixCursor rows = new MatrixCursor(new String[] {""});// every hidden column name is "" here
        rows.addRow(new Object[] {null});
        Object loaded = new MySpendTransactionOperation(101, null, rows, 0, "", new ArrayList<>()).doInBackground(screens.app);
        assertEquals(0L, ((List<OndotTransaction>) loaded).get(0).getTransDate());
    }
}
