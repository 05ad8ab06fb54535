package com.dralanor.scratch.model.mapping.jsonapi;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.model.SCRATCHModelWithMeta;
import com.dralanor.scratch.model.mapping.jsonapi.impl.JsonApiDataImpl;
import com.dralanor.scratch.model.mapping.jsonapi.impl.JsonApiKeyImpl;
import com.dralanor.scratch.model.mapping.jsonapi.impl.JsonApiLazyRefFactoryFromIncluded;
import com.dralanor.scratch.model.mapping.jsonapi.impl.JsonApiRelationshipImpl;
import com.dralanor.scratch.model.mapping.jsonapi.impl.JsonApiResponseImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract class for implementing a JsonApi mapper. A mapper converts a jsonApi document (data, included resources,
 * relationships, links and meta) into model instances and serializes model instances back into a jsonApi document.
 * <p/>
 * Included resources are mapped with the mapper registered for their jsonApi type in the {@link JsonApiMapperRegistry}.
 */

public abstract class JsonApiMapper<T> extends SCRATCHHttpJsonBidirectionalMapperImpl<T> implements Serializable {

  /**
   * Null until setMapperRegistry is called; while null, included resources keep only key, links
   * and relationships, with no attributes or nested relations.
   */
  protected JsonApiMapperRegistry mapperRegistry;
  protected ResponseMapper<T> responseMapper;
  protected JsonApiLazyRefFactory lazyRefFactory;

  public JsonApiMapper() {
    responseMapper = new ResponseMapper<T>(this);
    // Default resolves lazy references from the included resources of a response;
    // setLazyRefFactory replaces it.
    lazyRefFactory = new JsonApiLazyRefFactoryFromIncluded();
  }

  public void setMapperRegistry(JsonApiMapperRegistry mapperRegistry) {
    this.mapperRegistry = mapperRegistry;
  }

  public void setLazyRefFactory(JsonApiLazyRefFactory lazyRefFactory) {
    this.lazyRefFactory = lazyRefFactory;
  }

  public ResponseMapper<T> getResponseMapper() {
    return responseMapper;
  }

  /**
   * @return java model type of this mapper.
   */
  public abstract Class<T> getModelClass();

  /**
   * @return jsonApi type of the model.
   */
  public abstract String getType();

  /**
   * Convert the jsonApi object node response to model instance. Should not be called on jsonApi response with array data.
   * Use {@link #mapList(SCRATCHJsonRootNode)} instead.
   */
  @Override
  public T mapObject(SCRATCHJsonRootNode rootNode) {
    return mapObject(toJsonApiResponse(rootNode));
  }

  /**
   * Convert the jsonApi object node response to model instance. Should not be called on jsonApi response with array data.
   * Use {@link #mapList(SCRATCHJsonNode)} instead.
   */
  public T mapObject(SCRATCHJsonNode jsNode) {
    return mapObject(toJsonApiResponse(jsNode));
  }

  /**
   * Returns the first datum; for a response built from array data this is not the whole list.
   */
  private T mapObject(JsonApiResponse<T> jsonApiResponse) {
    if (jsonApiResponse == null) {
      return null;
    }

    JsonApiData<T> datum = jsonApiResponse.getDatum();
    if (datum == null) {
      return null;
    }
    return datum.getAttributes();
  }

  /**
   * Maps jsonApi response with array data to list of model instances.
   *
   * @see #mapObject(SCRATCHJsonRootNode)
   */
  public List<T> mapList(SCRATCHJsonRootNode rootNode) {
    return mapList(toJsonApiResponse(rootNode));
  }

  /**
   * Maps jsonApi response with array data to list of model instances.
   *
   * @see #mapObject(SCRATCHJsonNode)
   */
  public List<T> mapList(SCRATCHJsonNode jsonApiNode) {
    return mapList(toJsonApiResponse(jsonApiNode));
  }

  /**
   * Null when the response holds no data list; otherwise one model per datum, in document order.
   */
  private List<T> mapList(JsonApiResponse<T> jsonApiResponse) {
    if (jsonApiResponse == null) {
      return null;
    }

    List<JsonApiData<T>> apiData = jsonApiResponse.getApiData();
    if (apiData == null) {
      return null;
    }

    List<T> models = new ArrayList<T>();
    for (JsonApiData<T> datum : apiData) {
      models.add(datum.getAttributes());
    }
    return models;
  }

