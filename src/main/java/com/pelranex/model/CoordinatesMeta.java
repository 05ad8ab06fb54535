/*
 * Lists the two properties of CoordinatesImpl, latitude then longitude, for the scratch model
 * metadata base class, each with its setter name.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CoordinatesMeta extends SCRATCHBaseModelMeta<CoordinatesImpl> {

    /**
     * Typed as boxed Double although the model fields and setters use primitive double.
     */
    public static final SCRATCHModelProperty<Double> latitude =
            new SCRATCHModelProperty<>("latitude", "latitude", "setLatitude", Double.class);

    public static final SCRATCHModelProperty<Double> longitude =
            new SCRATCHModelProperty<>("longitude", "longitude", "setLongitude", Double.class);

    /**
     * Only this list reaches the base constructor, so the order here is the order the base class
     * is given.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    latitude,
                    longitude
            ));

    public CoordinatesMeta(CoordinatesImpl model, boolean shouldValidate, boolean autoEnableFields) {
        super(model, shouldValidate, autoEnableFields, propertyFields);
    }

}
