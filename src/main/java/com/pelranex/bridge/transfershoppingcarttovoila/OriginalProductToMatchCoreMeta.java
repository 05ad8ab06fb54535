/*
 * Describes the five properties of OriginalProductToMatchCoreImpl, each with its name, getter,
 * setter and value type, and passes them to the base meta class together with the instance and its
 * mutable and nonnull flags.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OriginalProductToMatchCoreMeta extends SCRATCHBaseModelMeta<OriginalProductToMatchCoreImpl>
{
    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>("upc", "getUpc", "setUpc", String.class);
    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>("rawSku", "getRawSku", "setRawSku", String.class);
    public static final SCRATCHModelProperty<String> igaPrice = new SCRATCHModelProperty<>("igaPrice", "getIgaPrice", "setIgaPrice", String.class);
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "getDisplayName", "setDisplayName", String.class);
    public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<>("quantity", "getQuantity", "setQuantity", Integer.class);
    /**
     * Keeps the five properties in the same order as the model's fields, in an unmodifiable list
     * shared by every meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(upc, rawSku, igaPrice, displayName, quantity));

    public OriginalProductToMatchCoreMeta(OriginalProductToMatchCoreImpl self, boolean mutable, boolean nonnull)
    {
        super(self, mutable, nonnull, propertyFields);
    }
}
