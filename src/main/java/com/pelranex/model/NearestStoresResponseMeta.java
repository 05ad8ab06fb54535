/*
 * Declares the single stores property of the stores response for the base meta class, through a
 * static unmodifiable list passed in on construction.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NearestStoresResponseMeta extends SCRATCHBaseModelMeta<NearestStoresResponseImpl> {
    /**
     * List.class records only the erased List type; the Store element type appears only in the
     * field's generic declaration.
     */
    public final static SCRATCHModelProperty<List<Store>> stores = new SCRATCHModelProperty<>("stores", "stores", "setStores", List.class);

    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(stores));

    public NearestStoresResponseMeta(NearestStoresResponseImpl impl, boolean mutable, boolean strict) {
        super(impl, mutable, strict, propertyFields);
    }
}