  /**
   * Convert the jsonApi response node to java model.
   *
   * @param rootNode JsonApiResponse parsed node root
   * @return JsonApi api response, can be either an array response or an object response
   */
  public JsonApiResponse<T> toJsonApiResponse(SCRATCHJsonRootNode rootNode) {
    // A null root yields null, but the node overload below requires a non-null node.
    if (rootNode == null) {
      return null;
    }
    return toJsonApiResponse(rootNode.getObject());
  }

  /**
   * Convert the jsonApi response node to java model.
   *
   * @param jsonApiNode JsonApiResponse parsed node root
   * @return JsonApi api response, can be either an array response or an object response
   */
  public JsonApiResponse<T> toJsonApiResponse(SCRATCHJsonNode jsonApiNode) {
    List<SCRATCHJsonNode> dataNodes;
    // Any "data" that is not an array, including a missing one, is treated as a single object, so
    // dataNodes may hold one null element.
    if (jsonApiNode.getType("data") == SCRATCHJsonNode.Type.ARRAY) {
      // Array response
      dataNodes = jsonApiNode.getJsonNodes("data");
    } else {
      // Object response
      dataNodes = Collections.singletonList(jsonApiNode.getJsonNode("data"));
    }

    JsonApiResponseImpl<T> result = new JsonApiResponseImpl<T>();

    // Included resources are mapped and their relations bound before primary data, so primary
    // relations can resolve against fully built included models.
    result.setLinks(extractLinks(jsonApiNode));
    List<JsonApiData<?>> included = extractIncluded(jsonApiNode, result);
    result.setIncluded(included);
    // Runs after setIncluded so every included resource can refer to any other, regardless of its
    // order in the "included" array.
    extractNestedRelationships(result);
    result.setMetaNode(extractMeta(jsonApiNode));

    List<JsonApiData<T>> apiDataList = new ArrayList<JsonApiData<T>>();
    for (SCRATCHJsonNode dataNode : dataNodes) {
      apiDataList.add(dataNode != null ? toJsonApiData(dataNode, result) : null);
    }
    result.setApiData(Collections.unmodifiableList(apiDataList));
    return result;
  }

  /**
   * Binds relations of each included model a second time, now that the full included list exists
   * on the response.
   */
  protected void extractNestedRelationships(JsonApiResponseImpl<T> response) {
    List<JsonApiData<?>> apiDataList = response.getIncluded();
    for (JsonApiData<?> apiData : apiDataList) {
      // Without a registry or a mapper for the type, the included resource keeps unbound
      // relations.
      JsonApiMapper mapper = mapperRegistry != null ? mapperRegistry.mapperForType(apiData.getKey().getType()) : null;
      if (mapper != null && response.getIncluded() != null) {
        mapper.insertRelations(response, apiData.getRelationships(), apiData.getAttributes());
      }
    }
  }

  private SCRATCHJsonNode extractMeta(SCRATCHJsonNode jsonApiNode) {
    return jsonApiNode.getJsonNode("meta");
  }

  protected Map<String, String> extractLinks(SCRATCHJsonNode jsonApiNode) {
    SCRATCHJsonNode linksNode = jsonApiNode.getJsonNode("links");
    if (linksNode == null) {
      return Collections.emptyMap();
    }
    Map<String, String> links = new LinkedHashMap<String, String>();

    for (String linkName : linksNode.keySet()) {
      // Entries with a null value are kept, so a link present with no URL still appears in the
      // map.
      String linkUrl = linksNode.getNullableString(linkName);
      links.put(linkName, linkUrl);
    }
    links = Collections.unmodifiableMap(links);
    return links;
  }

