/*
 * Converts UPCQuantityCore objects to and from SCRATCH JSON nodes with the keys upc, productId and
 * quantity. toObject fills a fresh UPCQuantityCoreImpl through nullable getters, then runs
 * applyDefaults and validateNonnull, so a null upc or quantity makes it throw. fromObject writes
 * the same three keys into a mutable node, taken from the JSON factory in SCRATCHConfiguration
 * unless one is supplied. The list helpers and ListMapper repeat this for each array element.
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

public class UPCQuantityCoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UPCQuantityCore> {

  @Override
  public UPCQuantityCore mapObject(SCRATCHJsonRootNode jsonRootNode) {
    return toObject(jsonRootNode.getObject());
  }

  @Override
  public String objectToString(UPCQuantityCore object) {
    return UPCQuantityCoreMapper.fromObject(object).toString();
  }

  @SuppressWarnings("Duplicates")
  public static UPCQuantityCore toObject(SCRATCHJsonNode jsonNode) {
    if (jsonNode == null) {
      return null;
    }

    UPCQuantityCoreImpl instance = new UPCQuantityCoreImpl();

    // Nullable getters are used even for the required fields, which leaves the check to
    // validateNonnull so it can report every missing field at once. A node for which both the upc
    // and quantity getters return null gives "Null nonnull fields: upc, quantity".
    instance.setUpc(jsonNode.getNullableString("upc"));
    instance.setProductId(jsonNode.getNullableString("productId"));
    instance.setQuantity(jsonNode.getNullableInt("quantity"));

    instance.applyDefaults();
    return instance.validateNonnull();
  }

  /**
   * Returns an unmodifiable list in array order. A null array gives null.
   */
  public static List<UPCQuantityCore> toList(SCRATCHJsonArray jsonArray) {
    if (jsonArray == null) {
      return null;
    }

    List<UPCQuantityCore> objects = new ArrayList<UPCQuantityCore>();
    for (int i=0; i < jsonArray.size(); ++i) {
      objects.add(toObject(jsonArray.getNode(i)));
    }

    return Collections.unmodifiableList(objects);
  }

  public static SCRATCHJsonNode fromObject(UPCQuantityCore object) {
    return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
  }

  /**
   * The target node is checked first, so it must be non-null even when object is null. All three
   * keys are set from the accessors, including productId when it is null.
   */
  public static SCRATCHJsonNode fromObject(UPCQuantityCore object, SCRATCHMutableJsonNode mutableJsonNode) {
    Validate.notNull(mutableJsonNode);

    if (object == null) {
      return null;
    }

    mutableJsonNode.setString("upc", object.upc());
    mutableJsonNode.setString("productId", object.productId());
    mutableJsonNode.setInt("quantity", object.quantity());

    return mutableJsonNode;
  }

  /**
   * Each element is written into its own new node.
   */
  public static SCRATCHJsonArray fromList(List<UPCQuantityCore> objects) {
    if (objects == null) {
      return null;
    }

    SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
    for (UPCQuantityCore object : objects) {
      jsonArray.addNode(fromObject(object));
    }
    return jsonArray;
  }

  /**
   * Applies the same mapping to a root JSON array of UPCQuantityCore objects.
   */
  public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UPCQuantityCore>> {
    @Override
    public List<UPCQuantityCore> mapObject(SCRATCHJsonRootNode jsonRootNode) {
      return UPCQuantityCoreMapper.toList(jsonRootNode.getArray());
    }

    @Override
    public String objectToString(List<UPCQuantityCore> object) {
      return UPCQuantityCoreMapper.fromList(object).toString();
    }

  }
}
