package com.alderen.validity2;

import com.alderen.Consumer;
import com.alderen.NotNull;
import com.alderen.locale.ResourceKey;

/**
 * Generic interface for checking validity, whatever the validity check may be checking
 */
public interface ValidityCheck {
    /**
     * Perform the check
     *
     * @param reporter A Consumer to report failures to, if any
     * @return True if the subject passed verification, false if it failed.
     */
    public boolean check(@NotNull Consumer<ResourceKey<String>> reporter);
}
