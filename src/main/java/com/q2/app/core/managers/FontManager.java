/*
 * Loads Typefaces and caches them by key. When the key does not work as an asset path, getFont
 * falls back to a path looked up by logical font name. init must run first, because it stores the
 * AssetManager and creates the cache. getFont tries the requested string as an asset. If that
 * fails, getFixedAssetFilename maps the string to a path: paths starting with "fonts/" load from
 * assets, and any other path loads from external storage. setFontPath points a logical name at
 * another path and clears the cache so later lookups use it.
 */
package com.q2.app.core.managers;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Environment;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static final String TAG = "FontManager";

    public final static String FONT_OPENSANS_BOLD = "opensans_bold";
    public final static String FONT_OPENSANS_REGULAR = "opensans_regular";
    public final static String FONT_OPENSANS_LIGHT = "opensans_light";
    public final static String FONT_OPENSANS_SEMIBOLD = "opensans_semibold";
    public final static String FONT_FONTELLO = "fontello";
    public final static String FONT_ROBOTO_REGULAR = "roboto_regular";

    /**
     * These are not final, because setFontPath replaces them at runtime.
     */
    public static String FONT_OPENSANS_BOLD_FILE = "fonts/OpenSans-Bold.ttf";
    public static String FONT_OPENSANS_REGULAR_FILE = "fonts/OpenSans-Regular.ttf";
    public static String FONT_OPENSANS_LIGHT_FILE = "fonts/OpenSans-Light.ttf";
    public static String FONT_OPENSANS_SEMIBOLD_FILE = "fonts/OpenSans-Semibold.ttf";
    public static String FONT_FONTELLO_FILE = "fonts/fontello.ttf";
    public static String FONT_ROBOTO_REGULAR_FILE = "fonts/Roboto-Regular.ttf";

    private static AssetManager mgr;
    private static Map<String, Typeface> fonts;

    /**
     * Unknown strings, including asset paths, map to the regular OpenSans path. For example,
     * "opensans_bold" gives "fonts/OpenSans-Bold.ttf", and "xyz" gives
     * "fonts/OpenSans-Regular.ttf".
     */
    private static String getFixedAssetFilename(String asset) {
        switch (asset) {
            case FONT_OPENSANS_REGULAR:
                return FONT_OPENSANS_REGULAR_FILE;
            case FONT_OPENSANS_BOLD:
                return FONT_OPENSANS_BOLD_FILE;
            case FONT_FONTELLO:
                return FONT_FONTELLO_FILE;
            case FONT_OPENSANS_SEMIBOLD:
                return FONT_OPENSANS_SEMIBOLD_FILE;
            case FONT_OPENSANS_LIGHT:
                return FONT_OPENSANS_LIGHT_FILE;
            case FONT_ROBOTO_REGULAR:
               return FONT_ROBOTO_REGULAR_FILE;
        }
        return FONT_OPENSANS_REGULAR_FILE;
    }

    public static Typeface getFont(String asset) {
        // Fonts are stored only after a successful load, so a cache hit returns a font that was
        // loaded earlier.
        if (fonts.containsKey(asset)) {
            return fonts.get(asset);
        }
        Typeface font = null;
        try {
            // A direct asset path such as "fonts/fontello.ttf" loads here. A logical name like
            // "opensans_bold" throws instead, because it is not an asset path, and falls through
            // to the mapping below.
            font = Typeface.createFromAsset(mgr, asset);
            fonts.put(asset, font);
        } catch (Exception e) {
            HashMap<String, Object> args = new HashMap<String, Object>() {{
                put("message", e.getMessage());
                put("asset", asset);
            }};
            Bugsnag.leaveBreadcrumb("Exception getting font", args, BreadcrumbType.ERROR);
        }
        if (font == null) {
            try{
                String fixedAssetFilename = getFixedAssetFilename(asset);
                // A path set through setFontPath that does not start with "fonts/" is added
                // straight onto the external storage directory path with no separator. It
                // therefore needs a leading slash: "/custom/x.ttf" becomes the storage path
                // followed by "/custom/x.ttf".
                if(fixedAssetFilename.startsWith("fonts/")) {
                    font = Typeface.createFromAsset(mgr, fixedAssetFilename);
                }
                else{
                    File externalFile = Environment.getExternalStorageDirectory();
                    externalFile.getAbsolutePath();
                    File fontFile = new File(externalFile.getAbsolutePath() + fixedAssetFilename);

                    font = Typeface.createFromFile(fontFile.getAbsolutePath());
                }
                // Caching under both the requested key and the resolved path makes either form hit
                // the cache next time.
                fonts.put(asset, font);
                fonts.put(fixedAssetFilename, font);
            }
            catch(Exception e){
                // If the fallback fails too, null is returned and nothing is cached, so the next
                // call tries again.
                Bugsnag.notify(e);
            }
        }
        return font;
    }

    public static void init(AssetManager mgr) {
        FontManager.mgr = mgr;
        fonts = new HashMap<>();
    }

    /**
     * An unknown key changes no path but still clears the cache.
     */
    public static void setFontPath(String key, String path) {
        switch (key) {
            case FONT_OPENSANS_REGULAR:
                FONT_OPENSANS_REGULAR_FILE = path;
                break;
            case FONT_OPENSANS_BOLD:
                FONT_OPENSANS_BOLD_FILE = path;
                break;
            case FONT_FONTELLO:
                FONT_FONTELLO_FILE = path;
                break;
            case FONT_OPENSANS_SEMIBOLD:
                FONT_OPENSANS_SEMIBOLD_FILE = path;
                break;
            case FONT_OPENSANS_LIGHT:
                FONT_OPENSANS_LIGHT_FILE = path;
                break;
            case FONT_ROBOTO_REGULAR:
                FONT_ROBOTO_REGULAR_FILE = path;
                break;
        }
        // Replacing the map drops fonts loaded from the old paths, so the new path is read on the
        // next getFont.
        fonts = new HashMap<>();
    }
}
