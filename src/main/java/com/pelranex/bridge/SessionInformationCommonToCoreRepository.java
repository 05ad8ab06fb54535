/*
 * Declares one no-argument void call, markVoilaDialogAsShown, and nothing else.
 */
package com.pelranex.bridge;

public interface SessionInformationCommonToCoreRepository {
    void markVoilaDialogAsShown();
}
