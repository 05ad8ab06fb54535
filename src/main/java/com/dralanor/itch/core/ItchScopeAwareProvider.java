/*
 * Providers of this type receive the registering scope before any singleton wrapping.
 */
package com.dralanor.itch.core;

public interface ItchScopeAwareProvider<T> extends ItchProvider<T> {
    void setScope(ItchScope scope);
}
