/*
 * Validates phone-number text read from a supplier on every check. Empty text passes, and other
 * text passes only if the US or general parser finishes without a NumberFormatException. The
 * JTextField constructors adapt the field through SwingSuppliers, and every constructor ends in
 * the one that rejects a null supplier.
 */
package com.alderen.ui.validity.checks;

import com.google.common.base.Supplier;
import com.alderen.StringKit;
import com.alderen.ValidationKit;
import com.alderen.types.PhoneNumber;
import com.alderen.types.USPhoneNumber;
import com.alderen.ui.validity.ValidityCheck;

import javax.swing.JTextField;

public class PhoneNumberValidityCheck implements ValidityCheck {
    private final Supplier<String> text_supplier;
    /**
     * Handed to the parser unchanged; it is null when a constructor without an area code is used.
     */
    private final Integer default_area_code;
    /**
     * Picks USPhoneNumber parsing when true and the general PhoneNumber parsing when false.
     */
    private final boolean us_only;

    @Deprecated
    public PhoneNumberValidityCheck(JTextField field, boolean us_only) {
        this(field, null, us_only);
    }

    @Deprecated
    public PhoneNumberValidityCheck(JTextField field, Integer default_area_code, boolean us_only) {
        this(SwingSuppliers.textSupplier(field), default_area_code, us_only);
    }

    public PhoneNumberValidityCheck(Supplier<String> text_supplier, boolean us_only) {
        this(text_supplier, null, us_only);
    }

    @Deprecated
    public PhoneNumberValidityCheck(Supplier<String> text_supplier, Integer default_area_code, boolean us_only) {
        ValidationKit.checkNonnull(text_supplier, "text_supplier");
        this.text_supplier = text_supplier;
        this.default_area_code = default_area_code;
        this.us_only = us_only;
    }

    @Override
    public boolean check() {
        // The text is fetched on each call, so the result follows the field's current contents.
        String text = text_supplier.get();
        if (StringKit.isEmpty(text)) {
            return true;
        } else {
            try {
                if (us_only) {
                    USPhoneNumber.parse(text, default_area_code);
                } else {
                    // The parsed number is discarded; only whether parsing throws decides the
                    // result.
                    PhoneNumber.parse(text, default_area_code);
                }
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        return "PhoneNumber: " + text_supplier;

    }
}
