/*
 * Narrows the mapper registry so that both the lookup by class and the full collection return JSON
 * bidirectional mapper implementations.
 */
package com.dralanor.scratch.model.mapping.json;

import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.model.mapping.SCRATCHMapperRegistry;

import java.util.Collection;

public interface SCRATCHJsonMapperRegistry extends SCRATCHMapperRegistry {
    @Override
    Collection<? extends SCRATCHHttpJsonBidirectionalMapperImpl> getAllMappers();

    @Override
    <T> SCRATCHHttpJsonBidirectionalMapperImpl<T> mapperForClass(Class<T> clazz);
}
