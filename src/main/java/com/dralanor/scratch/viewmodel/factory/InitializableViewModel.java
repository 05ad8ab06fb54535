/*
 * Lets a view model take its creation data after construction, through initialize.
 */
package com.dralanor.scratch.viewmodel.factory;

/**
 * A view model that the component factory fills from its creation data once it is made.
 */
public interface InitializableViewModel<C> {
    void initialize(C context);
}
