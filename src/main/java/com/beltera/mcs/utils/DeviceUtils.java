/*
 * Gathers device checks into one helper: build tags, file presence and a spawned command for
 * isDeviceRooted, reflective probes of app and settings state for checkDashODebug, weighted
 * system, file, signature and construction probes for checkDashOEmulator, stack and mapped-file
 * scans for checkDashOHook, plus a static dark-mode query. Instance methods share a stored Context
 * and boolean flags. setDebugEnabled(Context), setHookEnabled(Context) and isDeviceRooted(Context)
 * store the Context before running, and the reflective checks read it back through
 * getApplicationContext. Most class names, member names, paths and constants come from
 * StringDecryptor and StringDecoder at runtime and are reached through reflection.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtils {
    /**
     * Reports whether Build.TAGS contains a decoded substring. A null TAGS value yields false
     * rather than throwing.
     */
    private static boolean hasTestKeys() {
        boolean found = false;
        String tags = Build.TAGS;
        if (tags != null) {
            found = tags.contains(StringDecryptor.decrypt(46, ""));
        }
        return found;
    }

    /**
     * Returns true as soon as any decoded path exists on the file system. The loop stops at the
     * first hit, and false means no path was found.
     */
    private static boolean hasSuBinary() {
        boolean found = false;
        String[] paths = {
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 3),
                StringDecoder.decode("", -21),
                StringDecoder.decode("", 4),
                StringDecoder.decode("", 615),
                StringDecoder.decode("", 3),
                StringDecoder.decode("", 55),
                StringDecoder.decode("", 82),
                StringDecoder.decode("", 663)
        };
        for (String p : paths) {
            if (new File(p).exists()) { found = true; break; }
        }
        return found;
    }
    /**
     * Runs a decoded two-element command and counts at least one line of standard output as
     * positive. Any exception, including a command that cannot start, leaves the result false. The
     * finally block destroys any process that was started so it does not outlive the check.
     */
    private static boolean runSuCheck() {
        boolean ok = false;
        Process process = null;
        try {
            Runtime r = Runtime.getRuntime();
            String[] cmd  = new String[]{
                    StringDecryptor.decrypt(147, ""),
                    StringDecryptor.decrypt(5, "")
            };
            process = r.exec(cmd);
            ok = hasOutputLine(process);
        } catch (Exception e) {

        } finally {
            if (process != null){
                process.destroy();
            }
        }
        return ok;
    }
    /**
     * Static, so it is shared by every instance; checkRootMethod4 is its only reader.
     */
    private static boolean rooted = false;
    /**
     * These instance flags keep the last outcome of each check so the getters can report it
     * without running the probes again.
     */
    private boolean emulatorFlag = false;
    private boolean debugFlag = false;
    private boolean hookFlag = false;
    private void setEmulatorFlag(boolean isEmulator) {
        try{
            this.emulatorFlag = isEmulator;
        }catch(Exception e){}
    }
    public void setDebugEnabled(boolean isDebug) {
        try{
            this.debugFlag = isDebug;
        }catch(Exception e){}
    }
    public void setHookEnabled(boolean isHook) {
        try{
            this.hookFlag = isHook;
        }catch(Exception e){}
    }
    /**
     * This Context is used by the reflective checks; it is assigned only by
     * setDebugEnabled(Context), setHookEnabled(Context) and isDeviceRooted(Context).
     */
    private Context context;
    /**
     * Stores the Context, then runs checkDashODebug and discards its return value; the outcome
     * stays in debugFlag, where isDebugEnabled and debugCheckDasho read it.
     */
    public void setDebugEnabled(Context context) {
        this.context = context;
        checkDashODebug();
    }
    /**
     * Same pattern as setDebugEnabled(Context), but this one returns the hookFlag that
     * checkDashOHook just set.
     */
    public boolean setHookEnabled(Context context) {
        this.context = context;
        checkDashOHook();
        return hookFlag;
    }
    /**
     * Blocks until the first line or the end of the stream arrives, and returns true only when a
     * line is read. Try-with-resources closes the reader, and an IOException counts as no output.
     */
    private static boolean hasOutputLine(Process process) {
        boolean result = true;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            result = in.readLine() != null;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * Detects if Dark Mode is enabled.
     * <p>
     * Mode is enabled if dark_mode is enabled and provided
     * Context is configured for Dark Mode.
     *
     * @param context The Context
     *
     * @return <code>true</code> if dark mode is enabled and
     *         the Context is configured
     *         for Dark Mode.
     */
    public static boolean isDarkModeEnabled(final Context context){
        // This false is the result on every path that never reaches the night-mode switch.
        boolean value = false;
        boolean dark_modes_enabled = false ;
        try{
            // The feature flag comes from CardAppSDK in SDK mode and from the app's dark_mode
            // boolean resource otherwise; an exception from either source returns false.
            if (OnDotAppUtils.isSDKMode()) {
                dark_modes_enabled = CardAppSDK.getInstance().getDarModeSupported() ;
            } else {
                dark_modes_enabled = MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.dark_mode);
            }
        }catch(Exception e){
            return value;
        }
        // Night mode counts only when the feature flag is on and the given Context has resources;
        // a null Context gives false.
        if (dark_modes_enabled && context != null && context.getResources() != null) {
            // Masking uiMode keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED falls to
            // default and yields false, just like UI_MODE_NIGHT_NO.
            switch (context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    return true;
                case Configuration.UI_MODE_NIGHT_NO:
                default:
                    return false;
            }
        }
        return value;
    }

    public void checkDashORoot(){
    }

    public boolean checkRootMethod4(){
        return rooted;
    }

    public boolean debugCheckDasho(){
        return debugFlag;
    }
    public Context getApplicationContext() { return context; }

    public boolean isDebugEnabled(){ return debugFlag; }

    /**
     * Stores the Context, then joins four checks with short-circuit OR. Evaluation stops at the
     * first true, so runSuCheck spawns its process only when the tag and path checks both return
     * false.
     */
    public boolean isDeviceRooted(Context context) {
        this.context = context;
        checkDashORoot();
        return hasTestKeys() || hasSuBinary() || runSuCheck() || checkRootMethod4();
    }

    public boolean isHookEnabled() { return hookFlag; }

    public void setDebugFlag(boolean isDebug ) {
        try{
            this.debugFlag = isDebug;
        }catch(Exception e){}
    }

    public void setHookFlag(boolean isHook) {
        try{
            this.hookFlag = isHook;
        }catch(Exception e){}
    }

    /**
     * Sets debugFlag from a series of reflective probes and returns it. Any positive probe result
     * or any error counts as true. False is reached only when every probe in the second block
     * succeeds and reports nothing.
     */
    public boolean checkDashODebug() {

        boolean retDETECTED;
        try {
            // This first probe calls a decoded class's static no-arg method and casts the result
            // to Boolean.
            Class<?> clABI = Class.forName(StringDecryptor.decrypt(-52, ""));
            Method methodDETECTED = clABI.getMethod(StringDecryptor.decrypt(2135, ""));
            retDETECTED = (Boolean) methodDETECTED.invoke(null);
        } catch (Exception e) {
            // A failed lookup counts as detected
            retDETECTED = true;
        }

        if (retDETECTED) {

            setDebugFlag(true);
        } else {

            setDebugFlag(false);
        }

        // The second block relies on a Context stored earlier. With a null Context, Method.invoke
        // on an instance method throws, and the catch below turns that into true.
        try {

            Context ctx = getApplicationContext();

            Class<?> clADI = Class.forName(StringDecryptor.decrypt(1833, ""));
            Method m1 = clADI.getMethod(StringDecryptor.decrypt(323, ""));

            // The invoked method's result is cast to ApplicationInfo. A set FLAG_DEBUGGABLE bit
            // ends the method with true at once.
            boolean debuggable =  (0 != (((ApplicationInfo)m1.invoke(ctx)).flags & ApplicationInfo.FLAG_DEBUGGABLE));

            if (debuggable) {
                setDebugFlag(true);
                return debugFlag;
            }

            Class<?> clContext = Class.forName(StringDecryptor.decrypt(3, ""));
            // Gets an object from the Context through a decoded no-arg method; it becomes the
            // first argument of the static lookups that follow.
            Object contextValue = clContext.getMethod(StringDecryptor.decrypt(6, "")).invoke(ctx);
            int sdkInt = Build.VERSION.SDK_INT;

            Class<?> cl = Class.forName(StringDecryptor.decrypt(102, ""));
            Method m = cl.getMethod(StringDecryptor.decrypt(2209, ""), new Class<?>[]{Class.forName(StringDecryptor.decrypt(-92, "")), Class.forName(StringDecryptor.decrypt(15, "")), int.class});
            // Static lookup that takes that object, a decoded key and a default of 0. Any nonzero
            // result means enabled: a result of 1 sets the flag and returns, while 0 moves on.
            int developmentSettingsEnabled = (Integer) m.invoke(null, contextValue, StringDecryptor.decrypt(54, ""), 0);

            if (developmentSettingsEnabled != 0) {
                setDebugFlag(true);
                return debugFlag;
            }

            // The extra lookup runs only on API level 30 or higher. Below that, a zero first
            // lookup goes straight to setDebugFlag(false).
            if (sdkInt >= 30) {
                Class<?> cl2 = Class.forName(StringDecryptor.decrypt(4, ""));
                Method m2 = cl2.getMethod(StringDecryptor.decrypt(6, ""), new Class<?>[]{Class.forName(StringDecryptor.decrypt(28, "")), Class.forName(StringDecryptor.decrypt(-67, "")), int.class});
                int secondSettingEnabled = (Integer) m2.invoke(null, contextValue, StringDecryptor.decrypt(3843, ""), 0);

                if (secondSettingEnabled != 0) {
                    setDebugFlag(true);
                    return debugFlag;
                }
            }

            // Reached only when the ApplicationInfo check and every lookup for this API level
            // report nothing.
            setDebugFlag(false);
        } catch (Exception e) {
            // Any reflective failure in this block counts as positive, whether a class or method
            // is not found, a cast fails or an invocation throws.
            setDebugFlag(true);
        }

        return debugFlag;

    }

    /**
     * Adds weighted scores from independent probes and sets emulatorFlag when the total is at
     * least 100. Each weight is 100 plus a small fraction, so one hit alone crosses the threshold.
     * For example, if only the second file probe succeeds the score is 100.00390625 and the result
     * is true; with no hits the score stays 0 and the result is false. Failures outside the inner
     * catches escape through sneakyThrow.
     */
    public boolean checkDashOEmulator() {

        double score = 0;

        try{

            // Reads a public static String field of a decoded class and compares it
            // case-insensitively with each piece of a decoded list, stopping at the first match.
            Class<?> cl = Class.forName(StringDecoder.decode("",139));
            Field field1 = cl.getField(StringDecoder.decode("",279));

            String str = (String) field1.get(null);
            String [] tests = StringDecoder.decode("",2021).split("");
            for (String test : tests) {
                if (test.equalsIgnoreCase(str)) {

                    score += 100.125;
                    break;
                }
            }

            Field field2 = cl.getField( StringDecoder.decode("",-30));

            String str2 = (String) field2.get(null);
            tests = StringDecoder.decode("",-74).split("");
            for (String pipes : tests) {
                if (pipes.equalsIgnoreCase(str2)) {

                    score += 100.0625;
                    break;
                }
            }

            // This probe matches by prefix rather than equality. A null field value throws
            // NullPointerException, which escapes through sneakyThrow.
            Field field3 = cl.getField( StringDecoder.decode("",1617));
            String str3 = (String) field3.get(null);
            tests = StringDecoder.decode("",48).split("");
            for (String pipe : tests) {
                if (str3.startsWith(pipe)) {

                    score += 100.0625;
                    break;
                }
            }


            // Gets an object from a static no-arg call, then calls its one-String method with a
            // decoded key. The String result is split, and each piece is compared exactly with a
            // decoded value; a null result throws at split and escapes as well.
            Class<?> clSystemProperty = Class.forName(StringDecoder.decode("",319));
            Object invokedClass = clSystemProperty.getMethod( StringDecoder.decode("",28)).invoke(null);
            Class<?> c = Class.forName(StringDecoder.decode("",5));
            Method method = c.getMethod(StringDecoder.decode("",-28),Class.forName(StringDecoder.decode("",429)));
            String abi = (String) method.invoke(invokedClass,StringDecoder.decode("",1711));

            tests = abi.split("");
            for (String jmri : tests) {


                if (jmri.equals( StringDecoder.decode("",6))) {

                    score += 100.015625;
                    break;

                }
            }


            // Each decoded path is tested through a no-arg Boolean method resolved by reflection,
            // and each adds its own weight.
            String path = StringDecoder.decode("",114);
            final File file = new File(path);

            Class<?> clFile = Class.forName(StringDecoder.decode("",3721));

            if ( (Boolean) clFile.getMethod( StringDecoder.decode("",129)).invoke(file)) {
                score += 100.0078125;
            }

            path = StringDecoder.decode("",3);
            final File file1 = new File(path);
            Class<?> clFile1 = Class.forName(StringDecoder.decode("",72));
            if ((Boolean) clFile1.getMethod( StringDecoder.decode("",5)).invoke(file1)) {
                score += 100.00390625;
            }

            // The signature probe has its own try, so a missing Context, a failed lookup or any
            // reflective error is swallowed and adds nothing.
            try {

                PackageManager pm = getApplicationContext().getPackageManager();

                // Calls Method.invoke reflectively. It resolves a (String, int) method on the
                // PackageManager, invokes it with a decoded string and the int 64, and casts the
                // result to PackageInfo.
                PackageInfo info = (PackageInfo)Method.class.getMethod(StringDecoder.decode("",741), Object.class, Object[].class).invoke(pm.getClass().getMethod(StringDecoder.decode("",1035), String.class, int.class), pm, new Object[]{StringDecoder.decode("",23), new Integer(64)});

                if (info != null) {
                    Signature[] arrayOfSignature = info.signatures;
                    // For each signature, its bytes are parsed by a CertificateFactory into a
                    // Certificate, and a Principal is taken from that certificate. A Boolean
                    // method called with a decoded argument then decides a match; the first match
                    // adds the weight and ends the loop.
                    for (Signature sig : arrayOfSignature) {


                        byte[] input = (byte[]) Class.forName(StringDecoder.decode("",5)).getMethod(StringDecoder.decode("",5)).invoke(sig);
                        ByteArrayInputStream cert_stream = new ByteArrayInputStream(input);

                        CertificateFactory cert_factory = (CertificateFactory) Class.forName(StringDecoder.decode("",19)).getMethod(StringDecoder.decode("",123), String.class).invoke(null, StringDecoder.decode("",21));
                        Certificate cert_certificate = cert_factory.generateCertificate(cert_stream);

                        Principal cert_principal = (Principal) Class.forName(StringDecoder.decode("",6)).getMethod(StringDecoder.decode("",23)).invoke(cert_certificate);
                        Method method1 =  Class.forName(StringDecoder.decode("",10)).getMethod(StringDecoder.decode("",-63));

                        Object thisSIG = method1.invoke(cert_principal);
                        Method method2 = Class.forName(StringDecoder.decode("",51)).getMethod(StringDecoder.decode("",-17),Class.forName(StringDecoder.decode("",-25)));

                        boolean jmri = (Boolean)(method2.invoke(thisSIG, StringDecoder.decode("",2601)));

                        if (jmri) {
                            score += 100.03125;
                            break;
                        }

                    }
                }
            } catch (Exception e) {
            }

            // The one-argument constructor of a decoded class. Each feature entry is passed to it,
            // and whether construction succeeds, or how it fails, is the signal.
            Constructor<?> cl1 = Class.forName(StringDecoder.decode("",4)).getDeclaredConstructor(Class.forName(StringDecoder.decode("",62)));
            String[] allFeatures = new String[3];
            String[] featuresSets = new String[3];

            allFeatures[0] = StringDecoder.decode("",969);
            featuresSets[0] = StringDecoder.decode("",86);

            allFeatures[1] = "";
            featuresSets[1] = StringDecoder.decode("",-103);

            allFeatures[2] = StringDecoder.decode("",4);
            featuresSets[2] = StringDecoder.decode("",-5);

            // Once set, this flag also ends the outer loop over the three groups.
            boolean hasFeatureEM = false;

            // Each group is flagged when one entry can be opened or the entries fail with differing error codes
            for (int j = 0; j < 3 && !hasFeatureEM; j++) {

                String featuresSet = featuresSets[j];

                String[] features = featuresSet.split("");
                int countFeatures = features.length;
                // A value of -1 means no error code has been recorded yet for this group.
                int someVar = -1;

                for (int i = 0; i < countFeatures; i++) {
                    Object obj;
                    try {
                        obj = cl1.newInstance(features[i]);
                    } catch (Exception e) {

                        // newInstance wraps the constructor's exception in an
                        // InvocationTargetException. getCause returns that exception, and an int
                        // field with a decoded name is read from that exception's own cause.
                        Throwable throwable = e.getCause();
                        Throwable caused;

                        if (throwable != null && (caused = throwable.getCause()) != null) {
                            try {
                                int featureVal = caused.getClass().getField(StringDecoder.decode("",122)).getInt(caused);

                                // The first code is stored, and a later entry whose code differs
                                // flags the group: codes 5, 5, 7 store 5, then 7 differs, so the
                                // group is flagged. A negative code is stored, but the >= 0 tests
                                // still treat it as unrecorded.
                                if (someVar >= 0) {
                                    if (someVar != featureVal) {

                                        hasFeatureEM = true;
                                        break;

                                    }
                                } else {
                                    someVar = featureVal;

                                }
                            } catch (Exception e2) {
                            }
                        }
                        // Failed entries skip the success path below.
                        continue;
                    }

                    // A successful construction flags the group at once; a decoded no-arg method
                    // is invoked on the object first, and its errors are ignored.
                    try {
                        Class.forName(StringDecoder.decode("",-1)).getMethod(StringDecoder.decode("",5)).invoke(obj);
                    } catch (Exception e) {
                    }
                    hasFeatureEM = true;
                    break;
                }

                // Control probe, run when every entry failed with a common recorded code: the
                // group string plus a random UUID is constructed. If that fails with a different
                // code the group is flagged; for example, entries at 5 and a control at 7 flag it.
                // A successful control construction or a matching code does not.
                if (!hasFeatureEM && someVar >= 0) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        Object obj = cl1.newInstance(featuresSet.concat(uuid));
                        try {
                            Class.forName(StringDecoder.decode("",147)).getMethod(StringDecoder.decode("",46)).invoke(obj);
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        Throwable throwable = e.getCause();
                        if (throwable != null) {
                            Throwable caused = throwable.getCause();
                            if (caused != null) {
                                try {
                                    if (caused.getClass().getField(StringDecoder.decode("",957)).getInt(caused) != someVar) {
                                        hasFeatureEM = true;
                                    }
                                } catch (Exception e2) {
                                }
                            }
                        }
                    }
                }
            }

            if (hasFeatureEM) {
                score += 100.001953125;
            }

            // Any single probe hit reaches 100, so this threshold flags the device.
            setEmulatorFlag((score < 100) ? false : true);

            return emulatorFlag;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions reach
            // callers even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Approach 1 sets the score to 100.125 when it finds a particular pattern between adjacent
     * stack frames. Approach 2 adds 100.0625 when an entry gathered from two sources contains a
     * decoded marker 100 or more times. hookFlag is set when the score reaches 100. Errors in
     * approach 1 are swallowed, while setup errors in approach 2 escape through sneakyThrow.
     */
    public boolean checkDashOHook() {

        double score = 0;

        try {

            /***APPROACH 1***/
            try {

                // Gets the current thread through a static call, then its stack frames as a
                // StackTraceElement array, all through decoded names.
                final Class<?> clsThread = Class.forName(StringDecryptor.decrypt(79, ""));
                final Method mthCurrentThread = clsThread.getMethod(StringDecryptor.decrypt(3, ""));
                final Thread objCurrentThread = (Thread) mthCurrentThread.invoke(null);

                final Class<?> clsThrowable = Class.forName(StringDecryptor.decrypt(171, ""));
                final Method mthGetStackTrace = clsThrowable.getMethod(StringDecryptor.decrypt(249, ""));
                final StackTraceElement[] objGetStackTrace = (StackTraceElement[]) mthGetStackTrace.invoke(objCurrentThread);


                int length = objGetStackTrace.length;


                // Starting at index 1 lets each frame be compared with frame i - 1.
                for (int i = 1; i < length; i++) {
                    StackTraceElement obj = objGetStackTrace[i];


                    final Class<?> effinClass = Class.forName(StringDecryptor.decrypt(4, ""));
                    final Method whatToDo = effinClass.getMethod(StringDecryptor.decrypt(3, ""));
                    // Only frames for which a decoded Boolean getter returns true are examined
                    // further.
                    boolean career = (Boolean) whatToDo.invoke(obj);


                    if (career) {

                        Class<?> hehe = Class.forName(StringDecryptor.decrypt(92, ""));
                        Method okyah = hehe.getMethod(StringDecryptor.decrypt(285, ""));
                        String string = (String) okyah.invoke(obj);


                        StackTraceElement previousLEL = objGetStackTrace[i - 1];

                        Class<?> hehe2 = Class.forName(StringDecryptor.decrypt(-10, ""));
                        Method okyah2 = hehe2.getMethod(StringDecryptor.decrypt(105, ""));


                        String string2 = (String) okyah2.invoke(previousLEL);

                        // Two String values from this frame must equal two from the previous
                        // frame, and a Boolean getter on the previous frame must return false.
                        // Only then is the score assigned, not added, and the scan stops; for
                        // example, frames 3 and 2 agreeing on both strings with frame 2's getter
                        // false gives 100.125.
                        if (string.equals(string2)) {

                            Class<?> hehe3 = Class.forName(StringDecryptor.decrypt(4, ""));
                            Method okyah3 = hehe3.getMethod(StringDecryptor.decrypt(5, ""));
                            String string3 = (String) okyah3.invoke(obj);

                            Class<?> hehe4 = Class.forName(StringDecryptor.decrypt(-56, ""));
                            Method okyah4 = hehe4.getMethod(StringDecryptor.decrypt(3339, ""));
                            String string4 = (String) okyah4.invoke(previousLEL);

                            if (string3.equals(string4)) {

                                Class<?> hehe5 = Class.forName(StringDecryptor.decrypt(38, ""));
                                Method okyah5 = hehe5.getMethod(StringDecryptor.decrypt(99, ""));
                                boolean booyah = (Boolean) okyah5.invoke(previousLEL);
                                if (!booyah) {
                                    score = 100.125;
                                    break;
                                }


                            }
                        }
                    }
                }
            } catch (final Exception ee) {

            }


            /***APPROACH 2***/
            HashSet<Object> pmapsSet = new HashSet<>();

            // A one-argument constructor of a decoded class, reused later to open each collected
            // entry.
            Constructor<?> cffstr = Class.forName(StringDecryptor.decrypt(88, "")).getDeclaredConstructor(Class.forName(StringDecryptor.decrypt(1121, "")));
            String superVar = StringDecryptor.decrypt(26, "");

            // tests[0], the first piece of the decoded marker, is the substring both sources are
            // filtered by.
            String[] tests = superVar.split("");

            Class<?> clContext = Class.forName(StringDecryptor.decrypt(1995, ""));
            // From the stored Context, gets an object, reads its public field, wraps the value
            // with a decoded one-argument constructor and reads a state object from that. A null
            // state skips the first source.
            Object context = clContext.getMethod(StringDecryptor.decrypt(143, "")).invoke(getApplicationContext());

            Field field = context.getClass().getField(StringDecryptor.decrypt(357, ""));
            Object whatToUse = field.get(context);
            Constructor<?> cf = Class.forName(StringDecryptor.decrypt(90, "")).getDeclaredConstructor(Class.forName(StringDecryptor.decrypt(-6, "")));
            whatToUse = cf.newInstance(whatToUse);

            Object apkDelegateState = Class.forName(StringDecryptor.decrypt(27, "")).getMethod(StringDecryptor.decrypt(5, "")).invoke(whatToUse);

            if (apkDelegateState != null) {
                Method m1 = Class.forName(StringDecryptor.decrypt(4, "")).getMethod(StringDecryptor.decrypt(49, ""), Object.class);
                // The size comes from a static call, and each element is fetched by index through
                // another static call. When an element's nested value contains tests[0], another
                // value taken from the same element is added to pmapsSet.
                int size = (Integer) m1.invoke(null, apkDelegateState);

                for (int i = 0; i < size; i++) {
                    Object mapBOOM = Class.forName(StringDecryptor.decrypt(-2, "")).getMethod(StringDecryptor.decrypt(5, ""), Object.class, int.class).invoke(null, apkDelegateState, i);
                    Object packageMap = Class.forName(StringDecryptor.decrypt(6, "")).getMethod(StringDecryptor.decrypt(206, "")).invoke(mapBOOM);
                    Object mapVal = Class.forName(StringDecryptor.decrypt(188, "")).getMethod(StringDecryptor.decrypt(109, "")).invoke(packageMap);
                    boolean containsTest = (Boolean) Class.forName(StringDecryptor.decrypt(-77, "")).getMethod(StringDecryptor.decrypt(5, ""), Class.forName(StringDecryptor.decrypt(10, ""))).invoke(mapVal, tests[0]);
                    if (containsTest) {
                        pmapsSet.add(Class.forName(StringDecryptor.decrypt(9, "")).getMethod(StringDecryptor.decrypt(57, "")).invoke(mapBOOM));
                    }
                }
            }

            // Chains three constructors to build a BufferedReader over a decoded source. Each line
            // is lowercased and checked for tests[0], and a matching line is split with a decoded
            // pattern. Any failure here is swallowed, leaving only the first source's entries.
            final Constructor<?> cffBril = Class.forName(StringDecryptor.decrypt(-24, "")).getDeclaredConstructor(Class.forName(StringDecryptor.decrypt(-13, "")));
            final Constructor<?> cffHmr = Class.forName(StringDecryptor.decrypt(345, "")).getDeclaredConstructor(Class.forName(StringDecryptor.decrypt(-18, "")));
            try {
                BufferedReader br = (BufferedReader)cffHmr.newInstance(cffBril.newInstance(cffstr.newInstance(StringDecryptor.decrypt(6, ""))));
                Method m = Class.forName(StringDecryptor.decrypt(218, "")).getMethod(StringDecryptor.decrypt(2, ""), String.class);
                String compVar = StringDecryptor.decrypt(-60, "");
                Pattern p = (Pattern)m.invoke(null, compVar);
                String line;
                while ((line = br.readLine()) != null) {

                    if (line.toLowerCase().contains(tests[0])) {

                        String[] parts = p.split(line, 6);

                        // With a limit of 6, the last part holds the rest of the line, including
                        // any separators after the fifth split.
                        pmapsSet.add(parts[parts.length - 1]);
                    }
                }
                Class.forName(StringDecryptor.decrypt(819, "")).getMethod(StringDecryptor.decrypt(-19, "")).invoke(br);
            } catch (final Exception ex) {

            }

            // The HashSet drops duplicates gathered from both sources, so each entry is scanned
            // only once.
            Iterator<Object> ay = pmapsSet.iterator();


            // One 40000-byte buffer is reused for every read of every entry, while strch counts
            // matches per entry across all of its reads.
            byte[] LnkFl = new byte[40000];

            byte[] mhg = (StringDecryptor.decrypt(169, "")).getBytes();

            while (ay.hasNext()) {

                Object reader;
                int strch;

                try {
                    // An entry that cannot be opened is skipped.
                    reader = cffstr.newInstance(ay.next());
                    strch = 0;
                } catch (Exception e) {
                    continue;
                }

                try {
                    while (true) {

                        Class<?> clReader = Class.forName(StringDecryptor.decrypt(2091, ""));
                        // A negative read count marks the end of the stream; the entry is closed
                        // through a decoded no-arg method and its scan ends.
                        int readTemp = (Integer) clReader.getMethod(StringDecryptor.decrypt(37, ""), byte[].class).invoke(reader, new Object[]{LnkFl});

                        if (readTemp < 0) {
                            Class.forName(StringDecryptor.decrypt(6, "")).getMethod(StringDecryptor.decrypt(-90, "")).invoke(reader);
                            break;
                        }

                        // Skip through the buffer, counting matches of the decoded marker
                        int rfl = 4;
                        // Starts at index 4 because a match compares the four bytes before rfl,
                        // and stops once rfl reaches 40000. The step of 1 to 5 depends on the byte
                        // at rfl: an 'a' at 10 compares mhg[0..3] with LnkFl[6..9] and then moves
                        // to 15, while a 'd' moves to 11.
                        do {
                            int stg;
                            if (LnkFl[rfl] == 'a') {

                                boolean matches = true;
                                for (int j = 3; j > -1; j--) {

                                    if ((mhg[j]) != (LnkFl[j + rfl - 4])) {

                                        matches = false;
                                        break;

                                    }
                                }
                                if (matches) {
                                    strch++;
                                }
                                stg = 5;
                            } else if (LnkFl[rfl] == 'd') {
                                stg = 1;
                            } else if (LnkFl[rfl] == 'f') {
                                stg = 4;
                            } else if (LnkFl[rfl] == 'i') {
                                stg = 2;
                            } else if (LnkFl[rfl] == 'r') {
                                stg = 3;
                            } else {
                                stg = 5;
                            }
                            rfl += stg;
                        } while ((rfl - 40000) < 0);
                    }
                } catch (Exception e) { }

                // An entry with 100 or more matches adds the weight and stops the checks of later
                // entries; otherwise the count restarts at 0 for the next entry.
                if (strch >= 100) {
                    score += 100.0625;
                    break;
                }
            }

            // A single hit from either approach reaches 100 and sets the flag.
            setHookFlag(( score < 100) ? false : true);

            return hookFlag;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw site, so the unchecked cast is erased
        // and the throwable is rethrown as is. The method never returns normally, and its
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
