/*
 * Lists the model properties of BulkAddToCartRequestImpl and of its nested ProductAndQuantityImpl,
 * each with its getter name, setter name and type. Each meta passes its fixed list to the base
 * meta together with the change and dirty flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BulkAddToCartRequestMeta extends SCRATCHBaseModelMeta<BulkAddToCartRequestImpl> {
    /**
     * The type token is the raw List class, because generics are erased at run time; the element
     * type appears only in the field's declared type.
     */
    public static final SCRATCHModelProperty<List<BulkAddToCartRequest.ProductAndQuantity>> upcList = new SCRATCHModelProperty<>("upcList", "upcList", "setUpcList", List.class);
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);

    /**
     * Order is upcList then cultureName; the list is read-only and shared by all instances.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(upcList, cultureName));

    public BulkAddToCartRequestMeta(BulkAddToCartRequestImpl instance, boolean isChanged, boolean isDirty) {
        super(instance, isChanged, isDirty, propertyFields);
    }

    /**
     * Same pattern for one entry: upc then quantity, held in a shared read-only list.
     */
    public static class ProductAndQuantityMeta extends SCRATCHBaseModelMeta<BulkAddToCartRequestImpl.ProductAndQuantityImpl> {
        public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>("upc", "upc", "setUpc", String.class);
        public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<>("quantity", "quantity", "setQuantity", Integer.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(upc, quantity));

        public ProductAndQuantityMeta(BulkAddToCartRequestImpl.ProductAndQuantityImpl instance, boolean isChanged, boolean isDirty) {
            super(instance, isChanged, isDirty, propertyFields);
        }
    }
}
