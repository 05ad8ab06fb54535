/*
 * Converts accepted-payment-method id requests between JSON nodes and
 * GetAcceptedPaymentMethodsByIdRequest objects, one at a time or as lists. The base-class
 * overrides hand off to the static toObject and fromObject pair, and ListMapper works through
 * toList and fromList, which loop over them. The only field is the ids string list, which the
 * SCRATCHJsonMapperImpl helpers turn to and from a JSON array under the key "ids".
 */
package com.pelranex.api.ecom.payment;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetAcceptedPaymentMethodsByIdRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetAcceptedPaymentMethodsByIdRequest> {

  @Override
  public GetAcceptedPaymentMethodsByIdRequest mapObject(SCRATCHJsonRootNode jsonRootNode) {
    return toObject(jsonRootNode.getObject());
  }

  @Override
  public String objectToString(GetAcceptedPaymentMethodsByIdRequest object) {
    return fromObject(object).toString();
  }

  /**
   * A null node gives null, not an empty request.
   */
  public static GetAcceptedPaymentMethodsByIdRequest toObject(SCRATCHJsonNode jsonNode) {
    if (jsonNode == null) {
      return null;
    }

    GetAcceptedPaymentMethodsByIdRequestImpl object = new GetAcceptedPaymentMethodsByIdRequestImpl();

    // The "ids" array is read into a string list and stored as is, with no copy.
    object.setIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("ids")));

    // For this type applyDefaults returns the object unchanged.
    object.applyDefaults();

    return object;
  }

  /**
   * Elements are mapped in index order, and callers get a list they cannot modify.
   */
  public static List<GetAcceptedPaymentMethodsByIdRequest> toList(SCRATCHJsonArray jsonArray) {
    if (jsonArray == null) {
      return null;
    }

    List<GetAcceptedPaymentMethodsByIdRequest> object = new ArrayList<GetAcceptedPaymentMethodsByIdRequest>();

    for (int i = 0; i < jsonArray.size(); i++) {
      object.add(GetAcceptedPaymentMethodsByIdRequestMapper.toObject(jsonArray.getNode(i)));
    }

    return Collections.unmodifiableList(object);
  }

  public static SCRATCHJsonNode fromObject(GetAcceptedPaymentMethodsByIdRequest object) {
    return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  /**
   * The target node must be non-null even when the object is null; a null object returns null
   * instead of the node.
   */
  public static SCRATCHJsonNode fromObject(GetAcceptedPaymentMethodsByIdRequest object, SCRATCHMutableJsonNode mutableJsonnode) {
    Validate.notNull(mutableJsonnode);

    if (object == null) {
      return null;
    }

    // This uses the same "ids" key that toObject reads, so the list survives a write-then-read
    // round trip.
    mutableJsonnode.setJsonArray("ids", SCRATCHJsonMapperImpl.stringListToJsonArray(object.ids()));

    return mutableJsonnode;
  }

  public static SCRATCHJsonArray fromList(List<GetAcceptedPaymentMethodsByIdRequest> list) {
    if (list == null) {
      return null;
    }

    SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

    // Each request becomes one node, in list order.
    for (GetAcceptedPaymentMethodsByIdRequest object : list) {
      mutableJsonArray.addNode(GetAcceptedPaymentMethodsByIdRequestMapper.fromObject(object));
    }

    return mutableJsonArray;
  }

  /**
   * Maps a JSON array body to a list of requests and back for the HTTP layer.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetAcceptedPaymentMethodsByIdRequest>> {

      @Override
      public List<GetAcceptedPaymentMethodsByIdRequest> mapObject(SCRATCHJsonRootNode jsonRootNode) {
          return GetAcceptedPaymentMethodsByIdRequestMapper.toList(jsonRootNode.getArray());
      }

      @Override
      public String objectToString(List<GetAcceptedPaymentMethodsByIdRequest> object) {
          return GetAcceptedPaymentMethodsByIdRequestMapper.fromList(object).toString();
      }

  }

}
