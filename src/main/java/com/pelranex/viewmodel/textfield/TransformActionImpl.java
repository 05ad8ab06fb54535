/*
 * Holds its parent only weakly and hands each transform call to the subclass together with that
 * parent. Once the parent has been collected, transform returns the input unchanged.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

abstract public class TransformActionImpl<P, T> implements TransformAction<T> {
    private final SCRATCHWeakReference<P> weakParent;

    public TransformActionImpl(P parent) {
        weakParent = new SCRATCHWeakReference<P>(parent);
    }

    @Override
    public T transform(@Nonnull T data) {
        // Read once into a local so the parent cannot be collected between the null check and the
        // call.
        P parent = weakParent.get();
        if (parent != null) {
            return transform(parent, data);
        }
        else {
            return data;
        }
    }

    abstract protected T transform(@Nonnull P parent, @Nonnull T data);
}
