/*
 * Builds lazy references whose values are looked up in the included entries of a given response. A
 * single key becomes a JsonApiLazyRefFromIncluded, a key list becomes a JsonApiLazyRefListSimple
 * of such refs in the same order, and lazyList wraps that ref list as a List<T>. No lookup runs
 * here; each ref searches the response when first read.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyList;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefFactory;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiMapperRegistry;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiResponse;

import java.util.ArrayList;
import java.util.List;

public class JsonApiLazyRefFactoryFromIncluded implements JsonApiLazyRefFactory {
    @Override
    public <T> JsonApiLazyRef<T> lazyRef(JsonApiKey<T> key, JsonApiResponse response) {
        return new JsonApiLazyRefFromIncluded<>(key, response);
    }

    @Override
    public <T> JsonApiLazyRefList<T> lazyRefList(List<JsonApiKey<T>> keys, JsonApiResponse response) {
        // One ref per key with duplicates kept, so keys [a, a] give two refs that each resolve on
        // their own.
        List<JsonApiLazyRef<T>> refList = new ArrayList<>();
        for (JsonApiKey<T> key : keys) {
            refList.add(lazyRef(key, response));
        }
        return new JsonApiLazyRefListSimple<>(refList);
    }

    @Override
    public <T> JsonApiLazyList<T> lazyList(List<JsonApiKey<T>> keys, JsonApiResponse response) {
        // No mapper is given, so this list can be read but add and set throw until setMapper is
        // called.
        return new JsonApiLazyListFromRefs<>(lazyRefList(keys, response));
    }

    @Override
    public <T> JsonApiLazyList<T> lazyList(List<JsonApiKey<T>> keys, JsonApiResponse response, JsonApiMapperRegistry mapperRegistry, Class<T> forClass) {
        return new JsonApiLazyListFromRefs<>(lazyRefList(keys, response), mapperRegistry, forClass);
    }

    @Override
    public <T> JsonApiLazyRefList<T> lazyRefListRaw(List<? extends JsonApiKey> keys, JsonApiResponse response) {
        // Unchecked cast of the raw key list; the element type T is taken from the call site.
        return lazyRefList((List<JsonApiKey<T>>)keys, response);
    }
}
