/*
 * Meta description of the empty result type, which declares no properties.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NoResultsMeta extends SCRATCHBaseModelMeta<NoResultsImpl> {
    /**
     * Arrays.asList() with no arguments gives an empty list, so the base class receives zero
     * properties.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList());

    public NoResultsMeta(NoResultsImpl impl, boolean mutable, boolean strict) {
        super(impl, mutable, strict, propertyFields);
    }
}
