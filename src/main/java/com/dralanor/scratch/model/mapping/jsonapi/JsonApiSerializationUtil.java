/*
 * Keeps one static mapper registry so that a serialized mapper reference can become a live mapper
 * again. refFor stores only the mapper's jsonApi type, and deserialization looks that type up
 * again.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class JsonApiSerializationUtil {

  private static JsonApiMapperRegistry mapperRegistry;

  public static JsonApiMapperRegistry getMapperRegistry() {
    return mapperRegistry;
  }

  public static void setMapperRegistry(JsonApiMapperRegistry mapperRegistry) {
    JsonApiSerializationUtil.mapperRegistry = mapperRegistry;
  }

  public static MapperRef refFor(JsonApiMapper mapper) {
    return new MapperRef(mapper.getType());
  }

  public static class MapperRef implements Serializable {
    private String type;

    public MapperRef(String type) {
      this.type = type;
    }

    /**
     * Java serialization calls this to replace the deserialized reference with the registered
     * mapper, so setMapperRegistry must have been called beforehand.
     */
    private Object readResolve() throws ObjectStreamException {
      return mapperRegistry.mapperForType(type);
    }

  }

}
