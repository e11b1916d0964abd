/*
 * Pins down ExceptionKit's behaviour on fixed throwables. It covers matching classes along a cause
 * chain, searching stack frames, formatting and comparing throwables, and deciding which
 * throwables a reflected method can throw.
 */
package com.alderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;

import org.junit.Test;

public class ExceptionKitTest {

  @Test
  public void causeChains() {
    Throwable t = new RuntimeException(new FileNotFoundException("gone"));
    assertTrue(ExceptionKit.isCause(t, FileNotFoundException.class));
    // By default only the exact class counts, not a subclass.
    assertFalse(ExceptionKit.isCause(t, IOException.class));
    // Passing false lets a subclass match: FileNotFoundException extends IOException.
    assertTrue(ExceptionKit.isCause(t, IOException.class, false));
    // Here the class comes first, and the FileNotFoundException cause counts as an IOException.
    assertTrue(ExceptionKit.isInstanceOrCauses(IOException.class, t));
    assertFalse(ExceptionKit.isInstanceOrCauses(SQLException.class, t));
  }

  @Test
  public void stackTraces() {
    Throwable t = new IllegalStateException("broken");
    assertTrue(ExceptionKit.containsFrame(t, "ExceptionKitTest.stackTraces", 0, -1));
    // The exception was built in this method, so its frame sits at index 0; a minimum of 1 skips
    // past it and the search fails.
    assertFalse(ExceptionKit.containsFrame(t, "ExceptionKitTest.stackTraces", 1, -1));
    assertTrue(ExceptionKit.getStackTrace(t).startsWith("java.lang.IllegalStateException: broken\n\tat com.alderen.ExceptionKitTest"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void containsFrameRejectsAMinimumPastTheMaximum() {
    ExceptionKit.containsFrame(new Exception(), "x", 2, 1);
  }

  @Test(expected = IllegalArgumentException.class)
  public void getStackTraceRejectsNull() {
    ExceptionKit.getStackTrace(null);
  }

  @Test
  public void canThrow() throws NoSuchMethodException {
    // Object.wait() declares InterruptedException only.
    java.lang.reflect.Method wait = Object.class.getMethod("wait");
    assertTrue(ExceptionKit.canThrow(wait, InterruptedException.class));
    // wait declares neither IllegalStateException nor AssertionError, yet both count as throwable;
    // the checked IOException does not.
    assertTrue(ExceptionKit.canThrow(wait, IllegalStateException.class));
    assertTrue(ExceptionKit.canThrow(wait, AssertionError.class));
    assertFalse(ExceptionKit.canThrow(wait, IOException.class));
  }

  @Test
  public void simpleToString() {
    assertNull(ExceptionKit.simpleToString(null));
    assertEquals("Disk full", ExceptionKit.simpleToString(new IOException("Disk full")));
    // An empty message falls back to the class name, while IndexOutOfBoundsException keeps its
    // class name ahead of the message.
    assertEquals("java.io.IOException", ExceptionKit.simpleToString(new IOException("")));
    assertEquals("java.lang.IndexOutOfBoundsException: 3", ExceptionKit.simpleToString(new IndexOutOfBoundsException("3")));
  }

  @Test
  public void equalsComparesClassMessageAndStack() {
    Throwable[] same = new Throwable[2];
    // Both throwables are made on the same line, so their stack traces match; the one made on the
    // next line differs and compares unequal.
    for (int i = 0; i < 2; i++) same[i] = new IOException("x");
    assertTrue(ExceptionKit.equals(same[0], same[1]));
    assertFalse(ExceptionKit.equals(same[0], new IOException("x")));
    assertFalse(ExceptionKit.equals(same[0], null));
  }

}
