/*
 * Base class for per-class injectors. The constructor stores the one scope in both fields.
 */
package com.dralanor.itch.core;

public abstract class ItchInjector<T> {
    public ItchScope scope;
    protected ItchScope itchScope;

    public ItchInjector(ItchScope itchScope) {
        this.itchScope = itchScope;
        this.scope = this.itchScope;
    }

    public abstract void inject(T object);
}
