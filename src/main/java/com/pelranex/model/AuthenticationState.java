/*
 * Three authentication states; each constant's name() returns its identifier exactly as spelled.
 */
package com.pelranex.model;

public enum AuthenticationState {
    not_authentified, authentified, logged_in
}
