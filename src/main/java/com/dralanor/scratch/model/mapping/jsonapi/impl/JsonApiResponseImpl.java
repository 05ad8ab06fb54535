/*
 * Holds a mapped JSON:API document in mutable fields that a mapper fills through the setters. The
 * primary resources are kept whole, and getData and getDatum are computed from them on each call,
 * so they always reflect the latest setApiData.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiData;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A mapped JSON:API document: primary resources, included resources, links and meta. Every field
 * starts null and is filled only through the setters.
 */
public class JsonApiResponseImpl<T> implements JsonApiResponse<T> {
    private List<JsonApiData<T>> apiData;
    private List<JsonApiData<?>> included;
    private Map<String, String> links;
    private SCRATCHJsonNode metaNode;

    /**
     * The attributes of each primary resource, in document order.
     */
    @Override
    public List<T> getData() {
        // An unset list gives null, while an empty list gives an empty list, so the two cases stay
        // apart.
        if (apiData == null) {
            return null;
        }
        // A new list is built on every call, so changing it does not touch apiData.
        List<T> data = new ArrayList<T>(apiData.size());
        for (JsonApiData<T> datum : apiData) {
            data.add(datum.getAttributes());
        }
        return data;
    }

    @Override
    public JsonApiData<T> getDatum() {
        // Only the first resource is given; in a list of three resources, the other two are
        // reachable only through getApiData.
        return apiData == null || apiData.isEmpty() ? null : apiData.get(0);
    }

    @Override
    public List<JsonApiData<T>> getApiData() {
        return apiData;
    }

    public void setApiData(List<JsonApiData<T>> apiData) {
        this.apiData = apiData;
    }

    @Override
    public List<JsonApiData<?>> getIncluded() {
        return included;
    }

    public void setIncluded(List<JsonApiData<?>> included) {
        this.included = included;
    }

    @Override
    public Map<String, String> getLinks() {
        return links;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    @Override
    public SCRATCHJsonNode metaNode() {
        return metaNode;
    }

    public void setMetaNode(SCRATCHJsonNode metaNode) {
        this.metaNode = metaNode;
    }
}
