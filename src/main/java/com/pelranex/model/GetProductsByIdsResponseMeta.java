/*
 * Describes the properties of each response model level for the framework's base model meta class,
 * with one meta class per Impl level. Each property pairs a name with the getter and setter names
 * on the Impl and the value type. Each level's propertyFields list is passed to the base
 * constructor together with the two permission flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetProductsByIdsResponseMeta extends SCRATCHBaseModelMeta<GetProductsByIdsResponseImpl> {

    /**
     * The type token is the raw List.class, so the element type ProductSummary is not carried at
     * runtime.
     */
    public static final SCRATCHModelProperty<List<GetProductsByIdsResponse.ProductSummary>> products = new SCRATCHModelProperty<>("products", "products", "setProducts", List.class);

    /**
     * A fixed, unmodifiable list: a property added to GetProductsByIdsResponseImpl must also be
     * added here to be among the fields passed to the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            GetProductsByIdsResponseMeta.products
    ));

    public GetProductsByIdsResponseMeta(GetProductsByIdsResponseImpl object, boolean allowPropertyChanges, boolean allowPropertyProviding) {
        super(object, allowPropertyChanges, allowPropertyProviding, propertyFields);
    }

    public static class ProductSummaryMeta extends SCRATCHBaseModelMeta<GetProductsByIdsResponseImpl.ProductSummaryImpl> {

        /**
         * The strings name the getter id and the setter setId on ProductSummaryImpl.
         */
        public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
        public static final SCRATCHModelProperty<GetProductsByIdsResponse.ProductSummary.ProductPropertyBag> propertyBag = new SCRATCHModelProperty<>("propertyBag", "propertyBag", "setPropertyBag", GetProductsByIdsResponse.ProductSummary.ProductPropertyBag.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                ProductSummaryMeta.id,
                ProductSummaryMeta.propertyBag
        ));

        public ProductSummaryMeta(GetProductsByIdsResponseImpl.ProductSummaryImpl object, boolean allowPropertyChanges, boolean allowPropertyProviding) {
            super(object, allowPropertyChanges, allowPropertyProviding, propertyFields);
        }

        public static class ProductPropertyBagMeta extends SCRATCHBaseModelMeta<GetProductsByIdsResponseImpl.ProductSummaryImpl.ProductPropertyBagImpl> {

            /**
             * The meta property is named rawSku, matching the getter, unlike the "RawSKU" key used
             * in JSON.
             */
            public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>("rawSku", "rawSku", "setRawSku", String.class);

            public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                    ProductPropertyBagMeta.rawSku
            ));

            public ProductPropertyBagMeta(GetProductsByIdsResponseImpl.ProductSummaryImpl.ProductPropertyBagImpl object, boolean allowPropertyChanges, boolean allowPropertyProviding) {
                super(object, allowPropertyChanges, allowPropertyProviding, propertyFields);
            }
        }
    }
}
