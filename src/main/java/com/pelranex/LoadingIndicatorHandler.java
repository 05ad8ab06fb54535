/*
 * Two-method contract for showing a loading indicator in its delayed form and for hiding it.
 */
package com.pelranex;

public interface LoadingIndicatorHandler {
    void showDelayedLoadingIndicator();

    void hideLoadingIndicator();
}
