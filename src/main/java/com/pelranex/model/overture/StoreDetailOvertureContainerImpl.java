/*
 * Mutable implementation of the store detail container, filled through setters, the nested Builder
 * or a copy of another container. The copy constructor, newCopy and builder(value) all go through
 * copyFrom, which gives this instance its own StoreDetailOvertureImpl copy of the detail.
 * storeDetail is marked Nonnull yet starts out null, so validateNonnull is where that contract is
 * enforced; the JSON mapper calls it after each parse.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class StoreDetailOvertureContainerImpl extends StoreDetailOvertureContainer implements SCRATCHMutableCopyable<StoreDetailOvertureContainer> {
   @Nonnull
   StoreDetailOverture storeDetail;
   boolean isDefaultStore;

   public StoreDetailOvertureContainerImpl(StoreDetailOvertureContainer value) {
      this();
      this.copyFrom(value);
   }

   public StoreDetailOvertureContainerImpl() {
      super();
   }

   @Nonnull
   public StoreDetailOverture storeDetail() {
      return this.storeDetail;
   }

   public boolean isDefaultStore() {
      return this.isDefaultStore;
   }

   public void setStoreDetail(@Nonnull StoreDetailOverture storeDetail) {
      this.storeDetail = storeDetail;
   }

   public void setIsDefaultStore(boolean isDefaultStore) {
      this.isDefaultStore = isDefaultStore;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         StoreDetailOvertureContainer that = (StoreDetailOvertureContainer)o;
         // Compares storeDetail in a null-safe way, then requires the flags to match as well. So
         // two containers with null details are equal only when their flags are equal.
         return this.storeDetail() == null?(that.storeDetail() != null?false:this.isDefaultStore() == that.isDefaultStore()):(!this.storeDetail().equals(that.storeDetail())?false:this.isDefaultStore() == that.isDefaultStore());
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = this.storeDetail() != null?this.storeDetail().hashCode():0;
      // Combines the two fields with a multiplier of 31. For example, a detail hashing to 7 with
      // the flag set gives 31 * 7 + 1 = 218, and a null detail with the flag clear gives 0.
      result = 31 * result + (this.isDefaultStore()?1:0);
      return result;
   }

   public String toString() {
      return "StoreDetailOvertureContainer{storeDetail=" + this.storeDetail + ", isDefaultStore=" + this.isDefaultStore + '}';
   }

   @Nonnull
   public StoreDetailOvertureContainer validateNonnull() {
      List nullNonnullFields = new ArrayList();
      // Collects every missing required field so the exception message can list them all, joined
      // by a comma and a space; storeDetail is the only field checked.
      if(this.storeDetail() == null) {
         nullNonnullFields.add("storeDetail");
      }

      if(!nullNonnullFields.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
      } else {
         return this;
      }
   }

   @Nonnull
   public StoreDetailOvertureContainerImpl newCopy() {
      return new StoreDetailOvertureContainerImpl(this);
   }

   public void copyFrom(@Nonnull StoreDetailOvertureContainer value) {
      StoreDetailOverture storeDetailCopy;
      if(value.storeDetail() == null) {
         storeDetailCopy = null;
      } else {
         StoreDetailOverture sourceStoreDetail = value.storeDetail();
         // Wraps the source in a new StoreDetailOvertureImpl instead of keeping the source's
         // reference, so the two containers hold distinct detail objects.
         storeDetailCopy = new StoreDetailOvertureImpl(sourceStoreDetail);
      }

      this.storeDetail = storeDetailCopy;
      this.isDefaultStore = value.isDefaultStore();
   }

   @Nonnull
   public static Builder builder() {
      return new Builder();
   }

   @Nonnull
   public static Builder builder(@Nonnull StoreDetailOvertureContainer value) {
      return new Builder(value);
   }

   public StoreDetailOvertureContainerImpl applyDefaults() {
      return this;
   }

   @SCRATCHBuilderCheck({"storeDetail"})
   public static class Builder {
      // The builder and its product are the same instance, and build returns it without copying.
      // Setters called afterwards therefore change the container already built, and build itself
      // performs no null check on storeDetail.
      private final StoreDetailOvertureContainerImpl instance;

      public Builder() {
         super();
         this.instance = new StoreDetailOvertureContainerImpl();
      }

      public Builder(@Nonnull StoreDetailOvertureContainer value) {
         super();
         this.instance = new StoreDetailOvertureContainerImpl(value);
      }

      public Builder storeDetail(@Nonnull StoreDetailOverture storeDetail) {
         this.instance.setStoreDetail(storeDetail);
         return this;
      }

      public Builder isDefaultStore(boolean isDefaultStore) {
         this.instance.setIsDefaultStore(isDefaultStore);
         return this;
      }

      @Nonnull
      public StoreDetailOvertureContainerImpl build() {
         return this.instance.applyDefaults();
      }
   }
}
