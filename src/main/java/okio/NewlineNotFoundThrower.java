/*
 * Throws EOFException naming the limit and extra as content, with a trailing ellipsis; the doubled
 * backslash prints a literal \n.
 */
package okio;

import java.io.EOFException;

public final class NewlineNotFoundThrower {
   public static void fail(long limit, Object extra) throws EOFException {
      StringBuilder sb = new StringBuilder();
      sb.append("\\n not found: limit=");
      sb.append(limit);
      sb.append(" content=");
      sb.append(extra);
      sb.append('\u2026');
      throw new EOFException(sb.toString());
   }
}
