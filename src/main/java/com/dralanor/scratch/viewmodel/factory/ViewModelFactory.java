/*
 * One builder for each pair of view model type and context type.
 */
package com.dralanor.scratch.viewmodel.factory;

/**
 * Builds a view model of type VM from its creation context C.
 */
public interface ViewModelFactory<VM, C> {
    VM build(C context);
}
