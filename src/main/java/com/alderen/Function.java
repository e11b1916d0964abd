/*
 * Generic single-method interface that maps an F input to a T.
 */
package com.alderen;

public interface Function<F, T> {
  T apply(F input);
}
