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

import xb.m_2;

public class NavigationManager {

    private static final String TAG = "NavifationManager";

    private AppCompatActivity mContext;

    /**
     * Registers with the default bus on construction, so the bus holds this instance and, through
     * it, the activity.
     */
    public NavigationManager(AppCompatActivity context) {
        mContext = context;
        ObserverBus.getInstance().registerToDefault(this);
    }

    @m_2
    public void closeSubView(CloseSubViewEvent event) {

        try {

            // "overlay" and "initial" are the tags shared with showSubView. With no "overlay"
            // fragment the event is ignored.
            Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag("overlay");

            if (fragment != null) {

                Fragment initialFrag = mContext.getSupportFragmentManager().findFragmentByTag("initial");

                FragmentTransaction ft = mContext.getSupportFragmentManager().q();

                if (event.getAnimated()) {
                    FragAnimations.setTransactionAnimation(ft, event.getAnimation());
                }

                ft.r(fragment);

                ft.l();

                mContext.getSupportFragmentManager().i0();

                // The second transaction runs 300 ms later on the Looper of the calling thread, so
                // this method must be called on a thread with a Looper. It runs after this method
                // has returned, so the surrounding try does not catch its exceptions.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Looked up again because the fragments may have changed during the delay.
                        Fragment initialFrag = getActivity(NavigationManager.this).getSupportFragmentManager().findFragmentByTag("initial");
                        FragmentTransaction ft = getActivity(NavigationManager.this).getSupportFragmentManager().q();

                        FragAnimations.setTransactionAnimation(ft, 2);

                        if (initialFrag != null) {
                            if(MainActivity.webFrag != null){
                                ft.p(MainActivity.webFrag);
                            }
                            ft.z(initialFrag);
                        } else {
                            ft.h(MainActivity.webFrag);
                            ft.z(MainActivity.webFrag);
                        }
                        ft.l();

                        getActivity(NavigationManager.this).getSupportFragmentManager().i0();

                    }
                }, 300);

            }
        } catch (Exception e) {
            Bugsnag.notify(e);
        }

    }

    public static AppCompatActivity getActivity(NavigationManager manager) {
        return manager.mContext;
    }

    @m_2
    public void showSubView(ShowSubViewEvent event) {

        Fragment prevFragment = mContext.getSupportFragmentManager().findFragmentByTag("overlay");
        Fragment initialFrag = mContext.getSupportFragmentManager().findFragmentByTag("initial");
        Fragment containerFrag = mContext.getSupportFragmentManager().findFragmentById(R.id.container);

        FragmentTransaction ft = mContext.getSupportFragmentManager().q();

        // The animation is set before the null check, and the early return below leaves this
        // transaction uncommitted.
        FragAnimations.setTransactionAnimation(ft, event.getAnimation());

        Fragment fragment = event.getFragment();
        if (fragment == null) {
            return;
        }
        try {
            if (event.getBundle() != null) {
                // setArguments throws once the fragment's state has been saved. The catch reports
                // that, and the remaining steps are skipped.
                fragment.setArguments(event.getBundle());
            }

            if (prevFragment != null) {
                ft.r(prevFragment);
            }

            if(initialFrag !=null){
                ft.p(initialFrag);
            }

            if(containerFrag !=null){
                ft.p(containerFrag);
            }
            // Tagging the new fragment "overlay" makes it the prevFragment of the next showSubView
            // and the fragment closeSubView looks for.
            ft.c(R.id.container, fragment, "overlay").l();

        } catch (Exception e) {
            Bugsnag.notify(e);
        }
        mContext.getSupportFragmentManager().i0();
    }

}
