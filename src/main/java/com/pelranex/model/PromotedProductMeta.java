/*
 * Describes the sku and coupon properties of PromotedProductImpl for the SCRATCH base meta class,
 * passing both to its constructor through the unmodifiable propertyFields list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromotedProductMeta
    extends SCRATCHBaseModelMeta<PromotedProductImpl>
{
    public static final SCRATCHModelProperty<String> sku = new SCRATCHModelProperty<String>("sku", "sku", "setSku", String.class);
    public static final SCRATCHModelProperty<String> coupon = new SCRATCHModelProperty<String>("coupon", "coupon", "setCoupon", String.class);

    /**
     * The list must follow the two property fields, since static fields initialize in order and an
     * earlier list would hold nulls.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(sku, coupon));

    public PromotedProductMeta(PromotedProductImpl instance, boolean copiedMapIsValueHolder, boolean mutableChildrenModels) {
        super(instance, copiedMapIsValueHolder, mutableChildrenModels, propertyFields);
    }

}
