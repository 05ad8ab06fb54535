/*
 * Converts match results between JSON nodes and VoilaProductDetailMatchResult objects in both
 * directions. toObject looks up the availability as a VoilaProductAvailabilityCommonToCore
 * constant and reads the identifier as nullable. It then applies defaults and validates, which
 * fails when the availability ends up null. fromObject writes the constant's name() and the
 * identifier into a node from the configured factory. toList, fromList and ListMapper repeat the
 * per-item conversion for arrays.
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
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoilaProductDetailMatchResultMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<VoilaProductDetailMatchResult> {

    @Override
    public VoilaProductDetailMatchResult mapObject(SCRATCHJsonRootNode in) {
        return toObject(in.getObject());
    }    

    @Override
    public String objectToString(VoilaProductDetailMatchResult in) {
        return fromObject(in).toString();
    }

    /**
     * A null node yields null. The identifier may be absent because applyDefaults fills it, but
     * the availability has no default, so validateNonnull throws SCRATCHModelNullFieldException
     * whenever the lookup leaves it null.
     */
    public static VoilaProductDetailMatchResult toObject(SCRATCHJsonNode in) {
        if (in == null) return null;

        VoilaProductDetailMatchResultImpl result = new VoilaProductDetailMatchResultImpl();
        result.setVoilaProductAvailability(SCRATCHEnumUtils.getEnum(VoilaProductAvailabilityCommonToCore.values(), in.getString("voilaProductAvailability")));
        result.setVoilaProductDetailNearMatchMappedId(in.getNullableString("voilaProductDetailNearMatchMappedId"));

        result.applyDefaults();

        return result.validateNonnull();
    }

    /**
     * A null array yields null. Otherwise each node is converted in index order into an
     * unmodifiable list, and the first element that fails validation aborts the whole list.
     */
    public static List<VoilaProductDetailMatchResult> toList(SCRATCHJsonArray in) {
        if (in == null) return null;

        List<VoilaProductDetailMatchResult> result = new ArrayList<VoilaProductDetailMatchResult>();
        for (int i = 0; i < in.size(); i++) {
            result.add(toObject(in.getNode(i)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(VoilaProductDetailMatchResult in) {
        return fromObject(in, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * output is checked before in, so a null output fails even for a null in. A null in returns
     * null, not output.
     */
    public static SCRATCHJsonNode fromObject(VoilaProductDetailMatchResult in, SCRATCHMutableJsonNode output) {
        Validate.notNull(output);
        if (in == null) return null;

        // The availability is written with name(), its declared constant identifier, as a JSON
        // string.
        output.setString("voilaProductAvailability", in.getVoilaProductAvailability().name());
        output.setString("voilaProductDetailNearMatchMappedId", in.getVoilaProductDetailNearMatchMappedId());

        return output;
    }

    /**
     * A null list yields null. Each item is written by the one-argument fromObject into its own
     * fresh node.
     */
    public static SCRATCHJsonArray fromList(List<VoilaProductDetailMatchResult> in) {
        if (in == null) return null;

        SCRATCHMutableJsonArray result = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (VoilaProductDetailMatchResult item : in) {
            result.addNode(fromObject(item));
        }

        return result;
    }

    /**
     * Handles documents whose root is an array, delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<VoilaProductDetailMatchResult>> {

        @Override
        public List<VoilaProductDetailMatchResult> mapObject(SCRATCHJsonRootNode in) {
            return VoilaProductDetailMatchResultMapper.toList(in.getArray());
        }

        @Override
        public String objectToString(List<VoilaProductDetailMatchResult> in) {
            return VoilaProductDetailMatchResultMapper.fromList(in).toString();
        }
    }
}
