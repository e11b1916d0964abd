package com.alderen;

/** Static utility methods for validating arguments. */

public final class ValidationKit {

  /** Throws an IllegalArgumentException naming the argument if the given object is null. */
  public static void checkNonnull(Object object, String name) {
    if (object == null) throw new IllegalArgumentException(name + " cannot be null.");
  }

}
