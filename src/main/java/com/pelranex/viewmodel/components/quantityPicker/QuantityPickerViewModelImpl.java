/*
 * Concrete quantity picker view model that applies defaults on construction and keeps its
 * navigation delegate in a weak reference. On animateOpen it records quantity and cart flag, then
 * asks the delegate to animate.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class QuantityPickerViewModelImpl extends QuantityPickerViewModelBase {

  	private SCRATCHWeakReference<QuantityPickerDelegate> navigationDelegateRef = new SCRATCHWeakReference<>();

  	public QuantityPickerViewModelImpl() {
      	applyDefaults();
  	}

	@Override
	public void setNavigationDelegate(@Nullable QuantityPickerDelegate navigationDelegate) {
	  	navigationDelegateRef = new SCRATCHWeakReference<>(navigationDelegate);
	}

    /**
     * Both fields go into one transaction, which is applied before the delegate callback runs. The
     * callback is skipped when get() returns null.
     */
    public void animateOpen(int quantity, boolean isShoppingCart, Object data) {
      	startTransaction().isShoppingCart(isShoppingCart).quantity(quantity).apply();

      	final QuantityPickerDelegate navigationDelegate = navigationDelegateRef.get();
      	if (navigationDelegate != null) {
          	navigationDelegate.animateQuantityPickerOpen(data);
        }
    }

	@Override
	public void cancel() {
	  	// Drops the delegate before the fields are cancelled.
	  	this.navigationDelegateRef = new SCRATCHWeakReference<>();
      	super.cancel();
	}
}
