/*
 * Picks the factory's view by the device's platform API level: at level 34 or above, or when the
 * level can't be read, the inherited view is built, and below 34 the legacy view. The level is
 * read once by reflection into a static field of the nested holder, and each isSdkAtLeast call
 * reads that cached value.
 */
package app.compat;

import factory.BaseFactory;
import component.ComponentView;
import legacy.LegacyComponentView;

public class SdkGatedFactory extends BaseFactory {

    @Override
    public ComponentView createView() {
        return isSdkAtLeast(34) ? super.createView() : new LegacyComponentView();
    }

    public final boolean isSdkAtLeast(int level) {
        Integer sdk = SdkIntHolder.sdkVersion;
        // An unknown SDK version counts as new enough
        return sdk == null || sdk >= level;
    }

    public static final class SdkIntHolder {
        public static final SdkIntHolder INSTANCE = new SdkIntHolder();
        public static final Integer sdkVersion = readSdkVersion();

        private static Integer readSdkVersion() {
            try {
                // Reflection keeps this class loadable where the Android Build class is absent; a
                // lookup failure falls to the catch and yields null.
                Class<?> build = Class.forName("android.os.Build$VERSION");
                Object v = build.getField("SDK_INT").get(null);
                Integer n = (v instanceof Integer) ? (Integer) v : null;
                // A non-Integer or non-positive value becomes null, which isSdkAtLeast treats as
                // new enough; e.g. 0 gives null.
                return (n != null && n > 0) ? n : null;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
