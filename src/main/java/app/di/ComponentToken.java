package app.di;

/**
 * Selects the token overloads of the component builders; its value is never read (callers pass null).
 */
public final class ComponentToken {
  private ComponentToken() {
  }
}
