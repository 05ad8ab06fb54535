/*
 * Mutable implementation of PaymentConfiguration holding three nullable strings, with value
 * semantics over all three. Instances come from the no-arg constructor, from a copy of another
 * PaymentConfiguration, or from the nested Builder, which writes through the setters into one
 * instance and returns that same instance from build. equals and hashCode both use every field, so
 * instances with equal strings match as map keys until a setter changes one of them. Copies are
 * shallow, which is enough because the fields are strings.
 */
package com.pelranex.api.ecom.payment.configuration;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PaymentConfigurationImpl implements PaymentConfiguration, SCRATCHMutableCopyable<PaymentConfiguration> {
   /**
    * Package-private, so any class in this package can write the fields without the setters; each
    * may be null.
    */
   String apiKey;
   String merchantAccountNumber;
   String merchantId;

   public PaymentConfigurationImpl(PaymentConfiguration source) {
      // Runs the empty constructor first, then overwrites all three fields from source; a null
      // source fails inside copyFrom.
      this();
      this.copyFrom(source);
   }

   public PaymentConfigurationImpl() {
   }

   public String apiKey() {
      return this.apiKey;
   }

   public String merchantAccountNumber() {
      return this.merchantAccountNumber;
   }

   public String merchantId() {
      return this.merchantId;
   }

   public void setApiKey(String apiKey) {
      this.apiKey = apiKey;
   }

   public void setMerchantAccountNumber(String merchantAccountNumber) {
      this.merchantAccountNumber = merchantAccountNumber;
   }

   public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         PaymentConfiguration that = (PaymentConfiguration)o;
         // Each field is compared null-safely: two nulls match, and a null against a value does
         // not.
         if (this.apiKey() != null) {
            if (!this.apiKey().equals(that.apiKey())) {
               return false;
            }
         } else if (that.apiKey() != null) {
            return false;
         }

         if (this.merchantAccountNumber() != null) {
            if (!this.merchantAccountNumber().equals(that.merchantAccountNumber())) {
               return false;
            }
         } else if (that.merchantAccountNumber() != null) {
            return false;
         }

         if (this.merchantId() != null) {
            if (!this.merchantId().equals(that.merchantId())) {
               return false;
            }
         } else if (that.merchantId() != null) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // 31-multiplier fold with null counted as 0; for example, apiKey hashing to 5 with the other
      // two null gives 5, then 155, then 4805.
      int result = this.apiKey() != null ? this.apiKey().hashCode() : 0;
      result = 31 * result + (this.merchantAccountNumber() != null ? this.merchantAccountNumber().hashCode() : 0);
      result = 31 * result + (this.merchantId() != null ? this.merchantId().hashCode() : 0);
      return result;
   }

   public String toString() {
      return "PaymentConfiguration{apiKey=" + this.apiKey + ", merchantAccountNumber=" + this.merchantAccountNumber + ", merchantId=" + this.merchantId + "}";
   }

   @Nonnull
   public PaymentConfiguration validateNonnull() {
      // Nothing is added to this list, so the check always passes and the instance is returned
      // unchanged.
      List<String> nullFields = new ArrayList();
      if (!nullFields.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      } else {
         return this;
      }
   }

   @Nonnull
   public PaymentConfigurationImpl newCopy() {
      // Goes through the copy constructor, giving an independent instance whose later setter calls
      // do not affect this one.
      return new PaymentConfigurationImpl(this);
   }

   /**
    * Overwrites every field, including with nulls from source, rather than merging.
    */
   public void copyFrom(@Nonnull PaymentConfiguration source) {
      this.apiKey = source.apiKey();
      this.merchantAccountNumber = source.merchantAccountNumber();
      this.merchantId = source.merchantId();
   }

   @Nonnull
   public static Builder builder() {
      return new Builder();
   }

   @Nonnull
   public static Builder builder(@Nonnull PaymentConfiguration source) {
      return new Builder(source);
   }

   /**
    * There are no defaults, so this returns the same instance untouched; build and the mapper
    * still call it.
    */
   public PaymentConfigurationImpl applyDefaults() {
      return this;
   }

   public static class Builder {
      /**
       * The single instance that every setter call writes into; build hands it out directly, so
       * setter calls on the builder after build change the returned object.
       */
      private final PaymentConfigurationImpl instance;

      public Builder() {
         this.instance = new PaymentConfigurationImpl();
      }

      public Builder(@Nonnull PaymentConfiguration source) {
         this.instance = new PaymentConfigurationImpl(source);
      }

      public Builder apiKey(String apiKey) {
         this.instance.setApiKey(apiKey);
         return this;
      }

      public Builder merchantAccountNumber(String merchantAccountNumber) {
         this.instance.setMerchantAccountNumber(merchantAccountNumber);
         return this;
      }

      public Builder merchantId(String merchantId) {
         this.instance.setMerchantId(merchantId);
         return this;
      }

      @Nonnull
      public PaymentConfigurationImpl build() {
         return this.instance.applyDefaults();
      }
   }
}
