/*
 * Declares the two model properties of the store detail container, storeDetail and isDefaultStore,
 * and hands them in that order to the shared model meta base class through propertyFields.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StoreDetailOvertureContainerMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureContainerImpl> {
   public static final SCRATCHModelProperty<StoreDetailOverture> storeDetail = new SCRATCHModelProperty("storeDetail", "storeDetail", "setStoreDetail", StoreDetailOverture.class);
   /**
    * The primitive boolean property is described with the wrapper Boolean.class, because the type
    * parameter of the property needs an object type.
    */
   public static final SCRATCHModelProperty<Boolean> isDefaultStore = new SCRATCHModelProperty("isDefaultStore", "isDefaultStore", "setIsDefaultStore", Boolean.class);
   public static final List<? extends SCRATCHModelProperty> propertyFields;

   static {
      propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{storeDetail, isDefaultStore}));
   }

   public StoreDetailOvertureContainerMeta(StoreDetailOvertureContainerImpl BaseModelInstance, boolean secureFlag, boolean changeEventsEnabled) {
      super(BaseModelInstance, secureFlag, changeEventsEnabled, propertyFields);
   }
}
