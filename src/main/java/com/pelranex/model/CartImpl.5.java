package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Cart model whose nested ShipmentImpl can be copied, validated for required fields and filled
 * with defaults.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    String id;
    String status;
    double taxTotal;
    double total;

    /**
     * Mutable shipment value. Equality, hashing and copying all cover the same set of fields, so a
     * new field must be added to equals, hashCode, toString and copyFrom together or copies will
     * stop comparing equal.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        String id;
        String status;
        double taxTotal;
        double total;
        double additionalFeeAmount;

        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        String fulfillmentScheduleMode;
        @Nullable
        FulfillmentMethod fulfillmentMethod;

        double discountAmount;
        double amount;
        double adjustmentAmount;
        String adjustmentNote;
        String expectedDeliveryDate;

        List<Discount> discounts;

        List<Tax> taxes;

        List<AdditionalFees> additionalFees;

        @Nullable
        Address address;

        String fulfillmentLocationId;
        String fulfillmentLocationType;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        String processingDate;
        String trackingNumber;

        /**
         * Required like the two schedule dates: validateNonnull rejects null here and
         * applyDefaults replaces null with an empty list.
         */
        @Nonnull
        List<LineItemDetail> lineItems;

        /**
         * Fields are read through the Shipment accessors, so an override of an accessor changes
         * what is compared.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // getClass rather than instanceof means an instance of a subclass never equals a plain
            // ShipmentImpl, even with identical fields. This keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Shipment that = (Shipment) o;

            if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(that.fulfillmentLocationId()) : that.fulfillmentLocationId() != null) {
                return false;
            }
            if (fulfillmentLocationType() != null ? !fulfillmentLocationType().equals(that.fulfillmentLocationType()) : that.fulfillmentLocationType() != null) {
                return false;
            }
            if (fulfillmentScheduleMode() != null ? !fulfillmentScheduleMode().equals(that.fulfillmentScheduleMode()) : that.fulfillmentScheduleMode() != null) {
                return false;
            }
            if (fulfillmentMethod() != null ? !fulfillmentMethod().equals(that.fulfillmentMethod()) : that.fulfillmentMethod() != null) {
                return false;
            }
            if (fulfillmentScheduledTimeBeginDate() != null ? !fulfillmentScheduledTimeBeginDate().equals(that.fulfillmentScheduledTimeBeginDate()) : that.fulfillmentScheduledTimeBeginDate() != null) {
                return false;
            }
            if (fulfillmentScheduledTimeEndDate() != null ? !fulfillmentScheduledTimeEndDate().equals(that.fulfillmentScheduledTimeEndDate()) : that.fulfillmentScheduledTimeEndDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationDate() != null ? !fulfillmentScheduleReservationDate().equals(that.fulfillmentScheduleReservationDate()) : that.fulfillmentScheduleReservationDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationNumber() != null ? !fulfillmentScheduleReservationNumber().equals(that.fulfillmentScheduleReservationNumber()) : that.fulfillmentScheduleReservationNumber() != null) {
                return false;
            }
            if (processingDate() != null ? !processingDate().equals(that.processingDate()) : that.processingDate() != null) {
                return false;
            }
            if (id() != null ? !id().equals(that.id()) : that.id() != null) {
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This matches the doubleToLongBits hashing below, so equal objects always hash alike.
            if (Double.compare(discountAmount(), that.discountAmount()) != 0) {
                return false;
            }
            if (Double.compare(amount(), that.amount()) != 0) {
                return false;
            }
            if (Double.compare(adjustmentAmount(), that.adjustmentAmount()) != 0) {
                return false;
            }
            if (adjustmentNote() != null ? !adjustmentNote().equals(that.adjustmentNote()) : that.adjustmentNote() != null) {
                return false;
            }
            if (expectedDeliveryDate() != null ? !expectedDeliveryDate().equals(that.expectedDeliveryDate()) : that.expectedDeliveryDate() != null) {
                return false;
            }
            if (Double.compare(total(), that.total()) != 0) {
                return false;
            }
            // List equality is element by element and in order. The same discounts in another
            // order make the shipments unequal, and a null list differs from an empty one.
            if (discounts() != null ? !discounts().equals(that.discounts()) : that.discounts() != null) {
                return false;
            }
            if (taxes() != null ? !taxes().equals(that.taxes()) : that.taxes() != null) {
                return false;
            }
            if (additionalFees() != null ? !additionalFees().equals(that.additionalFees()) : that.additionalFees() != null) {
                return false;
            }
            if (address() != null ? !address().equals(that.address()) : that.address() != null) {
                return false;
            }
            if (status() != null ? !status().equals(that.status()) : that.status() != null) {
                return false;
            }
            if (Double.compare(taxTotal(), that.taxTotal()) != 0) {
                return false;
            }
            if (Double.compare(additionalFeeAmount(), that.additionalFeeAmount()) != 0) {
                return false;
            }
            if (trackingNumber() != null ? !trackingNumber().equals(that.trackingNumber()) : that.trackingNumber() != null) {
                return false;
            }
            if (lineItems() != null ? !lineItems().equals(that.lineItems()) : that.lineItems() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Shipment{" +
                    "fulfillmentLocationId=" + fulfillmentLocationId +
                    ", fulfillmentLocationType=" + fulfillmentLocationType +
                    ", fulfillmentScheduleMode=" + fulfillmentScheduleMode +
                    ", fulfillmentMethod=" + fulfillmentMethod +
                    ", fulfillmentScheduledTimeBeginDate=" + fulfillmentScheduledTimeBeginDate +
                    ", fulfillmentScheduledTimeEndDate=" + fulfillmentScheduledTimeEndDate +
                    ", fulfillmentScheduleReservationDate=" + fulfillmentScheduleReservationDate +
                    ", fulfillmentScheduleReservationNumber=" + fulfillmentScheduleReservationNumber +
                    ", processingDate=" + processingDate +
                    ", id=" + id +
                    ", discountAmount=" + discountAmount +
                    ", amount=" + amount +
                    ", adjustmentAmount=" + adjustmentAmount +
                    ", adjustmentNote=" + adjustmentNote +
                    ", expectedDeliveryDate=" + expectedDeliveryDate +
                    ", total=" + total +
                    ", discounts=" + discounts +
                    ", taxes=" + taxes +
                    ", additionalFees=" + additionalFees +
                    ", address=" + address +
                    ", status=" + status +
                    ", taxTotal=" + taxTotal +
                    ", additionalFeeAmount=" + additionalFeeAmount +
                    ", trackingNumber=" + trackingNumber +
                    ", lineItems=" + lineItems +
                    '}';
        }

        /**
         * Covers exactly the fields equals compares. Reordering the terms changes the hash values
         * but keeps equals and hashCode consistent.
         */
        @Override
        public int hashCode() {
            int result = fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0;
            result = 31 * result + (fulfillmentLocationType() != null ? fulfillmentLocationType().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleMode() != null ? fulfillmentScheduleMode().hashCode() : 0);
            result = 31 * result + (fulfillmentMethod() != null ? fulfillmentMethod().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeBeginDate() != null ? fulfillmentScheduledTimeBeginDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeEndDate() != null ? fulfillmentScheduledTimeEndDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationDate() != null ? fulfillmentScheduleReservationDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationNumber() != null ? fulfillmentScheduleReservationNumber().hashCode() : 0);
            result = 31 * result + (processingDate() != null ? processingDate().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            // Folds the 64 bits of each double into 32. For 1.0 the bits are 0x3FF0000000000000,
            // and high XOR low gives 0x3FF00000 (1072693248).
            long temp;
            temp = Double.doubleToLongBits(discountAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(adjustmentAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (adjustmentNote() != null ? adjustmentNote().hashCode() : 0);
            result = 31 * result + (expectedDeliveryDate() != null ? expectedDeliveryDate().hashCode() : 0);
            temp = Double.doubleToLongBits(total());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (discounts() != null ? discounts().hashCode() : 0);
            result = 31 * result + (taxes() != null ? taxes().hashCode() : 0);
            result = 31 * result + (additionalFees() != null ? additionalFees().hashCode() : 0);
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (status() != null ? status().hashCode() : 0);
            temp = Double.doubleToLongBits(taxTotal());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(additionalFeeAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (trackingNumber() != null ? trackingNumber().hashCode() : 0);
            result = 31 * result + (lineItems() != null ? lineItems().hashCode() : 0);
            return result;
        }

        /**
         * Checks every required field before throwing, so one exception names all missing fields,
         * for example "Null nonnull fields: fulfillmentScheduledTimeBeginDate, lineItems". Returns
         * this so it can be chained.
         */
        @Nonnull
        public Shipment validateNonnull() {
            List<String> nullFieldNames = new ArrayList<String>();

            if (fulfillmentScheduledTimeBeginDate() == null) {
                nullFieldNames.add("fulfillmentScheduledTimeBeginDate");
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                nullFieldNames.add("fulfillmentScheduledTimeEndDate");
            }
            if (lineItems() == null) {
                nullFieldNames.add("lineItems");
            }

            // Only throws when at least one required field is null. Empty strings and empty lists
            // pass.
            if (!nullFieldNames.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
            }

            return this;
        }

        /**
         * Fills only the fields that are null and leaves values already set alone. Running it
         * before validateNonnull makes validation pass. Optional fields such as address and
         * fulfillmentMethod stay null.
         */
        public ShipmentImpl applyDefaults() {
            if (fulfillmentScheduledTimeBeginDate() == null) {
                // The default providers take a map of options; an empty map asks for their plain
                // default.
                Map defaults = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeBeginDate((String) new SCRATCHDefaultProviderEmptyString().provide(String.class, defaults));
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                Map defaults = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeEndDate((String) new SCRATCHDefaultProviderEmptyString().provide(String.class, defaults));
            }
            if (lineItems() == null) {
                Map defaults = SCRATCHMapBuilder.builder().build();
                // The provider is typed on the raw List, hence the unchecked cast to the element
                // type.
                setLineItems((List<LineItemDetail>) new SCRATCHDefaultProviderEmptyList().provide(List.class, defaults));
            }

            return this;
        }

        @Nonnull
        @Override
        public ShipmentImpl newCopy() {
            return new ShipmentImpl(this);
        }

        /**
         * Returns null for a null list, keeping null distinct from empty. Each element is copied
         * through its Impl copy constructor, so editing the copy never touches the source. Null
         * elements stay null and order is kept.
         */
        private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> from) {
            if (from == null) {
                return null;
            }
            List<Discount> result = new ArrayList<Discount>();
            for (Discount elem : from) {
                Discount to = elem == null ? null : new DiscountImpl(elem);
                result.add(to);
            }
            return result;
        }

        private List<Tax> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(List<Tax> from) {
            if (from == null) {
                return null;
            }
            List<Tax> result = new ArrayList<Tax>();
            for (Tax elem : from) {
                Tax to = elem == null ? null : new TaxImpl(elem);
                result.add(to);
            }
            return result;
        }

        private List<AdditionalFees> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(List<AdditionalFees> from) {
            if (from == null) {
                return null;
            }
            List<AdditionalFees> result = new ArrayList<AdditionalFees>();
            for (AdditionalFees elem : from) {
                AdditionalFees to = elem == null ? null : new AdditionalFeesImpl(elem);
                result.add(to);
            }
            return result;
        }

        /**
         * Same contract as the other list copies: null stays null, order is kept and each element
         * is copied.
         */
        private List<LineItemDetail> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(List<LineItemDetail> from) {
            if (from == null) {
                return null;
            }
            List<LineItemDetail> result = new ArrayList<LineItemDetail>();
            for (LineItemDetail elem : from) {
                LineItemDetail to = elem == null ? null : new LineItemDetailImpl(elem);
                result.add(to);
            }
            return result;
        }

        /**
         * Strings and doubles are assigned directly because they are immutable. The nested
         * fulfillmentMethod, address and all lists are copied so the two shipments share no
         * mutable state. No null check is made, so null required fields are carried over as they
         * are.
         */
        @Override
        public void copyFrom(@Nonnull Shipment other) {
            this.fulfillmentLocationId = other.fulfillmentLocationId();
            this.fulfillmentLocationType = other.fulfillmentLocationType();
            this.fulfillmentScheduleMode = other.fulfillmentScheduleMode();

            // A null method is kept as null instead of being copied.
            this.fulfillmentMethod = other.fulfillmentMethod() == null ? null : new FulfillmentMethodImpl(other.fulfillmentMethod());
            this.fulfillmentScheduledTimeBeginDate = other.fulfillmentScheduledTimeBeginDate();
            this.fulfillmentScheduledTimeEndDate = other.fulfillmentScheduledTimeEndDate();
            this.fulfillmentScheduleReservationDate = other.fulfillmentScheduleReservationDate();
            this.fulfillmentScheduleReservationNumber = other.fulfillmentScheduleReservationNumber();

            this.processingDate = other.processingDate();
            this.id = other.id();
            this.discountAmount = other.discountAmount();
            this.amount = other.amount();
            this.adjustmentAmount = other.adjustmentAmount();
            this.adjustmentNote = other.adjustmentNote();
            this.expectedDeliveryDate = other.expectedDeliveryDate();
            this.total = other.total();

            this.discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(other.discounts());
            this.taxes = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(other.taxes());
            this.additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(other.additionalFees());

            // Address is optional and stays null when the source has none.
            this.address = other.address() != null ? new AddressImpl(other.address()) : null;
            this.status = other.status();
            this.taxTotal = other.taxTotal();
            this.additionalFeeAmount = other.additionalFeeAmount();
            this.trackingNumber = other.trackingNumber();

            // A null lineItems is carried over as null, so a copy of an unvalidated shipment can
            // still fail validateNonnull.
            this.lineItems = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(other.lineItems());
        }

        /**
         * Starts a builder with no fields set.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Starts a builder seeded with the values of an existing shipment.
         */
        @Nonnull
        public static Builder builder(@Nonnull Shipment initial) {
            return new Builder(initial);
        }
    }

}
