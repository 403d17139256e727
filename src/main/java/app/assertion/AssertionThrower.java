/*
 * Always throws AssertionError whose message is msg followed by a, b and c as text.
 */
package app.assertion;

public final class AssertionThrower {

    public static void fail(String msg, Object a, Object b, Object c) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        throw new AssertionError(sb.toString());
    }

}
