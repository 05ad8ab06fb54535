/*
 * Describes the two String properties of a substitution option, value and displayName, to the base
 * meta class, using SubstitutionOptionImpl's accessor and setter names.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SubstitutionOptionMeta extends SCRATCHBaseModelMeta<SubstitutionOptionImpl> {
    public static final SCRATCHModelProperty<String> value = new SCRATCHModelProperty<String>("value", "value", "setValue", String.class);
    /**
     * Only the name and type are recorded here; SubstitutionOptionImpl.validateNonnull, which the
     * mapper calls, requires both fields to be non-null.
     */
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<String>("displayName", "displayName", "setDisplayName", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        value,
        displayName
    ));

    public SubstitutionOptionMeta(SubstitutionOptionImpl model, boolean locked, boolean includeUnknownFields) {
        super(model, locked, includeUnknownFields, propertyFields);
    }
}