  protected List<JsonApiData<?>> extractIncluded(SCRATCHJsonNode jsonApiNode, JsonApiResponse result) {
    List<JsonApiData<?>> included = new ArrayList<JsonApiData<?>>();
    // At this point result has no included list yet, so mapAttributes skips relation binding for
    // included resources.
    for (SCRATCHJsonNode dataNode : jsonApiNode.getJsonNodes("included")) {
      JsonApiDataImpl data = prepData(dataNode);
      JsonApiMapper mapper = mapperRegistry != null ? mapperRegistry.mapperForType(data.getKey().getType()) : null;
      if (mapper != null) {
        // The registry's mapper deserializes the attributes, since the included resource may be of
        // a different type than T.
        mapper.mapAttributes(dataNode, result, data, mapper);
      }
      included.add(data);
    }
    return included;
  }

  public JsonApiData<T> toJsonApiData(SCRATCHJsonNode jsonApiNode, JsonApiResponse response) {
    JsonApiDataImpl<T> result = prepData(jsonApiNode);
    mapAttributes(jsonApiNode, response, result, this);
    return result;
  }

  private <D> JsonApiDataImpl<D> prepData(SCRATCHJsonNode jsonApiNode) {
    JsonApiDataImpl<D> result = new JsonApiDataImpl<D>();
    JsonApiKey<D> key = deserializeKey(jsonApiNode);
    Map<String, JsonApiRelationship> relationshipMap = deserializeRelationships(jsonApiNode);
    result.setKey(key);
    result.setLinks(extractLinks(jsonApiNode));
    result.setRelationships(relationshipMap);
    return result;
  }

  /**
   * Order matters: attributes, then key, then relations, matching the contract of the abstract
   * hooks.
   */
  private <D> void mapAttributes(SCRATCHJsonNode jsonApiNode, JsonApiResponse response, JsonApiDataImpl<D> result, JsonApiMapper<D> mapper) {
    D model = mapper.deserializeAttributes(jsonApiNode.getJsonNode("attributes"));
    mapper.insertKey(result.getKey(), model);
    if (response.getIncluded() != null) {
      mapper.insertRelations(response, result.getRelationships(), model);
    }

    // A freshly mapped model is clean: new and dirty flags are cleared so it is not treated as a
    // local change.
    if (model instanceof SCRATCHModelWithMeta) {
      SCRATCHModelWithMeta meta = (SCRATCHModelWithMeta) model;
      meta.meta().clearNew();
      meta.meta().clearDirty();
    }
    result.setAttributes(model);
  }

  /**
   * @param jsonApiNode : Object node of the JsonApi response
   */
  protected <K> JsonApiKey<K> deserializeKey(SCRATCHJsonNode jsonApiNode) {
    if (jsonApiNode == null) {
      return null;
    }
    // A missing "type" or "id" goes through getString unchanged; no check is made here.
    return new JsonApiKeyImpl<>(jsonApiNode.getString("type"), jsonApiNode.getString("id"));
  }

  protected Map<String, JsonApiRelationship> deserializeRelationships(SCRATCHJsonNode jsonApiNode) {
    SCRATCHJsonNode relationshipsNode = jsonApiNode.getJsonNode("relationships");
    if (relationshipsNode == null) {
      return Collections.emptyMap();
    }

    Map<String, JsonApiRelationship> relationships = new LinkedHashMap<String, JsonApiRelationship>();
    for (String relationName : relationshipsNode.keySet()) {
      relationships.put(relationName, deserializeRelationship(relationshipsNode.getJsonNode(relationName)));
    }
    return Collections.unmodifiableMap(relationships);
  }

  protected JsonApiRelationship deserializeRelationship(SCRATCHJsonNode rootNode) {
    JsonApiKey<?> datum = null;
    List<? extends JsonApiKey<?>> data = null;
    // Any "data" other than an object, including null, is read as a list, so exactly one of datum
    // or data is set.
    if (rootNode.getType("data") == SCRATCHJsonNode.Type.OBJECT) {
      // Single relationship
      datum = deserializeKey(rootNode.getJsonNode("data"));
    } else {
      // List relationship
      List<JsonApiKey<?>> keys = new ArrayList<JsonApiKey<?>>();
      for (SCRATCHJsonNode keyNode : rootNode.getJsonNodes("data")) {
        keys.add(deserializeKey(keyNode));
      }
      data = Collections.unmodifiableList(keys);
    }

    JsonApiRelationshipImpl relationship = new JsonApiRelationshipImpl();
    relationship.setLinks(extractLinks(rootNode));
    relationship.setDatum(datum);
    relationship.setData(data);
    return relationship;
  }

