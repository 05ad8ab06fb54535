/*
 * Converts between SSONavigationDataCore and JSON nodes in both directions, for single objects
 * and, through ListMapper, for lists. Reading goes key by key into a new
 * SSONavigationDataCoreImpl, then fills defaults and validates. Writing copies each getter into a
 * string property of a mutable node from the configured JSON factory. A null object, node, array
 * or list given to the static entry points yields null.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SSONavigationDataCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SSONavigationDataCore> {
    @Override
    public SSONavigationDataCore mapObject(SCRATCHJsonRootNode node) {
        return SSONavigationDataCoreMapper.toObject(node.getObject());
    }

    @Override
    public String objectToString(SSONavigationDataCore input) {
        // Input must be non-null: fromObject returns null for a null object, and calling toString
        // on that result throws.
        return SSONavigationDataCoreMapper.fromObject(input).toString();
    }

    @Nullable
    public static SSONavigationDataCore toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        SSONavigationDataCoreImpl core = new SSONavigationDataCoreImpl();
        // Values read with getNullableString may be null; they are left for applyDefaults below to
        // fill.
        core.setApiKey(node.getNullableString("apiKey"));
        core.setCldUrl(node.getNullableString("cldUrl"));
        core.setRedirectUrl(node.getNullableString("redirectUrl"));
        core.setAccountUid(node.getNullableString("accountUid"));
        core.setAccountUidSignature(node.getNullableString("accountUidSignature"));
        core.setAccountUidSignatureTimestamp(node.getNullableString("accountUidSignatureTimestamp"));

        // Defaults must run before validation. Reversing the order would throw
        // SCRATCHModelNullFieldException for every field left null in the JSON before any default
        // could fill it.
        return core.applyDefaults().validateNonnull();
    }

    @Nullable
    public static List<SSONavigationDataCore> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        // Each array slot maps through toObject, so one element that fails validation aborts the
        // whole list. The result is wrapped unmodifiable, so callers cannot add or remove items.
        List<SSONavigationDataCore> list = new ArrayList<SSONavigationDataCore>();
        for (int i = 0; i < array.size(); ++i) {
            list.add(SSONavigationDataCoreMapper.toObject(array.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(SSONavigationDataCore object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(SSONavigationDataCore object, @Nonnull SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node is rejected even when the object
        // is null and the method would otherwise return null.
        Validate.notNull(node);

        if (object == null) {
            return null;
        }
        // Every field is written, even a null one. The six keys match those read in toObject, so a
        // round trip keeps the same names.
        node.setString("apiKey", object.getApiKey());
        node.setString("cldUrl", object.getCldUrl());
        node.setString("redirectUrl", object.getRedirectUrl());
        node.setString("accountUid", object.getAccountUid());
        node.setString("accountUidSignature", object.getAccountUidSignature());
        node.setString("accountUidSignatureTimestamp", object.getAccountUidSignatureTimestamp());

        return node;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(List<SSONavigationDataCore> objectList) {
        if (objectList == null) {
            return null;
        }

        // Elements are appended in list order. A null element gives a null from fromObject, which
        // is passed to addNode as is.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SSONavigationDataCore object : objectList) {
            array.addNode(SSONavigationDataCoreMapper.fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SSONavigationDataCore>> {
        @Override
        public List<SSONavigationDataCore> mapObject(SCRATCHJsonRootNode node) {
            // Same mapping as the single-object mapper but for a root holding an array. The same
            // non-null rule applies to the list given to objectToString.
            return SSONavigationDataCoreMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<SSONavigationDataCore> input) {
            return SSONavigationDataCoreMapper.fromList(input).toString();
        }
    }
}
