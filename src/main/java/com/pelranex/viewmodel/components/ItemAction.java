/*
 * Callback that performs some action on one item of type T.
 */
package com.pelranex.viewmodel.components;

public interface ItemAction<T> {
    void perform(T item);
}
