/*
 * Converts availability values between JSON nodes and VoilaAvailabilityCore objects in both
 * directions. Reading runs mapObject into toObject, which fills a VoilaAvailabilityCoreImpl,
 * applies its defaults and then validates it. toList runs toObject on each element of an array.
 * Writing runs objectToString into fromObject, which copies each field into a mutable node from
 * the configured JSON factory. ListMapper does the same for documents whose root is an array.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHEnumUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoilaAvailabilityCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaAvailabilityCore> {
    @Override
    public VoilaAvailabilityCore mapObject(SCRATCHJsonRootNode in) {
        return toObject(in.getObject());
    }

    @Override
    public String objectToString(VoilaAvailabilityCore in) {
        return fromObject(in).toString();
    }

    /**
     * A null node yields null. type is read with getString and looked up among the
     * VoilaAvailabilityTypeCore constants, while displayInfo is read as nullable. applyDefaults
     * runs before validateNonnull, so the check sees the values after defaulting.
     */
    public static VoilaAvailabilityCore toObject(SCRATCHJsonNode in) {
        if (in == null) return null;

        VoilaAvailabilityCoreImpl result = new VoilaAvailabilityCoreImpl();
        result.setType(SCRATCHEnumUtils.getEnum(VoilaAvailabilityTypeCore.values(), in.getString("type")));
        result.setDisplayInfo(in.getNullableString("displayInfo"));

        result.applyDefaults();

        return result.validateNonnull();
    }

    /**
     * A null array yields null. Otherwise element i of the input becomes element i of an
     * unmodifiable list, so callers cannot add or remove entries.
     */
    public static List<VoilaAvailabilityCore> toList(SCRATCHJsonArray in) {
        if (in == null) return null;

        List<VoilaAvailabilityCore> result = new ArrayList<VoilaAvailabilityCore>();
        for (int i = 0; i < in.size(); i++) {
            result.add(toObject(in.getNode(i)));
        }
        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(VoilaAvailabilityCore in) {
        return fromObject(in, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * output is checked before in, so a null output fails even when in is null. A null in returns
     * null, not the untouched output node.
     */
    public static SCRATCHJsonNode fromObject(VoilaAvailabilityCore in, SCRATCHMutableJsonNode output) {
        Validate.notNull(output);
        if (in == null) return null;

        // The constant is written with name(), its declared identifier; for example, NOT_AVAILABLE
        // becomes the string "NOT_AVAILABLE".
        output.setString("type", in.getType().name());
        output.setString("displayInfo", in.getDisplayInfo());

        return output;
    }

    /**
     * A null list yields null. Otherwise each item is converted by the one-argument fromObject, so
     * every element gets a fresh node.
     */
    public static SCRATCHJsonArray fromList(List<VoilaAvailabilityCore> in) {
        if (in == null) return null;

        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaAvailabilityCore item : in) {
            result.addNode(fromObject(item));
        }

        return result;
    }

    /**
     * Performs the same conversion for a JSON document whose root is an array, delegating to
     * toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaAvailabilityCore>> {
        @Override
        public List<VoilaAvailabilityCore> mapObject(SCRATCHJsonRootNode in) {
            return VoilaAvailabilityCoreMapper.toList(in.getArray());
        }

        @Override
        public String objectToString(List<VoilaAvailabilityCore> in) {
            return VoilaAvailabilityCoreMapper.fromList(in).toString();
        }
    }
}
