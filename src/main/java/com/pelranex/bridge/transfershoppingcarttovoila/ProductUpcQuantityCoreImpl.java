/*
 * Mutable implementation of the UPC and quantity view, built like the other model classes: a
 * fluent builder that writes into one instance, applyDefaults to fill a null UPC, and
 * validateNonnull to reject one that is still null. Quantity is a primitive int, so it cannot be
 * null, needs no default step, and starts at 0 when not set.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class ProductUpcQuantityCoreImpl implements ProductUpcQuantityCore, SCRATCHMutableCopyable<ProductUpcQuantityCore>
{
    @Nonnull
    String upc;
    /**
     * Primitive, so equals compares it with == and hashCode adds it directly.
     */
    int quantity;

    ProductUpcQuantityCoreImpl()
    {
    }

    /**
     * Copies the UPC reference and the quantity from any implementation without validating either.
     */
    public ProductUpcQuantityCoreImpl(ProductUpcQuantityCore copyable)
    {
        this();
        this.copyFrom(copyable);
    }

    @Override
    @Nonnull
    public String getUpc()
    {
        return this.upc;
    }

    @Override
    public int getQuantity()
    {
        return this.quantity;
    }

    public void setUpc(@Nonnull String upc)
    {
        this.upc = upc;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    /**
     * Requires the exact same class, then compares the UPC null-safely and the quantity by value.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            ProductUpcQuantityCore that = (ProductUpcQuantityCore) obj;
            if (this.getUpc() != null ? !this.getUpc().equals(that.getUpc()) : that.getUpc() != null) {
                return false;
            } else {
                return this.getQuantity() == that.getQuantity();
            }
        } else {
            return false;
        }
    }

    /**
     * For example, a null UPC with quantity 3 gives 31 * 0 + 3 = 3; a UPC hash is multiplied by 31
     * before the quantity is added, and overflow wraps as int arithmetic does.
     */
    @Override
    public int hashCode()
    {
        int result = this.getUpc() != null ? this.getUpc().hashCode() : 0;
        result = 31 * result + this.getQuantity();
        return result;
    }

    @Override
    public String toString()
    {
        return "ProductUpcQuantityCore{upc=" + this.upc + ", quantity=" + this.quantity + '}';
    }

    /**
     * Only the UPC can be null here, so the message lists at most that one field.
     */
    @Nonnull
    public ProductUpcQuantityCore validateNonnull()
    {
        List<String> missingFields = new ArrayList<>();
        if (this.getUpc() == null) {
            missingFields.add("upc");
        }

        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        } else {
            return this;
        }
    }

    /**
     * Replaces the UPC from the string default provider only when it is null; quantity is left as
     * is, even at 0.
     */
    public ProductUpcQuantityCoreImpl applyDefaults()
    {
        if (this.getUpc() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            this.setUpc(new SCRATCHDefaultProviderString().provide(String.class, defaultConfig));
        }

        return this;
    }

    @Override
    @Nonnull
    public ProductUpcQuantityCoreImpl newCopy()
    {
        return new ProductUpcQuantityCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ProductUpcQuantityCore copyable)
    {
        this.upc = copyable.getUpc();
        this.quantity = copyable.getQuantity();
    }

    @Nonnull
    public static ProductUpcQuantityCoreImpl.Builder builder()
    {
        return new ProductUpcQuantityCoreImpl.Builder();
    }

    @Nonnull
    public static ProductUpcQuantityCoreImpl.Builder builder(@Nonnull ProductUpcQuantityCore copyable)
    {
        return new ProductUpcQuantityCoreImpl.Builder(copyable);
    }

    @SCRATCHBuilderCheck({})
    public static class Builder
    {
        private final ProductUpcQuantityCoreImpl instance;

        public Builder()
        {
            this.instance = new ProductUpcQuantityCoreImpl();
        }

        public Builder(@Nonnull ProductUpcQuantityCore copyable)
        {
            this.instance = new ProductUpcQuantityCoreImpl(copyable);
        }

        public ProductUpcQuantityCoreImpl.Builder upc(@Nonnull String upc)
        {
            this.instance.setUpc(upc);
            return this;
        }

        public ProductUpcQuantityCoreImpl.Builder quantity(int quantity)
        {
            this.instance.setQuantity(quantity);
            return this;
        }

        // Returns the builder's own instance rather than a copy, so later builder calls change the
        // object already returned.
        @Nonnull
        public ProductUpcQuantityCoreImpl build()
        {
            return this.instance.applyDefaults();
        }
    }
}
