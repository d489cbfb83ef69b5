/*
 * Holds one font id, set at class initialization rather than inlined.
 */
package app.resources.asset;

/**
 * Font resource ids.
 */
public final class Fonts {
  public static final int avenir_black;

  static {
    avenir_black = 2131296256;
  }
}
