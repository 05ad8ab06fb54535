package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.model.mapping.SCRATCHMapperRegistry;

import java.util.Collection;

/**
 * Lookups by class and by jsonApi type must agree, since both directions are used during mapping.
 */
public interface JsonApiMapperRegistry extends SCRATCHMapperRegistry {

  // Find the Java class associated to a JSON API type
  Class classForType(String type);

  // Find the mapper for a given class
  @Override
  <T> JsonApiMapper<T> mapperForClass(Class<T> clazz);

  // Find the mapper for a given type
  <T> JsonApiMapper<T> mapperForType(String type);

  // Return the type name for a given class
  String typeForClass(Class clazz);

  // Get all mappers
  @Override
  Collection<? extends JsonApiMapper> getAllMappers();

  // Find the java class for a key
  <T> Class<T> classForKey(JsonApiKey<T> key);

}
