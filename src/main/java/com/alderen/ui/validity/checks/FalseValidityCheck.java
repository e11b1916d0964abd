/*
 * Validity check whose check method always returns false, whatever the state.
 */
package com.alderen.ui.validity.checks;

import com.alderen.ui.validity.ValidityCheck;

public class FalseValidityCheck implements ValidityCheck {

  @Override
  public boolean check() {
    return false;
  }
}
