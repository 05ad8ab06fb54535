package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.type.ItchType;

/**
 * Makes a view model through the {@link ViewModelFactory} bound in the scope for the view model
 * type and the type of its context.
 */
public interface ViewModelsFactory {
    <VM, C> VM create(Class<VM> viewModelClass, C context, ItchType<C> contextType);
}
