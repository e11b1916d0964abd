package com.alderen;

import java.util.Objects;

/** Miscellaneous static utility methods. */

public final class MiscKit {

  /** Returns true if both objects are null or equal to each other. */
  public static boolean equal(Object o1, Object o2) {
    return Objects.equals(o1, o2);
  }

}
