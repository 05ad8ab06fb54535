/*
 * Describes the two model properties of VoilaAvailabilityCoreImpl to SCRATCHBaseModelMeta. Each
 * SCRATCHModelProperty pairs a JSON key with its getter name, setter name and value class.
 * propertyFields hands them to the base class in a fixed, unmodifiable order: type, then
 * displayInfo.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaAvailabilityCoreMeta extends SCRATCHBaseModelMeta<VoilaAvailabilityCoreImpl> {
    public static final SCRATCHModelProperty<VoilaAvailabilityTypeCore> type = new SCRATCHModelProperty<VoilaAvailabilityTypeCore>("type", "getType", "setType", VoilaAvailabilityTypeCore.class);
    public static final SCRATCHModelProperty<String> displayInfo = new SCRATCHModelProperty<String>("displayInfo", "getDisplayInfo", "setDisplayInfo", String.class);
    final public static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(type, displayInfo));

    /**
     * Both tracking flags go straight to the base class, together with the shared static
     * propertyFields list.
     */
    public VoilaAvailabilityCoreMeta(VoilaAvailabilityCoreImpl model, boolean trackingEnabled, boolean trackedFieldsInitialState) {
        super(model, trackingEnabled, trackedFieldsInitialState, propertyFields);
    }
}
