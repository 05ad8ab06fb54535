/*
 * Converts toast messages to and from JSON nodes that carry "type" as the enum constant's name and
 * "message" as text. Static helpers convert a single object or a list. The instance methods and
 * ListMapper plug those helpers into the HTTP JSON mapper base for one message or a list of them.
 * Reading runs validateNonnull, so a node without a message ends in SCRATCHModelNullFieldException
 * instead of a half-filled object.
 */
package com.pelranex.viewmodel;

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

import javax.annotation.Nullable;

public class ToastMessageMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ToastMessage> {

    @Override
    public ToastMessage mapObject(SCRATCHJsonRootNode jsonNode) {
        return toObject(jsonNode.getObject());
    }

    @Override
    public String objectToString(ToastMessage object) {
        return fromObject(object).toString();
    }

    @Nullable
    public static ToastMessage toObject(@Nullable SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        ToastMessageImpl modelInstance = new ToastMessageImpl();

        modelInstance.setType(SCRATCHEnumUtils.getEnum(ToastMessage.Type.values(), node.getString("type")));
        // The message is read as nullable, so an absent key leaves it null for validateNonnull to
        // catch below.
        modelInstance.setMessage(node.getNullableString("message"));

        modelInstance.applyDefaults();
        return modelInstance.validateNonnull();
    }

    @Nullable
    public static List<ToastMessage> toList(@Nullable SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<ToastMessage> list = new ArrayList<>();
        // Elements are converted in array order, and the resulting list is wrapped so callers
        // cannot modify it.
        for (int i = 0; i < array.size(); ++i) {
            list.add(toObject(array.getNode(i)));
        }

        return Collections.unmodifiableList(list);
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable ToastMessage modelInstance) {
        return fromObject(modelInstance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable ToastMessage modelInstance, SCRATCHMutableJsonNode builder) {
        // The builder is checked before the model, so a null builder fails even when the model is
        // null.
        Validate.notNull(builder);
        if (modelInstance == null) {
            return null;
        }
        // Written with name(), mirroring the string lookup on read. A message whose type is null
        // throws a NullPointerException here.
        builder.setString("type", modelInstance.type().name());
        builder.setString("message", modelInstance.message());

        return builder;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<ToastMessage> objects) {
        if (objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray builder = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ToastMessage object : objects) {
            builder.addNode(fromObject(object));
        }
        return builder;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ToastMessage>> {

        @Override
        public List<ToastMessage> mapObject(SCRATCHJsonRootNode json) {
            return ToastMessageMapper.toList(json.getArray());
        }

        @Override
        public String objectToString(List<ToastMessage> toastMessageList) {
            return ToastMessageMapper.fromList(toastMessageList).toString();
        }
    }
}
