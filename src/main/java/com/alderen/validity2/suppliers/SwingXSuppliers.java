/*
 * The same date-picker adapter as the ui.validity.checks version, placed in the validity2
 * suppliers package; each get reads the JXDatePicker's date at the time of the call.
 */
package com.alderen.validity2.suppliers;

import com.alderen.ui.validity.checks.SwingSuppliers;
import com.google.common.base.Supplier;

import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

public class SwingXSuppliers {
    public static Supplier<Date> dateSupplier(final JXDatePicker component) {
        return new SwingSuppliers.ComponentSourceSupplier<Date, JXDatePicker>(component) {
            @Override
            public Date get() {
                return component.getDate();
            }
        };
    }
}
