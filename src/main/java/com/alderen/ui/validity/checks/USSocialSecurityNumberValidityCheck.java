/*
 * Validates a US Social Security number from supplied text. Empty text passes, and any other text
 * passes only when USSocialSecurityNumber.parse completes without a NumberFormatException. The
 * JTextField constructor adapts the field through SwingSuppliers.
 */
package com.alderen.ui.validity.checks;

import com.google.common.base.Supplier;
import com.alderen.StringKit;
import com.alderen.types.USSocialSecurityNumber;
import com.alderen.ui.validity.ValidityCheck;

import javax.swing.JTextField;

public class USSocialSecurityNumberValidityCheck implements ValidityCheck {
    private final Supplier<String> text_supplier;

    @Deprecated
    public USSocialSecurityNumberValidityCheck(JTextField field) {
        this(SwingSuppliers.textSupplier(field));
    }

    public USSocialSecurityNumberValidityCheck(Supplier<String> text_supplier) {
        this.text_supplier = text_supplier;
    }

    @Override
    public boolean check() {
        String text = text_supplier.get();
        if (StringKit.isEmpty(text)) {
            return true;
        } else {
            try {
                // The parsed value is thrown away; only success or failure of parsing counts.
                USSocialSecurityNumber.parse(text);
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        // The label ends with the supplier's own string form.
        return "SocialSecurity: " + text_supplier;
    }
}
