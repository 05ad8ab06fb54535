/*
 * Gets view models from the scope by class and fails loudly when none is bound. The data overload
 * then calls initialize only on view models that implement InitializableViewModel; other view
 * models ignore the data.
 */
package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.ItchScope;

public class ViewModelComponentFactoryImpl implements ViewModelComponentFactory {
    private final ItchScope scope;

    public ViewModelComponentFactoryImpl(ItchScope scope) {
        this.scope = scope;
    }

    @Override
    public <VM> VM create(Class<VM> viewModelClass) {
        final VM viewModel = scope.get(viewModelClass);
        // A missing binding becomes an IllegalStateException naming the class, never a null
        // result.
        if (viewModel == null) {
            throw new IllegalStateException("No view model bound for " + viewModelClass.getName());
        }
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <VM, C> VM create(Class<VM> viewModelClass, C data) {
        final VM viewModel = create(viewModelClass);
        if (viewModel instanceof InitializableViewModel) {
            ((InitializableViewModel<C>) viewModel).initialize(data);
        }
        return viewModel;
    }
}
