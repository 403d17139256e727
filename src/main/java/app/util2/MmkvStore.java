package app.util2;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    public static final MMKV store;
    public static final MmkvStore INSTANCE = new MmkvStore();

    /**
     * The type of the default picks the decoder. A null or unsupported default comes back as given
     * and the store is never read.
     */
    public static Object getValue(String key, Object obj) {
        Object value;
        if (obj instanceof Integer) {
            // A Short or Byte default is a Number but not an Integer, so it falls through and
            // comes back unchanged.
            value = Integer.valueOf(store.decodeInt(key, ((Number) obj).intValue()));
        } else if (obj instanceof Long) {
            value = Long.valueOf(store.decodeLong(key, ((Number) obj).longValue()));
        } else if (obj instanceof Float) {
            value = Float.valueOf(store.decodeFloat(key, ((Number) obj).floatValue()));
        } else if (obj instanceof Double) {
            value = Double.valueOf(store.decodeDouble(key, ((Number) obj).doubleValue()));
        } else if (obj instanceof Boolean) {
            value = Boolean.valueOf(store.decodeBool(key, ((Boolean) obj).booleanValue()));
        } else if (obj instanceof String) {
            value = store.decodeString(key, (String) obj);
        } else {
            value = obj;
        }
        return value;
    }

    /**
     * The runtime type picks the encoder. A null or any other type writes nothing and returns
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

    public static boolean putBoolean(String key, boolean z) {
        return store.encode(key, z);
    }

    static {
        // Every caller shares this one store opened under a fixed ID. A different ID opens a
        // separate store that does not hold these values.
        store = MMKV.mmkvWithID("MMKVHelper");
    }
}
