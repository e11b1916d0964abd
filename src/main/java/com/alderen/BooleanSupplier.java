package com.alderen;

public interface BooleanSupplier {

  /** A BooleanSupplier instance that always returns true. */
  BooleanSupplier TRUE = new BooleanSupplier() {
    public boolean get() { return true; }
  };

  /** A BooleanSupplier instance that always returns false. */
  BooleanSupplier FALSE = new BooleanSupplier() {
    public boolean get() { return false; }
  };

  /** Resolves and returns the boolean value of this BooleanSupplier, resolving it as necessary. */
  boolean get();

}
