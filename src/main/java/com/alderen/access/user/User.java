package com.alderen.access.user;

/**
 * The base interface for all users.
 *
 * <p>Every user has a user ID, a type, a username and a real name.
 * @param <T> An Enum-based type that represents the User Type.
 */
public interface User<T extends Enum<T>> {
  int getID();
  T   getType();
  String getUserName();
  String getRealName();
}
