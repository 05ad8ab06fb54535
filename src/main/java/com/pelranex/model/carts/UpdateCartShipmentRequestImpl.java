/*
 * Holds the nine values of a cart shipment update as a mutable object behind the read-only
 * UpdateCartShipmentRequest view. Values arrive through setters, through the nested Builder, which
 * writes into one wrapped instance, or through copyFrom, which the copy constructor and newCopy
 * both use. equals and hashCode walk the same nine fields in the same order, so equal objects hash
 * alike. All fields are strings except shippingAddress, which copyFrom replaces with a new
 * AddressImpl; the schedule begin and end dates stay raw strings and are never parsed here.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class UpdateCartShipmentRequestImpl implements UpdateCartShipmentRequest, SCRATCHMutableCopyable<UpdateCartShipmentRequest> {
    String cultureName;
    String shippingProviderId;
    String fulfillmentMethodName;
    String fulfillmentLocationId;
    String fulfillmentLocationType;
    String fulfillmentScheduleMode;
    /**
     * Begin and end times are plain strings; nothing here checks their format or that the begin
     * time comes before the end.
     */
    String fulfillmentScheduledTimeBeginDate;
    String fulfillmentScheduledTimeEndDate;
    /**
     * Not annotated as nullable, yet the setter accepts null, and copyFrom, equals and hashCode
     * each handle a null address.
     */
    Address shippingAddress;

    /**
     * Runs the empty constructor and then copyFrom, so every value comes from source; a null
     * source throws NullPointerException on its first accessor call.
     */
    public UpdateCartShipmentRequestImpl(UpdateCartShipmentRequest source) {
        this();
        this.copyFrom(source);
    }

    /**
     * Leaves every field null until the setters, the Builder or copyFrom fill it.
     */
    public UpdateCartShipmentRequestImpl() {
    }

    public String cultureName() {
        return this.cultureName;
    }

    public String shippingProviderId() {
        return this.shippingProviderId;
    }

    public String fulfillmentMethodName() {
        return this.fulfillmentMethodName;
    }

    public String fulfillmentLocationId() {
        return this.fulfillmentLocationId;
    }

    public String fulfillmentLocationType() {
        return this.fulfillmentLocationType;
    }

    public String fulfillmentScheduleMode() {
        return this.fulfillmentScheduleMode;
    }

    public String fulfillmentScheduledTimeBeginDate() {
        return this.fulfillmentScheduledTimeBeginDate;
    }

    public String fulfillmentScheduledTimeEndDate() {
        return this.fulfillmentScheduledTimeEndDate;
    }

    public Address shippingAddress() {
        return this.shippingAddress;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setShippingProviderId(String shippingProviderId) {
        this.shippingProviderId = shippingProviderId;
    }

    public void setFulfillmentMethodName(String fulfillmentMethodName) {
        this.fulfillmentMethodName = fulfillmentMethodName;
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

    public void setFulfillmentScheduledTimeBeginDate(String fulfillmentScheduledTimeBeginDate) {
        this.fulfillmentScheduledTimeBeginDate = fulfillmentScheduledTimeBeginDate;
    }

    public void setFulfillmentScheduledTimeEndDate(String fulfillmentScheduledTimeEndDate) {
        this.fulfillmentScheduledTimeEndDate = fulfillmentScheduledTimeEndDate;
    }

    /**
     * Keeps the caller's reference, not a copy; only copyFrom builds a new AddressImpl.
     */
    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Equal only when o has exactly this runtime class, so a subclass with the same values is
     * unequal. Each field is compared null-safely: two nulls match, a null and a value do not.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UpdateCartShipmentRequest that = (UpdateCartShipmentRequest)o;
            // Each block returns false at the first differing field, so later fields are not read
            // once one differs.
            if (this.cultureName() != null) {
                if (!this.cultureName().equals(that.cultureName())) {
                    return false;
                }
            } else if (that.cultureName() != null) {
                return false;
            }

            if (this.shippingProviderId() != null) {
                if (!this.shippingProviderId().equals(that.shippingProviderId())) {
                    return false;
                }
            } else if (that.shippingProviderId() != null) {
                return false;
            }

            if (this.fulfillmentMethodName() != null) {
                if (!this.fulfillmentMethodName().equals(that.fulfillmentMethodName())) {
                    return false;
                }
            } else if (that.fulfillmentMethodName() != null) {
                return false;
            }

            if (this.fulfillmentLocationId() != null) {
                if (!this.fulfillmentLocationId().equals(that.fulfillmentLocationId())) {
                    return false;
                }
            } else if (that.fulfillmentLocationId() != null) {
                return false;
            }

            if (this.fulfillmentLocationType() != null) {
                if (!this.fulfillmentLocationType().equals(that.fulfillmentLocationType())) {
                    return false;
                }
            } else if (that.fulfillmentLocationType() != null) {
                return false;
            }

            if (this.fulfillmentScheduleMode() != null) {
                if (!this.fulfillmentScheduleMode().equals(that.fulfillmentScheduleMode())) {
                    return false;
                }
            } else if (that.fulfillmentScheduleMode() != null) {
                return false;
            }

            // The dates are compared as text, so the same instant written in two formats makes the
            // objects unequal.
            if (this.fulfillmentScheduledTimeBeginDate() != null) {
                if (!this.fulfillmentScheduledTimeBeginDate().equals(that.fulfillmentScheduledTimeBeginDate())) {
                    return false;
                }
            } else if (that.fulfillmentScheduledTimeBeginDate() != null) {
                return false;
            }

            if (this.fulfillmentScheduledTimeEndDate() != null) {
                if (!this.fulfillmentScheduledTimeEndDate().equals(that.fulfillmentScheduledTimeEndDate())) {
                    return false;
                }
            } else if (that.fulfillmentScheduledTimeEndDate() != null) {
                return false;
            }

            // The address is compared with its own equals, whose rules belong to the Address
            // implementation.
            if (this.shippingAddress() != null) {
                if (!this.shippingAddress().equals(that.shippingAddress())) {
                    return false;
                }
            } else if (that.shippingAddress() != null) {
                return false;
            }

            // Unlike the payment request there is no numeric field, so matching all nine fields is
            // enough.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from the culture hash and, for each further field, multiplies by 31 and adds that
     * field's hash, null adding 0; with only cultureName set, the result is its hash times 31 to
     * the eighth power, wrapped to int.
     */
    public int hashCode() {
        int result = this.cultureName() != null ? this.cultureName().hashCode() : 0;
        result = 31 * result + (this.shippingProviderId() != null ? this.shippingProviderId().hashCode() : 0);
        result = 31 * result + (this.fulfillmentMethodName() != null ? this.fulfillmentMethodName().hashCode() : 0);
        result = 31 * result + (this.fulfillmentLocationId() != null ? this.fulfillmentLocationId().hashCode() : 0);
        result = 31 * result + (this.fulfillmentLocationType() != null ? this.fulfillmentLocationType().hashCode() : 0);
        result = 31 * result + (this.fulfillmentScheduleMode() != null ? this.fulfillmentScheduleMode().hashCode() : 0);
        result = 31 * result + (this.fulfillmentScheduledTimeBeginDate() != null ? this.fulfillmentScheduledTimeBeginDate().hashCode() : 0);
        result = 31 * result + (this.fulfillmentScheduledTimeEndDate() != null ? this.fulfillmentScheduledTimeEndDate().hashCode() : 0);
        result = 31 * result + (this.shippingAddress() != null ? this.shippingAddress().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than through the accessors; a null address prints as null.
     */
    public String toString() {
        return "UpdateCartShipmentRequest{cultureName=" + this.cultureName + ", shippingProviderId=" + this.shippingProviderId + ", fulfillmentMethodName=" + this.fulfillmentMethodName + ", fulfillmentLocationId=" + this.fulfillmentLocationId + ", fulfillmentLocationType=" + this.fulfillmentLocationType + ", fulfillmentScheduleMode=" + this.fulfillmentScheduleMode + ", fulfillmentScheduledTimeBeginDate=" + this.fulfillmentScheduledTimeBeginDate + ", fulfillmentScheduledTimeEndDate=" + this.fulfillmentScheduledTimeEndDate + ", shippingAddress=" + this.shippingAddress + '}';
    }

    @Nonnull
    public UpdateCartShipmentRequest validateNonnull() {
        // Nothing is added to this list, so the method returns this without throwing.
        List<String> nullFieldNames = new ArrayList<String>();

        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        } else {
            return this;
        }
    }

    @Nonnull
    public UpdateCartShipmentRequestImpl newCopy() {
        // Builds a fresh object through the copy constructor; the strings are shared, which is
        // harmless as strings are immutable, and the address becomes a new AddressImpl.
        return new UpdateCartShipmentRequestImpl(this);
    }

    public void copyFrom(@Nonnull UpdateCartShipmentRequest source) {
        this.cultureName = source.cultureName();
        this.shippingProviderId = source.shippingProviderId();
        this.fulfillmentMethodName = source.fulfillmentMethodName();
        this.fulfillmentLocationId = source.fulfillmentLocationId();
        this.fulfillmentLocationType = source.fulfillmentLocationType();
        this.fulfillmentScheduleMode = source.fulfillmentScheduleMode();
        this.fulfillmentScheduledTimeBeginDate = source.fulfillmentScheduledTimeBeginDate();
        this.fulfillmentScheduledTimeEndDate = source.fulfillmentScheduledTimeEndDate();
        // A new AddressImpl is made from the source address so the two objects do not hold the
        // same reference; null stays null.
        this.shippingAddress = source.shippingAddress() == null ? null : new AddressImpl(source.shippingAddress());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull UpdateCartShipmentRequest source) {
        return new Builder(source);
    }

    /**
     * Adds no defaults and returns this, so the builder and its callers get the same instance.
     */
    public UpdateCartShipmentRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Each builder owns one instance from construction on; every setter writes into it at once and
     * returns the builder so calls can be chained.
     */
    public static class Builder {
        private final UpdateCartShipmentRequestImpl instance;

        public Builder() {
            this.instance = new UpdateCartShipmentRequestImpl();
        }

        /**
         * Starts from a copy of source, so the builder can change values without touching source
         * or its address object.
         */
        public Builder(@Nonnull UpdateCartShipmentRequest source) {
            this.instance = new UpdateCartShipmentRequestImpl(source);
        }

        public Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder shippingProviderId(String shippingProviderId) {
            this.instance.setShippingProviderId(shippingProviderId);
            return this;
        }

        public Builder fulfillmentMethodName(String fulfillmentMethodName) {
            this.instance.setFulfillmentMethodName(fulfillmentMethodName);
            return this;
        }

        public Builder fulfillmentLocationId(String fulfillmentLocationId) {
            this.instance.setFulfillmentLocationId(fulfillmentLocationId);
            return this;
        }

        public Builder fulfillmentLocationType(String fulfillmentLocationType) {
            this.instance.setFulfillmentLocationType(fulfillmentLocationType);
            return this;
        }

        public Builder fulfillmentScheduleMode(String fulfillmentScheduleMode) {
            this.instance.setFulfillmentScheduleMode(fulfillmentScheduleMode);
            return this;
        }

        public Builder fulfillmentScheduledTimeBeginDate(String fulfillmentScheduledTimeBeginDate) {
            this.instance.setFulfillmentScheduledTimeBeginDate(fulfillmentScheduledTimeBeginDate);
            return this;
        }

        public Builder fulfillmentScheduledTimeEndDate(String fulfillmentScheduledTimeEndDate) {
            this.instance.setFulfillmentScheduledTimeEndDate(fulfillmentScheduledTimeEndDate);
            return this;
        }

        public Builder shippingAddress(Address shippingAddress) {
            this.instance.setShippingAddress(shippingAddress);
            return this;
        }

        /**
         * Returns the wrapped instance, not a copy: building twice yields the same object, and
         * builder calls after build change it.
         */
        @Nonnull
        public UpdateCartShipmentRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
