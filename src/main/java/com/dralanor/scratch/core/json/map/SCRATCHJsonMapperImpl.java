/*
 * Base mapper from parsed JSON to T: subclasses supply doMapObject for one node, and every mapping
 * entry point funnels into it through mapObject, which filters out null nodes. The parser is used
 * only by the parse methods, which parse a string and then map the root. Static helpers convert
 * between JSON arrays and Java lists or int arrays.
 */
package com.dralanor.scratch.core.json.map;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapper;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHNullJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SCRATCHJsonMapperImpl<T> implements SCRATCHJsonMapper<T> {

    /**
     * Shared zero-length result for a null array; with no elements, there is nothing in it that a
     * caller could change.
     */
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    protected SCRATCHJsonParser jsonParser;

    public SCRATCHJsonMapperImpl(SCRATCHJsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    /**
     * Parses with jsonParser and hands the root to mapObjectList, which reads it through getList;
     * parseObject does the same through getObject.
     */
    public List<T> parseObjectList(String json) {
        return mapObjectList(jsonParser.parse(json));
    }

    public T parseObject(String json) {
        return mapObject(jsonParser.parse(json));
    }

    public SCRATCHHttpJsonResponseMapper<T> asHttpRequestMapper() {
        // The anonymous adapter calls back into this instance, so subclass overrides of mapObject
        // also apply to HTTP responses.
        return new SCRATCHHttpJsonResponseMapper<T>() {
            @Override
            public T mapObject(SCRATCHJsonRootNode jsonNode) {
                return SCRATCHJsonMapperImpl.this.mapObject(jsonNode);
            }
        };
    }

    public SCRATCHHttpJsonResponseMapper<List<T>> asHttpRequestMapperList() {
        return new SCRATCHHttpJsonResponseMapper<List<T>>() {
            @Override
            public List<T> mapObject(SCRATCHJsonRootNode jsonNode) {
                return SCRATCHJsonMapperImpl.this.mapObjectList(jsonNode);
            }
        };
    }

    @Override
    public List<T> mapObjectList(SCRATCHJsonRootNode jsonNode) {
        return mapObjectList(jsonNode.getList());
    }

    @Override
    public List<T> mapObjectList(SCRATCHJsonNode jsonNode, String key) {
        return mapObjectList(jsonNode.getJsonNodes(key));
    }

    @Override
    public List<T> mapObjectList(List<SCRATCHJsonNode> jsonNodeList) {

        // Null and empty input both give an immutable empty list, so callers must not add to the
        // result.
        if (SCRATCHCollectionUtils.isNullOrEmpty(jsonNodeList)) {
            return Collections.emptyList();
        }

        List<T> mappedObjectList = new ArrayList<>(jsonNodeList.size());

        for (SCRATCHJsonNode jsonNode : jsonNodeList) {
            T mappedObject = mapObject(jsonNode);
            // Nodes that map to null are dropped, so the result can be shorter than the input:
            // three nodes with one null mapping give a list of two.
            if (mappedObject != null) {
                mappedObjectList.add(mappedObject);
            }
        }

        return mappedObjectList;
    }

    @Override
    public T mapObject(SCRATCHJsonNode jsonNode, String key) {
        // A missing key yields null without calling doMapObject.
        SCRATCHJsonNode subnode = jsonNode.getJsonNode(key);
        return subnode == null ? null : mapObject(subnode);
    }

    @Override
    public T mapObject(SCRATCHJsonRootNode jsonNode) {
        return mapObject(jsonNode.getObject());
    }

    @Override
    public T mapObject(SCRATCHJsonNode jsonNode) {
        // This null guard lets doMapObject implementations assume a non-null node.
        return jsonNode == null ? null : doMapObject(jsonNode);
    }

    /**
     * Returns the child node for the key, or the shared null node when it is missing.
     */
    protected SCRATCHJsonNode subNode(SCRATCHJsonNode jsonNode, String key) {
        SCRATCHJsonNode subnode = jsonNode.getJsonNode(key);
        // Returning the shared null node instead of null lets callers chain getters on a missing
        // child and get 0, false or null rather than a NullPointerException.
        return subnode == null ? SCRATCHNullJsonNode.SHARED_INSTANCE : subnode;
    }

    /**
     * Maps one non-null node to T; returning null makes mapObjectList skip that entry.
     */
    public abstract T doMapObject(SCRATCHJsonNode jsonNode);

    public static Map<String, String> mapNodeToDictionary(SCRATCHJsonNode subnode) {
        // A null node gives null rather than an empty map, unlike the list helpers below; the
        // shared null node gives an empty map because its keySet is empty.
        if (subnode != null) {
            Map<String, String> headers = new HashMap<>();

            for (String key : subnode.keySet()) {
                headers.put(key, subnode.getString(key));
            }
            return headers;
        }

        return null;
    }

    protected List<String> getStringList(final SCRATCHJsonNode node, final String property) {
        // Always a fresh mutable list, left empty when getJsonArray returns null.
        List<String> URLs = new ArrayList<>();
        SCRATCHJsonArray URLNodes = node.getJsonArray(property);
        if (URLNodes != null) {
            for (int i = 0; i < URLNodes.size(); i++) {
                URLs.add(URLNodes.getString(i));
            }
        }
        return URLs;
    }

    public static List<SCRATCHJsonNode> jsonArrayToJsonNodeList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }

        List<SCRATCHJsonNode> list = new ArrayList<>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.getNode(i));
        }
        return list;
    }

    public static List<String> jsonArrayToStringList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }

        List<String> list = new ArrayList<>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }

    public static List<Integer> jsonArrayToIntegerList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }

        List<Integer> list = new ArrayList<>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            // The int from getInt is boxed, so no entry here is null;
            // jsonArrayToNullableIntegerList keeps nulls instead.
            list.add(jsonArray.getInt(i));
        }
        return list;
    }

    public static List<Integer> jsonArrayToNullableIntegerList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return Collections.emptyList();
        }

        List<Integer> list = new ArrayList<>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            // Null elements stay as null entries, so the list length always equals the array size.
            list.add(jsonArray.getNullableInt(i));
        }
        return list;
    }

    public static int[] jsonArrayToIntArray(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return EMPTY_INT_ARRAY;
        }

        int[] array = new int[jsonArray.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = jsonArray.getInt(i);
        }
        return array;
    }

    public static SCRATCHJsonArray stringListToJsonArray(List<String> strings) {
        // A new mutable array from the configured factory; a null list gives this empty array,
        // never null.
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        if (strings == null) {
            return jsonArray;
        }

        for (String string : strings) {
            jsonArray.addString(string);
        }

        return jsonArray;
    }

    public static SCRATCHJsonArray integerListToJsonArray(List<Integer> ints) {
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        if (ints == null) {
            return jsonArray;
        }

        for (Integer i : ints) {
            // With an Integer argument, Java picks addInt(Integer) over addInt(int), so null
            // elements reach that overload instead of being unboxed here.
            jsonArray.addInt(i);
        }

        return jsonArray;
    }
}
