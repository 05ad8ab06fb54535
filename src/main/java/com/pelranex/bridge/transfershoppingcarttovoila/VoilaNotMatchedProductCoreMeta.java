/*
 * Describes the four properties of VoilaNotMatchedProductCoreImpl for the SCRATCH model base
 * class, each by property name, getter name, setter name and String type, so the base class can
 * reach fields by name.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaNotMatchedProductCoreMeta extends SCRATCHBaseModelMeta<VoilaNotMatchedProductCoreImpl> {

    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty("upc", "getUpc", "setUpc", String.class);
    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty("rawSku", "getRawSku", "setRawSku", String.class);
    public static final SCRATCHModelProperty<String> sourcePrice = new SCRATCHModelProperty("sourcePrice", "getSourcePrice", "setSourcePrice", String.class);
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty("displayName", "getDisplayName", "setDisplayName", String.class);

    /**
     * Fixed, unmodifiable order upc, rawSku, sourcePrice, displayName, the same order the
     * implementation and mapper use; the base class receives this list on every construction.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        upc,
        rawSku,
        sourcePrice,
        displayName
    ));

    /**
     * readonly and builder are passed unchanged to the base class together with propertyFields.
     */
    public VoilaNotMatchedProductCoreMeta(VoilaNotMatchedProductCoreImpl model, boolean readonly, boolean builder) {
        super(model, readonly, builder, propertyFields);
    }

}
