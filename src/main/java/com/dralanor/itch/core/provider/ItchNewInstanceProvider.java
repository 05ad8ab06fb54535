/*
 * Base for scope-aware providers, keeping the scope from setScope in a public field for
 * subclasses.
 */
package com.dralanor.itch.core.provider;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.ItchScopeAwareProvider;

public abstract class ItchNewInstanceProvider<T> implements ItchScopeAwareProvider<T> {
    public ItchScope scope;

    @Override
    public void setScope(ItchScope scope) {
        this.scope = scope;
    }
}
