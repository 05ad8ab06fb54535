/*
 * Abstract pairing of one non-null store detail with a flag that marks the default store.
 */
package com.pelranex.model.overture;

import javax.annotation.Nonnull;

public abstract class StoreDetailOvertureContainer {
   @Nonnull
   public abstract StoreDetailOverture storeDetail();

   public abstract boolean isDefaultStore();
}
