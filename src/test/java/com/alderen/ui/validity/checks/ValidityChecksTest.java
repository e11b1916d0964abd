/*
 * Tests the validity checks by setting the text of one shared field and calling check(), which
 * reads the field when called. assertChecks takes the inputs that must pass, then a "|" marker,
 * then the ones that must fail.
 */
package com.alderen.ui.validity.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alderen.ui.validity.ValidityCheck;
import com.google.common.base.Supplier;

import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

public class ValidityChecksTest {
    private final JTextField field = new JTextField();

    /** Asserts the check's result for each text put in the field: valid ones, then after "|" invalid ones. */
    private void assertChecks(ValidityCheck check, String... texts) {
        // Everything before the "|" must pass, and everything after it must fail.
        boolean valid = true;
        for (String text : texts) {
            if (text.equals("|")) {
                valid = false;
                continue;
            }
            field.setText(text);
            assertEquals(check + " on \"" + text + "\"", valid, check.check());
        }
    }

    @Test
    public void phoneNumbers() {
        // With true, empty text passes and a "+44" number fails; with false, further down, the
        // same "+44" number passes.
        assertChecks(new PhoneNumberValidityCheck(field, true),
                     "", "(555) 123-4567", "1-555-123-4567", "+1 555.123.4567",
                     "|", "123-4567", "+44 20 7946 0958", "555-123-45678", "555-CALL-NOW");
        // The default area code 555 fills in seven-digit numbers, but six digits still fail.
        assertChecks(new PhoneNumberValidityCheck(field, 555, true), "123-4567", "5551234567", "|", "23-4567");
        // The "+49" number has 15 digits after the plus and passes, while one more digit fails;
        // "+0" fails, and so does "+1" followed by 12 digits.
        assertChecks(new PhoneNumberValidityCheck(field, false),
                     "(555) 123-4567", "+44 20 7946 0958", "+49 123 456 789 0123",
                     "|", "123-4567", "+44 20", "+49 123 456 789 01234", "+0 123 456 789", "+1 44 20 7946 0958");
    }

    @Test
    public void socialSecurityNumbers() {
        // A number with only one of its two dashes fails, as do all-zero parts and the areas 666
        // and 9xx.
        assertChecks(new USSocialSecurityNumberValidityCheck(field),
                     "", "123-45-6789", "123456789",
                     "|", "123-456789", "12-345-6789", "000-45-6789", "666-45-6789", "900-45-6789", "123-00-6789", "123-45-0000");
    }

    @Test
    public void zipCodes() {
        assertChecks(new USZipCodeValidityCheck(field), "", "12345", "12345-6789", "|", "1234", "12345-678", "123456789");
    }

    @Test
    public void internetAddresses() {
        // Whitespace-only text passes just like empty text.
        assertChecks(new InternetAddressValidityCheck(field), "", "  ", "ada@example.com", "|", "ada@@example", "a b@example.com");
    }

    @Test
    public void checksNameTheirField() {
        field.setName("phone");
        // toString gives the check's label, then the field's class and its quoted name.
        assertEquals("PhoneNumber: JTextField \"phone\"", new PhoneNumberValidityCheck(field, false).toString());
        assertEquals("ZipCode: JTextField \"phone\"", new USZipCodeValidityCheck(field).toString());
    }

    @Test
    public void hasSelection() {
        JComboBox<String> box = new JComboBox<String>();
        ValidityCheck check = new HasSelectionValidityCheck(box);
        // An empty box has no selection, adding the first item selects it, and a null box passes.
        assertFalse(check.check());
        box.addItem("one");
        assertTrue(check.check());
        assertEquals("Selection: JComboBox", check.toString());
        assertTrue(new HasSelectionValidityCheck(null).check());
    }

    @Test
    public void trueAndFalse() {
        assertTrue(new TrueValidityCheck().check());
        assertFalse(new FalseValidityCheck().check());
    }

    @Test
    public void dateSupplierSeesALaterDate() {
        JXDatePicker picker = new JXDatePicker();
        Supplier<Date> dates = SwingXSuppliers.dateSupplier(picker);
        // 86400000 ms is one day after the epoch; the supplier was made before the date was set
        // and still returns it, so it reads the picker on each get.
        Date date = new Date(86400000L);
        picker.setDate(date);
        assertEquals(date, dates.get());
    }
}
