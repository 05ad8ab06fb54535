/*
 * Describes PaymentConfigurationImpl's three String properties as model metadata, passing them in
 * a fixed order to SCRATCHBaseModelMeta along with the override and null-check flags.
 */
package com.pelranex.api.ecom.payment.configuration;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PaymentConfigurationMeta extends SCRATCHBaseModelMeta<PaymentConfigurationImpl> {
   public static final SCRATCHModelProperty<String> apiKey;
   public static final SCRATCHModelProperty<String> merchantAccountNumber;
   public static final SCRATCHModelProperty<String> merchantId;

   static {
      // The names given match the field, getter and setter on PaymentConfigurationImpl, so
      // renaming one there needs the same change here.
      apiKey = new SCRATCHModelProperty("apiKey", "apiKey", "setApiKey", String.class);
      merchantAccountNumber = new SCRATCHModelProperty("merchantAccountNumber", "merchantAccountNumber", "setMerchantAccountNumber", String.class);
      merchantId = new SCRATCHModelProperty("merchantId", "merchantId", "setMerchantId", String.class);
   }

   /**
    * Must stay after the static block, which assigns the three properties this list holds.
    */
   public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{apiKey, merchantAccountNumber, merchantId}));

   public PaymentConfigurationMeta(PaymentConfigurationImpl instance, boolean useOverrides, boolean disableNullCheck) {
      super(instance, useOverrides, disableNullCheck, propertyFields);
   }
}
