/*
 * Builds a view model from a context through a factory bound for both types; the overloads derive
 * the context type and all end in the three-argument create.
 */
package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.type.ItchType;

/**
 * Makes a view model through the {@link ViewModelFactory} bound in the scope for the view model
 * type and the type of its context.
 */
public interface ViewModelsFactory {
    <VM, C> VM create(Class<VM> viewModelClass, C context, ItchType<C> contextType);

    /** The context's own class is the context type. */
    @SuppressWarnings("unchecked")
    default <VM, C> VM create(Class<VM> viewModelClass, C context) {
        // The runtime class is used, so an ArrayList passed as a List gives ArrayList as the
        // context type, and a null context fails here.
        return create(viewModelClass, context, ItchType.of((Class<C>) context.getClass()));
    }

    default <VM, C> VM getViewModel(Class<VM> viewModelClass, C context) {
        return create(viewModelClass, context);
    }
}
