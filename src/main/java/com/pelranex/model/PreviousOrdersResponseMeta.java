/*
 * Lists PreviousOrdersResponse's two properties for the SCRATCH model base class, which receives
 * them in the listed order.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Generated Meta for PreviousOrdersResponse.
 *
 */
public class PreviousOrdersResponseMeta extends SCRATCHBaseModelMeta<PreviousOrdersResponseImpl> {
    /**
     * The type token is the raw List.class because Java's type erasure allows no class literal for
     * List<Order>.
     */
    public static final SCRATCHModelProperty<List<Order>> results = new SCRATCHModelProperty<List<Order>>("results", "results", "setResults", List.class);
    /**
     * totalCount is a primitive int on the model, so its property uses the boxed Integer type.
     */
    public static final SCRATCHModelProperty<Integer> totalCount = new SCRATCHModelProperty<Integer>("totalCount", "totalCount", "setTotalCount", Integer.class);

    @SuppressWarnings("unchecked")
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        PreviousOrdersResponseMeta.results,
        PreviousOrdersResponseMeta.totalCount
    ));

    public PreviousOrdersResponseMeta(PreviousOrdersResponseImpl modelObject, boolean mutable, boolean empty) {
        super(modelObject, mutable, empty, PreviousOrdersResponseMeta.propertyFields);
    }
}
