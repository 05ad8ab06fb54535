/*
 * Describes the two model properties of VoilaProductDetailMatchResultImpl, an availability value
 * and a near-match mapped id, each with its name, getter, setter and value type, and hands them to
 * the base meta class.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaProductDetailMatchResultMeta extends SCRATCHBaseModelMeta<VoilaProductDetailMatchResultImpl>
{
    public static final SCRATCHModelProperty<VoilaProductAvailabilityCommonToCore> voilaProductAvailability = new SCRATCHModelProperty<>("voilaProductAvailability", "getVoilaProductAvailability", "setVoilaProductAvailability", VoilaProductAvailabilityCommonToCore.class);
    public static final SCRATCHModelProperty<String> voilaProductDetailNearMatchMappedId = new SCRATCHModelProperty<>("voilaProductDetailNearMatchMappedId", "getVoilaProductDetailNearMatchMappedId", "setVoilaProductDetailNearMatchMappedId", String.class);
    /**
     * Keeps both properties in declaration order inside an unmodifiable list, so no meta instance
     * that receives this shared static list can change it.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(voilaProductAvailability, voilaProductDetailNearMatchMappedId));

    /**
     * Wraps one result instance; the mutable and nonnull flags pass unchanged to the base class
     * together with the shared property list.
     */
    public VoilaProductDetailMatchResultMeta(VoilaProductDetailMatchResultImpl self, boolean mutable, boolean nonnull)
    {
        super(self, mutable, nonnull, propertyFields);
    }
}
