/*
 * Converts LocalizedStringAttribute models to and from JSON, one at a time or as lists. mapObject
 * and objectToString are the HTTP mapper entry points for an object root and delegate to the
 * static toObject and fromObject. Those hand the nested "value" field to LocalizableStringMapper
 * and read or write the "__type" string directly. ListMapper does the same for an array root
 * through toList and fromList. A null input at any static level gives null back rather than an
 * empty node or list.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalizedStringAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<LocalizedStringAttribute> {
    @Override
    public LocalizedStringAttribute mapObject(SCRATCHJsonRootNode scratchJsonRootNode) {
		return toObject(scratchJsonRootNode.getObject());
    }

    @Override
    public String objectToString(LocalizedStringAttribute LocalizedStringAttribute) {
		return fromObject(LocalizedStringAttribute).toString();
    }


	/**
	 * Builds a fresh LocalizedStringAttributeImpl for each call, fills value and type from the
	 * node, then runs applyDefaults so defaults see the parsed fields.
	 */
	public static LocalizedStringAttribute toObject(final SCRATCHJsonNode jsonNode) {
		if (jsonNode == null) {
			return null;
		}
		
		final LocalizedStringAttributeImpl localizedStringAttribute = new LocalizedStringAttributeImpl();
		
		localizedStringAttribute.setValue(LocalizableStringMapper.toObject(jsonNode.getJsonNode("value")));
		// The JSON key is "__type", while the model property is type; fromObject writes the same
		// key, so the round trip stays symmetric.
		localizedStringAttribute.setType(jsonNode.getNullableString("__type"));
		
		localizedStringAttribute.applyDefaults();
		return localizedStringAttribute;
	}
	
	/**
	 * Keeps array order by index. A null node at some index goes through toObject and becomes a
	 * null entry. The result is unmodifiable, so callers must copy it before adding to it.
	 */
	public static List<LocalizedStringAttribute> toList(final SCRATCHJsonArray jsonArray) {
		if (jsonArray == null) {
			return null;
		}
		
		final List<LocalizedStringAttribute> localizedStringAttributeList = new ArrayList<LocalizedStringAttribute>();
		for (int i = 0; i < jsonArray.size(); i++) {
			localizedStringAttributeList.add(toObject(jsonArray.getNode(i)));
		}
		
		return Collections.unmodifiableList(localizedStringAttributeList);
	}
	
	public static SCRATCHJsonNode fromObject(final LocalizedStringAttribute localizedStringAttribute) {
		// Each call asks the configured JSON factory for a new mutable node, so separate calls
		// never share output nodes.
		return fromObject(localizedStringAttribute, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
	}
	
	public static SCRATCHJsonNode fromObject(final LocalizedStringAttribute localizedStringAttribute, final SCRATCHMutableJsonNode mutableJsonNode) {
		// The target node is checked before the model's null check, so a null target is rejected
		// even when the model itself is null.
		Validate.notNull(mutableJsonNode);
		
		if (localizedStringAttribute == null) {
			return null;
		}
		
		mutableJsonNode.setJsonNode("value", LocalizableStringMapper.fromObject(localizedStringAttribute.value()));
		mutableJsonNode.setString("__type", localizedStringAttribute.type());
		
		return mutableJsonNode;
	}
	
	/**
	 * Each element goes through the single-object fromObject with its own new node. A null element
	 * yields null from that call, and that null is passed on to addNode.
	 */
	public static SCRATCHJsonArray fromList(final List<LocalizedStringAttribute> localizedStringAttributeList) {
		if (localizedStringAttributeList == null) {
			return null;
		}
		
		final SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
		for (LocalizedStringAttribute localizedStringAttribute : localizedStringAttributeList) {
			mutableJsonArray.addNode(fromObject(localizedStringAttribute));
		}
		
		return mutableJsonArray;
	}

    /**
     * Array-root counterpart of the outer mapper, wiring the static list helpers into the HTTP
     * mapper interface.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LocalizedStringAttribute>> {

        @Override
        public List<LocalizedStringAttribute> mapObject(final SCRATCHJsonRootNode scratchJsonRootNode) {
            return LocalizedStringAttributeMapper.toList(scratchJsonRootNode.getArray());
        }

        @Override
        public String objectToString(final List<LocalizedStringAttribute> localizedStringAttributeList) {
            return LocalizedStringAttributeMapper.fromList(localizedStringAttributeList).toString();
        }
    }
}
