/*
 * Keeps one process-wide Guice injector in a static field and hands out instances from it.
 * recreateKernel must run before lookups, and destroyKernel clears the injector again.
 */
package nz.co.lorvario.toolkit.core.module;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.lanteza.OrccException;
import com.lanteza.StringDecoder;

public class ServiceLocator {
    private static Injector kernel;

    public static void destroyKernel() {
        kernel = null;
    }

    /**
     * When no injector exists, this returns null instead of throwing.
     */
    @Deprecated
    public static <T> T get(Class<T> cls) {
        try {
            if (kernel != null) {
                return kernel.getInstance(cls);
            }
        } catch (OrccException e) {
        }
        return null;
    }

    /**
     * Unlike get, this fails with a NullPointerException when no injector has been created.
     */
    public static <T> T getInstance(Class<T> cls) {
        try {
            if (kernel == null) {
                throw new NullPointerException(StringDecoder.endsWith("", 3111));
            }
            return kernel.getInstance(cls);
        } catch (OrccException e) {
            return null;
        }
    }

    public static Injector getKernel() {
        return kernel;
    }

    public static void recreateKernel(Module... moduleArr) {
        try {
            // Each call replaces the previous injector, so later lookups resolve only against
            // these modules.
            kernel = Guice.createInjector(moduleArr);
        } catch (OrccException e) {
        }
    }
}
