package com.alderen;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Arrays;

/** Static utility methods for examining Throwables. */

public class ExceptionKit {

  public static boolean isCause(Throwable t, Class cause_class) {
    return isCause(t, cause_class, true);
  }

  public static boolean isCause(Throwable t, Class cause_class, boolean exact_only) {
    boolean result;
    if (exact_only) {
      result = t.getClass().equals(cause_class);
    } else {
      result = cause_class.isInstance(t);
    }

    if (result) return true;

    Throwable cause = t.getCause();
    if (cause == null) return false;

    return isCause(cause, cause_class, exact_only);
  }

  public static boolean isInstanceOrCauses(Class eclass, Throwable e) {
    if (e == null) return false;
    if (eclass.isInstance(e)) return true;
    return isInstanceOrCauses(eclass, e.getCause());
  }

  public static boolean containsFrame(Throwable t, String frame_string,
                                      int min_dist_from_root, int max_dist_from_root) {
    StackTraceElement[] frames = t.getStackTrace();
    if (max_dist_from_root < 0 || max_dist_from_root >= frames.length) {
      max_dist_from_root = frames.length-1;
    }

    if (min_dist_from_root < 0 || min_dist_from_root > max_dist_from_root) {
      throw new IllegalArgumentException("min_dist_from_root out of bounds (" + min_dist_from_root + ")");
    }

    for (int i = min_dist_from_root; i <= max_dist_from_root; i++) {
      if (frames[i].toString().indexOf(frame_string) >= 0) return true;
    }

    return false;
  }

  public static String getStackTrace(Throwable t) {
    ValidationKit.checkNonnull(t, "t");
    StringWriter sw = new StringWriter();
    PrintWriter pw  = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.close();
    return sw.toString();
  }

  public static boolean canThrow(Method method, Class<? extends Throwable> t) {
    // In Java, any subclass of RuntimeException or Error can always
    // be thrown regardless of the `throws` clause.

    if (RuntimeException.class.isAssignableFrom(t)) return true;
    if (Error.class.isAssignableFrom(t)) return true;

    // If the given class is a listed Exception on the given method,
    // or a subclass of one, then it may be thrown.
    Class[] exception_types = method.getExceptionTypes();
    for (Class exception : exception_types) {
      if (exception.isAssignableFrom(t)) return true;
    }

    return false;
  }

  /**
   * Returns a "pretty" shortened String description of the given
   * Throwable.
   *
   * <p>If an Exception&apos;s toString() method is called, then the
   * returned value begins with the class name of the Exception,
   * followed by the Exception message.  However, this is often not
   * useful information for end-users.
   */
  public static String simpleToString(Throwable t) {
    if (t == null) return null;
    if (t instanceof IndexOutOfBoundsException) return t.toString();

    String message = t.getLocalizedMessage();
    if (StringKit.isEmpty(message, false)) return t.getClass().getName();
    return message;
  }

  public static boolean equals(Throwable t1, Throwable t2) {
    if (t1 == t2) return true;
    if (t1 == null) return false;
    if (t2 == null) return false;

    if (!t1.getClass().equals(t2.getClass())) return false;
    if (!MiscKit.equal(t1.getMessage(), t2.getMessage())) return false;

    StackTraceElement[] s1 = t1.getStackTrace();
    StackTraceElement[] s2 = t2.getStackTrace();
    return Arrays.equals(s1, s2);
  }

}
