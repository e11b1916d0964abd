/*
 * Validates a US ZIP code from supplied text. Empty text passes, and any other text passes only if
 * USZip.parse does not throw NumberFormatException. Text is read from the supplier on every check.
 */
package com.alderen.ui.validity.checks;

import com.google.common.base.Supplier;
import com.alderen.StringKit;
import com.alderen.types.USZip;
import com.alderen.ui.validity.ValidityCheck;

import javax.swing.JTextField;

public class USZipCodeValidityCheck implements ValidityCheck {
    private final Supplier<String> text_supplier;

    @Deprecated
    public USZipCodeValidityCheck(JTextField field) {
        this(SwingSuppliers.textSupplier(field));
    }

    public USZipCodeValidityCheck(Supplier<String> text_supplier) {
        this.text_supplier = text_supplier;
    }

    @Override
    public boolean check() {
        String text = text_supplier.get();
        if (StringKit.isEmpty(text)) {
            return true;
        } else {
            try {
                // Only NumberFormatException is turned into false; any other exception from
                // parsing propagates out of check.
                USZip.parse(text);
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        return "ZipCode: " + text_supplier;
    }
}
