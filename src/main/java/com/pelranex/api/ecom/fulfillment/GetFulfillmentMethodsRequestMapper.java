/*
 * Converts fulfillment-method requests between JSON nodes and GetFulfillmentMethodsRequest
 * objects, both one at a time and as lists. The overridden instance methods plug into the HTTP
 * mapper base class and hand off to the static toObject and fromObject pair. ListMapper does the
 * same through toList and fromList, which loop over those single-object methods. Reading builds a
 * fresh GetFulfillmentMethodsRequestImpl from three string keys and applies its defaults; writing
 * puts the same three keys back onto a mutable node.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetFulfillmentMethodsRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetFulfillmentMethodsRequest> {

  @Override
  public GetFulfillmentMethodsRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
    return toObject(jsonRootNode.getObject());
  }

  @Override
  public String objectToString(GetFulfillmentMethodsRequest object) {
    return fromObject(object).toString();
  }

  /**
   * A null node gives a null request, not an empty one, so callers must handle null.
   */
  public static GetFulfillmentMethodsRequest toObject(SCRATCHJsonNode jsonNode) {
    if (jsonNode == null) {
      return null;
    }

    GetFulfillmentMethodsRequestImpl object = new GetFulfillmentMethodsRequestImpl();

    object.setCustomerId(jsonNode.getNullableString("customerId"));
    object.setCartName(jsonNode.getNullableString("cartName"));
    object.setScopeId(jsonNode.getNullableString("scopeId"));
    // Defaults are applied only after all three setters have run, so they act on the values read
    // from JSON.
    object.applyDefaults();

    return object;
  }

  /**
   * Elements are mapped with toObject in index order, so a null element becomes a null entry;
   * callers get a list they cannot modify.
   */
  public static List<GetFulfillmentMethodsRequest> toList(SCRATCHJsonArray jsonArray) {
    if (jsonArray == null) {
      return null;
    }

    List<GetFulfillmentMethodsRequest> object = new ArrayList<GetFulfillmentMethodsRequest>();

    for (int i = 0; i < jsonArray.size(); i++) {
      object.add(GetFulfillmentMethodsRequestMapper.toObject(jsonArray.getNode(i)));
    }

    return Collections.unmodifiableList(object);
  }

  public static SCRATCHJsonNode fromObject(GetFulfillmentMethodsRequest object) {
    return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  /**
   * The target node is checked before the object, so a null node fails even when the object is
   * null. A null object returns null rather than the node passed in.
   */
  public static SCRATCHJsonNode fromObject(GetFulfillmentMethodsRequest object, SCRATCHMutableJsonNode mutableJsonnode) {
    Validate.notNull(mutableJsonnode);

    if (object == null) {
      return null;
    }

    // These keys match the ones read in toObject, so a request written here and read back keeps
    // all three values.
    mutableJsonnode.setString("customerId", object.customerId());
    mutableJsonnode.setString("cartName", object.cartName());
    mutableJsonnode.setString("scopeId", object.scopeId());

    return mutableJsonnode;
  }

  public static SCRATCHJsonArray fromList(List<GetFulfillmentMethodsRequest> list) {
    if (list == null) {
      return null;
    }

    SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

    // Order is kept: the element at position i of the list becomes node i of the array.
    for (GetFulfillmentMethodsRequest object : list) {
      mutableJsonArray.addNode(GetFulfillmentMethodsRequestMapper.fromObject(object));
    }

    return mutableJsonArray;
  }

  /**
   * Lets the HTTP layer map a JSON array body straight to a list of requests and back, using the
   * static list helpers.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetFulfillmentMethodsRequest>> {

      @Override
      public List<GetFulfillmentMethodsRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
          return GetFulfillmentMethodsRequestMapper.toList(jsonRootNode.getArray());
      }

      @Override
      public String objectToString(List<GetFulfillmentMethodsRequest> object) {
          return GetFulfillmentMethodsRequestMapper.fromList(object).toString();
      }

  }

}
