package com.alderen.access;

/** Thrown when data cannot be loaded. */
public class LoadException extends Exception {

  /** Creates a LoadException with the given message. */
  public LoadException(String message) {
    super(message);
  }

}
