/*
 * Lists the id and name properties of an offered service, each with its key, getter, setter and
 * value class. It passes them in that order to the base meta along with the wrapped
 * OfferedServiceImpl and its two flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferedServiceMeta extends SCRATCHBaseModelMeta<OfferedServiceImpl> {
    /**
     * Integer.class stands in for the primitive int field because a type argument must be a
     * reference type.
     */
    public static final SCRATCHModelProperty<Integer> id = new SCRATCHModelProperty<Integer>("id", "id", "setId", Integer.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        id, name
    ));

    public OfferedServiceMeta(OfferedServiceImpl value, boolean immutable, boolean autoValidate) {
        super(value, immutable, autoValidate, propertyFields);
    }
}
