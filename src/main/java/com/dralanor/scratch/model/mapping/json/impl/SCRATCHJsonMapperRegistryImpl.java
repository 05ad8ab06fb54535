/*
 * Keeps JSON mappers in a HashMap keyed by class. add registers a mapper, mapperForClass looks one
 * up, and getAllMappers exposes them all.
 */
package com.dralanor.scratch.model.mapping.json.impl;

import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.model.mapping.json.SCRATCHJsonMapperRegistry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SCRATCHJsonMapperRegistryImpl implements SCRATCHJsonMapperRegistry {
    private Map<Class, SCRATCHHttpJsonBidirectionalMapperImpl> classMapperMap = new HashMap<>();

    @Override
    public <T> SCRATCHHttpJsonBidirectionalMapperImpl<T> mapperForClass(Class<T> clazz) {
        // Matches the exact Class key only, and returns null when no mapper was added for clazz.
        return classMapperMap.get(clazz);
    }

    @Override
    public Collection<? extends SCRATCHHttpJsonBidirectionalMapperImpl> getAllMappers() {
        // The unmodifiable collection is a live view, so mappers added later appear in it.
        return Collections.unmodifiableCollection(classMapperMap.values());
    }

    public <T> void add(Class<T> clazz, SCRATCHHttpJsonBidirectionalMapperImpl<T> mapper) {
        // Adding a second mapper for the same class replaces the first one.
        classMapperMap.put(clazz, mapper);
    }
}
