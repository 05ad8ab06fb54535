/*
 * Describes the two model properties of an offered service group, name and services, each by its
 * key, getter name, setter name and value class. It hands that list to the base meta together with
 * a wrapped OfferedServiceGroupImpl and its immutable and auto-validate flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferedServiceGroupMeta extends SCRATCHBaseModelMeta<OfferedServiceGroupImpl> {
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
    /**
     * List.class is raw because Java has no generic class literal such as
     * List<OfferedService>.class.
     */
    public static final SCRATCHModelProperty<List<OfferedService>> services = new SCRATCHModelProperty<List<OfferedService>>("services", "services", "setServices", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        name, services
    ));

    public OfferedServiceGroupMeta(OfferedServiceGroupImpl value, boolean immutable, boolean autoValidate) {
        super(value, immutable, autoValidate, propertyFields);
    }
}
