package com.alderen;

/** Static utility methods for Strings. */

public final class StringKit {

  /** Returns true if the given String is null, empty or only whitespace. */
  public static boolean isEmpty(String s) {
    return isEmpty(s, true);
  }

  /**
   * Returns true if the given String is null or empty.  If ignore_whitespace
   * is true, whitespace-only text counts as empty too.
   */
  public static boolean isEmpty(String s, boolean ignore_whitespace) {
    if (s == null) return true;
    return (ignore_whitespace ? s.trim() : s).isEmpty();
  }

}
