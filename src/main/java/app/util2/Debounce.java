package app.util2;

public abstract class Debounce {
    public static long lastTime;
    public static int lastKey = -1;

    // Rejects a repeat of the same key within 800 ms; a different key is always allowed.
    public static boolean allow(int key) {
        long now = System.currentTimeMillis();
        // -1 means no key has been seen yet. So a call with key -1 itself is never rejected.
        int previousKey = lastKey;
        if (previousKey != -1 && previousKey == key) {
            if (now - lastTime > 800L) {
                // Only accepted calls refresh lastTime, so rejected repeats do not stretch the 800
                // ms window.
                lastTime = now;
                return true;
            }
            return false;
        }
        lastKey = key;
        lastTime = now;
        return true;
    }
}
