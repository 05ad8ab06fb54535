/*
 * Mutable value holder for a name, an int quantity and a double price that implements the
 * read-only interface and SCRATCH's copy contract. copyFrom assigns the three fields directly from
 * any implementation of the interface, and the copy constructor and newCopy build on it. A fluent
 * Builder sets fields on one instance, which build returns after applyDefaults. equals and
 * hashCode use all three fields.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartProductsAvailabilityItemRemovedImpl implements CartProductsAvailabilityItemRemoved, SCRATCHMutableCopyable<CartProductsAvailabilityItemRemoved> {

    /**
     * name may be null, while quantity and price stay 0 and 0.0 until they are set.
     */
    String name;
    int quantity;
    double price;

    public CartProductsAvailabilityItemRemovedImpl(CartProductsAvailabilityItemRemoved model) {
        this();
        copyFrom(model);
    }

    public CartProductsAvailabilityItemRemovedImpl() {
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int quantity() {
        return quantity;
    }

    @Override
    public double price() {
        return price;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // As in the change model, only the exact same class can be equal.
        if (o == null || getClass() != o.getClass())
            return false;

        CartProductsAvailabilityItemRemoved that = (CartProductsAvailabilityItemRemoved) o;

        if (name() != null ? !name().equals(that.name()) : that.name() != null)
            return false;
        if (quantity() != that.quantity())
            return false;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches
        // hashCode hashing the raw bits.
        return Double.compare(price(), that.price()) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // For example, name null, quantity 2 and price 0.0: result starts at 0, becomes 31*0+2 =
        // 2, and since doubleToLongBits(0.0) is 0, finishes at 31*2+0 = 62.
        result = name() != null ? name().hashCode() : 0;
        result = 31 * result + quantity();
        temp = Double.doubleToLongBits(price());
        // XOR with the upper 32 bits lets both halves of the double's bit pattern affect the int
        // hash.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CartProductsAvailabilityItemRemoved{");
        sb.append("name=").append(name);
        sb.append(", quantity=").append(quantity);
        sb.append(", price=").append(price);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public CartProductsAvailabilityItemRemoved validateNonnull() {
        List<String> nonnullNullFields = new ArrayList<>();
        if (!nonnullNullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
        }

        return this;
    }

        @Nonnull
        @Override
        public CartProductsAvailabilityItemRemovedImpl newCopy() {
            return new CartProductsAvailabilityItemRemovedImpl(this);
        }

        /**
         * Copies field by field with no checks, and a null model throws when name() is called. The
         * String is shared, but Strings are immutable, so the copy stays independent.
         */
        @Override
        public void copyFrom(@Nonnull CartProductsAvailabilityItemRemoved model) {
        
                name = model.name();
            
                quantity = model.quantity();
            
                price = model.price();
            }

            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull CartProductsAvailabilityItemRemoved model) {
                return new Builder(model);
            }

            /**
             * As with the change model's builder, build returns the wrapped instance itself, so
             * setter calls after build change the returned object.
             */
            public static class Builder {
                private final CartProductsAvailabilityItemRemovedImpl instance;

                public Builder() {
                    instance = new CartProductsAvailabilityItemRemovedImpl();
                }

                public Builder(@Nonnull CartProductsAvailabilityItemRemoved model) {
                    instance = new CartProductsAvailabilityItemRemovedImpl(model);
                }

                public Builder name(String name) {
                    instance.setName(name);
                    return this;
                }
                public Builder quantity(int quantity) {
                    instance.setQuantity(quantity);
                    return this;
                }
                public Builder price(double price) {
                    instance.setPrice(price);
                    return this;
                }

                @Nonnull
                public CartProductsAvailabilityItemRemovedImpl build() {
                    return instance.applyDefaults();
                }
            }

            /**
             * Returns this unchanged. Both build and ItemRemovedMapper.toObject finish through it,
             * and any primitive left unset keeps its 0 value.
             */
            public CartProductsAvailabilityItemRemovedImpl applyDefaults() {
                return this;
            }
}
