/*
 * Defines the read-only shape of a store's details: display name, contact data, location,
 * fulfillment settings, three schedules and a property bag of extra attributes. Each schedule
 * pairs weekly opening hours with dated exceptions. Both of those refer to opening times whose
 * begin and end are strings. PropertyBag adds two derived values that turn nullable raw attributes
 * into plain results with defaults.
 */
package com.pelranex.model.overture;

import com.pelranex.Constants;
import com.pelranex.model.Address;
import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.DecimalAttribute;
import com.pelranex.model.GuidListAttribute;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.StoreDetail;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface StoreDetailOverture extends StoreDetail, Serializable {
   LocalizableString displayName();

   StoreSchedule storeSchedule();

   String email();

   String phoneNumber();

   StoreSchedule pickUpSchedule();

   StoreSchedule deliverySchedule();

   String scopeId();

   Location location();

   FulfillmentLocation fulfillmentLocation();

   PropertyBag propertyBag();

   interface FulfillmentLocation extends Serializable {
      boolean supportDelivery();

      String timeZone();
   }

   interface OpeningTime extends Serializable {
      String beginingTime();

      String endingTime();
   }

   interface Location extends Serializable {
      List<Address> addresses();
   }

   /**
    * Dates and times are kept as raw strings; none of these types parse them.
    */
   interface OpeningHourException extends Serializable {
      String endDate();

      String startDate();

      String name();

      boolean isClosed();

      OpeningTime openingTime();

      boolean isRecurrent();
   }

   interface OpeningHour extends Serializable {
      List<StoreDetailOverture.OpeningTime> openingTimes();

      boolean isOpenedAllDay();

      String day();

      boolean isClosed();
   }

   interface StoreSchedule extends Serializable {
      List<StoreDetailOverture.OpeningHourException> openingHourExceptions();

      List<OpeningHour> openingHours();
   }

   /**
    * Parameters are non-null by default, but the two raw attribute getters marked Nullable may
    * return null. The two derived methods below are what turn those nulls into defaults.
    */
   @ParametersAreNonnullByDefault
   abstract class PropertyBag implements Serializable {
      public abstract String clientNumber();

      public abstract GuidListAttribute keyPersonnels();

      public abstract String lockerType();

      public abstract GuidListAttribute acceptedPaymentMethods();

      @Nullable
      public abstract BooleanAttribute internalIsServedByVoila();

      public boolean isServedByVoila() {
         // A missing attribute counts as false. For example, null gives false, and an attribute
         // whose value is true gives true.
         BooleanAttribute isServedByVoilaAttribute = this.internalIsServedByVoila();
         return isServedByVoilaAttribute == null ? false : isServedByVoilaAttribute.value();
      }

      @Nullable
      public abstract DecimalAttribute rawMinimumOrderAmount();

      // Falls back to 45 when the store does not define a minimum
      public float minimumOrderAmount() {
         DecimalAttribute minimumOrderAmountAttribute = this.rawMinimumOrderAmount();
         // The cast to float can round the attribute value. When the attribute is null, the
         // constant from Constants is returned instead.
         return minimumOrderAmountAttribute != null ? ((float)minimumOrderAmountAttribute.value()) : Constants.MINIMUM_ORDER_AMOUNT_FALLBACK;
      }

      public abstract String offeredServices();
   }

}
