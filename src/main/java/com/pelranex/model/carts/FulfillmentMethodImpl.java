/*
 * Mutable fulfillment option whose package-private fields are written by the setters, copyFrom,
 * the Builder and FulfillmentMethodMapper. applyDefaults finishes an object by filling each null
 * reference field from a default provider. build() and the mapper both call it, but neither
 * constructor does. copyFrom gives the copy its own LocalizableStringImpl for displayName. equals
 * and hashCode cover all eight fields and compare cost through Double.compare and its bit pattern.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.LocalizableStringDefaultProvider;
import com.pelranex.model.LocalizableStringImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class FulfillmentMethodImpl implements FulfillmentMethod, SCRATCHMutableCopyable<FulfillmentMethod> {
    String id;
    String name;
    LocalizableString displayName;
    String shippingProviderId;
    /**
     * Primitive, so an unset cost is 0.0 and applyDefaults never touches it. isAvailable below
     * likewise starts as false and is never defaulted.
     */
    double cost;
    String shipmentId;
    boolean isAvailable;
    String type;

    /**
     * Runs copyFrom, so the new object gets its own displayName copy rather than sharing the
     * source's.
     */
    public FulfillmentMethodImpl(FulfillmentMethod other) {
        this();
        copyFrom(other);
    }

    public FulfillmentMethodImpl() {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public String shippingProviderId() {
        return shippingProviderId;
    }

    @Override
    public double cost() {
        return cost;
    }

    @Override
    public String shipmentId() {
        return shipmentId;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public String type() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    public void setShippingProviderId(String shippingProviderId) {
        this.shippingProviderId = shippingProviderId;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal. Another implementation of
        // FulfillmentMethod with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        FulfillmentMethod that = (FulfillmentMethod) o;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
        if (shippingProviderId() != null ? !shippingProviderId().equals(that.shippingProviderId()) : that.shippingProviderId() != null) return false;
        // Uses Double.compare rather than ==, so two NaN costs count as equal while 0.0 and -0.0
        // do not. This agrees with the bit-based hash below.
        if (Double.compare(cost(), that.cost()) != 0) return false;
        if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null) return false;
        if (isAvailable() != that.isAvailable()) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (shippingProviderId() != null ? shippingProviderId().hashCode() : 0);
        long temp;
        // Folds the 64 bits of cost into an int by XORing the high half onto the low half. For
        // example, cost 1.0 has bits 0x3FF0000000000000, which fold to 0x3FF00000.
        temp = Double.doubleToLongBits(cost());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
        // true adds 1 at this step and false adds 0.
        result = 31 * result + (isAvailable() ? 1 : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset references show as null and displayName uses its own
        // toString.
        return "FulfillmentMethod{" +
                "id=" + id +
                ", name=" + name +
                ", displayName=" + displayName +
                ", shippingProviderId=" + shippingProviderId +
                ", cost=" + cost +
                ", shipmentId=" + shipmentId +
                ", isAvailable=" + isAvailable +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public FulfillmentMethod validateNonnull() {
        List<String> nullFieldNames = new ArrayList<>();
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FulfillmentMethodImpl newCopy() {
        // Goes through copyFrom, so the copy holds its own displayName object.
        return new FulfillmentMethodImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull FulfillmentMethod other) {
        this.id = other.id();
        this.name = other.name();
        // Wraps displayName in a new LocalizableStringImpl so the copy does not hold the source's
        // object. Every other field is a string or a primitive and is assigned directly.
        this.displayName = other.displayName() == null ? null : new LocalizableStringImpl(other.displayName());
        this.shippingProviderId = other.shippingProviderId();
        this.cost = other.cost();
        this.shipmentId = other.shipmentId();
        this.isAvailable = other.isAvailable();
        this.type = other.type();
    }

    @Nonnull
    public static FulfillmentMethodImpl.Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static FulfillmentMethodImpl.Builder builder(@Nonnull FulfillmentMethod from) {
        return new Builder(from);
    }

    /**
     * Wraps one instance, and build() returns that same instance. A setter called after build()
     * therefore changes the object already handed out.
     */
    public static class Builder {
        private final FulfillmentMethodImpl instance;

        public Builder() {
            this.instance = new FulfillmentMethodImpl();
        }

        public Builder(@Nonnull FulfillmentMethod from) {
            this.instance = new FulfillmentMethodImpl(from);
        }

        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder shippingProviderId(String shippingProviderId) {
            instance.setShippingProviderId(shippingProviderId);
            return this;
        }

        public Builder cost(double cost) {
            instance.setCost(cost);
            return this;
        }

        public Builder shipmentId(String shipmentId) {
            instance.setShipmentId(shipmentId);
            return this;
        }

        public Builder isAvailable(boolean isAvailable) {
            instance.setIsAvailable(isAvailable);
            return this;
        }

        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public FulfillmentMethodImpl build() {
            // Runs applyDefaults, so any reference field left unset gets its default value.
            return instance.applyDefaults();
        }
    }

    /**
     * Checks each reference field for null and asks a fresh provider for a value, passing an empty
     * injected-data map. Fields that are already set keep their values.
     */
    public FulfillmentMethodImpl applyDefaults() {
        if (id() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setId(new SCRATCHDefaultProviderEmptyString().provide(String.class, injectedData));
        }
        if (name() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setName(new SCRATCHDefaultProviderEmptyString().provide(String.class, injectedData));
        }
        // displayName takes its default from LocalizableStringDefaultProvider, because its type is
        // LocalizableString rather than String.
        if (displayName() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setDisplayName(new LocalizableStringDefaultProvider().provide(LocalizableString.class, injectedData));
        }
        if (shippingProviderId() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setShippingProviderId(new SCRATCHDefaultProviderEmptyString().provide(String.class, injectedData));
        }
        if (shipmentId() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setShipmentId(new SCRATCHDefaultProviderEmptyString().provide(String.class, injectedData));
        }
        if (type() == null) {
            Map<String, Object> injectedData = SCRATCHMapBuilder.builder().build();
            setType(new SCRATCHDefaultProviderEmptyString().provide(String.class, injectedData));
        }
        // Returns this, so build() hands back the instance it wrapped.
        return this;
    }
}
