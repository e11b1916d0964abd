/*
 * A check that passes every time, whatever the input.
 */
package com.alderen.ui.validity.checks;

import com.alderen.ui.validity.ValidityCheck;

public class TrueValidityCheck implements ValidityCheck {
    @Override
    public boolean check() {
        return true;
    }
}
