/*
 * Exposes a relationship's links plus either one target key (datum) or a list of keys (data).
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import java.util.List;
import java.util.Map;

public interface JsonApiRelationship {

  Map<String, String> getLinks();

  <T> JsonApiKey<T> getDatum();
  
  <T> List<JsonApiKey<T>> getData();
  
}
