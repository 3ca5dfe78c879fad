package com.beltera.mcs.views.dynamiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DynamicLinkUiHandlerTest {

    private static DynamicLink link(String type, String key, String label) {
        DynamicLink link = new DynamicLink();
        link.setLinkType(type);
        link.setLinkDisplayKey(key);
        link.setLinkLabel1(label);
        return link;
    }

    @Test
    public void aPageGroupShowsItsTitleAndABannerPerLinkThatOpensTheLink() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(settings);
        container.addView(new TextView(settings));
        DynamicLinkPageGroup group = new DynamicLinkPageGroup();
        group.setGroupLabel("Offers");
        DynamicLink rewards = link("BANNER", "rewards", "Rewards");
        group.setDynamicLinks(Arrays.asList(rewards, link("BANNER", "travel", "Travel")));
        AtomicReference<DynamicLink> opened = new AtomicReference<>();

        DynamicLinkUiHandler.getInstance().addDynamicGroupViewToViewPosition(settings, 0, true, true, container, group,
                (dynamicLink, component) -> opened.set(dynamicLink));

        ViewGroup groupView = (ViewGroup) container.getChildAt(0);
        assertEquals(4, groupView.getChildCount());
        assertEquals("Offers", ((TextView) groupView.getChildAt(0)).getText().toString());
        assertEquals("Rewards", ((TextView) groupView.getChildAt(1).findViewById(R.id.tv_label)).getText().toString());
        groupView.getChildAt(1).performClick();
        assertSame(rewards, opened.get());
    }

    @Test
    public void aLinkIsFoundByItsTypeAndDisplayKey() {
        DynamicLink travel = link("BANNER", "travel", "Travel");
        DynamicLinkPageGroup group = new DynamicLinkPageGroup();
        group.setDynamicLinks(Arrays.asList(link("BANNER", "rewards", "Rewards"), travel));
        java.util.List<DynamicLinkPageGroup> links = Arrays.asList(group);

        assertSame(travel, DynamicLinkUiHandler.getInstance().getDynamicLink("BANNER", "travel", links));
        assertNull(DynamicLinkUiHandler.getInstance().getDynamicLink("OVERLAY", "", links));
    }

    @Test
    public void aReplyWithAMessageCodeButNoParametersIsStillKeptForThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicLinkJavaScriptInterface bridge = new DynamicLinkJavaScriptInterface(page, new WebView(page));
        Map<String, Object> response = new HashMap<>();
        response.put("responseStatus", new HashMap<>(Map.of("responseCode", 0, "messageCode", "CARD_LOCKED")));

        new DynamicLinkScriptCallback(bridge, "onRewards", false).onResponse(response, null);
        assertTrue(new File(page.getCacheDir(), "onRewards.json").exists());
    }

    @Test
    public void newAssetsAreSavedWhenTheStoredOnesHoldNoAssetEntry() {
        // the hidden keys are all "" in this build: the file, the key, the asset list and its entry
        Context context = Robolectric.buildActivity(Activity.class).get();
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "{\"x\":\"1\"}").commit();
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", new HashMap<>(Map.of("theme", "dark")));
        ArrayList<HashMap<String, Object>> list = new ArrayList<>(Arrays.asList(entry));
        HashMap<String, Object> assets = new HashMap<>();
        assets.put("", list);

        DynamicLinkAssetHandler.getInstance().saveAssetData(context, assets);

        assertTrue(DynamicLinkAssetHandler.getInstance().getAssetData(context).contains("dark"));
    }
}
