/*
 * Looks up the ViewModelFactory bound in the scope under a type built from the view model class
 * and the context type, then builds the view model from the context.
 */
package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.type.ItchType;

public class ViewModelsFactoryImpl implements ViewModelsFactory {
    private final ItchScope scope;

    public ViewModelsFactoryImpl(ItchScope scope) {
        this.scope = scope;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <VM, C> VM create(Class<VM> viewModelClass, C context, ItchType<C> contextType) {
        final ItchType<ViewModelFactory<VM, C>> factoryType =
                ItchType.of(ViewModelFactory.class, ItchType.of(viewModelClass), contextType);
        final ViewModelFactory<VM, C> factory = scope.get(factoryType);
        // A missing factory becomes an IllegalStateException, never a null view model.
        if (factory == null) {
            throw new IllegalStateException("No view model factory bound for " + viewModelClass.getName());
        }
        return factory.build(context);
    }
}
