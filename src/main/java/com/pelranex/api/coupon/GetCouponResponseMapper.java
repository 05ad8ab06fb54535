/*
 * Converts coupon responses between JSON nodes and GetCouponResponse objects in both directions.
 * mapObject and objectToString are the single-object hooks of the bidirectional mapper base, and
 * they delegate to the static toObject and fromObject. toList and fromList repeat those
 * conversions per element, and the nested ListMapper uses them when the response root is a JSON
 * array. Both directions handle the same nine keys, so a key added on one side must be added on
 * the other, and the Meta class lists the same properties.
 */
package com.pelranex.api.coupon;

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

public class GetCouponResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetCouponResponse> {
    @Override
    public GetCouponResponse mapObject(SCRATCHJsonRootNode input) {
        // Reads the root as a JSON object and hands it to toObject, which turns a null node into a
        // null response.
        return toObject(input.getObject());
    }

    @Override
    public String objectToString(GetCouponResponse input) {
        return fromObject(input).toString();
    }

    /**
     * Fills a fresh GetCouponResponseImpl from the node's keys, reading the six text keys as
     * nullable strings and the three flags through getBoolean, and returns null for a null node
     * instead of an empty response.
     */
    public static GetCouponResponse toObject(SCRATCHJsonNode input) {
        if (input != null) {
            final GetCouponResponseImpl output = new GetCouponResponseImpl();
            output.setId(input.getNullableString("id"));
            output.setMode(input.getNullableString("mode"));
            output.setPromotionId(input.getNullableString("promotionId"));
            output.setCouponCode(input.getNullableString("couponCode"));
            output.setDisplayText(input.getNullableString("displayText"));
            output.setIsActive(input.getBoolean("isActive"));
            output.setHasBeenConsumed(input.getBoolean("hasBeenConsumed"));
            output.setIsDeleted(input.getBoolean("isDeleted"));
            output.setCouponState(input.getNullableString("couponState"));
            // Runs after every setter, so any defaults it applies see the values already read from
            // JSON.
            output.applyDefaults();
            return output;
        }

        return null;
    }

    public static SCRATCHJsonNode fromObject(GetCouponResponse input) {
        return fromObject(input, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes the nine fields into the caller's node and returns that same node, so a caller can
     * fill a node it already holds. The output node is checked first, even when input is null; in
     * that case null is returned and the node is left untouched.
     */
    public static SCRATCHJsonNode fromObject(GetCouponResponse input, SCRATCHMutableJsonNode output) {
        Validate.notNull(output);
        if (input != null) {
            output.setString("id", input.id());
            output.setString("mode", input.mode());
            output.setString("promotionId", input.promotionId());
            output.setString("couponCode", input.couponCode());
            output.setString("displayText", input.displayText());
            output.setBoolean("isActive", input.isActive());
            output.setBoolean("hasBeenConsumed", input.hasBeenConsumed());
            output.setBoolean("isDeleted", input.isDeleted());
            output.setString("couponState", input.couponState());
            return output;
        }

        return null;
    }

    public static SCRATCHJsonArray fromList(List<GetCouponResponse> input) {
        if (input != null) {
            SCRATCHMutableJsonArray output = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (GetCouponResponse object : input) {
                // Each element is written into its own new node, appended in list order.
                output.addNode(fromObject(object));
            }
            return output;
        }

        return null;
    }

    public static List<GetCouponResponse> toList(SCRATCHJsonArray input) {
        if (input != null) {
            List<GetCouponResponse> output = new ArrayList<>();
            for (int i = 0; i < input.size(); i++) {
                output.add(toObject(input.getNode(i)));
            }
            // Elements keep array order, so node 0 becomes list index 0; callers get a list they
            // cannot add to or remove from.
            return Collections.unmodifiableList(output);
        }

        return null;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetCouponResponse>> {
        @Override
        public List<GetCouponResponse> mapObject(SCRATCHJsonRootNode input) {
            return GetCouponResponseMapper.toList(input.getArray());
        }

        @Override
        public String objectToString(List<GetCouponResponse> input) {
            return GetCouponResponseMapper.fromList(input).toString();
        }
    }
}
