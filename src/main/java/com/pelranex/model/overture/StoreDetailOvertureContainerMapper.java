/*
 * Converts the store detail container to and from JSON, handing the nested storeDetail object to
 * StoreDetailOvertureMapper and reading or writing isDefaultStore as a boolean. Parsing ends in
 * validateNonnull, so a container whose detail maps to null is rejected with
 * SCRATCHModelNullFieldException instead of being returned. The instance methods and ListMapper
 * adapt the static helpers to the HTTP mapper base class, for a root object or a root array.
 */
package com.pelranex.model.overture;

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

public class StoreDetailOvertureContainerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StoreDetailOvertureContainer> {
   public StoreDetailOvertureContainerMapper() {
      super();
   }

   public StoreDetailOvertureContainer mapObject(SCRATCHJsonRootNode node) {
      return toObject(node.getObject());
   }

   /**
    * Expects a non-null object, because fromObject returns null for null and toString is then
    * called on that result.
    */
   public String objectToString(StoreDetailOvertureContainer object) {
      return fromObject(object).toString();
   }

   public static StoreDetailOvertureContainer toObject(SCRATCHJsonNode node) {
      if(node == null) {
         return null;
      } else {
         StoreDetailOvertureContainerImpl object = new StoreDetailOvertureContainerImpl();
         StoreDetailOverture storeDetail = StoreDetailOvertureMapper.toObject(node.getJsonNode("storeDetail"));
         object.setStoreDetail(storeDetail);
         object.setIsDefaultStore(node.getBoolean("isDefaultStore"));
         object.applyDefaults();
         // Throws rather than returning a container whenever the mapped detail is null.
         return object.validateNonnull();
      }
   }

   public static List<StoreDetailOvertureContainer> toList(SCRATCHJsonArray node) {
      if(node == null) {
         return null;
      } else {
         // A raw list filled by index. Because the exception from toObject is not caught here, one
         // element that fails validation aborts the whole list.
         ArrayList objects = new ArrayList();

         for(int iterator = 0; iterator < node.size(); ++iterator) {
            objects.add(toObject(node.getNode(iterator)));
         }

         // Callers get a read-only view, so the parsed list cannot be changed through it.
         return Collections.unmodifiableList(objects);
      }
   }

   public static SCRATCHJsonNode fromObject(StoreDetailOvertureContainer object) {
      return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
   }

   public static SCRATCHJsonNode fromObject(StoreDetailOvertureContainer object, SCRATCHMutableJsonNode node) {
      // Checked before the null object test, so a null target node fails even when object is null.
      Validate.notNull(node);
      if(object == null) {
         return null;
      } else {
         node.setJsonNode("storeDetail", StoreDetailOvertureMapper.fromObject(object.storeDetail()));
         node.setBoolean("isDefaultStore", object.isDefaultStore());
         return node;
      }
   }

   public static SCRATCHJsonArray fromList(List<StoreDetailOvertureContainer> object) {
      if(object == null) {
         return null;
      } else {
         SCRATCHMutableJsonArray node = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
         Iterator iterator = object.iterator();

         while(iterator.hasNext()) {
            StoreDetailOvertureContainer element = (StoreDetailOvertureContainer)iterator.next();
            // A null element yields a null node from fromObject, which is passed on to addNode.
            node.addNode(fromObject(element));
         }

         return node;
      }
   }

   public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StoreDetailOvertureContainer>> {
      public ListMapper() {
         super();
      }

      public List<StoreDetailOvertureContainer> mapObject(SCRATCHJsonRootNode node) {
         return StoreDetailOvertureContainerMapper.toList(node.getArray());
      }

      public String objectToString(List<StoreDetailOvertureContainer> object) {
         return StoreDetailOvertureContainerMapper.fromList(object).toString();
      }
   }
}