  @Override
  public String objectToString(T t) {
    // Output has the form {"data": {type, id, attributes, relationships}}; links, meta and
    // included are not written.
    SCRATCHMutableJsonNode dataNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    serializeData(dataNode, t);
    SCRATCHMutableJsonNode responseNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    responseNode.setJsonNode("data", dataNode);
    return responseNode.toString();
  }

  protected void serializeData(SCRATCHMutableJsonNode dataNode, T t) {
    JsonApiKey<T> key = extractKey(t);
    serializeKey(dataNode, key);
    SCRATCHMutableJsonNode attributes = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    serializeAttributes(t, attributes);
    dataNode.setJsonNode("attributes", attributes);

    Map<String, JsonApiRelationship> relationshipMap = extractRelationships(t);
    SCRATCHMutableJsonNode relationships = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
    serializeRelationships(relationships, relationshipMap);
    dataNode.setJsonNode("relationships", relationships);
  }

  protected void serializeKey(SCRATCHMutableJsonNode dataNode, JsonApiKey key) {
    dataNode.setString("type", key.getType());
    dataNode.setString("id", key.getId());
  }

  protected void serializeRelationships(SCRATCHMutableJsonNode relationships, Map<String, JsonApiRelationship> relationshipMap) {
    for (Map.Entry<String, JsonApiRelationship> relationEntry : relationshipMap.entrySet()) {
      // Null relationships are omitted entirely rather than written with null data.
      if (relationEntry.getValue() == null) {
        continue;
      }
      SCRATCHMutableJsonNode relationship = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
      serializeRelationship(relationship, relationEntry.getValue());
      relationships.setJsonNode(relationEntry.getKey(), relationship);
    }
  }

  protected void serializeRelationship(SCRATCHMutableJsonNode relationship, JsonApiRelationship jsonApiRelationship) {
    // A list takes precedence over a single key; a relationship with neither is written as "data":
    // null.
    if (jsonApiRelationship.getData() != null) {
      SCRATCHMutableJsonArray relation = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (JsonApiKey key : jsonApiRelationship.getData()) {
        SCRATCHMutableJsonNode keyNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        serializeKey(keyNode, key);
        relation.addNode(keyNode);
      }
      relationship.setJsonArray("data", relation);
      return;
    }

    SCRATCHMutableJsonNode jsonApiKey = null;
    if (jsonApiRelationship.getDatum() != null) {
      jsonApiKey = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
      serializeKey(jsonApiKey, (JsonApiKey)jsonApiRelationship.getDatum());
    }
    relationship.setJsonNode("data", jsonApiKey);
  }

  /*
   * Helpers to convert relations of model into a JsonApiRelation holding a single key
   */
  protected JsonApiRelationship toRelationship(JsonApiKey jsonApiKey) {
    JsonApiRelationshipImpl relationship = new JsonApiRelationshipImpl();
    relationship.setDatum(jsonApiKey);
    return relationship;
  }

  /*
   * Converts a list of keys into a JsonApiRelation holding a list of keys.
   */
  protected JsonApiRelationship toRelationship(List<JsonApiKey> keys) {
    JsonApiRelationshipImpl relationship = new JsonApiRelationshipImpl();
    relationship.setData(keys);
    return relationship;
  }

  /*
   * Methods for converting from LazyRef types
   */
  protected JsonApiRelationship toRelationship(JsonApiLazyRef lazyRef) {
    // A null lazy ref becomes a relationship with a null datum, serialized as "data": null.
    return toRelationship(lazyRef != null ? lazyRef.key() : null);
  }

  protected JsonApiRelationship toRelationship(JsonApiLazyRefList lazyRefList) {
    return toRelationship(lazyRefList != null ? lazyRefList.keys() : null);
  }

  protected JsonApiRelationship toRelationship(JsonApiLazyList lazyList) {
    return toRelationship(lazyList != null ? lazyList.keys() : null);
  }

