/*
 * Describes the four ProductPriceEntryImpl properties for the model meta base class, each given by
 * strings matching its field, accessor and setter names plus a value type, and hands them over as
 * one fixed list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductPriceEntryMeta extends SCRATCHBaseModelMeta<ProductPriceEntryImpl> {
    public final static SCRATCHModelProperty<String> priceListId              = new SCRATCHModelProperty<>("priceListId", "priceListId", "setPriceListId", String.class);
    /**
     * Primitive fields are described with their boxed types, Double and Integer.
     */
    public final static SCRATCHModelProperty<Double> price                    = new SCRATCHModelProperty<>("price", "price", "setPrice", Double.class);
    public final static SCRATCHModelProperty<Integer> sequenceNumber           = new SCRATCHModelProperty<>("sequenceNumber", "sequenceNumber", "setSequenceNumber", Integer.class);
    public final static SCRATCHModelProperty<String> startDate                   = new SCRATCHModelProperty<>("startDate", "startDate", "setStartDate", String.class);

    /**
     * The list is unmodifiable and keeps the properties in field declaration order.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        ProductPriceEntryMeta.priceListId,
        ProductPriceEntryMeta.price,
        ProductPriceEntryMeta.sequenceNumber,
        ProductPriceEntryMeta.startDate
    ));

    /**
     * Every instance passes the same static property list to the base class.
     */
    public ProductPriceEntryMeta(ProductPriceEntryImpl modelClass, boolean changesTracked, boolean changesAllowed) {
        super(modelClass, changesTracked, changesAllowed, propertyFields);
    }
}
