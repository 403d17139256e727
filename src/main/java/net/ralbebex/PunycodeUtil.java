package net.ralbebex;

public abstract class PunycodeUtil {
    // two chars read as one value, 7 bits each
    public static final int readCharPair(String str, int i) {
        // Exact only if both chars are below 128. For example, "ab" gives 97 * 128 + 98 = 12514.
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
