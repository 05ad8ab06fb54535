/*
 * Describes CheckoutContextImpl's properties to the SCRATCH model meta base class. The base class
 * receives the target object, two validation flags and the shared property list.
 */
package com.pelranex.presenter.review;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Cart;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckoutContextMeta extends SCRATCHBaseModelMeta<CheckoutContextImpl> {
    /**
     * The accessor strings match CheckoutContextImpl's initialCart() and setInitialCart names.
     * Renaming those methods means updating these strings.
     */
    public static final SCRATCHModelProperty<Cart> initialCart = new SCRATCHModelProperty<Cart>("initialCart", "initialCart",
            "setInitialCart", Cart.class);

    /**
     * Read-only list of every declared property. A new property must be added here as well as
     * declared above.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            initialCart
    ));

    public CheckoutContextMeta(CheckoutContextImpl target, boolean validateNonnullFields, boolean validateIgnoredForJsonFields) {
        super(target, validateNonnullFields, validateIgnoredForJsonFields, propertyFields);
    }
}
