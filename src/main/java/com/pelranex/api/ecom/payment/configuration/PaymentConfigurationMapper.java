/*
 * Converts between JSON and PaymentConfiguration in both directions for the HTTP layer. Reading
 * goes through toObject, which copies the apiKey, merchantAccountNumber and merchantId keys as
 * nullable strings into a PaymentConfigurationImpl. Writing goes through fromObject, which sets
 * the same three keys on a mutable JSON node. The list helpers apply those steps element by
 * element, ListMapper exposes them for responses whose root is an array, and each static helper
 * maps a null input to null.
 */
package com.pelranex.api.ecom.payment.configuration;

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
import java.util.Iterator;
import java.util.List;

public class PaymentConfigurationMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PaymentConfiguration> {
   public PaymentConfiguration mapObject(SCRATCHJsonRootNode rootNode) {
      // Expects the response root to be a JSON object, whose node is what toObject reads.
      return toObject(rootNode.getObject());
   }

   public String objectToString(PaymentConfiguration object) {
      // Needs a non-null object, since fromObject returns null for null and toString is then
      // called on that result.
      return fromObject(object).toString();
   }

   public static PaymentConfiguration toObject(SCRATCHJsonNode jsonNode) {
      if (jsonNode == null) {
         return null;
      } else {
         PaymentConfigurationImpl object = new PaymentConfigurationImpl();
         // Keys are read as nullable strings, leaving the matching field null when the key yields
         // no value.
         object.setApiKey(jsonNode.getNullableString("apiKey"));
         object.setMerchantAccountNumber(jsonNode.getNullableString("merchantAccountNumber"));
         object.setMerchantId(jsonNode.getNullableString("merchantId"));
         object.applyDefaults();
         return object;
      }
   }

   public static List<PaymentConfiguration> toList(SCRATCHJsonArray jsonArray) {
      if (jsonArray == null) {
         return null;
      } else {
         List<PaymentConfiguration> objects = new ArrayList();

         for(int i = 0; i < jsonArray.size(); ++i) {
            SCRATCHJsonNode paymentConfigurationNode = jsonArray.getNode(i);
            objects.add(toObject(paymentConfigurationNode));
         }

         // The returned list is unmodifiable; null element nodes come through as null entries
         // because toObject returns null for them.
         return Collections.unmodifiableList(objects);
      }
   }

   public static SCRATCHJsonNode fromObject(PaymentConfiguration object) {
      // Each call starts from a fresh mutable node from the configured JSON factory.
      return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
   }

   public static SCRATCHJsonNode fromObject(PaymentConfiguration object, SCRATCHMutableJsonNode jsonNode) {
      // The target node must be non-null even when object is null; a null object then returns null
      // and leaves the node untouched.
      Validate.notNull(jsonNode);
      if (object == null) {
         return null;
      } else {
         jsonNode.setString("apiKey", object.apiKey());
         jsonNode.setString("merchantAccountNumber", object.merchantAccountNumber());
         jsonNode.setString("merchantId", object.merchantId());
         return jsonNode;
      }
   }

   public static SCRATCHJsonArray fromList(List<PaymentConfiguration> objects) {
      if (objects == null) {
         return null;
      } else {
         SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
         Iterator<PaymentConfiguration> iterator = objects.iterator();

         while(iterator.hasNext()) {
            PaymentConfiguration object = iterator.next();
            // A null element gives null from fromObject, which is passed to addNode as it is.
            jsonArray.addNode(fromObject(object));
         }

         return jsonArray;
      }
   }

   public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PaymentConfiguration>> {
      public List<PaymentConfiguration> mapObject(SCRATCHJsonRootNode rootNode) {
         // The list variant expects an array at the root instead of an object.
         return PaymentConfigurationMapper.toList(rootNode.getArray());
      }

      public String objectToString(List<PaymentConfiguration> object) {
         return PaymentConfigurationMapper.fromList(object).toString();
      }
   }
}
