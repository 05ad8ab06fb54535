/*
 * Declares a single transformation that returns a value of its input's type.
 */
package com.pelranex.viewmodel.textfield;

import javax.annotation.Nonnull;

public interface TransformAction<T> {
    T transform(@Nonnull T data);
}
