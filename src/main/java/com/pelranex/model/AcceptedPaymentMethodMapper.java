/*
 * Converts between JSON nodes and AcceptedPaymentMethod objects in both directions. toObject reads
 * each key into a new AcceptedPaymentMethodImpl and hands the propertyBag child to
 * PropertyBagMapper; fromObject writes the same keys into a mutable node and converts the bag the
 * same way. The list methods apply these element by element. The outer mapper plugs them into the
 * HTTP JSON mapper base class for object roots, and ListMapper does so for array roots. A null
 * node, array, object or list yields null rather than an empty result.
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

public class AcceptedPaymentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AcceptedPaymentMethod> {
  /**
   * Expects the root to hold an object; ListMapper reads roots that hold an array.
   */
  public AcceptedPaymentMethod mapObject(SCRATCHJsonRootNode rootNode) {
    return AcceptedPaymentMethodMapper.toObject(rootNode.getObject());
  }

  @Override
  public String objectToString(AcceptedPaymentMethod object) {
    return AcceptedPaymentMethodMapper.fromObject(object).toString();
  }

  public static AcceptedPaymentMethod toObject(SCRATCHJsonNode node) {
    if (node == null) {
      return null;
    }
    AcceptedPaymentMethodImpl object = new AcceptedPaymentMethodImpl();
    object.setName(node.getNullableString("name"));
    // sequenceNumber and isActive are read with getInt and getBoolean because their fields are
    // primitives and cannot hold null; every String uses getNullableString.
    object.setSequenceNumber(node.getInt("sequenceNumber"));
    object.setIsActive(node.getBoolean("isActive"));
    object.setEntityTypeName(node.getNullableString("entityTypeName"));
    object.setCreated(node.getNullableString("created"));
    object.setCreatedBy(node.getNullableString("createdBy"));
    object.setLastModified(node.getNullableString("lastModified"));
    object.setLastModifiedBy(node.getNullableString("lastModifiedBy"));
    object.setId(node.getNullableString("id"));
    // The child node goes to PropertyBagMapper, which turns a null node into a null bag.
    object.setPropertyBag(PropertyBagMapper.toObject(node.getJsonNode("propertyBag")));
    // applyDefaults returns the same object, so the result is the Impl just filled.
    return object.applyDefaults();
  }

  public static List<AcceptedPaymentMethod> toList(SCRATCHJsonArray array) {
    if (array == null) {
      return null;
    }

    List<AcceptedPaymentMethod> list = new ArrayList<AcceptedPaymentMethod>();
    // Converts in index order, so list position i matches array position i; a node that comes back
    // null becomes a null element.
    for (int i = 0 ; i < array.size() ; i++) {
      list.add(toObject(array.getNode(i)));
    }
    // The result cannot be modified, so callers must copy it before adding or removing entries.
    return Collections.unmodifiableList(list);
  }

  public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod object) {
    return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod object, SCRATCHMutableJsonNode node) {
    // The node is validated before the object null check, so that validation applies even when
    // object is null; in that case nothing is written and null is returned.
    Validate.notNull(node);
    if (object == null) {
      return null;
    }

    node.setString("name", object.name());
    node.setInt("sequenceNumber", object.sequenceNumber());
    node.setBoolean("isActive", object.isActive());
    node.setString("entityTypeName", object.entityTypeName());
    node.setString("created", object.created());
    node.setString("createdBy", object.createdBy());
    node.setString("lastModified", object.lastModified());
    node.setString("lastModifiedBy", object.lastModifiedBy());
    node.setString("id", object.id());
    // For a null bag, PropertyBagMapper.fromObject returns null, and that null is what gets set
    // under propertyBag.
    node.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
    return node;
  }

  public static SCRATCHJsonArray fromList(List<AcceptedPaymentMethod> list) {
    if (list == null) {
      return null;
    }

    SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    for (AcceptedPaymentMethod object : list) {
      array.addNode(AcceptedPaymentMethodMapper.fromObject(object));
    }
    return array;
  }

  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AcceptedPaymentMethod>> {
    public List<AcceptedPaymentMethod> mapObject(SCRATCHJsonRootNode rootNode) {
      return AcceptedPaymentMethodMapper.toList(rootNode.getArray());
    }

    @Override
    public String objectToString(List<AcceptedPaymentMethod> object) {
      return AcceptedPaymentMethodMapper.fromList(object).toString();
    }
  }

  public static class PropertyBagMapper {
    public static AcceptedPaymentMethod.PropertyBag toObject(SCRATCHJsonNode node) {
      if (node == null) {
        return null;
      }
      AcceptedPaymentMethodImpl.PropertyBagImpl object = new AcceptedPaymentMethodImpl.PropertyBagImpl();
      // Bag keys are capitalized as FulfillmentType and PaymentType, unlike the camelCase keys of
      // the outer object and the lower-case names in AcceptedPaymentMethodMeta.PropertyBagMeta, so
      // renaming one side does not rename the other.
      object.setFulfillmentType(node.getNullableString("FulfillmentType"));
      object.setPaymentType(node.getNullableString("PaymentType"));
      return object.applyDefaults();
    }

    public static List<AcceptedPaymentMethod.PropertyBag> toList(SCRATCHJsonArray array) {
      if (array == null) {
        return null;
      }

      List<AcceptedPaymentMethod.PropertyBag> list = new ArrayList<AcceptedPaymentMethod.PropertyBag>();
      for (int i = 0 ; i < array.size() ; i++) {
        list.add(toObject(array.getNode(i)));
      }
      return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod.PropertyBag object) {
      return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod.PropertyBag object, SCRATCHMutableJsonNode node) {
      Validate.notNull(node);
      if (object == null) {
        return null;
      }

      // Writes the same capitalized keys that toObject reads, so a bag keeps its values through a
      // round trip.
      node.setString("FulfillmentType", object.fulfillmentType());
      node.setString("PaymentType", object.paymentType());
      return node;
    }

    public static SCRATCHJsonArray fromList(List<AcceptedPaymentMethod.PropertyBag> list) {
      if (list == null) {
        return null;
      }

      SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
      for (AcceptedPaymentMethod.PropertyBag object : list) {
        array.addNode(AcceptedPaymentMethodMapper.PropertyBagMapper.fromObject(object));
      }
      return array;
    }

  }
}
