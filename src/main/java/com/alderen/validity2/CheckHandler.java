/*
 * Callback for a check outcome: checkPass on success, or checkFail with non-null failure details.
 */
package com.alderen.validity2;

import com.alderen.NotNull;

public interface CheckHandler {
    public void checkPass();
    public void checkFail(@NotNull FailureInfo failure);
}
