/*
 * Describes the four product properties for the shared model-meta base class. Each descriptor
 * pairs a property name with its getter and setter names and its value type. propertyFields lists
 * them in a fixed, unmodifiable order, and the constructor passes that list, the instance and the
 * dst and dfv flags unchanged to the base class.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaDirectMatchProductCoreMeta extends SCRATCHBaseModelMeta<VoilaDirectMatchProductCoreImpl> {

    /**
     * The getter and setter names are plain strings, so renaming a method in the impl means
     * updating them here by hand.
     */
    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<String>("upc", "getUpc", "setUpc", String.class);
    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<String>("rawSku", "getRawSku", "setRawSku", String.class);
    public static final SCRATCHModelProperty<String> mappedId = new SCRATCHModelProperty<String>("mappedId", "getMappedId", "setMappedId", String.class);
    public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<Integer>("quantity", "getQuantity", "setQuantity", Integer.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                upc,
                rawSku,
                mappedId,
                quantity
        ));



    public VoilaDirectMatchProductCoreMeta(VoilaDirectMatchProductCoreImpl instance, boolean dst, boolean dfv) {
        super(instance, dst, dfv, propertyFields);
    }

}
