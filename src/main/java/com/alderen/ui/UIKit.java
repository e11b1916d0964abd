package com.alderen.ui;

import java.awt.Component;

/** Static utility methods for user interface components. */

public final class UIKit {

  /** Returns a short description of the given component: its class, and its name if it has one. */
  public static String describeComponent(Component component) {
    String name = component.getName();
    String description = component.getClass().getSimpleName();
    return name == null ? description : description + " \"" + name + "\"";
  }

}
