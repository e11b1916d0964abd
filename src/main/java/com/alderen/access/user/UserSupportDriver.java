package com.alderen.access.user;

import com.alderen.access.LoadException;
import com.alderen.access.SaveException;

/**
 * A driver for UserSupport.
 * @see UserSupport
 */
public interface UserSupportDriver {

  /**
   * Logs in a user with the given information and returns it.
   * A LoadException is thrown if the user cannot be logged in.
   */
  User login(String username, char[] password, String server, boolean dev_mode) throws LoadException;

  boolean verifyPassword(User user, char[] password) throws LoadException;

  void changePassword(User user, char[] new_password) throws SaveException;

  /**
   * Loads the user with the given ID and returns it.
   * If no user with the given ID exists, then null is returned.
   */
  User loadUser(int id) throws LoadException;

  /**
   * Loads and returns all users of the system.
   */
  User[] loadUsers() throws LoadException;

}
