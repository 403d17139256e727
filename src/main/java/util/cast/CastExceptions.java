package util.cast;

public final class CastExceptions {
   /**
    * Always throws a RuntimeException whose message labels the three arguments, so it never
    * returns.
    */
   public static void throwCastFailure(Object context, Object wrapperContext, Object log) {
      throw new RuntimeException("强转失败 context:" + context + " wrapperContext:" + wrapperContext + " log:" + log);
   }
}
