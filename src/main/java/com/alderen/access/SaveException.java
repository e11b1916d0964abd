package com.alderen.access;

/** Thrown when data cannot be saved. */
public class SaveException extends Exception {

  /** Creates a SaveException with the given message. */
  public SaveException(String message) {
    super(message);
  }

  /** Creates a SaveException caused by the given Throwable. */
  public SaveException(Throwable cause) {
    super(cause);
  }

}
