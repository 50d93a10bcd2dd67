/*
 * Replaces MMKV's native calls with plain Java maps so MMKV's Java code runs on the JVM that
 * Robolectric uses. Opening an instance turns its path and id into a numeric handle. Each handle
 * owns one concurrent map from key to boxed value. Every encode and decode call for that instance
 * reads and writes that map. Nothing is written to disk, so values last only as long as the
 * process.
 */
package app.testing;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric's host stand-in for MMKV's native store (the served library ships its libmmkv only
 * for Android devices, so the JVM that Robolectric runs on can't load it). MMKV's own Java code
 * runs unchanged; its native calls land here: one in-memory key-value map per MMKV id, for the
 * life of the process. Registered in robolectric.properties.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    /**
     * Maps root path plus id to a handle numbered from 1 in order of first request: "mmkv.default"
     * first gives 1, a new id next gives 2, and asking for "mmkv.default" again returns 1.
     */
    private static final Map<String, Long> handles = new ConcurrentHashMap<>();
    /**
     * One value map per handle, created on first use by store(), so a handle never seen before
     * reads as empty.
     */
    private static final Map<Long, Map<String, Object>> stores = new ConcurrentHashMap<>();

    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, h -> new ConcurrentHashMap<>());
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level, boolean wantLogRedirecting) {
        // MMKV's Java side reads rootDir back later, so the path is written into its static field.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        // A null root path leaves the bare id as the key, so the default instance and an id opened
        // with a root path never share a handle.
        return handles.computeIfAbsent((rootPath == null ? "" : rootPath + "/") + mmapID, id -> handles.size() + 1L);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance is the fixed id "mmkv.default" with no root path.
        return getMMKVWithID("mmkv.default", mode, cryptKey, null, 0);
    }

    @Implementation
    protected static MMKV checkProcessMode(long handle, String mmapID, int mode) {
        // Builds the Java MMKV object directly through its constructor that takes a handle.
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
    }

    private static boolean put(long handle, String key, Object value) {
        // ConcurrentHashMap refuses null values, so encoding null removes the key instead, and a
        // later decode falls back to its default.
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    /**
     * Only an absent key yields the default. A key stored as one type and decoded as another fails
     * when the caller unboxes the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        return value == null ? defaultValue : (T) value;
    }

    /**
     * Each typed encode and decode pair shares one map per handle. The decode default is returned
     * only when the key is missing.
     */
    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
    /**
     * The array is copied before storing, so later edits to the caller's array do not reach the
     * store.
     */
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
    /**
     * Returns a snapshot of the keys. The expiry flag has no effect, since nothing here expires.
     */
    @Implementation protected String[] allKeys(long h, boolean filterExpire) { return store(h).keySet().toArray(new String[0]); }
    @Implementation protected long count(long h, boolean filterExpire) { return store(h).size(); }
    /**
     * clearAll carries no handle argument, so the handle is read from the real MMKV object's
     * nativeHandle field.
     */
    @Implementation protected void clearAll() { store(ReflectionHelpers.<Long>getField(this.realMmkv, "nativeHandle")).clear(); }
    /**
     * With nothing on disk, sync and close have no work to do.
     */
    @Implementation protected void sync(boolean sync) { }
    @Implementation protected void close() { }

    /**
     * Robolectric injects the MMKV instance this shadow belongs to, which is how clearAll reaches
     * its handle.
     */
    @org.robolectric.annotation.RealObject
    private MMKV realMmkv;
}
