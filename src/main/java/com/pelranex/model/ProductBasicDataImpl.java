/*
 * Mutable implementation of ProductBasicData, filled by ProductBasicDataMapper through setters, by
 * the Builder, or by copying another ProductBasicData. The annotations mark upc and displayName as
 * required, but nothing enforces this until validateNonnull is called, which throws if either one
 * is null. A copy shares field values with its source; these are Strings, an int and a Double,
 * none of which can be changed in place. Equality and hashing cover all six fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Generated Implementation for ProductBasicData.
 *
 */
public class ProductBasicDataImpl implements ProductBasicData, SCRATCHMutableCopyable<ProductBasicData> {
    @Nonnull String upc;
    @Nullable String rawSku;
    int quantity;
    @Nullable Double unitPrice;
    @Nonnull String displayName;
    @Nullable String imageUrl;

    public ProductBasicDataImpl(ProductBasicData srcProductBasicData) {
        this();
        copyFrom(srcProductBasicData);
    }

    /**
     * This constructor is package-private, so code outside com.pelranex.model starts from
     * builder() or the copy constructor.
     */
    ProductBasicDataImpl() {

    }

    @Nonnull
    public String upc() {
        return this.upc;
    }

    @Nullable
    public String rawSku() {
        return this.rawSku;
    }

    public int quantity() {
        return this.quantity;
    }

    @Nullable
    public Double unitPrice() {
        return this.unitPrice;
    }

    @Nonnull
    public String displayName() {
        return this.displayName;
    }

    @Nullable
    public String imageUrl() {
        return this.imageUrl;
    }

    public void setUpc(@Nonnull String upc) {
        this.upc = upc;
    }

    public void setRawSku(@Nullable String rawSku) {
        this.rawSku = rawSku;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(@Nullable Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setDisplayName(@Nonnull String displayName) {
        this.displayName = displayName;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass(), only another ProductBasicDataImpl can be equal, never
        // a different implementation of the interface.
        if (o == null || getClass() != o.getClass()) return false;

        ProductBasicData that = (ProductBasicData) o;

        if (upc() != null ? !upc().equals(that.upc()) : that.upc() != null) return false;
        if (rawSku() != null ? !rawSku().equals(that.rawSku()) : that.rawSku() != null) return false;
        if (quantity() != that.quantity()) return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, which
        // matches the Double.hashCode used below.
        if (unitPrice() != null ? !unitPrice().equals(that.unitPrice()) : that.unitPrice() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the listed order as 31 * result + hash, with null counting as 0.
        // Example: if every reference field is null and quantity is 2, the steps give 0, 0, 2, 62,
        // 1922 and finally 59582.
        int result = upc() != null ? upc().hashCode() : 0;
        result = 31 * result + (rawSku() != null ? rawSku().hashCode() : 0);
        result = 31 * result + quantity();
        result = 31 * result + (unitPrice() != null ? unitPrice().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (imageUrl() != null ? imageUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductBasicData{" + "upc=" + upc + ", rawSku=" + rawSku + ", quantity=" + quantity + ", unitPrice=" + unitPrice + ", displayName=" + displayName + ", imageUrl=" + imageUrl + "}";
    }

    @Nonnull
    public ProductBasicData validateNonnull() {
        // Collects every missing required field before throwing, so the message names both upc and
        // displayName when both are null.
        final List<String> nonnullNullFields = new ArrayList<String>();
        if (upc() == null) {
            nonnullNullFields.add("upc");
        }
        if (displayName() == null) {
            nonnullNullFields.add("displayName");
        }
        if (!nonnullNullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public ProductBasicDataImpl newCopy() {
        return new ProductBasicDataImpl(this);
    }

    /**
     * These are plain reference copies, but the fields hold immutable String and Double values, so
     * the copy and the source cannot affect each other through them.
     */
    public void copyFrom(@Nonnull ProductBasicData srcProductBasicData) {
        this.upc = srcProductBasicData.upc();
        this.rawSku = srcProductBasicData.rawSku();
        this.quantity = srcProductBasicData.quantity();
        this.unitPrice = srcProductBasicData.unitPrice();
        this.displayName = srcProductBasicData.displayName();
        this.imageUrl = srcProductBasicData.imageUrl();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductBasicData src) {
        return new Builder(src);
    }

    /**
     * There is nothing to default on this type; it returns this so that build() and the mapper can
     * chain on it.
     */
    public ProductBasicDataImpl applyDefaults() {
        return this;
    }

    /**
     * Names the two fields that validateNonnull requires; build() itself does not run that check.
     */
    @SCRATCHBuilderCheck({
        "upc",
        "displayName"
    })
    public static class Builder {
        private final ProductBasicDataImpl instance;

        public Builder() {
            instance = new ProductBasicDataImpl();
        }

        // Starts from a copy of src, so building never changes the source object.
        public Builder(@Nonnull ProductBasicData src) {
            this.instance = new ProductBasicDataImpl(src);
        }

        public Builder upc(@Nonnull String upc) {
            instance.setUpc(upc);
            return this;
        }

        public Builder rawSku(@Nullable String rawSku) {
            instance.setRawSku(rawSku);
            return this;
        }

        public Builder quantity(int quantity) {
            instance.setQuantity(quantity);
            return this;
        }

        public Builder unitPrice(@Nullable Double unitPrice) {
            instance.setUnitPrice(unitPrice);
            return this;
        }

        public Builder displayName(@Nonnull String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder imageUrl(@Nullable String imageUrl) {
            instance.setImageUrl(imageUrl);
            return this;
        }

        @Nonnull
        public ProductBasicDataImpl build() {
            // Returns the builder's own instance each time, so setter calls made after build()
            // still change the object already returned.
            return instance.applyDefaults();
        }
    }
}
