package com.alderen.access.user;

import com.alderen.access.LoadException;
import com.alderen.access.SaveException;

/**
 * Static methods to access user-related capabilities.
 * To use this class, you first initialize it with a UserSupportDriver
 * using the <code>init()</code> method.
 * Once initialized, the methods in this class can be used
 * to access user features.
 * @see UserSupportDriver
 */
public final class UserSupport {

  private static UserSupportDriver driver     = null;
  private static User              active_user = null;

  public static void init(UserSupportDriver driver) {
    if (UserSupport.driver != null) throw new IllegalStateException("Already initialized");
    UserSupport.driver = driver;
  }

  public static User getActiveUser() {
    return active_user;
  }

  public static User login(String username, char[] password, String server, boolean dev_mode) throws LoadException {
    checkInit();
    if (active_user != null) throw new IllegalStateException("Already logged in: " + active_user);

    active_user = driver.login(username, password, server, dev_mode);
    return active_user;
  }

  public static void logout() {
    active_user = null;
  }

  public static boolean changePassword(char[] old_password, char[] new_password) throws SaveException {
    checkInit();
    checkLoggedIn();

    try {
      // If the old password is not correct, then return false.
      if (!driver.verifyPassword(active_user, old_password)) return false;
    } catch (LoadException ex) {
      throw new SaveException(ex);
    }

    driver.changePassword(active_user, new_password);
    return true;
  }

  public static boolean changeUserPassword(User user, char[] new_user_password) throws SaveException {
    checkInit();
    checkLoggedIn();

    driver.changePassword(user, new_user_password);

    return true;
  }

  /**
   * Loads the user with the given ID and returns it.
   * If no user with the given ID exists, then null is returned.
   */
  public static User loadUser(int id) throws LoadException {
    return driver.loadUser(id);
  }

  /**
   * Loads and returns all users of the system.
   */
  public static User[] loadUsers() throws LoadException {
    return driver.loadUsers();
  }

  private static void checkInit() {
    if (driver != null) return;
    throw new IllegalStateException("UserSupport has not been initialized");
  }

  private static void checkLoggedIn() {
    if (active_user != null) return;
    throw new IllegalStateException("No user is currently logged in.");
  }

}
