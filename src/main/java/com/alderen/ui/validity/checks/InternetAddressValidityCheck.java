/*
 * Checks whether a Swing text field's current text, read on each call, parses as an internet mail
 * address.
 */
package com.alderen.ui.validity.checks;

import com.alderen.ui.validity.ValidityCheck;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.JTextField;

public class InternetAddressValidityCheck implements ValidityCheck {

  private JTextField field;

  public InternetAddressValidityCheck(JTextField field) {
    this.field = field;
  }

  @Override
  public boolean check() {
    String text = field.getText();

    // Blank or whitespace-only text passes, which leaves the field optional.
    if (text == null || text.trim().equals("")) {
      return true;
    }

    try {
      // Only the parse matters here: the constructor throws AddressException on bad syntax.
      new InternetAddress(text);
      return true;
    }
    catch (AddressException ex) {
      return false;
    }
  }
}
