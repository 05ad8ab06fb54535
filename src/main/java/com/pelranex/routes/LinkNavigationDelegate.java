/*
 * Callback contract for handing off a URL string to be navigated to.
 */
package com.pelranex.routes;

public interface LinkNavigationDelegate {
    void navigateToUrl(String string);
}
