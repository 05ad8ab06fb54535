/*
 * Holds one near-match product as six string fields and supports building, copying, defaulting and
 * comparing it. Instances start with every field null. Callers set fields directly, go through
 * Builder, or copy another instance; applyDefaults then fills any field still null.
 * validateNonnull checks that all six are set, and VoilaNearMatchProductCoreMapper runs it right
 * after applyDefaults. equals and hashCode both cover all six fields, so instances holding the
 * same strings compare equal and hash alike.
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

public class VoilaNearMatchProductCoreImpl implements VoilaNearMatchProductCore, SCRATCHMutableCopyable<VoilaNearMatchProductCore> {
    @Nonnull
    String englishProductName;
    @Nonnull
    String frenchProductName;
    @Nonnull
    String mappedId;
    @Nonnull
    String mappedPrice;
    @Nonnull
    String rawSku;
    @Nonnull
    String upc;

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaNearMatchProductCore other) {
        return new Builder(other);
    }

    /**
     * Package-private, so only same-package code such as the mapper creates an empty instance;
     * every field starts null.
     */
    VoilaNearMatchProductCoreImpl() {
    }

    /**
     * Copies all six references from other. No defaults are applied and no check is made, so nulls
     * in other stay null here.
     */
    public VoilaNearMatchProductCoreImpl(VoilaNearMatchProductCore other) {
        this();
        copyFrom(other);
    }

    @Nonnull
    @Override
    public String getUpc() {
        return this.upc;
    }

    @Nonnull
    @Override
    public String getRawSku() {
        return this.rawSku;
    }

    @Nonnull
    @Override
    public String getMappedId() {
        return this.mappedId;
    }

    @Nonnull
    @Override
    public String getMappedPrice() {
        return this.mappedPrice;
    }

    @Nonnull
    @Override
    public String getEnglishProductName() {
        return this.englishProductName;
    }

    @Nonnull
    @Override
    public String getFrenchProductName() {
        return this.frenchProductName;
    }

    public void setUpc(@Nonnull String upc) {
        this.upc = upc;
    }

    public void setRawSku(@Nonnull String rawSku) {
        this.rawSku = rawSku;
    }

    public void setMappedId(@Nonnull String mappedId) {
        this.mappedId = mappedId;
    }

    public void setMappedPrice(@Nonnull String mappedPrice) {
        this.mappedPrice = mappedPrice;
    }

    public void setEnglishProductName(@Nonnull String englishProductName) {
        this.englishProductName = englishProductName;
    }

    public void setFrenchProductName(@Nonnull String frenchProductName) {
        this.frenchProductName = frenchProductName;
    }

    /**
     * Requires the exact same runtime class, so a subclass or another implementation of the
     * interface never compares equal, even with the same values. Each field is compared
     * null-safely in getter order, and the first mismatch returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoilaNearMatchProductCore other = (VoilaNearMatchProductCore) o;
        if (getUpc() != null ? getUpc().equals(other.getUpc()) : other.getUpc() == null) {
            if (getRawSku() != null ? getRawSku().equals(other.getRawSku()) : other.getRawSku() == null) {
                if (getMappedId() != null ? getMappedId().equals(other.getMappedId()) : other.getMappedId() == null) {
                    if (getMappedPrice() != null ? getMappedPrice().equals(other.getMappedPrice()) : other.getMappedPrice() == null) {
                        if (getEnglishProductName() != null ? getEnglishProductName().equals(other.getEnglishProductName()) : other.getEnglishProductName() == null) {
                            if (getFrenchProductName() != null ? getFrenchProductName().equals(other.getFrenchProductName()) : other.getFrenchProductName() == null) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the six field hashes in getter order with multiplier 31, using 0 for a null field and
     * letting int overflow wrap. For example, if every field except upc is null, the result is
     * upc's hash times 31 to the fifth power (28629151), wrapped to int.
     */
    public int hashCode() {
        int result = getUpc() != null ? getUpc().hashCode() : 0;
        return (((((((((result * 31) + (getRawSku() != null ? getRawSku().hashCode() : 0)) * 31) + (getMappedId() != null ? getMappedId().hashCode() : 0)) * 31) + (getMappedPrice() != null ? getMappedPrice().hashCode() : 0)) * 31) + (getEnglishProductName() != null ? getEnglishProductName().hashCode() : 0)) * 31) + (getFrenchProductName() != null ? getFrenchProductName().hashCode() : 0);
    }

    /**
     * Reads the fields directly, so a null field prints as "null".
     */
    public String toString() {
        return "VoilaNearMatchProductCore{upc=" + this.upc + ", rawSku=" + this.rawSku + ", mappedId=" + this.mappedId + ", mappedPrice=" + this.mappedPrice + ", englishProductName=" + this.englishProductName + ", frenchProductName=" + this.frenchProductName + "}";
    }

    /**
     * Collects every null field before throwing, so one exception names all of them. For example,
     * with upc and mappedId null the message is "Null nonnull fields: upc, mappedId". Returns this
     * when all six fields are set.
     */
    @Nonnull
    public VoilaNearMatchProductCore validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getUpc() == null) {
            nullFields.add("upc");
        }
        if (getRawSku() == null) {
            nullFields.add("rawSku");
        }
        if (getMappedId() == null) {
            nullFields.add("mappedId");
        }
        if (getMappedPrice() == null) {
            nullFields.add("mappedPrice");
        }
        if (getEnglishProductName() == null) {
            nullFields.add("englishProductName");
        }
        if (getFrenchProductName() == null) {
            nullFields.add("frenchProductName");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Touches only fields that are still null, so values already set are kept. Each missing field
     * gets what SCRATCHDefaultProviderString returns for String, given a context map holding a
     * "value" entry. Returns this so calls can chain, as Builder.build does.
     */
    public VoilaNearMatchProductCoreImpl applyDefaults() {
        if (getUpc() == null) {
            Map<String, Object> upcContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setUpc(new SCRATCHDefaultProviderString().provide(String.class, upcContext));
        }
        if (getRawSku() == null) {
            Map<String, Object> rawSkuContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setRawSku(new SCRATCHDefaultProviderString().provide(String.class, rawSkuContext));
        }
        if (getMappedId() == null) {
            Map<String, Object> mappedIdContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setMappedId(new SCRATCHDefaultProviderString().provide(String.class, mappedIdContext));
        }
        if (getMappedPrice() == null) {
            Map<String, Object> mappedPriceContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setMappedPrice(new SCRATCHDefaultProviderString().provide(String.class, mappedPriceContext));
        }
        if (getEnglishProductName() == null) {
            Map<String, Object> englishProductNameContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setEnglishProductName(new SCRATCHDefaultProviderString().provide(String.class, englishProductNameContext));
        }
        if (getFrenchProductName() == null) {
            Map<String, Object> frenchProductNameContext = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            setFrenchProductName(new SCRATCHDefaultProviderString().provide(String.class, frenchProductNameContext));
        }
        return this;
    }

    /**
     * Goes through the copying constructor, so the copy holds the same string references; this is
     * harmless because strings are immutable.
     */
    @Nonnull
    public VoilaNearMatchProductCoreImpl newCopy() {
        return new VoilaNearMatchProductCoreImpl(this);
    }

    /**
     * Overwrites all six fields with other's values, nulls included. other must not be null, since
     * its getters are called at once.
     */
    public void copyFrom(@Nonnull VoilaNearMatchProductCore other) {
        this.upc = other.getUpc();
        this.rawSku = other.getRawSku();
        this.mappedId = other.getMappedId();
        this.mappedPrice = other.getMappedPrice();
        this.englishProductName = other.getEnglishProductName();
        this.frenchProductName = other.getFrenchProductName();
    }

    /**
     * Wraps one instance created up front; each setter method writes straight into it and returns
     * the builder for chaining.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final VoilaNearMatchProductCoreImpl instance;

        public Builder() {
            this.instance = new VoilaNearMatchProductCoreImpl();
        }

        // Starts from a copy of other, so any field not set afterwards keeps other's value.
        public Builder(@Nonnull VoilaNearMatchProductCore other) {
            this.instance = new VoilaNearMatchProductCoreImpl(other);
        }

        public Builder upc(@Nonnull String upc) {
            this.instance.setUpc(upc);
            return this;
        }

        public Builder rawSku(@Nonnull String rawSku) {
            this.instance.setRawSku(rawSku);
            return this;
        }

        public Builder mappedId(@Nonnull String mappedId) {
            this.instance.setMappedId(mappedId);
            return this;
        }

        public Builder mappedPrice(@Nonnull String mappedPrice) {
            this.instance.setMappedPrice(mappedPrice);
            return this;
        }

        public Builder englishProductName(@Nonnull String englishProductName) {
            this.instance.setEnglishProductName(englishProductName);
            return this;
        }

        public Builder frenchProductName(@Nonnull String frenchProductName) {
            this.instance.setFrenchProductName(frenchProductName);
            return this;
        }

        // Fills defaults but does not run validateNonnull. It returns the builder's own instance
        // rather than a copy, so later setter calls on this builder change the object already
        // returned, and calling build twice returns the same object.
        @Nonnull
        public VoilaNearMatchProductCoreImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
