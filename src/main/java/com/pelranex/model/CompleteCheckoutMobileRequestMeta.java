/*
 * Lists the three string properties of the mobile checkout request as descriptors. Their strings
 * follow the impl's accessor names (cultureName()) and setter names (setCultureName). The
 * descriptors sit in a fixed-order unmodifiable list, which is passed to the base meta with each
 * described instance.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompleteCheckoutMobileRequestMeta extends SCRATCHBaseModelMeta<CompleteCheckoutMobileRequestImpl> {

    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);
    public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<>("cartName", "cartName", "setCartName", String.class);
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId", "setCustomerId", String.class);
    /**
     * The order matches the impl's fields and the mapper's JSON keys. The list is shared across
     * instances and cannot be changed.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            cultureName,
            cartName,
            customerId
    ));

    public CompleteCheckoutMobileRequestMeta(CompleteCheckoutMobileRequestImpl instance, boolean tracked, boolean initialized) {
        super(instance, tracked, initialized, propertyFields);
    }

}
