/*
 * Walks through the library and prints each result. It logs in through UserSupport on an in-memory
 * driver and changes the password, then runs four validity checks on one shared text field. It
 * then formats an uptime, an age and an exception, builds product XML and hands a URL to
 * WebStartKit. UserSupport needs init before login, and login before changePassword, which acts on
 * the logged-in user.
 */
package com.alderen.examples;

import com.alderen.ExceptionKit;
import com.alderen.TimeKit;
import com.alderen.WebStartKit;
import com.alderen.access.user.User;
import com.alderen.access.user.UserSupport;
import com.alderen.feedback.ProductInfo;
import com.alderen.ui.validity.ValidityCheck;
import com.alderen.ui.validity.checks.InternetAddressValidityCheck;
import com.alderen.ui.validity.checks.PhoneNumberValidityCheck;
import com.alderen.ui.validity.checks.USSocialSecurityNumberValidityCheck;
import com.alderen.ui.validity.checks.USZipCodeValidityCheck;

import java.net.URL;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.swing.JTextField;

/** A short tour of the library: each call's result is printed. */

public class Example {

  public static void main(String[] args) throws Exception {
    // UserSupport runs on a driver that its caller supplies.
    MemoryUserDriver driver = new MemoryUserDriver();
    // The driver numbers users in the order they are added, so this user gets ID 1 and the next
    // gets ID 2.
    driver.addUser("ada", "Ada Admin", MemoryUserDriver.Role.ADMIN, "secret");
    driver.addUser("sam", "Sam Staff", MemoryUserDriver.Role.STAFF, "hunter2");
    UserSupport.init(driver);
    System.out.println("login: " + UserSupport.login("ada", "secret".toCharArray(), "localhost", true));
    // With a wrong old password this returns false and the password stays "secret", which is why
    // the next call succeeds.
    System.out.println("changePassword, wrong old password: " + UserSupport.changePassword("wrong".toCharArray(), "new".toCharArray()));
    System.out.println("changePassword, right old password: " + UserSupport.changePassword("secret".toCharArray(), "new".toCharArray()));
    for (User user : UserSupport.loadUsers()) System.out.println("user: " + user);

    // The validity checks, each on a JTextField with a good and a bad value.
    JTextField field = new JTextField();
    // Every check reads the same field, so the text set just before check() decides what is
    // tested; checks[i] pairs with values[i], good value first and bad value second.
    ValidityCheck[] checks = {
      new PhoneNumberValidityCheck(field, false),
      new USSocialSecurityNumberValidityCheck(field),
      new USZipCodeValidityCheck(field),
      new InternetAddressValidityCheck(field),
    };
    String[][] values = {
      { "(555) 123-4567", "555-12" },
      { "123-45-6789", "666-45-6789" },
      { "12345-6789", "1234" },
      { "ada@example.com", "ada@@example" },
    };
    for (int i = 0; i < checks.length; i++) {
      for (String value : values[i]) {
        field.setText(value);
        System.out.println(checks[i].getClass().getSimpleName() + " \"" + value + "\": " + checks[i].check());
      }
    }

    long now = System.currentTimeMillis();
    // 90061000 ms is one day, one hour, one minute and one second; TimeKitTest expects this span
    // to read "1 days 1 hours 1 minutes ".
    System.out.println("uptimeString: " + TimeKit.uptimeString(now - 90061000L, now));
    // GregorianCalendar counts months from 0, so 5 is June.
    System.out.println("calculateAge: " + TimeKit.calculateAge(new GregorianCalendar(1990, 5, 15).getTime()));
    System.out.println("simpleToString: " + ExceptionKit.simpleToString(new IllegalStateException("Disk full")));

    Properties misc_info = new Properties();
    misc_info.setProperty("os", System.getProperty("os.name"));
    System.out.println("toXMLString:\n" + new ProductInfo("Kits", "1.0", misc_info).toXMLString());

    // The BasicService on the example classpath prints the URL it is handed instead of opening a
    // browser.
    System.out.println("launchURL: " + WebStartKit.launchURL(new URL("https://www.example.com/help")));
  }

}
