/*
 * Declares how to look up an HTTP bidirectional mapper by class and how to get the full collection
 * of mappers.
 */
package com.dralanor.scratch.model.mapping;

import com.dralanor.scratch.core.http.SCRATCHHttpBidirectionalMapper;

import java.util.Collection;

public interface SCRATCHMapperRegistry {
    Collection<? extends SCRATCHHttpBidirectionalMapper> getAllMappers();
    <T> SCRATCHHttpBidirectionalMapper<T> mapperForClass(Class<T> clazz);
}
