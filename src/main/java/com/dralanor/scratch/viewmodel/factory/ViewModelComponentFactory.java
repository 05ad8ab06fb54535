package com.dralanor.scratch.viewmodel.factory;

/**
 * Makes the view model bound to a type in the scope; with data, an {@link InitializableViewModel}
 * is initialized from it.
 */
public interface ViewModelComponentFactory {
    <VM> VM create(Class<VM> viewModelClass);

    <VM, C> VM create(Class<VM> viewModelClass, C data);
}
