/*
 * A request to show a fragment as an overlay, picked up by NavigationManager.showSubView. The
 * request holds either a ready Fragment, or a fragment class plus an argument Bundle, along with
 * animation settings. showSubView reads getFragment, getBundle and getAnimation to build its
 * fragment transaction.
 */
package com.q2.app.core.events.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bugsnag.android.Bugsnag;

public class ShowSubViewEvent {

    private static final String TAG = "ShowSubViewEvent";

    private Boolean animated;
    private int animation;
    private Bundle bundle;
    private Class<?> fragmentClass;
    private Fragment fragment;


    @Deprecated
    public ShowSubViewEvent(Class<?> fragmentClass, Bundle bundle) {
        this.fragment = null;
        this.animated = true;
        this.animation = 1;
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
    }

    @Deprecated
    public ShowSubViewEvent(Class<?> fragmentClass, Bundle bundle, Boolean animated, int animation) {
        this.fragment = null;
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
        this.animated = animated;
        this.animation = animation;
    }

    /**
     * bundle and fragmentClass stay null here. getFragment returns the given fragment, and
     * getBundle returns null, so no arguments are set.
     */
    public ShowSubViewEvent(Fragment fragment, Boolean animated, int animation) {
        this.fragment = fragment;
        this.animated = animated;
        this.animation = animation;
    }

    public int getAnimation() {
        return animation;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Built from a class, each call uses the class's no-argument constructor. If that throws, the
     * error goes to Bugsnag and null is returned, which showSubView treats as nothing to show.
     */
    public Fragment getFragment() {
        if (fragment == null) {
            // A new instance is created from the class on every call
            Fragment newFragment = null;
            try {
                newFragment = (Fragment) fragmentClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                Bugsnag.notify(e);
            }
            return newFragment;
        }
        return fragment;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public Boolean isAnimated() {
        return animated;
    }
}
