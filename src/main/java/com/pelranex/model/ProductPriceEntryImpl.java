/*
 * Holds one price row as a mutable value object: a price list id, a price, a sequence number and a
 * start date string, read through the ProductPriceEntry accessors and written through setters or
 * the nested Builder. The copy constructor, newCopy and Builder(object) all end in copyFrom, and
 * equals and hashCode cover all four fields. The Builder wraps a single instance, and build hands
 * back that same object rather than a copy.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * {@link ProductPriceEntry} implementation
 */
@SuppressWarnings("unused")
public class ProductPriceEntryImpl implements ProductPriceEntry, SCRATCHMutableCopyable<ProductPriceEntry> {

    /**
     * Fields have package access, so other classes in com.pelranex.model can assign them directly
     * without going through the setters.
     */
    String priceListId;
    double price;
    int sequenceNumber;
    String startDate;

    /**
     * Takes every field from the given entry through copyFrom; the fields are Strings and
     * primitives, so the new object shares no mutable state with the source.
     */
    public ProductPriceEntryImpl(ProductPriceEntry object) {
        this();
        copyFrom(object);
    }

    public ProductPriceEntryImpl() {
    }

    @Override
    public String priceListId() {
        return priceListId;
    }
    
    @Override
    public double price() {
        return price;
    }
    
    @Override
    public int sequenceNumber() {
        return sequenceNumber;
    }
    
    @Override
    public String startDate() {
        return startDate;
    }
    
    public void setPriceListId(String priceListId) {
        this.priceListId = priceListId;
    }
    
    public void setPrice(double price) {
        this.price = price;
    }
    
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
    
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only exactly the same runtime class can match, so another ProductPriceEntry
        // implementation with the same values is never equal to this one, and entry lists compared
        // in ProductPriceResponseImpl follow the same rule.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        ProductPriceEntry impl = (ProductPriceEntry) o;
        
        if (priceListId() != null ? !priceListId().equals(impl.priceListId()) : impl.priceListId() != null) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based hash below.
        if (Double.compare(price(), impl.price()) != 0) {
            return false;
        }
        if (sequenceNumber() != impl.sequenceNumber()) {
            return false;
        }
        if (startDate() != null ? !startDate().equals(impl.startDate()) : impl.startDate() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = (priceListId() != null ? priceListId().hashCode() : 0);
        // Folds the 64 bits of the price into an int; for price 1.0 the bits are
        // 0x3FF0000000000000, the XOR with the upper half shifted down keeps low 32 bits
        // 0x3FF00000, which is 1072693248.
        long temp = Double.doubleToLongBits(price());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + sequenceNumber();
        result = 31 * result + (startDate() != null ? startDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductPriceEntry{" + 
            "priceListId=" + priceListId +
            ", price=" + price +
            ", sequenceNumber=" + sequenceNumber +
            ", startDate=" + startDate +
            "}";
    }

    @Nonnull
    public ProductPriceEntry validateNonnull() {
        ArrayList<String> nonnullNullProperties = new ArrayList<>();
        if (!nonnullNullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullProperties, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ProductPriceEntryImpl newCopy() {
        return new ProductPriceEntryImpl(this);
    }

    /**
     * Overwrites all four fields with the source values; the source must not be null, since its
     * accessors are called directly.
     */
    @Override
    public void copyFrom(@Nonnull ProductPriceEntry object) {
        priceListId = object.priceListId();
        price = object.price();
        sequenceNumber = object.sequenceNumber();
        startDate = object.startDate();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceEntry copy) {
        return new Builder(copy);
    }

    public ProductPriceEntryImpl applyDefaults() {
        return this;
    }

    /**
     * Each setter-like method writes straight into the one wrapped instance and returns the
     * Builder for chaining.
     */
    public static class Builder {

        private final ProductPriceEntryImpl instance;

        public Builder() {
            instance = new ProductPriceEntryImpl();
        }

        public Builder(@Nonnull ProductPriceEntry object) {
            this.instance = new ProductPriceEntryImpl(object);
        }
        
        public Builder priceListId(String priceListId) {
            instance.setPriceListId(priceListId);
            return this;
        }
        
        public Builder price(double price) {
            instance.setPrice(price);
            return this;
        }
        
        public Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }
        
        public Builder startDate(String startDate) {
            instance.setStartDate(startDate);
            return this;
        }
        

        @Nonnull
        public ProductPriceEntryImpl build() {
            return instance.applyDefaults();
        }
    }
}
