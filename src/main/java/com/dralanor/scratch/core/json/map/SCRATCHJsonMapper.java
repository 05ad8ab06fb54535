/*
 * Contract for turning parsed JSON into T, singly or as a list, starting from a root node, a keyed
 * child of a node, a node list or a node itself.
 */
package com.dralanor.scratch.core.json.map;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.util.List;

public interface SCRATCHJsonMapper<T> {

    List<T> mapObjectList(SCRATCHJsonRootNode jsonNode);

    List<T> mapObjectList(SCRATCHJsonNode jsonNode, String key);

    List<T> mapObjectList(List<SCRATCHJsonNode> jsonNode);

    T mapObject(SCRATCHJsonRootNode jsonNode);

    T mapObject(SCRATCHJsonNode jsonNode, String key);

    T mapObject(SCRATCHJsonNode jsonNode);

}
