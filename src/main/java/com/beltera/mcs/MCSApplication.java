/*
 * Keeps a static reference to the running Application, installs MultiDex while attaching the base
 * context, and wires lifecycle tracking at startup. onCreate adds a CardAppLifeCycleOwner observer
 * to the process lifecycle and registers a CardAppActivityLifeCycleCallback for activity events.
 * It then builds a string from a prefix and the login button text and drops it.
 */
package com.beltera.mcs;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class MCSApplication extends Application {
    public static final String TAG = "";

    /**
     * Null until onCreate calls setInstance; both accessors are synchronized on the class, so
     * readers see the stored value.
     */
    private static MCSApplication instance;

    private static synchronized void setInstance(MCSApplication application){
        instance = application;
    }

    public static synchronized MCSApplication getInstance(){
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        try{
            super.attachBaseContext(base);
            // Runs after super.attachBaseContext so the context is attached. An
            // MCSApplicationNullPointerException from either call is swallowed and startup
            // continues.
            MultiDex.install(this);
        }catch(MCSApplicationNullPointerException e){
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String appendFlag = "0";
        // Every flag here is parsed from "0", so each flag test is false and its else branch runs.
        // For example, initFlag is 0, so setInstance and ProcessLifecycleOwner.get execute.
        int initFlag = Integer.parseInt("0");
        int prefixStep = 5;
        String fallbackFlag = "0";
        Resources resources = null;
        String lifecycleFlag;
        int lifecycleStep;
        LifecycleOwner processOwner;
        if (initFlag != 0) {
            lifecycleFlag = "0";
            lifecycleStep = 5;
            processOwner = null;
        } else {
            setInstance(this);
            processOwner = ProcessLifecycleOwner.get();
            lifecycleStep = 2;
            lifecycleFlag = "0";
        }
        Lifecycle lifecycle;
        CardAppLifeCycleOwner owner;
        int registerStep;
        // lifecycleStep is 2 here, so the process lifecycle and a new CardAppLifeCycleOwner are
        // always obtained.
        if (lifecycleStep != 0) {
            lifecycle = processOwner.getLifecycle();
            owner = new CardAppLifeCycleOwner();
            registerStep = 0;
            lifecycleFlag = "0";
        } else {
            registerStep = lifecycleStep + 6;
            lifecycle = null;
            owner = null;
        }
        int registerFlag = Integer.parseInt(lifecycleFlag);
        int builderStep = 4;
        CardAppActivityLifeCycleCallback callback;
        Application application;
        if (registerFlag != 0) {
            registerStep += 7;
            callback = null;
            application = null;
        } else {
            // registerStep goes from 0 to 4 in this branch, which makes the next test true and
            // registers the activity callbacks.
            lifecycle.addObserver(owner);
            callback = new CardAppActivityLifeCycleCallback();
            registerStep += 4;
            application = this;
        }
        int prefixKey = 1;
        int tagKey;
        if (registerStep != 0) {
            application.registerActivityLifecycleCallbacks(callback);
            // tagKey only feeds the choice of tagSeed just below.
            tagKey = StringDecoder.split();
        } else {
            tagKey = 1;
        }
        String tagSeed = tagKey * 2 % tagKey == 0 ? ""
                : StringDecryptor.equals(4, "");
        String builderFlag;
        if (Integer.parseInt("0") != 0) {
            builderFlag = "0";
            builderStep = 9;
        } else {
            // The returned string is not kept.
            StringDecoder.split(tagSeed, 9);
            builderFlag = "0";
        }
        StringBuilder builder;
        if (builderStep != 0) {
            builder = new StringBuilder();
            builderFlag = "0";
        } else {
            builder = null;
        }
        int prefixFactor;
        int prefixDivisor;
        if (Integer.parseInt(builderFlag) != 0) {
            prefixFactor = 1;
            prefixDivisor = 1;
        } else {
            prefixKey = StringDecoder.split();
            prefixFactor = 3;
            prefixDivisor = prefixKey;
        }
        String prefix;
        // prefixKey comes from StringDecoder.split() above. The chosen prefix is then passed
        // through split with 1197, and prefixStep becomes 11, so the append below runs.
        if (prefixKey * prefixFactor % prefixDivisor != 0) {
            prefix = StringDecryptor.equals(58, "");
        } else {
            prefix = "";
        }
        if (Integer.parseInt("0") != 0) {
            fallbackFlag = "0";
        } else {
            prefix = StringDecoder.split(prefix, 1197);
            prefixStep = 11;
        }
        if (prefixStep != 0) {
            builder.append(prefix);
            resources = getResources();
        } else {
            appendFlag = fallbackFlag;
        }
        if (Integer.parseInt(appendFlag) == 0) {
            // appendFlag is still "0", so the login button text is appended after the prefix,
            // using the resources fetched just above.
            builder.append(resources.getString(R.string.app_landing_login_button));
        }
        // The built string is discarded; nothing from this chain is stored.
        builder.toString();
    }
}
