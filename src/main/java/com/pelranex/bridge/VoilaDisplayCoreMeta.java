/*
 * Describes the two model properties of VoilaDisplayCoreImpl to SCRATCHBaseModelMeta. Each
 * property names its JSON key, its getter, its setter and its value class. propertyFields passes
 * them in the order shouldShow, then description.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaDisplayCoreMeta extends SCRATCHBaseModelMeta<VoilaDisplayCoreImpl> {

    /**
     * The getter names here are shouldShow and description, matching the VoilaDisplayCore
     * accessors, which carry no get prefix.
     */
    public static final SCRATCHModelProperty<Boolean> shouldShow = new SCRATCHModelProperty<Boolean>("shouldShow", "shouldShow", "setShouldShow", Boolean.class);
    public static final SCRATCHModelProperty<String> description = new SCRATCHModelProperty<String>("description", "description", "setDescription", String.class);

    final public static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(shouldShow, description));

    /**
     * Forwards the model and both tracking flags to the base class along with the shared
     * propertyFields list.
     */
    public VoilaDisplayCoreMeta(VoilaDisplayCoreImpl model, boolean trackingEnabled, boolean trackedFieldsInitialState) {
        super(model, trackingEnabled, trackedFieldsInitialState, propertyFields);
    }
}
