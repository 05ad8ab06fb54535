/*
 * Declares the single results property by key, getter, setter and class. It hands that property to
 * the base meta together with the wrapped OfferedServiceResponseImpl and its immutable and
 * auto-validate flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferedServiceResponseMeta extends SCRATCHBaseModelMeta<OfferedServiceResponseImpl> {
    /**
     * List.class is raw because Java has no generic class literal.
     */
    public static final SCRATCHModelProperty<List<OfferedServiceGroup>> results = new SCRATCHModelProperty<List<OfferedServiceGroup>>("results", "results", "setResults", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        results
    ));

    public OfferedServiceResponseMeta(OfferedServiceResponseImpl value, boolean immutable, boolean autoValidate) {
        super(value, immutable, autoValidate, propertyFields);
    }
}
