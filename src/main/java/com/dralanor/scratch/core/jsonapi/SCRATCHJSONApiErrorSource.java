package com.dralanor.scratch.core.jsonapi;

/**
 * Tells which part of the request caused a JSON API error.
 */
public interface SCRATCHJSONApiErrorSource {
    /**
     * @return	an RFC 6901 JSON Pointer [RFC6901] to the associated entity in the request document [e.g. "/data" for a primary data object, or "/data/attributes/title" for a specific attribute].
     */
    String pointer();

    /**
     * @return	a string indicating which URI query parameter caused the error.
     */
    String parameter();
}
