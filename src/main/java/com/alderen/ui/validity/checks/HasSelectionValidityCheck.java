/*
 * Reports whether an ItemSelectable has at least one selected object, and labels itself by
 * component description when it can.
 */
package com.alderen.ui.validity.checks;

import com.alderen.ui.UIKit;
import com.alderen.ui.validity.ValidityCheck;

import java.awt.Component;
import java.awt.ItemSelectable;

/**
 * ValidityCheck that ensures that a selection has been made.
 * A null selectable always passes.
 */
@Deprecated
public class HasSelectionValidityCheck implements ValidityCheck {
    private ItemSelectable selectable;

    public HasSelectionValidityCheck(ItemSelectable selectable) {
        this.selectable = selectable;
    }

    @Override
    public boolean check() {
        if (selectable == null) {
            return true;
        } else {
            Object[] objs = selectable.getSelectedObjects();
            // A null array and an empty array both mean nothing is selected, so either one fails.
            return objs != null && objs.length != 0;
        }
    }

    @Override
    public String toString() {
        // Components get a readable description from UIKit; any other selectable, null included,
        // falls back to its own string form.
        if (selectable instanceof Component) {
            return "Selection: " + UIKit.describeComponent((Component) selectable);
        }
        return "Selection: " + selectable;
    }
}
