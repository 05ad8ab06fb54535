/*
 * Exposes a parsed jsonApi document: its primary resources, included resources, top-level links
 * and raw meta node.
 */
package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;

import java.util.List;
import java.util.Map;

public interface JsonApiResponse<T> {

  List<T> getData();

  JsonApiData<T> getDatum();

  List<JsonApiData<T>> getApiData();

  List<JsonApiData<?>> getIncluded();

  Map<String, String> getLinks();

  SCRATCHJsonNode metaNode();

}
