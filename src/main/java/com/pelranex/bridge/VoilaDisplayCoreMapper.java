/*
 * Converts display values between JSON nodes and VoilaDisplayCore objects in both directions.
 * mapObject and toObject read both fields as nullable, then rely on
 * VoilaDisplayCoreImpl.applyDefaults to fill what is absent before validateNonnull checks the
 * result. fromObject writes a boolean and a string into a mutable node from the configured
 * factory. toList, fromList and ListMapper apply the same per-item conversion to arrays.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.SCRATCHConfiguration;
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

public class VoilaDisplayCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaDisplayCore> {

    @Override
    public VoilaDisplayCore mapObject(SCRATCHJsonRootNode in) {
        return toObject(in.getObject());
    }    

    @Override
    public String objectToString(VoilaDisplayCore in) {
        return fromObject(in).toString();
    }

    /**
     * A null node yields null. Both keys are read with nullable getters, so a missing shouldShow
     * or description reaches applyDefaults as null and is filled there before validateNonnull
     * runs.
     */
    public static VoilaDisplayCore toObject(SCRATCHJsonNode in) {
        if (in == null) return null;

        VoilaDisplayCoreImpl result = new VoilaDisplayCoreImpl();
        result.setShouldShow(in.getNullableBoolean("shouldShow"));
        result.setDescription(in.getNullableString("description"));

        result.applyDefaults();

        return result.validateNonnull();
    }

    /**
     * A null array yields null. Otherwise the items are converted in index order and returned as
     * an unmodifiable list.
     */
    public static List<VoilaDisplayCore> toList(SCRATCHJsonArray in) {
        if (in == null) return null;

        List<VoilaDisplayCore> result = new ArrayList<VoilaDisplayCore>();
        for (int i = 0; i < in.size(); i++) {
            result.add(toObject(in.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(VoilaDisplayCore in) {
        return fromObject(in, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * output is validated before in is checked, so a null output fails even for a null in. A null
     * in returns null, not output.
     */
    public static SCRATCHJsonNode fromObject(VoilaDisplayCore in, SCRATCHMutableJsonNode output) {
        Validate.notNull(output);
        if (in == null) return null;

        // shouldShow is stored as a JSON boolean rather than a string, matching the
        // getNullableBoolean read in toObject.
        output.setBoolean("shouldShow", in.shouldShow());
        output.setString("description", in.description());

        return output;
    }

    /**
     * A null list yields null. Each item goes through the one-argument fromObject, so every
     * element is written into its own new node.
     */
    public static SCRATCHJsonArray fromList(List<VoilaDisplayCore> in) {
        if (in == null) return null;

        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaDisplayCore item : in) {
            result.addNode(fromObject(item));
        }

        return result;
    }

    /**
     * Handles a root-level JSON array by delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaDisplayCore>> {

        @Override
        public List<VoilaDisplayCore> mapObject(SCRATCHJsonRootNode in) {
            return VoilaDisplayCoreMapper.toList(in.getArray());
        }

        @Override
        public String objectToString(List<VoilaDisplayCore> in) {
            return VoilaDisplayCoreMapper.fromList(in).toString();
        }
    }
}
