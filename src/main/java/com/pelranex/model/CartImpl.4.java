package com.pelranex.model;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String created;
    String createdBy;
    String id;
    String lastModified;
    String lastModifiedBy;
    String status;
    double taxTotal;
    double total;
    public static class PaymentImpl implements Cart.Payment, SCRATCHMutableCopyable<Cart.Payment> {
        Address address;
        double amount;
        String billingAddressId;
        String created;
        String createdBy;
        String id;
        String lastModified;
        String lastModifiedBy;
        Cart.Payment.PaymentCaptureAction paymentCaptureAction;
        @Nullable
        PaymentMethod paymentMethod;
        String paymentStatus;
        String shipmentId;
        public static class PaymentCaptureActionImpl implements Cart.Payment.PaymentCaptureAction, SCRATCHMutableCopyable<Cart.Payment.PaymentCaptureAction> {
            String paymentCaptureUrl;
            String windowMode;
            /**
             * Delegates to copyFrom, so the argument must not be null.
             */
            public PaymentCaptureActionImpl(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                this();
                copyFrom(paymentCaptureAction);
            }
            public PaymentCaptureActionImpl() {
            }
            @Override
            public String paymentCaptureUrl() {
                return paymentCaptureUrl;
            }
            @Override
            public String windowMode() {
                return windowMode;
            }
            public void setPaymentCaptureUrl(String paymentCaptureUrl) {
                this.paymentCaptureUrl = paymentCaptureUrl;
            }
            public void setWindowMode(String windowMode) {
                this.windowMode = windowMode;
            }
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // getClass() is compared rather than instanceof, so another class implementing
                // PaymentCaptureAction with the same values is never equal to this one.
                if (o == null || getClass() != o.getClass()) return false;
                Cart.Payment.PaymentCaptureAction that = (Cart.Payment.PaymentCaptureAction) o;
                if (paymentCaptureUrl() != null ? !paymentCaptureUrl().equals(that.paymentCaptureUrl()) : that.paymentCaptureUrl() != null) return false;
                if (windowMode() != null ? !windowMode().equals(that.windowMode()) : that.windowMode() != null) return false;
                return true;
            }
            @Override
            public int hashCode() {
                int result;
                // A null field adds 0, so two instances whose fields are all null hash to 0.
                result = paymentCaptureUrl() != null ? paymentCaptureUrl().hashCode() : 0;
                result = 31 * result + (windowMode() != null ? windowMode().hashCode() : 0);
                return result;
            }
            @Override
            public String toString() {
                return "PaymentCaptureAction{" +
                        "paymentCaptureUrl=" + paymentCaptureUrl +
                        ", windowMode=" + windowMode +
                        '}';
            }
            @Nonnull
            public Cart.Payment.PaymentCaptureAction validateNonnull() {
                // The list is never filled here, so this check cannot throw; it returns this for
                // every state of the fields.
                final List<String> nullFieldNames = new ArrayList<String>();
                if (!nullFieldNames.isEmpty()) {
                    throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                }
                return this;
            }
            @Override
            @Nonnull
            public PaymentCaptureActionImpl newCopy() {
                return new PaymentCaptureActionImpl(this);
            }
            @Override
            public void copyFrom(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                this.paymentCaptureUrl = paymentCaptureAction.paymentCaptureUrl();
                this.windowMode = paymentCaptureAction.windowMode();
            }
            @Nonnull
            public static Builder builder() {
                return new Builder();
            }
            @Nonnull
            public static Builder builder(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                return new Builder(paymentCaptureAction);
            }
            public static class Builder {
                private final PaymentCaptureActionImpl instance;
                public Builder() {
                    instance = new PaymentCaptureActionImpl();
                }
                public Builder(@Nonnull Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                    instance = new PaymentCaptureActionImpl(paymentCaptureAction);
                }
                public Builder paymentCaptureUrl(String paymentCaptureUrl) {
                    instance.setPaymentCaptureUrl(paymentCaptureUrl);
                    return this;
                }
                public Builder windowMode(String windowMode) {
                    instance.setWindowMode(windowMode);
                    return this;
                }
                /**
                 * build returns the builder's own instance, so setting more values on the builder
                 * after build also changes the object already returned.
                 */
                @Nonnull
                public PaymentCaptureActionImpl build() {
                    return instance.applyDefaults();
                }
            }
            /**
             * Holds no defaults, so build returns the instance with its fields as set.
             */
            public PaymentCaptureActionImpl applyDefaults() {
                return this;
            }
        }
        /**
         * Delegates to copyFrom, which deep-copies address, capture action and payment method.
         */
        public PaymentImpl(Cart.Payment payment) {
            this();
            copyFrom(payment);
        }
        public PaymentImpl() {
        }
        @Override
        public String id() {
            return id;
        }
        @Override
        public double amount() {
            return amount;
        }
        @Override
        public Address address() {
            return address;
        }
        @Override
        public String billingAddressId() {
            return billingAddressId;
        }
        @Override
        public String created() {
            return created;
        }
        @Override
        public String createdBy() {
            return createdBy;
        }
        @Override
        public String lastModified() {
            return lastModified;
        }
        @Override
        public String lastModifiedBy() {
            return lastModifiedBy;
        }
        @Override
        public Cart.Payment.PaymentCaptureAction paymentCaptureAction() {
            return paymentCaptureAction;
        }
        @Nullable
        @Override
        public PaymentMethod paymentMethod() {
            return paymentMethod;
        }
        @Override
        public String paymentStatus() {
            return paymentStatus;
        }
        @Override
        public String shipmentId() {
            return shipmentId;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setAmount(double amount) {
            this.amount = amount;
        }
        public void setAddress(Address address) {
            this.address = address;
        }
        public void setBillingAddressId(String billingAddressId) {
            this.billingAddressId = billingAddressId;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }
        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }
        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }
        public void setPaymentCaptureAction(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
            this.paymentCaptureAction = paymentCaptureAction;
        }
        public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
        public void setShipmentId(String shipmentId) {
            this.shipmentId = shipmentId;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass() is compared, so a different Cart.Payment implementation with identical
            // values is never equal; equals stays symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            Cart.Payment that = (Cart.Payment) o;
            if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, matching the doubleToLongBits hash below.
            if (Double.compare(that.amount(), amount()) != 0) return false;
            if (address() != null ? !address().equals(that.address()) : that.address() != null) return false;
            if (billingAddressId() != null ? !billingAddressId().equals(that.billingAddressId()) : that.billingAddressId() != null) return false;
            if (created() != null ? !created().equals(that.created()) : that.created() != null) return false;
            if (createdBy() != null ? !createdBy().equals(that.createdBy()) : that.createdBy() != null) return false;
            if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) return false;
            if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) return false;
            if (paymentCaptureAction() != null ? !paymentCaptureAction().equals(that.paymentCaptureAction()) : that.paymentCaptureAction() != null) return false;
            if (paymentMethod() != null ? !paymentMethod().equals(that.paymentMethod()) : that.paymentMethod() != null) return false;
            if (paymentStatus() != null ? !paymentStatus().equals(that.paymentStatus()) : that.paymentStatus() != null) return false;
            if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null) return false;
            return true;
        }
        @Override
        public int hashCode() {
            int result;
            long temp;
            // Fields are combined in the same order as equals with the 31 multiplier; reordering
            // them changes every hash value.
            result = id() != null ? id().hashCode() : 0;
            // The raw bits of amount are folded into an int by XORing the high and low 32-bit
            // halves; equal doubles by Double.compare give equal bits, keeping hashCode consistent
            // with equals.
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int)(temp ^ (temp >>> 32));
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (billingAddressId() != null ? billingAddressId().hashCode() : 0);
            result = 31 * result + (created() != null ? created().hashCode() : 0);
            result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
            result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
            result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
            result = 31 * result + (paymentCaptureAction() != null ? paymentCaptureAction().hashCode() : 0);
            result = 31 * result + (paymentMethod() != null ? paymentMethod().hashCode() : 0);
            result = 31 * result + (paymentStatus() != null ? paymentStatus().hashCode() : 0);
            result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
            return result;
        }
        @Override
        public String toString() {
            return "Payment{" +
                    "id=" + id +
                    ", amount=" + amount +
                    ", address=" + address +
                    ", billingAddressId=" + billingAddressId +
                    ", created=" + created +
                    ", createdBy=" + createdBy +
                    ", lastModified=" + lastModified +
                    ", lastModifiedBy=" + lastModifiedBy +
                    ", paymentCaptureAction=" + paymentCaptureAction +
                    ", paymentMethod=" + paymentMethod +
                    ", paymentStatus=" + paymentStatus +
                    ", shipmentId=" + shipmentId +
                    '}';
        }
        @Nonnull
        public Cart.Payment validateNonnull() {
            // No field is checked, so this returns this for every field state, including a null
            // paymentMethod.
            final List<String> nullFieldNames = new ArrayList<String>();
            if (!nullFieldNames.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
            }
            return this;
        }
        @Override
        @Nonnull
        public PaymentImpl newCopy() {
            return new PaymentImpl(this);
        }
        @Override
        public void copyFrom(@Nonnull Cart.Payment payment) {
            this.id = payment.id();
            this.amount = payment.amount();
            // Nested models are copied into new Impl instances so the copy can be mutated without
            // touching the source; a null source field stays null.
            this.address = payment.address() == null ? null : new AddressImpl(payment.address());
            // Strings and the primitive amount are taken by reference or value, with no copy.
            this.billingAddressId = payment.billingAddressId();
            this.created = payment.created();
            this.createdBy = payment.createdBy();
            this.lastModified = payment.lastModified();
            this.lastModifiedBy = payment.lastModifiedBy();
            // Same copy rule as address: a fresh PaymentCaptureActionImpl, or null when the source
            // has none.
            this.paymentCaptureAction = payment.paymentCaptureAction() == null ? null : new PaymentCaptureActionImpl(payment.paymentCaptureAction());
            // paymentMethod may be null, so it is copied only when present and left null
            // otherwise.
            this.paymentMethod = payment.paymentMethod() != null ? new PaymentMethodImpl(payment.paymentMethod()) : null;
            this.paymentStatus = payment.paymentStatus();
            this.shipmentId = payment.shipmentId();
        }
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }
        @Nonnull
        public static Builder builder(@Nonnull Cart.Payment payment) {
            return new Builder(payment);
        }
        public static class Builder {
            private final PaymentImpl instance;
            public Builder() {
                instance = new PaymentImpl();
            }
            public Builder(@Nonnull Cart.Payment payment) {
                instance = new PaymentImpl(payment);
            }
            public Builder id(String id) {
                instance.setId(id);
                return this;
            }
            public Builder amount(double amount) {
                instance.setAmount(amount);
                return this;
            }
            /**
             * The given address is stored by reference, unlike copyFrom, which makes a new
             * AddressImpl.
             */
            public Builder address(Address address) {
                instance.setAddress(address);
                return this;
            }
            public Builder billingAddressId(String billingAddressId) {
                instance.setBillingAddressId(billingAddressId);
                return this;
            }
            public Builder created(String created) {
                instance.setCreated(created);
                return this;
            }
            public Builder createdBy(String createdBy) {
                instance.setCreatedBy(createdBy);
                return this;
            }
            public Builder lastModified(String lastModified) {
                instance.setLastModified(lastModified);
                return this;
            }
            public Builder lastModifiedBy(String lastModifiedBy) {
                instance.setLastModifiedBy(lastModifiedBy);
                return this;
            }
            /**
             * Stored by reference; only the copy constructor and copyFrom make a new
             * PaymentCaptureActionImpl.
             */
            public Builder paymentCaptureAction(Cart.Payment.PaymentCaptureAction paymentCaptureAction) {
                instance.setPaymentCaptureAction(paymentCaptureAction);
                return this;
            }
            public Builder paymentMethod(@Nullable PaymentMethod paymentMethod) {
                instance.setPaymentMethod(paymentMethod);
                return this;
            }
            public Builder paymentStatus(String paymentStatus) {
                instance.setPaymentStatus(paymentStatus);
                return this;
            }
            public Builder shipmentId(String shipmentId) {
                instance.setShipmentId(shipmentId);
                return this;
            }
            /**
             * The built PaymentImpl is the builder's instance itself; later builder calls mutate
             * it.
             */
            @Nonnull
            public PaymentImpl build() {
                return instance.applyDefaults();
            }
        }
        /**
         * Holds no defaults; fields not given to the builder stay null or 0.0.
         */
        public PaymentImpl applyDefaults() {
            return this;
        }
    }
    /**
     * Holds one shipment of a cart; fields marked Nonnull start null after the no-argument
     * constructor until their setters are called.
     */
    public static class ShipmentImpl implements Cart.Shipment, SCRATCHMutableCopyable<Cart.Shipment> {
        double additionalFeeAmount;
        List<Cart.Shipment.AdditionalFees> additionalFees;
        @Nullable
        Address address;
        double adjustmentAmount;
        String adjustmentNote;
        double amount;
        double discountAmount;
        List<Cart.Shipment.Discount> discounts;
        String expectedDeliveryDate;
        String fulfillmentLocationId;
        String fulfillmentLocationType;
        @Nullable
        FulfillmentMethod fulfillmentMethod;
        String fulfillmentScheduleMode;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        /**
         * Marked Nonnull but not checked by any code here; it is null until its setter or copyFrom
         * assigns it.
         */
        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        String id;
        /**
         * Marked Nonnull but not set by the no-argument constructor, so lineItems() returns null
         * until setLineItems is called.
         */
        @Nonnull
        List<Cart.Shipment.LineItemDetail> lineItems;
        String processingDate;
        String status;
        double taxTotal;
        List<Cart.Shipment.Tax> taxes;
        double total;
        String trackingNumber;
        /**
         * Delegates to copyFrom, so the argument must not be null.
         */
        public ShipmentImpl(Cart.Shipment shipment) {
            this();
            copyFrom(shipment);
        }
        /**
         * Package-private, so only code in this package can make an empty shipment; the Nonnull
         * fields are null until set.
         */
        ShipmentImpl() {
        }
        @Override
        public String fulfillmentLocationId() {
            return fulfillmentLocationId;
        }
        @Override
        public String fulfillmentLocationType() {
            return fulfillmentLocationType;
        }
        @Override
        public String fulfillmentScheduleMode() {
            return fulfillmentScheduleMode;
        }
        @Nullable
        @Override
        public FulfillmentMethod fulfillmentMethod() {
            return fulfillmentMethod;
        }
        @Nonnull
        @Override
        public String fulfillmentScheduledTimeBeginDate() {
            return fulfillmentScheduledTimeBeginDate;
        }
        @Nonnull
        @Override
        public String fulfillmentScheduledTimeEndDate() {
            return fulfillmentScheduledTimeEndDate;
        }
        @Override
        public String fulfillmentScheduleReservationDate() {
            return fulfillmentScheduleReservationDate;
        }
        @Override
        public String fulfillmentScheduleReservationNumber() {
            return fulfillmentScheduleReservationNumber;
        }
        @Override
        public String processingDate() {
            return processingDate;
        }
        @Override
        public String id() {
            return id;
        }
        @Override
        public double discountAmount() {
            return discountAmount;
        }
        @Override
        public double amount() {
            return amount;
        }
        @Override
        public double adjustmentAmount() {
            return adjustmentAmount;
        }
        @Override
        public String adjustmentNote() {
            return adjustmentNote;
        }
        @Override
        public String expectedDeliveryDate() {
            return expectedDeliveryDate;
        }
        @Override
        public double total() {
            return total;
        }
        @Override
        public List<Cart.Shipment.Discount> discounts() {
            return discounts;
        }
        @Override
        public List<Cart.Shipment.Tax> taxes() {
            return taxes;
        }
        @Override
        public List<Cart.Shipment.AdditionalFees> additionalFees() {
            return additionalFees;
        }
        @Nullable
        @Override
        public Address address() {
            return address;
        }
        @Override
        public String status() {
            return status;
        }
        @Override
        public double taxTotal() {
            return taxTotal;
        }
        @Override
        public double additionalFeeAmount() {
            return additionalFeeAmount;
        }
        @Override
        public String trackingNumber() {
            return trackingNumber;
        }
        @Nonnull
        @Override
        public List<Cart.Shipment.LineItemDetail> lineItems() {
            // The stored list is returned itself, so callers that change it change this shipment.
            return lineItems;
        }
        public void setFulfillmentLocationId(String fulfillmentLocationId) {
            this.fulfillmentLocationId = fulfillmentLocationId;
        }
        public void setFulfillmentLocationType(String fulfillmentLocationType) {
            this.fulfillmentLocationType = fulfillmentLocationType;
        }
        public void setFulfillmentScheduleMode(String fulfillmentScheduleMode) {
            this.fulfillmentScheduleMode = fulfillmentScheduleMode;
        }
        public void setFulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
            this.fulfillmentMethod = fulfillmentMethod;
        }
        public void setFulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
            this.fulfillmentScheduledTimeBeginDate = fulfillmentScheduledTimeBeginDate;
        }
        public void setFulfillmentScheduledTimeEndDate(@Nonnull String fulfillmentScheduledTimeEndDate) {
            this.fulfillmentScheduledTimeEndDate = fulfillmentScheduledTimeEndDate;
        }
        public void setFulfillmentScheduleReservationDate(String fulfillmentScheduleReservationDate) {
            this.fulfillmentScheduleReservationDate = fulfillmentScheduleReservationDate;
        }
        public void setFulfillmentScheduleReservationNumber(String fulfillmentScheduleReservationNumber) {
            this.fulfillmentScheduleReservationNumber = fulfillmentScheduleReservationNumber;
        }
        public void setProcessingDate(String processingDate) {
            this.processingDate = processingDate;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }
        public void setAmount(double amount) {
            this.amount = amount;
        }
        public void setAdjustmentAmount(double adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }
        public void setAdjustmentNote(String adjustmentNote) {
            this.adjustmentNote = adjustmentNote;
        }
        public void setExpectedDeliveryDate(String expectedDeliveryDate) {
            this.expectedDeliveryDate = expectedDeliveryDate;
        }
        public void setTotal(double total) {
            this.total = total;
        }
        /**
         * The list is stored by reference; later changes to the caller's list show up in this
         * shipment.
         */
        public void setDiscounts(List<Cart.Shipment.Discount> discounts) {
            this.discounts = discounts;
        }
        public void setTaxes(List<Cart.Shipment.Tax> taxes) {
            this.taxes = taxes;
        }
        public void setAdditionalFees(List<Cart.Shipment.AdditionalFees> additionalFees) {
            this.additionalFees = additionalFees;
        }
        public void setAddress(@Nullable Address address) {
            this.address = address;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public void setTaxTotal(double taxTotal) {
            this.taxTotal = taxTotal;
        }
        public void setAdditionalFeeAmount(double additionalFeeAmount) {
            this.additionalFeeAmount = additionalFeeAmount;
        }
        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }
        /**
         * The list is stored by reference, not copied; the Nonnull annotation alone does not
         * reject null.
         */
        public void setLineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
            this.lineItems = lineItems;
        }
    }
}
