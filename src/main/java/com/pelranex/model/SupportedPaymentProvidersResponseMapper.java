/*
 * Converts between SupportedPaymentProvidersResponse objects and SCRATCH JSON nodes in both
 * directions, handing the paymentProviders array to PaymentProviderMapper. Reading goes from
 * mapObject to toObject, which fills a fresh SupportedPaymentProvidersResponseImpl and then runs
 * applyDefaults and validateNonnull. Writing goes from objectToString to fromObject, which fills a
 * new mutable node from the JSON factory in SCRATCHConfiguration. The nested ListMapper uses the
 * same static methods for a root JSON array.
 */
package com.pelranex.model;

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

public class SupportedPaymentProvidersResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SupportedPaymentProvidersResponse> {

  @Override
  public SupportedPaymentProvidersResponse mapObject(SCRATCHJsonRootNode jsonRootNode) {
    return toObject(jsonRootNode.getObject());
  }

  @Override
  public String objectToString(SupportedPaymentProvidersResponse object) {
    return SupportedPaymentProvidersResponseMapper.fromObject(object).toString();
  }

  @SuppressWarnings("Duplicates")
  public static SupportedPaymentProvidersResponse toObject(SCRATCHJsonNode jsonNode) {
    // A null node maps to null, not to an empty object.
    if (jsonNode == null) {
      return null;
    }

    SupportedPaymentProvidersResponseImpl instance = new SupportedPaymentProvidersResponseImpl();

    instance.setPaymentProviders(PaymentProviderMapper.toList(jsonNode.getJsonArray("paymentProviders")));

    // Defaults run before validation, so the nonnull check sees the defaulted list whenever
    // PaymentProviderMapper gave null.
    instance.applyDefaults();
    return instance.validateNonnull();
  }

  /**
   * Maps each array element in order and returns an unmodifiable list. A null array gives null
   * rather than an empty list.
   */
  public static List<SupportedPaymentProvidersResponse> toList(SCRATCHJsonArray jsonArray) {
    if (jsonArray == null) {
      return null;
    }

    List<SupportedPaymentProvidersResponse> objects = new ArrayList<SupportedPaymentProvidersResponse>();
    for (int i=0; i < jsonArray.size(); ++i) {
      objects.add(toObject(jsonArray.getNode(i)));
    }

    return Collections.unmodifiableList(objects);
  }

  public static SCRATCHJsonNode fromObject(SupportedPaymentProvidersResponse object) {
    return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  public static SCRATCHJsonNode fromObject(SupportedPaymentProvidersResponse object, SCRATCHMutableJsonNode mutableJsonNode) {
    // The target node is checked before the null-object test, so it must be non-null even when
    // object is null.
    Validate.notNull(mutableJsonNode);

    if (object == null) {
      return null;
    }

    // Written under "paymentProviders", the same key toObject reads.
    mutableJsonNode.setJsonArray("paymentProviders", PaymentProviderMapper.fromList(object.paymentProviders()));

    return mutableJsonNode;
  }

  /**
   * Each element is written into its own new node through the one-argument fromObject. A null list
   * gives null.
   */
  public static SCRATCHJsonArray fromList(List<SupportedPaymentProvidersResponse> objects) {
    if (objects == null) {
      return null;
    }

    SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    for (SupportedPaymentProvidersResponse object : objects) {
      jsonArray.addNode(fromObject(object));
    }
    return jsonArray;
  }

  /**
   * Handles a root that is a JSON array of responses, through toList and fromList.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SupportedPaymentProvidersResponse>> {
    @Override
    public List<SupportedPaymentProvidersResponse> mapObject(SCRATCHJsonRootNode jsonRootNode) {
      return SupportedPaymentProvidersResponseMapper.toList(jsonRootNode.getArray());
    }

    @Override
    public String objectToString(List<SupportedPaymentProvidersResponse> object) {
      return SupportedPaymentProvidersResponseMapper.fromList(object).toString();
    }

  }
}
