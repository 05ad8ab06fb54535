/*
 * Registers categories as the only described property of RootCategoriesResponseImpl and passes it
 * to the generic model base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RootCategoriesResponseMeta extends SCRATCHBaseModelMeta<RootCategoriesResponseImpl> {

    /**
     * Names the property, its getter and its setter as in RootCategoriesResponseImpl; the raw
     * List.class is used since a class literal cannot carry the element type.
     */
    public static final SCRATCHModelProperty<List<Category>> categories = new SCRATCHModelProperty<>("categories", "categories", "setCategories", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
            categories
    ));

    public RootCategoriesResponseMeta(RootCategoriesResponseImpl instance,
                                      boolean useSnakeCase,
                                      boolean useUnknownProperties) {
        super(instance, useSnakeCase, useUnknownProperties, propertyFields);
    }

}
