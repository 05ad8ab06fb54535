/*
 * Describes the four properties of ProductSearchResponseImpl for the SCRATCH base meta class and
 * hands them to it through the unmodifiable propertyFields list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductSearchResponseMeta
    extends SCRATCHBaseModelMeta<ProductSearchResponseImpl>
{
    /**
     * The int accessors are described with boxed Integer properties, since a generic type
     * parameter cannot be a primitive.
     */
    public static final SCRATCHModelProperty<Integer> startIndex = new SCRATCHModelProperty<Integer>("startIndex", "startIndex", "setStartIndex", Integer.class);
    public static final SCRATCHModelProperty<Integer> totalCount = new SCRATCHModelProperty<Integer>("totalCount", "totalCount", "setTotalCount", Integer.class);
    public static final SCRATCHModelProperty<List<Product>> documents = new SCRATCHModelProperty<List<Product>>("documents", "documents", "setDocuments", List.class);
    public static final SCRATCHModelProperty<List<Facet>> facets = new SCRATCHModelProperty<List<Facet>>("facets", "facets", "setFacets", List.class);

    /**
     * The list is declared after the properties so that static initialization has already set them
     * when it is built; every property declared here is in it.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(startIndex, totalCount, documents, facets));

    public ProductSearchResponseMeta(ProductSearchResponseImpl instance, boolean copiedMapIsValueHolder, boolean mutableChildrenModels) {
        super(instance, copiedMapIsValueHolder, mutableChildrenModels, propertyFields);
    }

}
