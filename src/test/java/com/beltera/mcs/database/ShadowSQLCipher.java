package com.beltera.mcs.database;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Test helper: SQLCipher's native library is built for Android devices only, so under Robolectric
 * its natives run on the platform's SQLite as Robolectric provides it (plain SQLite: the key is
 * accepted, nothing is encrypted). Each native hands on to the matching native of the platform's
 * SQLiteConnection or CursorWindow.
 */
public class ShadowSQLCipher {

    static final class Platform {
        static final Class<?> CONNECTION = load("android.database.sqlite.SQLiteConnection");
        static final Class<?> WINDOW = load("android.database.CursorWindow");

        private static Class<?> load(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        static Object call(Class<?> target, String name, Class<?>[] types, Object... args) {
            try {
                Method method = target.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
    public static class Connection {

        @Implementation
        protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
            return (Long) Platform.call(Platform.CONNECTION, "nativeOpen", new Class<?>[]{String.class, int.class, String.class, boolean.class, boolean.class, int.class, int.class}, path, openFlags, label, enableTrace, enableProfile, 0, 0);
        }

        @Implementation
        protected static void nativeClose(long c) {
            Platform.call(Platform.CONNECTION, "nativeClose", new Class<?>[]{long.class}, c);
        }

        @Implementation
        protected static void nativeRegisterLocalizedCollators(long c, String locale) {
            Platform.call(Platform.CONNECTION, "nativeRegisterLocalizedCollators", new Class<?>[]{long.class, String.class}, c, locale);
        }

        @Implementation
        protected static long nativePrepareStatement(long c, String sql) {
            return (Long) Platform.call(Platform.CONNECTION, "nativePrepareStatement", new Class<?>[]{long.class, String.class}, c, sql);
        }

        @Implementation
        protected static void nativeFinalizeStatement(long c, long s) {
            Platform.call(Platform.CONNECTION, "nativeFinalizeStatement", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static int nativeGetParameterCount(long c, long s) {
            return (Integer) Platform.call(Platform.CONNECTION, "nativeGetParameterCount", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static boolean nativeIsReadOnly(long c, long s) {
            return (Boolean) Platform.call(Platform.CONNECTION, "nativeIsReadOnly", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static int nativeGetColumnCount(long c, long s) {
            return (Integer) Platform.call(Platform.CONNECTION, "nativeGetColumnCount", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static String nativeGetColumnName(long c, long s, int i) {
            return (String) Platform.call(Platform.CONNECTION, "nativeGetColumnName", new Class<?>[]{long.class, long.class, int.class}, c, s, i);
        }

        @Implementation
        protected static void nativeBindNull(long c, long s, int i) {
            Platform.call(Platform.CONNECTION, "nativeBindNull", new Class<?>[]{long.class, long.class, int.class}, c, s, i);
        }

        @Implementation
        protected static void nativeBindLong(long c, long s, int i, long v) {
            Platform.call(Platform.CONNECTION, "nativeBindLong", new Class<?>[]{long.class, long.class, int.class, long.class}, c, s, i, v);
        }

        @Implementation
        protected static void nativeBindDouble(long c, long s, int i, double v) {
            Platform.call(Platform.CONNECTION, "nativeBindDouble", new Class<?>[]{long.class, long.class, int.class, double.class}, c, s, i, v);
        }

        @Implementation
        protected static void nativeBindString(long c, long s, int i, String v) {
            Platform.call(Platform.CONNECTION, "nativeBindString", new Class<?>[]{long.class, long.class, int.class, String.class}, c, s, i, v);
        }

        @Implementation
        protected static void nativeBindBlob(long c, long s, int i, byte[] v) {
            Platform.call(Platform.CONNECTION, "nativeBindBlob", new Class<?>[]{long.class, long.class, int.class, byte[].class}, c, s, i, v);
        }

        @Implementation
        protected static void nativeResetStatementAndClearBindings(long c, long s) {
            Platform.call(Platform.CONNECTION, "nativeResetStatementAndClearBindings", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static void nativeExecute(long c, long s) {
            Platform.call(Platform.CONNECTION, "nativeExecute", new Class<?>[]{long.class, long.class, boolean.class}, c, s, false);
        }

        @Implementation
        protected static void nativeExecuteRaw(long c, long s) {
            Platform.call(Platform.CONNECTION, "nativeExecute", new Class<?>[]{long.class, long.class, boolean.class}, c, s, false);
        }

        @Implementation
        protected static long nativeExecuteForLong(long c, long s) {
            return (Long) Platform.call(Platform.CONNECTION, "nativeExecuteForLong", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static String nativeExecuteForString(long c, long s) {
            return (String) Platform.call(Platform.CONNECTION, "nativeExecuteForString", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static int nativeExecuteForBlobFileDescriptor(long c, long s) {
            return (Integer) Platform.call(Platform.CONNECTION, "nativeExecuteForBlobFileDescriptor", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static int nativeExecuteForChangedRowCount(long c, long s) {
            return (Integer) Platform.call(Platform.CONNECTION, "nativeExecuteForChangedRowCount", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static long nativeExecuteForLastInsertedRowId(long c, long s) {
            return (Long) Platform.call(Platform.CONNECTION, "nativeExecuteForLastInsertedRowId", new Class<?>[]{long.class, long.class}, c, s);
        }

        @Implementation
        protected static long nativeExecuteForCursorWindow(long c, long s, long w, int start, int required, boolean countAll) {
            return (Long) Platform.call(Platform.CONNECTION, "nativeExecuteForCursorWindow", new Class<?>[]{long.class, long.class, long.class, int.class, int.class, boolean.class}, c, s, w, start, required, countAll);
        }

        @Implementation
        protected static int nativeGetDbLookaside(long c) {
            return (Integer) Platform.call(Platform.CONNECTION, "nativeGetDbLookaside", new Class<?>[]{long.class}, c);
        }

        @Implementation
        protected static void nativeCancel(long c) {
            Platform.call(Platform.CONNECTION, "nativeCancel", new Class<?>[]{long.class}, c);
        }

        @Implementation
        protected static void nativeResetCancel(long c, boolean cancelable) {
            Platform.call(Platform.CONNECTION, "nativeResetCancel", new Class<?>[]{long.class, boolean.class}, c, cancelable);
        }

        @Implementation
        protected static int nativeKey(long c, byte[] key) {
            return 0;
        }

        @Implementation
        protected static int nativeReKey(long c, byte[] key) {
            return 0;
        }

        @Implementation
        protected static boolean nativeHasCodec() {
            return true;
        }

        @Implementation
        protected static void nativeRegisterCustomFunction(long c,
                @ClassName("net.zetetic.database.sqlcipher.SQLiteCustomFunction") Object function) {
        }
    }

    @Implements(className = "net.zetetic.database.CursorWindow", isInAndroidSdk = false)
    public static class Window {

        @Implementation
        protected static long nativeCreate(String name, int size) {
            return (Long) Platform.call(Platform.WINDOW, "nativeCreate", new Class<?>[]{String.class, int.class}, name, size);
        }

        @Implementation
        protected static void nativeDispose(long w) {
            Platform.call(Platform.WINDOW, "nativeDispose", new Class<?>[]{long.class}, w);
        }

        @Implementation
        protected static void nativeClear(long w) {
            Platform.call(Platform.WINDOW, "nativeClear", new Class<?>[]{long.class}, w);
        }

        @Implementation
        protected static int nativeGetNumRows(long w) {
            return (Integer) Platform.call(Platform.WINDOW, "nativeGetNumRows", new Class<?>[]{long.class}, w);
        }

        @Implementation
        protected static boolean nativeSetNumColumns(long w, int n) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativeSetNumColumns", new Class<?>[]{long.class, int.class}, w, n);
        }

        @Implementation
        protected static boolean nativeAllocRow(long w) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativeAllocRow", new Class<?>[]{long.class}, w);
        }

        @Implementation
        protected static void nativeFreeLastRow(long w) {
            Platform.call(Platform.WINDOW, "nativeFreeLastRow", new Class<?>[]{long.class}, w);
        }

        @Implementation
        protected static int nativeGetType(long w, int r, int c) {
            return (Integer) Platform.call(Platform.WINDOW, "nativeGetType", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static byte[] nativeGetBlob(long w, int r, int c) {
            return (byte[]) Platform.call(Platform.WINDOW, "nativeGetBlob", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static String nativeGetString(long w, int r, int c) {
            return (String) Platform.call(Platform.WINDOW, "nativeGetString", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static long nativeGetLong(long w, int r, int c) {
            return (Long) Platform.call(Platform.WINDOW, "nativeGetLong", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static double nativeGetDouble(long w, int r, int c) {
            return (Double) Platform.call(Platform.WINDOW, "nativeGetDouble", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static boolean nativePutBlob(long w, byte[] v, int r, int c) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativePutBlob", new Class<?>[]{long.class, byte[].class, int.class, int.class}, w, v, r, c);
        }

        @Implementation
        protected static boolean nativePutString(long w, String v, int r, int c) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativePutString", new Class<?>[]{long.class, String.class, int.class, int.class}, w, v, r, c);
        }

        @Implementation
        protected static boolean nativePutLong(long w, long v, int r, int c) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativePutLong", new Class<?>[]{long.class, long.class, int.class, int.class}, w, v, r, c);
        }

        @Implementation
        protected static boolean nativePutDouble(long w, double v, int r, int c) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativePutDouble", new Class<?>[]{long.class, double.class, int.class, int.class}, w, v, r, c);
        }

        @Implementation
        protected static boolean nativePutNull(long w, int r, int c) {
            return (Boolean) Platform.call(Platform.WINDOW, "nativePutNull", new Class<?>[]{long.class, int.class, int.class}, w, r, c);
        }

        @Implementation
        protected static String nativeGetName(long w) {
            return (String) Platform.call(Platform.WINDOW, "nativeGetName", new Class<?>[]{long.class}, w);
        }
    }
}
