/*
 * Keeps feature-support settings for cards from two sources: a list of feature maps stored
 * serialized in private SharedPreferences, and a card-level bitmap string with matching name and
 * position arrays read from app resources. One process-wide instance is built on first request
 * from the application context; the constructor picks the preference file and key, then loads the
 * resource values. setConfig writes the list through ObjectSerializer, and the instance checks
 * deserialize it again on every call, so they see the latest write. The static check runs a
 * similar sequence of key tests on a list the caller passes in, such as one taken from a
 * dictionary by getCardSupportedFeatures.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSupportedConfig {
    Context context;
    private String cardLevelValue = "";
    private ArrayList<String> bitmapValues = new ArrayList<>();
    private ArrayList<String> bitmapPositions = new ArrayList<>();
    private SharedPreferences preferences;
    private String preferenceKey;
    /**
     * Holds the most recently deserialized list. It is overwritten on each instance check. It
     * becomes null when the stored string is empty, and it keeps its old value when
     * deserialization fails.
     */
    private ArrayList<Object> features = new ArrayList<>();

    /**
     * Created lazily on first call. After that, the context passed to later getSharedInstance
     * calls is ignored.
     */
    private static CardSupportedConfig sharedInstance;
    private String systemMessage = "";


    /**
     * Receives the application context from getSharedInstance, so the stored context does not tie
     * the singleton to an activity.
     */
    private CardSupportedConfig(final Context application) {
        int l = StringDecryptor.equals();
        this.preferenceKey =                 StringDecryptor.equals(1711, (l*3) % (l) ==0 ? "" : StringDecoder.split("", 55));
        this.context = application;
        int m = StringDecryptor.equals();
        this.preferences = application.getApplicationContext()
                .getSharedPreferences(
                        StringDecryptor.equals(275, (m*4) % (m)==0 ? "" : StringDecoder.split("", 58)), Context.MODE_PRIVATE);
        // Must run after context is assigned, because it reads resources through it.
        loadResourceValues();
    }

    public static CardSupportedConfig getSharedInstance(final Context context) {
        if (sharedInstance == null)
            sharedInstance = new CardSupportedConfig(context.getApplicationContext());
        return sharedInstance;
    }

    /**
     * Returns true only when some stored map has a name entry equal to featureName (ignoring case)
     * and a second entry whose text equals a fixed expected value (ignoring case). Null elements
     * and maps lacking either key are skipped.
     */
    public boolean isFeatureEnable(final String featureName) {
        try {
            // The default is a serialized empty list, so with nothing stored the loop runs zero
            // times and the method returns false.
            this.features = (ArrayList) ObjectSerializer.deserialize(
                    this.preferences.getString(this.preferenceKey,
                            ObjectSerializer.serialize(new ArrayList<>())));
        } catch (IOException e) {
        }

        if (null != this.features)
            for (final Object object : this.features) {
                if (null == object) continue;
                // Assumes every non-null element is a HashMap; any other element type throws
                // ClassCastException.
                final Map<String, Object> map = (HashMap<String, Object>) object;
                int i = StringDecoder.split();
                if (!map.containsKey(StringDecoder.split((i*5)%(i)==0 ? "" : StringDecryptor.equals(88, ""), -15))) continue;
                int j = StringDecoder.split();
                // toString() is called on the value, so a key that is present but mapped to null
                // throws NullPointerException.
                if (!featureName.equalsIgnoreCase(map.get(StringDecoder.split((j*4)%(j)==0 ? "" : StringDecryptor.equals(62, ""), 275)).toString())) continue;
                int k = StringDecoder.split();
                if (!map.containsKey(StringDecoder.split((k*4)%(k)!=0 ? StringDecoder.split("", 38) : "", 90))) continue;
                int l = StringDecoder.split();
                final String expected = StringDecoder.split((l*4)%(l)==0 ? "" : StringDecoder.split("", 6), 115);
                int m = StringDecoder.split();
                if (expected.equalsIgnoreCase(map.get(StringDecoder.split((m*3)%(m)==0 ? "" : StringDecoder.split("", 108), 3)).toString()))
                    return true;
            }
        return false;
    }

    /**
     * Unlike isFeatureEnable, this only checks that a map names the feature. It does not check any
     * enabled flag.
     */
    public boolean isFeatureAvailable(final String featureName) {
        try {
            this.features = (ArrayList) ObjectSerializer.deserialize(
                    this.preferences.getString(this.preferenceKey,
                            ObjectSerializer.serialize(new ArrayList<>())));
        } catch (IOException e) {
        }

        if (null != this.features)
            for (final Object object : this.features) {
                if (null == object) continue;
                final Map<String, Object> map = (HashMap<String, Object>) object;
                int k = StringDecoder.split();
                if (!map.containsKey(StringDecoder.split((k*3)%(k)==0 ? "" :   StringDecryptor.equals(64, ""), 119))) continue;
                int j = StringDecoder.split();
                if (featureName.equalsIgnoreCase(map.get(StringDecoder.split((j*4)%(j) != 0?StringDecoder.split("", 24) : "", 945)).toString()))
                    return true;
            }
        return false;
    }

    /**
     * Reads nothing from preferences and works only on the given list. A null list throws
     * NullPointerException in the for-each loop.
     */
    public static boolean isFeatureEnable(final String featureName,
                                          final List<Object> supportedFeatures) {
        for (final Object object : supportedFeatures) {
            if (null == object) continue;
            final Map<String, Object> map = (HashMap<String, Object>) object;
            int i = StringDecryptor.equals();
            if (!map.containsKey(StringDecryptor.equals(-8,  (i*4)%(i)!=0 ? StringDecoder.split("", 123) : ""))) continue;
            int j = StringDecryptor.equals();
            if (!featureName.equalsIgnoreCase(map.get(StringDecryptor.equals(6,  (j*3)%(j)==0 ? "" : StringDecryptor.equals(69, ""))).toString())) continue;
            int k = StringDecryptor.equals();
            if (!map.containsKey(StringDecryptor.equals(83, (k*5)%(k)!=0 ? StringDecryptor.equals(123, "") : ""))) continue;
            int l = StringDecryptor.equals();
            final String expected = StringDecryptor.equals(90,  (l*3) % (l)==0?  "" :StringDecoder.split(
                    "", 2));
            int m = StringDecryptor.equals();
            if (expected.equalsIgnoreCase(map.get(StringDecryptor.equals(1323, (m*2) % (m)!=0 ? StringDecryptor.equals(84, "") : "")).toString()))
                return true;
        }

        return false;
    }

    /**
     * Returns null when the dictionary is null, when the entry is absent, or when the entry is
     * neither an array nor a Collection.
     */
    public static List<Object> getCardSupportedFeatures(final Map<String, Object> nsDictionaries) {
        if (null == nsDictionaries) return null;
        List<Object> list = null;
        int i = StringDecryptor.equals();
        final Object obj = nsDictionaries.get( StringDecryptor.equals(405,  (i*3)%(i)!=0 ? StringDecryptor.equals(104, "") : ""));
        // An object array such as String[] is wrapped as a fixed-size view backed by that array. A
        // primitive array such as int[] passes isArray but fails the Object[] cast.
        if (null != obj && obj.getClass().isArray())
            list = Arrays.asList((Object[]) obj);
        else if (obj instanceof Collection)
            list = new ArrayList<>((Collection<? extends Object>) obj);
        return list;
    }

    /**
     * bitmapValues and bitmapPositions are parallel: the feature name at index i has its bit
     * position at index i of the other array.
     */
    private void loadResourceValues() {
        cardLevelValue = context.getResources().getString(R.string.app_supportedfeature_cardLevelSupportedFeature_value);
        bitmapValues =   new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.app_supportedfeature_bitmap_values)));
        bitmapPositions =  new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.app_supportedfeature_bitmapPosition_values)));
    }

    // The feature's bit position is counted from the right end of the card-level bitmap string.
    public boolean isLocalConfiguredFeatureEnable(final String featureName) {
        // Example: cardLevelValue "10110" and position 1 gives charAt(5-1-1=3), which is '1', so
        // the result is true. Position 5 is not less than the length 5, so the result is false.
        // Any character other than '0' counts as enabled.
        final int bitmapIndex = bitmapValues.indexOf(featureName);
        if (bitmapIndex > -1) {
            // Throws NumberFormatException if the position text is not an integer.
            final int positionValue = Integer.parseInt(bitmapPositions.get(bitmapValues.indexOf(featureName)));
            if (cardLevelValue.length() > positionValue)
                return (cardLevelValue.charAt(cardLevelValue.length() - 1 - positionValue) == '0'
                        ? false : true);
            else
                return false;
        }
        return false;
    }

    /**
     * The list must also be Serializable at runtime, for example an ArrayList. A null list stores
     * "", after which features reads back as null and the instance checks return false.
     * Serialization errors are swallowed and leave the stored value unchanged.
     */
    public void setConfig(final List<Object> listSupportedConfig) {
        try {
            this.preferences.edit().putString(this.preferenceKey,
                    ObjectSerializer.serialize((Serializable) listSupportedConfig)).commit();
        } catch (IOException e) {

        }
    }

    /**
     * Returns the message string, not a boolean, and defaults to "".
     */
    public String isSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(String systemMessage) {
        try {
            this.systemMessage = systemMessage;
        } catch ( ArrayOutOfBoundsException ignored) {

        }
    }
}
