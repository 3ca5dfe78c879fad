/*
 * Subscribes to navigation events on the ObserverBus and carries them out on the activity's
 * fragment manager. Fragments are found by the tags "overlay" (the sub view shown) and "initial"
 * (the base screen), plus whatever fills R.id.container and MainActivity.webFrag. showSubView
 * hides the base fragments, removes the previous overlay and adds the new one as "overlay".
 * closeSubView removes the overlay, then 300 ms later shows "initial", or the web fragment if
 * "initial" is missing. The constructor registers the instance on the bus, so it receives events
 * from then on.
 */
package com.q2.app.core.managers;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bugsnag.android.Bugsnag;
import com.q2.app.core.R;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.FragAnimations;

import org.greenrobot.eventbus.Subscribe;

public class NavigationManager {

    private static final String TAG = "NavifationManager";

    private AppCompatActivity mContext;

    public NavigationManager(AppCompatActivity context) {
        mContext = context;
        // From this point, ShowSubViewEvent and CloseSubViewEvent posted to the default bus reach
        // the two @Subscribe methods.
        ObserverBus.getInstance().registerToDefault(this);
    }

    @Subscribe
    public void closeSubView(CloseSubViewEvent event) {

        try {

            Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag("overlay");

            // With no overlay present there is nothing to close, and the event is ignored.
            if (fragment != null) {

                Fragment initialFrag = mContext.getSupportFragmentManager().findFragmentByTag("initial");

                FragmentTransaction ft = mContext.getSupportFragmentManager().beginTransaction();

                // The exit animation is applied only when the event asks for one.
                if (event.getAnimated()) {
                    FragAnimations.setTransactionAnimation(ft, event.getAnimation());
                }

                ft.remove(fragment);

                ft.commit();

                // Runs the removal right away, so the overlay is gone before the delayed step
                // reveals the base screen.
                mContext.getSupportFragmentManager().executePendingTransactions();

                // The base screen is revealed 300 ms later in a separate transaction that always
                // uses animation 2. The Runnable reaches the activity through getActivity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Fragment initialFrag = getActivity(NavigationManager.this).getSupportFragmentManager().findFragmentByTag("initial");
                        FragmentTransaction ft = getActivity(NavigationManager.this).getSupportFragmentManager().beginTransaction();

                        FragAnimations.setTransactionAnimation(ft, 2);

                        // When "initial" exists, the web fragment is hidden behind it. Otherwise
                        // the web fragment is reattached and shown in its place.
                        if (initialFrag != null) {
                            if(MainActivity.webFrag != null){
                                ft.hide(MainActivity.webFrag);
                            }
                            ft.show(initialFrag);
                        } else if (MainActivity.webFrag != null) {
                            ft.attach(MainActivity.webFrag);
                            ft.show(MainActivity.webFrag);
                        }
                        ft.commit();

                        getActivity(NavigationManager.this).getSupportFragmentManager().executePendingTransactions();

                    }
                }, 300);

            }
        } catch (Exception e) {
            // Any failure during closing goes to Bugsnag instead of crashing the event delivery.
            Bugsnag.notify(e);
        }

    }

    /**
     * A static accessor the delayed Runnable uses to reach mContext.
     */
    public static AppCompatActivity getActivity(NavigationManager manager) {
        return manager.mContext;
    }

    @Subscribe
    public void showSubView(ShowSubViewEvent event) {

        Fragment prevFragment = mContext.getSupportFragmentManager().findFragmentByTag("overlay");
        Fragment initialFrag = mContext.getSupportFragmentManager().findFragmentByTag("initial");
        Fragment containerFrag = mContext.getSupportFragmentManager().findFragmentById(R.id.container);

        FragmentTransaction ft = mContext.getSupportFragmentManager().beginTransaction();

        // The animation is set before the fragment is resolved. If the fragment turns out to be
        // null, the begun transaction is simply dropped without a commit.
        FragAnimations.setTransactionAnimation(ft, event.getAnimation());

        Fragment fragment = event.getFragment();
        // Null means ShowSubViewEvent could not instantiate the fragment class, so nothing changes
        // on screen.
        if (fragment == null) {
            return;
        }
        try {
            if (event.getBundle() != null) {
                // Bundle arguments are set before the fragment is added.
                fragment.setArguments(event.getBundle());
            }

            // Only one overlay exists at a time, because the previous one is removed in the same
            // transaction that adds the new one.
            if (prevFragment != null) {
                ft.remove(prevFragment);
            }

            if(initialFrag !=null){
                ft.hide(initialFrag);
            }

            if(containerFrag !=null){
                ft.hide(containerFrag);
            }
            // The "overlay" tag is what closeSubView and the next showSubView look up.
            ft.add(R.id.container, fragment, "overlay").commit();

        } catch (Exception e) {
            Bugsnag.notify(e);
        }
        // Runs even when the try block failed, flushing whatever transaction was committed so the
        // screen updates now.
        mContext.getSupportFragmentManager().executePendingTransactions();
    }

}
