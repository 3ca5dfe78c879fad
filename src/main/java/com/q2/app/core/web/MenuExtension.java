/*
 * Links the web menu to the native drawer through the event bus. onMessage turns the page's JSON
 * into a DrawerEvent, posts it as a sticky event and remembers the instance id for replies.
 * onEvent handles DrawerEvent actions. On SELECTED it closes any open native sub view, handles
 * logoff, and then either opens an SDK UI module through injected JavaScript or posts node ids
 * back to the page. On ADD it prunes menu callbacks. The static nativeContentOpen flag is shared
 * by all instances and toggled by sub-view show and close events.
 */
package com.q2.app.core.web;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;
import com.q2.app.core.models.DrawerItem;
import com.q2.app.core.mrdc.MrdcValidator;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.module_interfaces.WebViewExtension;
import com.q2.sdk_interfaces.UIModule;

import java.util.ArrayList;
import java.util.Hashtable;

import org.greenrobot.eventbus.Subscribe;

public class MenuExtension extends WebViewExtension
{
    private static final String TAG = "MenuExtension";
    private static String name = "menu";
    /**
     * Static, so every instance reads and writes the same flag.
     */
    public static Boolean nativeContentOpen = false;
    private Context context;

    private Gson gson = new Gson();

    /**
     * The instance id that onEvent's replies are posted to; it is updated by each onMessage.
     */
    private int messageInstanceID = 0;

    public MenuExtension(Context context, WebView webView)
    {
        super(MenuExtension.name, webView);
        this.context = context;

        ObserverBus.getInstance().registerToDefault(this);
    }

    /**
     * Of the callbacks whose script contains the goToMenu marker, only the one with the highest
     * key is kept; all other callbacks stay. Example: keys 3, 7 and 9, where 3 and 7 hold the
     * marker, leaves 7 and 9.
     */
    private void cleanupMenuCallbacks()
    {
        Hashtable<Integer, String> tempCallbacks = new Hashtable<Integer, String>();
        int latestKey = 0;

        for (Integer item : callbacks.keySet())
        {
            if (callbacks.get(item).contains("window.goToMenu(data[\"nodeId\"]") && item > latestKey)
            {
                latestKey = item;
            }
        }

        for (Integer item : callbacks.keySet())
        {
            if (item == latestKey)
            {
                tempCallbacks.put(item, callbacks.get(item));
            }
            else if (!callbacks.get(item).contains("window.goToMenu(data[\"nodeId\"]"))
            {
                tempCallbacks.put(item, callbacks.get(item));
            }
        }

        // Filling a new table and swapping it in avoids changing callbacks while its key set is
        // being iterated.
        callbacks = tempCallbacks;
    }

    /**
     * True when SdkModuleStore returns a UIModule for the route. Class lookup or cast failures
     * count as not a module, as does a null route.
     */
    private boolean isModule(String route)
    {
        if (route == null)
        {
            return false;
        }

        UIModule uiModule = null;
        try
        {
            uiModule = SdkModuleStore.INSTANCE.getUIModule(route);
        }
        catch (ClassCastException e)
        {

        }
        catch (ClassNotFoundException e)
        {

        }

        return uiModule != null;
    }

    @Override
    public void onMessage(int instanceId, String input)
    {
        DrawerEvent event = gson.fromJson(input, DrawerEvent.class);
        logDrawerItems(event);
        // Posting sticky means subscribers that register later still receive the most recent
        // drawer event.
        ObserverBus.getInstance().postStickyToDefault(event);
        messageInstanceID = instanceId;
    }

    private void logDrawerItems(DrawerEvent event)
    {
        for (DrawerItem item : event.getDrawerItems())
        {
            if (item != null && item.getUnreadCount() != 0)
            {
                String action = "Event Action:" + event.getAction().toString();
                String unread = "Unread Count: " + item.getUnreadCount();
            }
        }
    }

    @Subscribe
    public void onEvent(DrawerEvent event)
    {
        if (event.getAction() == DrawerEvent.Action.SELECTED)
        {
            // Selecting any item while native content is open closes it and clears the
            // MrdcValidator account list and instance.
            if (nativeContentOpen)
            {
                nativeContentOpen = Boolean.FALSE;
                MrdcValidator mrdcValidator = MrdcValidator.getInstance();

                if (mrdcValidator != null) {
                    mrdcValidator.setAccountList(null);
                    mrdcValidator.resetValidatorInstance();
                }

                ObserverBus.getInstance().postToDefault(new CloseSubViewEvent(nativeContentOpen));
            }
            String stringifiedDrawerObject = "";

            ArrayList<DrawerItem> drawerItems = event.getDrawerItems();
            // Every item is scanned for a logoff route. The first match signals LOGGEDOFF and sets
            // the reply to {"route": "logoff"}.
            if (drawerItems != null && drawerItems.size() > 0)
            {
                for (DrawerItem d : drawerItems)
                {
                    if (d != null)
                    {
                        if (d.getRoute() != null && d.getRoute().contentEquals("logoff"))
                        {
                            ObserverBus.getInstance().postToDefault(new LoginEvent(LoginEvent.LoginAction.LOGGEDOFF));
                            stringifiedDrawerObject = "{ \"route\": \"logoff\" }";
                            break;
                        }
                    }
                }
            }

            // Only the first item is treated as the selection.
            DrawerItem selectedItem = (drawerItems != null && drawerItems.size() > 0) ? drawerItems.get(0) : null;

            if (selectedItem != null)
            {
                boolean hasInterrupts = selectedItem.getInterrupts() != null && selectedItem.getInterrupts().size() > 0;
                String route = selectedItem.getRoute();

                // The single & evaluates isModule even when interrupts exist. An item with
                // interrupts always takes the reply path, even if its route is a module.
                if (!hasInterrupts & isModule(route))
                {
                    String itemJson = selectedItem.getItemAsJsonString(context);
                    // The route and the item's JSON are spliced directly into the script text run
                    // in the page.
                    String menuItemString = "__MOB.modules.open(\"" + route + "\"," + itemJson + ");";
                    ObserverBus.getInstance().postToDefault(new RunJavascriptEvent(menuItemString));
                }
                else
                {
                    // A logoff reply found above is kept. Otherwise the reply carries node ids,
                    // e.g. {"nodeId": 12, "parentNodeId": 3}. If the first item is a module
                    // without interrupts, the module path runs instead and no logoff reply is
                    // posted.
                    if (!stringifiedDrawerObject.contains("logoff"))
                    {
                        stringifiedDrawerObject = "{ \"nodeId\": " + selectedItem.getNodeId() + ", \"parentNodeId\": " + selectedItem.getParentNodeId() + " }";
                    }

                    postMessage(messageInstanceID, stringifiedDrawerObject, false);
                }
            }
        }
        else if (event.getAction() == DrawerEvent.Action.ADD)
        {
            // Each ADD prunes the goToMenu callbacks down to the newest one.
            cleanupMenuCallbacks();
        }
    }

    @Subscribe
    public void onCloseSubViewEvent(CloseSubViewEvent event)
    {
        nativeContentOpen = Boolean.FALSE;
    }

    @Subscribe
    public void onShowSubViewEvent(ShowSubViewEvent event)
    {
        nativeContentOpen = Boolean.TRUE;
    }
}
