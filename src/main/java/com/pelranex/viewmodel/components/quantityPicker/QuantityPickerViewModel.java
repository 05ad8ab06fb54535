/*
 * Abstract contract for the quantity picker view model. It exposes an optional integer input
 * action, a shopping-cart flag and the current quantity, and lets callers set or clear, with null,
 * the delegate that animates the picker open.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;

import javax.annotation.Nullable;

public abstract class QuantityPickerViewModel implements ComponentViewModel {

    @Nullable
    public abstract InputAction<Integer> getQuantityAction();

    public abstract Boolean isShoppingCart();

    public abstract Integer getQuantity();

    public abstract void setNavigationDelegate(@Nullable QuantityPickerDelegate navigationDelegate);
}
