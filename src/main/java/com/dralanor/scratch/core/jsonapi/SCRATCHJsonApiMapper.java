/*
 * Maps a JSON:API response document into a list of entities. mapObjects first indexes every
 * "included" resource by type and id in a map that persists between calls. It then maps "data",
 * either one object or an array, and swaps each bare reference for its indexed included node.
 * Finally it copies "meta" and the pagination links onto the list. Subclasses turn each resolved
 * node into T through mapEntity.
 */
package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SCRATCHJsonApiMapper<T> extends SCRATCHHttpJsonApiBidirectionalMapperImpl<T> {
    /**
     * This empty map is used only when the constructor receives null.
     */
    private Map<String, SCRATCHJsonNode> includedEntities = new HashMap<>();

    public SCRATCHJsonApiMapper(Map<String, SCRATCHJsonNode> includedEntities) {
        if (includedEntities != null) {
            // The caller's map is stored by reference, so entries that mapObjects adds are visible
            // to the caller and carry over to later calls.
            this.includedEntities = includedEntities;
        }
    }

    @Override
    public SCRATCHJsonApiEntityList<T> mapObject(SCRATCHJsonRootNode rootNode) {
        return mapObjects(rootNode.getObject());
    }

    public SCRATCHJsonApiEntityList<T> mapObjects(SCRATCHJsonNode responseNode) {
        SCRATCHJsonApiEntityList<T> entities = new SCRATCHJsonApiEntityList<>();
        SCRATCHJsonNode dataNode;

        // Included resources must be indexed before "data" is read so that references can be
        // resolved. When two entries share a key, the later one overwrites the earlier one.
        List<SCRATCHJsonNode> includedNodes = responseNode.getJsonNodes("included");
        for (SCRATCHJsonNode includedNode : includedNodes) {
            String key = createEntityKey(includedNode.getString("type"), includedNode.getString("id"));
            includedEntities.put(key, includedNode);
        }

        // "data" is either a single resource object or an array of resource objects
        dataNode = responseNode.getJsonNode("data");
        // A non-null object under "data" is treated as a single resource. Otherwise "data" is read
        // as an array of nodes.
        if (dataNode != null) {
            entities.add(mapEntity(getIncludedNode(dataNode)));
        } else {
            List<SCRATCHJsonNode> dataNodes = responseNode.getJsonNodes("data");
            for (SCRATCHJsonNode childDataNode : dataNodes) {
                entities.add(mapEntity(getIncludedNode(childDataNode)));
            }
        }

        SCRATCHJsonNode metadataNode = responseNode.getJsonNode("meta");
        entities.setMeta(metadataNode);

        // Pagination links
        SCRATCHJsonNode linksNode = responseNode.getJsonNode("links");
        if (linksNode != null) {
            entities.setFirstLink(linksNode.getString("first"));
            String previousLink = linksNode.getNullableString("prev");
            // "prev" is preferred, and "previous" is used only when "prev" is null.
            entities.setPreviousLink(previousLink != null ? previousLink : linksNode.getString("previous"));
            entities.setNextLink(linksNode.getString("next"));
            entities.setLastLink(linksNode.getString("last"));
        }
        return entities;
    }

    private String createEntityKey(String type, String id) {
        // For example, type "articles" and id "1" give the key "articles__1".
        return type + "__" + id;
    }

    /**
     * Reads only a single "data" object and returns null when it is absent. This method does not
     * index "included", so references resolve only against entries already in the map.
     */
    public T mapObject(SCRATCHJsonNode responseNode) {
        SCRATCHJsonNode dataNode = responseNode.getJsonNode("data");
        if (dataNode == null) {
            return null;
        }
        return mapEntity(getIncludedNode(dataNode));
    }

    private SCRATCHJsonNode getIncludedNode(SCRATCHJsonNode dataNode) {
        SCRATCHJsonNode finalNode = dataNode;

        String key = createEntityKey(dataNode.getString("type"), dataNode.getString("id"));
        SCRATCHJsonNode includedNode = includedEntities.get(key);
        // The included node is swapped in only for a bare identifier, meaning a node with neither
        // "attributes" nor "relationships". A full resource object is kept even when an included
        // node shares its key.
        if (includedNode != null && dataNode.getJsonNode("attributes") == null && dataNode.getJsonNode("relationships") == null) {
            finalNode = includedNode;
        }

        return finalNode;
    }

    protected Map<String, SCRATCHJsonNode> getIncludedEntities() {
        return includedEntities;
    }

    protected abstract T mapEntity(SCRATCHJsonNode object);

    protected SCRATCHMutableJsonNode newMutableJsonNode() {
        return SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    }

    protected SCRATCHMutableJsonArray newMutableJsonArray() {
        return SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    }
}
