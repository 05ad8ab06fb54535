/*
 * Declares factories that build lazy references, lazy lists and lists of lazy references from
 * resource keys and a JsonApiResponse. One lazyList overload also takes a mapper registry and the
 * element class, and lazyRefListRaw accepts keys of raw type.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import java.util.List;

public interface JsonApiLazyRefFactory {
    <T> JsonApiLazyRef<T> lazyRef(JsonApiKey<T> key, JsonApiResponse jsonApiResponse);
    <T> JsonApiLazyList<T> lazyList(List<JsonApiKey<T>> keys, JsonApiResponse jsonApiResponse);
    <T> JsonApiLazyList<T> lazyList(List<JsonApiKey<T>> keys, JsonApiResponse jsonApiResponse, JsonApiMapperRegistry jsonApiMapperRegistry, Class<T> typeClass);
    <T> JsonApiLazyRefList<T> lazyRefList(List<JsonApiKey<T>> keys, JsonApiResponse jsonApiResponse);
    <T> JsonApiLazyRefList<T> lazyRefListRaw(List<? extends JsonApiKey> keys, JsonApiResponse jsonApiResponse);
}
