package com.alderen.ui.validity;

/**
 * Callers learn only pass or fail; no reason for a failure is reported.
 */
public interface ValidityCheck {
    /**
     * @return True if the value being checked is valid, false if invalid.
     */
    public boolean check();
}
