package com.alderen.ui.validity.checks;

import com.alderen.ui.UIKit;
import com.google.common.base.Supplier;

import java.awt.Component;

import javax.swing.JTextField;

public class SwingSuppliers {
    /**
     * Reads the field's text on every get(), so later edits are seen rather than a snapshot.
     */
    public static Supplier<String> textSupplier(final JTextField field) {
        return new ComponentSourceSupplier<String, JTextField>(field) {
            @Override
            public String get() {
                return field.getText();
            }
        };
    }

    /**
     * A Supplier whose value comes from a component; its toString describes that component.
     */
    public abstract static class ComponentSourceSupplier<T, C extends Component> implements Supplier<T> {
        private final C component;

        /** Creates a supplier whose value comes from the given component. */
        public ComponentSourceSupplier(C component) {
            this.component = component;
        }

        @Override
        public String toString() {
            return UIKit.describeComponent(component);
        }
    }
}
