/*
 * Describes the single Cart property of GetCartCompleteResponseImpl to the SCRATCH meta base
 * class. The constructor passes the object, its two flags and the fixed property list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCartCompleteResponseMeta extends SCRATCHBaseModelMeta<GetCartCompleteResponseImpl> {
    /**
     * The strings repeat the accessor name and the Impl's setter name, so renaming either must be
     * mirrored here.
     */
    public static final SCRATCHModelProperty<Cart> shoppingList = new SCRATCHModelProperty<>("shoppingList", "shoppingList", "setShoppingList", Cart.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        GetCartCompleteResponseMeta.shoppingList
    ));

    public GetCartCompleteResponseMeta(GetCartCompleteResponseImpl object, boolean partialChecksEnabled, boolean readOnly) {
        super(object, partialChecksEnabled, readOnly, propertyFields);
    }


}
