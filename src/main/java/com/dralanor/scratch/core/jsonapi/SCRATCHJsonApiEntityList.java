/*
 * A list of parsed entities that also carries the response's top-level meta and the four
 * pagination links. A caller can read this page and use the links to ask for another.
 */
package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;

import java.util.ArrayList;

/**
 * The entities of one JSON:API response, in document order, with the response's meta node and
 * its pagination links (null when absent).
 */
public class SCRATCHJsonApiEntityList<T> extends ArrayList<T> {
    /**
     * Java serialization of the list keeps the entities and links but drops meta, which is null
     * after deserializing.
     */
    private transient SCRATCHJsonNode meta;
    private String firstLink;
    private String previousLink;
    private String nextLink;
    private String lastLink;

    public SCRATCHJsonNode getMeta() {
        return meta;
    }

    public void setMeta(SCRATCHJsonNode meta) {
        this.meta = meta;
    }

    public String getFirstLink() {
        return firstLink;
    }

    public void setFirstLink(String firstLink) {
        this.firstLink = firstLink;
    }

    public String getPreviousLink() {
        return previousLink;
    }

    public void setPreviousLink(String previousLink) {
        this.previousLink = previousLink;
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }

    public String getLastLink() {
        return lastLink;
    }

    public void setLastLink(String lastLink) {
        this.lastLink = lastLink;
    }
}
