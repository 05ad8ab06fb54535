/*
 * Describes the three product-list properties of the direct, near and unmatched container for the
 * SCRATCH base meta class, each pairing a JSON key with getter and setter names. propertyFields
 * fixes their order and goes to the base constructor together with the wrapped instance and two
 * flags.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaDirectNearAndNotMatchedProductsCoreMeta extends SCRATCHBaseModelMeta<VoilaDirectNearAndNotMatchedProductsCoreImpl> {
    /**
     * List.class is the raw class, so the element type in the generic parameter is not carried at
     * runtime. The getter and setter names are plain strings that must match the methods exactly.
     */
    public static final SCRATCHModelProperty<List<VoilaDirectMatchProductCore>> directMatchProducts = new SCRATCHModelProperty<>("directMatchProducts", "getDirectMatchProducts", "setDirectMatchProducts", List.class);
    public static final SCRATCHModelProperty<List<VoilaNearMatchProductCore>> nearMatchProducts = new SCRATCHModelProperty<>("nearMatchProducts", "getNearMatchProducts", "setNearMatchProducts", List.class);
    public static final SCRATCHModelProperty<List<VoilaNotMatchedProductCore>> noMatchProducts = new SCRATCHModelProperty<>("noMatchProducts", "getNoMatchProducts", "setNoMatchProducts", List.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(directMatchProducts, nearMatchProducts, noMatchProducts));

    public VoilaDirectNearAndNotMatchedProductsCoreMeta(VoilaDirectNearAndNotMatchedProductsCoreImpl object, boolean allowNull, boolean mutableExpectation) {
        super(object, allowNull, mutableExpectation, propertyFields);
    }
}
