/*
 * Lists the properties of the previous-orders request and of its nested created-date range, for
 * use by the framework's base model meta class. Each property joins a name to the accessor and
 * setter names on the Impl and to the value's class. The ordered, read-only propertyFields list of
 * each class is passed to the base constructor together with the instance and two flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetPreviousOrdersRequestMeta extends SCRATCHBaseModelMeta<com.pelranex.model.GetPreviousOrdersRequestImpl> {
    /**
     * Uses the raw List.class because a class literal cannot carry the String element type; the
     * declared property type keeps List<String>.
     */
    public static final SCRATCHModelProperty<List<String>> orderStatus = new SCRATCHModelProperty<>("orderStatus", "orderStatus", "setOrderStatus", List.class);
    public static final SCRATCHModelProperty<String> fulfillmentLocationId = new SCRATCHModelProperty<>("fulfillmentLocationId", "fulfillmentLocationId", "setFulfillmentLocationId", String.class);
    public static final SCRATCHModelProperty<com.pelranex.model.GetPreviousOrdersRequest.CreatedDateRange> createdDateRange = new SCRATCHModelProperty<>("createdDateRange", "createdDateRange", "setCreatedDateRange", com.pelranex.model.GetPreviousOrdersRequest.CreatedDateRange.class);
    public static final SCRATCHModelProperty<Query> query = new SCRATCHModelProperty<>("query", "query", "setQuery", Query.class);
    public static final SCRATCHModelProperty<String> scopedId = new SCRATCHModelProperty<>("scopedId", "scopedId", "setScopedId", String.class);

    /**
     * Follows the field order of GetPreviousOrdersRequestImpl; a property added to the Impl also
     * needs an entry here, because this list is what reaches the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(
                    Arrays.asList(
                            orderStatus,
                            fulfillmentLocationId,
                            createdDateRange,
                            query,
                            scopedId
                    )
            );


    /**
     * The instance and both flags are passed unchanged to the base class together with this
     * class's property list.
     */
    public GetPreviousOrdersRequestMeta(GetPreviousOrdersRequestImpl instance, boolean asNull, boolean asNonnull) {
        super(instance, asNull, asNonnull, propertyFields);
    }

    /**
     * Does the same for the nested CreatedDateRangeImpl, with only its start and end properties.
     */
    public static class CreatedDateRangeMeta extends SCRATCHBaseModelMeta<com.pelranex.model.GetPreviousOrdersRequestImpl.CreatedDateRangeImpl> {
        public static final SCRATCHModelProperty<String> start = new SCRATCHModelProperty<>("start", "start", "setStart", String.class);
        public static final SCRATCHModelProperty<String> end = new SCRATCHModelProperty<>("end", "end", "setEnd", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields =
                Collections.unmodifiableList(
                        Arrays.asList(
                                start,
                                end
                        )
                );


        public CreatedDateRangeMeta(GetPreviousOrdersRequestImpl.CreatedDateRangeImpl instance, boolean asNull, boolean asNonnull) {
            super(instance, asNull, asNonnull, propertyFields);
        }
    }
}
