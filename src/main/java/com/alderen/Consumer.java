package com.alderen;

/** An interface for objects that consume an object of some kind. */
public interface Consumer<T> {

  /** Consumes the given object in some way.  Returns nothing. */
  void consume(T object);

  /**
   * An interface for objects that consume an object of some kind
   * and can throw an exception.
   */
  public interface WithException<T> {

    /** Consumes the given object in some way.  Returns nothing. */
    void consume(T object) throws Exception;

  }

}
