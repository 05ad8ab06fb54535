/*
 * Maps LookUpResponse JSON to models and back. The outer toObject reads "displayName" through
 * LocalizableStringMapper and the "values" array through the nested LookUpValueMapper, which reads
 * displayName, isActive, sortOrder and value for each element. fromObject writes the same keys
 * with the same nesting. mapObject and objectToString serve object roots, and ListMapper serves
 * array roots through toList and fromList. Null input at any static level gives null.
 */
package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.LookUpResponse.LookUpValue;
import com.pelranex.model.LookUpResponseImpl.LookUpValueImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LookUpResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<LookUpResponse> {

    @Override
    public LookUpResponse mapObject(final SCRATCHJsonRootNode scratchJsonRootNode) {
        return toObject(scratchJsonRootNode.getObject());
    }

    @Override
    public String objectToString(final LookUpResponse lookUpResponse) {
        return fromObject(lookUpResponse).toString();
    }


    public static LookUpResponse toObject(final SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        final LookUpResponseImpl lookUpResponse = new LookUpResponseImpl();

        lookUpResponse.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        // LookUpValueMapper.toList returns an unmodifiable list, so the parsed model holds one.
        // Calling add on values() would throw UnsupportedOperationException, while
        // Builder.addValuesElement copies the list first.
        lookUpResponse.setValues(LookUpValueMapper.toList(jsonNode.getJsonArray("values")));

        return lookUpResponse.applyDefaults();
    }

    /**
     * Keeps element order by index and returns an unmodifiable list. A null node at some index
     * becomes a null entry.
     */
    public static List<LookUpResponse> toList(final SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final List<LookUpResponse> lookUpResponseList = new ArrayList<LookUpResponse>();
        for (int i = 0; i < jsonArray.size(); i++) {
            lookUpResponseList.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(lookUpResponseList);
    }

    public static SCRATCHJsonNode fromObject(final LookUpResponse LookUpResponse) {
        return fromObject(LookUpResponse, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(final LookUpResponse lookUpResponse, final SCRATCHMutableJsonNode mutableJsonNode) {
        // Checked before the model's null test, so a null target node is rejected even for a null
        // model.
        Validate.notNull(mutableJsonNode);

        if (lookUpResponse == null) {
            return null;
        }

        mutableJsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(lookUpResponse.displayName()));
        // A null values list makes fromList return null, and that null is passed to setJsonArray
        // as is.
        mutableJsonNode.setJsonArray("values", LookUpValueMapper.fromList(lookUpResponse.values()));

        return mutableJsonNode;
    }

    public static SCRATCHJsonArray fromList(final List<LookUpResponse> lookUpResponseList) {
        if (lookUpResponseList == null) {
            return null;
        }

        final SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (LookUpResponse lookUpResponse : lookUpResponseList) {
            mutableJsonArray.addNode(fromObject(lookUpResponse));
        }

        return mutableJsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LookUpResponse>> {

        @Override
        public List<LookUpResponse> mapObject(final SCRATCHJsonRootNode scratchJsonRootNode) {
            return LookUpResponseMapper.toList(scratchJsonRootNode.getArray());
        }

        @Override
        public String objectToString(final List<LookUpResponse> LookUpResponseList) {
            return LookUpResponseMapper.fromList(LookUpResponseList).toString();
        }
    }

    /**
     * Holds only static helpers for the nested value type. There is no HTTP root mapper for a lone
     * LookUpValue, so it is reached only through the outer mapper.
     */
    public static class LookUpValueMapper {

        public static LookUpValue toObject(final SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            final LookUpValueImpl lookUpValue = new LookUpValueImpl();

            lookUpValue.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
            // isActive and sortOrder pass through primitive setters, so unlike displayName and
            // value the model cannot record them as absent.
            lookUpValue.setIsActive(jsonNode.getBoolean("isActive"));
            lookUpValue.setSortOrder(jsonNode.getInt("sortOrder"));
            lookUpValue.setValue(jsonNode.getNullableString("value"));

            return lookUpValue.applyDefaults();
        }

        public static List<LookUpValue> toList(final SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            final List<LookUpValue> lookUpValueList = new ArrayList<LookUpValue>();
            for (int i = 0; i < jsonArray.size(); i++) {
                // Same pattern as the outer toList: index order is kept and the result is
                // unmodifiable.
                lookUpValueList.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(lookUpValueList);
        }

        public static SCRATCHJsonNode fromObject(final LookUpValue lookUpValue) {
            return fromObject(lookUpValue, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(final LookUpValue lookUpValue, final SCRATCHMutableJsonNode mutableJsonNode) {
            Validate.notNull(mutableJsonNode);

            if (lookUpValue == null) {
                return null;
            }

            mutableJsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(lookUpValue.displayName()));
            // The primitives are written on every call, so an unset entry is emitted as false and
            // 0 rather than left out.
            mutableJsonNode.setBoolean("isActive", lookUpValue.isActive());
            mutableJsonNode.setInt("sortOrder", lookUpValue.sortOrder());
            mutableJsonNode.setString("value", lookUpValue.value());

            return mutableJsonNode;
        }

        /**
         * A new node is made for each element. A null element yields a null node, which is passed
         * to addNode.
         */
        public static SCRATCHJsonArray fromList(final List<LookUpValue> lookUpValueList) {
            if (lookUpValueList == null) {
                return null;
            }

            final SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (LookUpValue lookUpValue : lookUpValueList) {
                mutableJsonArray.addNode(fromObject(lookUpValue));
            }

            return mutableJsonArray;
        }
    }
}