  protected <D> JsonApiRelationship toRelationship(Class<D> modelClass, D model) {
    // Requires a registry with a mapper for modelClass.
    JsonApiMapper<D> mapper = mapperRegistry.mapperForClass(modelClass);
    return toRelationship(mapper.extractKey(model));
  }

  protected <D> JsonApiRelationship toRelationship(Class<D> modelClass, List<D> models) {
    JsonApiMapper<D> mapper = mapperRegistry.mapperForClass(modelClass);
    List<JsonApiKey> keys = new ArrayList<JsonApiKey>();
    for (D model : models) {
      keys.add(mapper.extractKey(model));
    }
    return toRelationship(keys);
  }

  /**
   * Helper for jsonApi type mapping
   *
   * @return typed {@link JsonApiKey} for given id
   */
  public JsonApiKey<T> keyFor(String id) {
    return new JsonApiKeyImpl<T>(getType(), id);
  }

  /**
   * Helper for jsonApi type mapping
   *
   * @return List of typed {@link JsonApiKey} for a list of given id.
   */
  public List<JsonApiKey<T>> keysFor(String... ids) {
    List<JsonApiKey<T>> result = new ArrayList<JsonApiKey<T>>();
    for (String id : ids) {
      result.add(keyFor(id));
    }
    return result;
  }

  /**
   * Get a mapper that can handle a list of models.
   */
  public ListMapper<T> getListMapper() {
    return new ListMapper<T>(this);
  }

  /**
   * Convert the attributes node of a resource to a model object. The key is inserted afterwards with
   * {@link #insertKey(JsonApiKey, Object)}.
   *
   * @param node the attributes node for this resource
   * @return the model corresponding to the attributes node, key is not bound yet
   */
  protected abstract T deserializeAttributes(SCRATCHJsonNode node);

  /**
   * Convert model object attributes to {@link SCRATCHMutableJsonNode}.
   *
   * @param model   the entity model
   * @param toNode json node object to write in.
   */
  protected abstract void serializeAttributes(T model, SCRATCHMutableJsonNode toNode);

  /**
   * @return The json api key of the given model, written as type and id when serializing.
   */
  public abstract JsonApiKey<T> extractKey(T model);

  /**
   * Extract the relations of the model as JsonApiRelationship objects, to be serialized in the relationships node.
   *
   * @param model client model containing relationships
   */
  protected abstract Map<String, JsonApiRelationship> extractRelationships(T model);

  /**
   * Bind relationships after {@link #deserializeAttributes(SCRATCHJsonNode)} and {@link #insertKey(JsonApiKey, Object)}.
   * The {@link JsonApiResponse} instance contains all the included models in the response (can be used to resolve
   * relationships).
   */
  protected abstract void insertRelations(JsonApiResponse response, Map<String, JsonApiRelationship> relationshipMap, T model);

  /**
   * Insert the key of the resource in the model after {@link #deserializeAttributes(SCRATCHJsonNode)}.
   */
  protected abstract void insertKey(JsonApiKey<T> key, T modelPojo);

  public static class ListMapper<LT> extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LT>> {
    private final JsonApiMapper<LT> mapper;

    protected ListMapper(JsonApiMapper<LT> mapper) {
      this.mapper = mapper;
    }

    @Override
    public List<LT> mapObject(SCRATCHJsonRootNode rootNode) {
      return mapper.mapList(rootNode);
    }

    public List<LT> mapObject(SCRATCHJsonNode jsonApiNode) {
      return mapper.mapList(jsonApiNode);
    }

    @Override
    public String objectToString(List<LT> lts) {
      // Serialization of lists is not supported here; always null.
      return null;
    }
  }

  public static class ResponseMapper<T> extends SCRATCHHttpJsonResponseMapperImpl<JsonApiResponse<T>> {
    private final JsonApiMapper<T> mapper;

    public ResponseMapper(JsonApiMapper<T> mapper) {
      this.mapper = mapper;
    }

    @Override
    public JsonApiResponse<T> mapObject(SCRATCHJsonRootNode node) {
      return mapper.toJsonApiResponse(node);
    }
  }

}
