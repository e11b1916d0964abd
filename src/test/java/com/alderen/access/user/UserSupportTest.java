/*
 * Drives UserSupport through one whole session in a fixed order, because its initialization lasts
 * for the JVM. Login fails before init and changePassword fails before login. The test then logs
 * in, changes the active user's password and another user's, looks users up by ID and logs out.
 */
package com.alderen.access.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alderen.examples.MemoryUserDriver;

import org.junit.Test;

public class UserSupportTest {

  /** UserSupport is initialized once per JVM, so its whole life is one test. */
  @Test
  public void sessionThroughACallersDriver() throws Exception {
    try {
      UserSupport.login("ada", "secret".toCharArray(), "localhost", false);
      fail("login before init");
    } catch (IllegalStateException expected) {
    }

    MemoryUserDriver driver = new MemoryUserDriver();
    driver.addUser("ada", "Ada Admin", MemoryUserDriver.Role.ADMIN, "secret");
    driver.addUser("sam", "Sam Staff", MemoryUserDriver.Role.STAFF, "hunter2");
    UserSupport.init(driver);

    try {
      UserSupport.changePassword("secret".toCharArray(), "new".toCharArray());
      fail("changePassword before login");
    } catch (IllegalStateException expected) {
    }

    User ada = UserSupport.login("ada", "secret".toCharArray(), "localhost", false);
    assertEquals("ada", ada.getUserName());
    // login records the returned user as the active one.
    assertSame(ada, UserSupport.getActiveUser());

    assertFalse(UserSupport.changePassword("wrong".toCharArray(), "new".toCharArray()));
    assertTrue(UserSupport.changePassword("secret".toCharArray(), "new".toCharArray()));
    // The driver sees the new password.
    assertTrue(driver.verifyPassword(ada, "new".toCharArray()));

    User sam = UserSupport.loadUser(2);
    assertEquals("Sam Staff", sam.getRealName());
    assertNull(UserSupport.loadUser(3));
    // changeUserPassword sets another user's password without asking for the old one.
    assertTrue(UserSupport.changeUserPassword(sam, "hunter3".toCharArray()));
    assertTrue(driver.verifyPassword(sam, "hunter3".toCharArray()));
    assertEquals(2, UserSupport.loadUsers().length);

    UserSupport.logout();
    assertNull(UserSupport.getActiveUser());
    // The driver hands back the object it stores, so the same instance returns after logout.
    assertSame(sam, UserSupport.login("sam", "hunter3".toCharArray(), "localhost", false));
  }

}
