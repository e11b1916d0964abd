/*
 * Keeps users in a list in memory for UserSupport to delegate to. Each user's ID is its 1-based
 * place in the list, and loadUser relies on this to index the list. Login scans the list for a
 * matching name and password. The password methods cast their User to the private MemoryUser type,
 * so they accept only users this driver created.
 */
package com.alderen.examples;

import com.alderen.access.LoadException;
import com.alderen.access.user.User;
import com.alderen.access.user.UserSupportDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An in-memory UserSupportDriver: the part that a caller of UserSupport supplies. */

public class MemoryUserDriver implements UserSupportDriver {

  /** The types of users. */
  public enum Role { ADMIN, STAFF }

  private final List<MemoryUser> users = new ArrayList<MemoryUser>();

  /** Adds a user, whose ID is its place in the list, counted from 1. */
  public void addUser(String user_name, String real_name, Role type, String password) {
    // The ID is taken before the add, so the first user gets 1 and the second gets 2; nothing is
    // ever removed, so ID minus one stays the list index.
    users.add(new MemoryUser(users.size() + 1, type, user_name, real_name, password.toCharArray()));
  }

  public User login(String username, char[] password, String server, boolean dev_mode) throws LoadException {
    for (MemoryUser user : users) {
      // Arrays.equals compares password contents; the first match in list order wins, and server
      // and dev_mode play no part.
      if (user.user_name.equals(username) && Arrays.equals(user.password, password)) return user;
    }
    throw new LoadException("Unknown user or wrong password: " + username);
  }

  public boolean verifyPassword(User user, char[] password) {
    return Arrays.equals(((MemoryUser)user).password, password);
  }

  /**
   * Stores a clone, so later edits to the caller's array leave the stored password unchanged.
   */
  public void changePassword(User user, char[] new_password) {
    ((MemoryUser)user).password = new_password.clone();
  }

  public User loadUser(int id) {
    // IDs outside 1..size, such as 0, or 3 when there are two users, give null rather than an
    // exception.
    return id >= 1 && id <= users.size() ? users.get(id-1) : null;
  }

  public User[] loadUsers() {
    return users.toArray(new User[0]);
  }

  private static class MemoryUser implements User<Role> {

    private final int    id;
    private final Role   type;
    private final String user_name;
    private final String real_name;
    /**
     * Not final because changePassword replaces the array.
     */
    private char[]       password;

    MemoryUser(int id, Role type, String user_name, String real_name, char[] password) {
      this.id        = id;
      this.type      = type;
      this.user_name = user_name;
      this.real_name = real_name;
      this.password  = password;
    }

    public int    getID()       { return id; }
    public Role   getType()     { return type; }
    public String getUserName() { return user_name; }
    public String getRealName() { return real_name; }

    @Override
    public String toString() {
      return id + " " + user_name + " (" + real_name + ", " + type + ")";
    }

  }

}
