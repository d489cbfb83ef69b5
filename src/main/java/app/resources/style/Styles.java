/*
 * Holds one style id, set at class initialization rather than inlined.
 */
package app.resources.style;

/**
 * Style resource ids.
 */
public final class Styles {
  public static final int house_canary_map_style;

  static {
    house_canary_map_style = 2131755035;
  }
}
