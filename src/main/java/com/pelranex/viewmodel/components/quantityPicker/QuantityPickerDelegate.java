/*
 * Callback the quantity picker view model calls, passing caller-supplied data, to animate the
 * picker open.
 */
package com.pelranex.viewmodel.components.quantityPicker;

public interface QuantityPickerDelegate {

    void animateQuantityPickerOpen(Object data);

}
