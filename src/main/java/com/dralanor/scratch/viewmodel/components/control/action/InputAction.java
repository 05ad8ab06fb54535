/*
 * Operation that receives one non-null value, such as input from a control.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

import javax.annotation.Nonnull;

public interface InputAction<V> {
    void perform(@Nonnull V value);
}
