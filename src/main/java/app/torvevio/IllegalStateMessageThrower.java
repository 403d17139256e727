package app.torvevio;

public final class IllegalStateMessageThrower {

    /**
     * Builds its message the same way as IllegalStateThrower.fail and always throws.
     */
    public static void fail(String str, Object a, Object b) {
        throw new IllegalStateException((new StringBuilder(str)).append(a).append(b).toString());
    }

}
