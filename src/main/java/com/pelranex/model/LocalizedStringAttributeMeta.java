/*
 * Describes the LocalizedStringAttributeImpl properties for the base model-meta class. Each
 * descriptor pairs a property name with its getter name, setter name and Java type. The ordered
 * list is handed to SCRATCHBaseModelMeta together with the binding and default-value flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalizedStringAttributeMeta extends SCRATCHBaseModelMeta<LocalizedStringAttributeImpl> {
    public static final SCRATCHModelProperty<LocalizableString> value = new SCRATCHModelProperty<>("value", "value", "setValue", LocalizableString.class);
	public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<>("type", "type", "setType", String.class);

    /**
     * Fixed order value, type. The list is unmodifiable and is shared by every meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(value, type));

    public LocalizedStringAttributeMeta(LocalizedStringAttributeImpl instance, boolean shouldApplyBinding, boolean shouldApplyDefaultValues) {
        super(instance, shouldApplyBinding, shouldApplyDefaultValues, propertyFields);
    }
}
