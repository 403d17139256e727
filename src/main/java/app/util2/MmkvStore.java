/*
 * Static key-value helper over one MMKV instance, opened with a fixed ID in the static
 * initializer, so every method shares the same backing store. Typed getters and putters forward
 * directly to MMKV's decode and encode calls. getValue and put add type dispatch on boxed values,
 * so callers can pass a plain Object. Reads return the supplied default when the key is absent,
 * and writes return MMKV's boolean result.
 */
package app.util2;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    public static final MMKV store;
    public static final MmkvStore INSTANCE = new MmkvStore();

    /**
     * The default's runtime type selects the decoder; for example, getValue("k", 5L) calls
     * decodeLong and returns a Long. A null default, or one of another type, comes back as is
     * without reading the store.
     */
    public static Object getValue(String key, Object defaultValue) {
        Object value;
        if (defaultValue instanceof Integer) {
            value = Integer.valueOf(store.decodeInt(key, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Long) {
            value = Long.valueOf(store.decodeLong(key, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Float) {
            value = Float.valueOf(store.decodeFloat(key, ((Number) defaultValue).floatValue()));
        } else if (defaultValue instanceof Double) {
            value = Double.valueOf(store.decodeDouble(key, ((Number) defaultValue).doubleValue()));
        } else if (defaultValue instanceof Boolean) {
            value = Boolean.valueOf(store.decodeBool(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof String) {
            value = store.decodeString(key, (String) defaultValue);
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * The check order differs from getValue, with String before Boolean, but the types are
     * disjoint, so the order has no effect. A null or unsupported value writes nothing and returns
     * false.
     */
    public static boolean put(String key, Object value) {
        if (value instanceof Integer) {
            return putInt(key, ((Number) value).intValue());
        }
        if (value instanceof Long) {
            return putLong(key, ((Number) value).longValue());
        }
        if (value instanceof Float) {
            return putFloat(key, ((Number) value).floatValue());
        }
        if (value instanceof Double) {
            return putDouble(key, ((Number) value).doubleValue());
        }
        if (value instanceof String) {
            return putString(key, (String) value);
        }
        if (value instanceof Boolean) {
            return putBoolean(key, ((Boolean) value).booleanValue());
        }
        return false;
    }

    public static int getInt(String key, int i) {
        return store.decodeInt(key, i);
    }

    public static long getLong(String key, long j) {
        return store.decodeLong(key, j);
    }

    public static String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    public static boolean putInt(String key, int i) {
        return store.encode(key, i);
    }

    public static boolean putLong(String key, long j) {
        return store.encode(key, j);
    }

    public static boolean putFloat(String key, float f) {
        return store.encode(key, f);
    }

    public static boolean putDouble(String key, double d) {
        return store.encode(key, d);
    }

    public static boolean putString(String key, String value) {
        return store.encode(key, value);
    }

    public static boolean putBoolean(String key, boolean value) {
        return store.encode(key, value);
    }

    static {
        // Runs once when the class is initialized, so MMKV must already be initialized by then.
        store = MMKV.mmkvWithID("MMKVHelper");
    }
}
