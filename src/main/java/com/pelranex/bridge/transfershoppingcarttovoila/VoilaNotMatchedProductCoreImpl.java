/*
 * Holds the four string fields of a product (upc, rawSku, sourcePrice, displayName) as a mutable
 * value object. It provides value-based equality, copying, a null check and a builder. Fields
 * start null from the package-private constructor and stay null until a setter, copyFrom or
 * applyDefaults fills them, despite the @Nonnull marks. The Builder collects values on one private
 * instance, and build runs applyDefaults on it, so any field never set gets whatever
 * SCRATCHDefaultProviderString supplies. validateNonnull is separate from applyDefaults, and the
 * mapper calls defaults first and then the check.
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

public class VoilaNotMatchedProductCoreImpl implements VoilaNotMatchedProductCore, SCRATCHMutableCopyable <VoilaNotMatchedProductCore> {

    @Nonnull
    String upc;
    @Nonnull
    String rawSku;
    @Nonnull
    String sourcePrice;
    @Nonnull
    String displayName;
    /**
     * Copy constructor: starts empty and then takes every field of mirror through its getters, so
     * a null field in mirror stays null here.
     */
    public VoilaNotMatchedProductCoreImpl(VoilaNotMatchedProductCore mirror) {
        this();
        copyFrom(mirror);
    }

    /**
     * Package-private, so outside code goes through builder() or the copy constructor; leaves all
     * four fields null.
     */
    VoilaNotMatchedProductCoreImpl() {
    }

    @Nonnull
    public String getUpc() {
        return upc;
    }

    @Nonnull
    public String getRawSku() {
        return rawSku;
    }

    @Nonnull
    public String getSourcePrice() {
        return sourcePrice;
    }

    @Nonnull
    public String getDisplayName() {
        return displayName;
    }

    public void setUpc(@Nonnull String upc) {
        this.upc = upc;
    }

    public void setRawSku(@Nonnull String rawSku) {
        this.rawSku = rawSku;
    }

    public void setSourcePrice(@Nonnull String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public void setDisplayName(@Nonnull String displayName) {
        this.displayName = displayName;
    }

    /**
     * Two objects are equal only when they have the same concrete class and all four fields match
     * by String.equals, with null matching null; an object of another class implementing
     * VoilaNotMatchedProductCore is never equal, even if its fields match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && getClass() == o.getClass()) {
            VoilaNotMatchedProductCore that = (VoilaNotMatchedProductCore) o;

            if (getUpc() != null ? !getUpc().equals(that.getUpc()) : that.getUpc() != null) {
                return false;
            }
            if (getRawSku() != null ? !getRawSku().equals(that.getRawSku()) : that.getRawSku() != null) {
                return false;
            }
            if (getSourcePrice() != null ? !getSourcePrice().equals(that.getSourcePrice()) : that.getSourcePrice() != null) {
                return false;
            }
            if (getDisplayName() != null ? !getDisplayName().equals(that.getDisplayName()) : that.getDisplayName() != null) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Combines the field hashes in the same order as equals with the factor 31, counting null as
     * 0, so equal objects hash alike; for example upc "a" (hash 97) with the rest null gives 97 ×
     * 31³ = 2889727.
     */
    public int hashCode() {
        int result;
        result = (getUpc() != null ? getUpc().hashCode() : 0);
        result = 31 * result + (getRawSku() != null ? getRawSku().hashCode() : 0);
        result = 31 * result + (getSourcePrice() != null ? getSourcePrice().hashCode() : 0);
        result = 31 * result + (getDisplayName() != null ? getDisplayName().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly, so a field not yet set prints as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoilaNotMatchedProductCore");
        sb.append("{upc=").append(upc);
        sb.append(", rawSku=").append(rawSku);
        sb.append(", sourcePrice=").append(sourcePrice);
        sb.append(", displayName=").append(displayName);
        sb.append("}");
        return sb.toString();
    }

    @Nonnull
    public VoilaNotMatchedProductCore validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (getUpc() == null) {
            nullFields.add("upc");
        }
        if (getRawSku() == null) {
            nullFields.add("rawSku");
        }
        if (getSourcePrice() == null) {
            nullFields.add("sourcePrice");
        }
        if (getDisplayName() == null) {
            nullFields.add("displayName");
        }

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    /**
     * Touches only fields that are null, so values set earlier are kept; each missing field gets
     * what a fresh SCRATCHDefaultProviderString returns for String with the map's "value" entry.
     * Returns this, not a copy.
     */
    public VoilaNotMatchedProductCoreImpl applyDefaults() {

        if (getUpc() == null) {
            Map values = SCRATCHMapBuilder.builder()
                    .and("value", "")
                    .build();
            setUpc(new SCRATCHDefaultProviderString().provide(String.class, values));
        }
        if (getRawSku() == null) {
            Map values = SCRATCHMapBuilder.builder()
                    .and("value", "")
                    .build();
            setRawSku(new SCRATCHDefaultProviderString().provide(String.class, values));
        }
        if (getSourcePrice() == null) {
            Map values = SCRATCHMapBuilder.builder()
                    .and("value", "")
                    .build();
            setSourcePrice(new SCRATCHDefaultProviderString().provide(String.class, values));
        }
        if (getDisplayName() == null) {
            Map values = SCRATCHMapBuilder.builder()
                    .and("value", "")
                    .build();
            setDisplayName(new SCRATCHDefaultProviderString().provide(String.class, values));
        }

        return this;
    }

    @Nonnull
    public VoilaNotMatchedProductCoreImpl newCopy() {
        return new VoilaNotMatchedProductCoreImpl(this);
    }

    /**
     * Overwrites all four fields with the mirror's values, including nulls; mirror must not be
     * null, since its getters are called directly.
     */
    public void copyFrom(@Nonnull VoilaNotMatchedProductCore mirror) {
        upc = mirror.getUpc();
        rawSku = mirror.getRawSku();
        sourcePrice = mirror.getSourcePrice();
        displayName = mirror.getDisplayName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @param mirror Mirrored object
     * @return Builder with copied content from mirror
     */
    @Nonnull
    public static Builder builder(@Nonnull VoilaNotMatchedProductCore mirror) {
        return new Builder(mirror);
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {
        // The one object every setter writes to and build returns; build hands back this same
        // instance rather than a copy, so builder calls made after build change the object already
        // returned.
        private final VoilaNotMatchedProductCoreImpl instance;

        public Builder() {
            instance = new VoilaNotMatchedProductCoreImpl();
        }

        // Starts from a copy of mirror, so only the fields set afterwards differ from it.
        public Builder(@Nonnull VoilaNotMatchedProductCore mirror) {
            instance = new VoilaNotMatchedProductCoreImpl(mirror);
        }

        /**
         * @param upc Setter for java.lang.String upc
         * @return The builder
         */
        public Builder upc(@Nonnull String upc) {
            instance.setUpc(upc);
            return this;
        }
        /**
         * @param rawSku Setter for java.lang.String rawSku
         * @return The builder
         */
        public Builder rawSku(@Nonnull String rawSku) {
            instance.setRawSku(rawSku);
            return this;
        }
        /**
         * @param sourcePrice Setter for java.lang.String sourcePrice
         * @return The builder
         */
        public Builder sourcePrice(@Nonnull String sourcePrice) {
            instance.setSourcePrice(sourcePrice);
            return this;
        }
        /**
         * @param displayName Setter for java.lang.String displayName
         * @return The builder
         */
        public Builder displayName(@Nonnull String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        /**
         * @return The built object
         */
        @Nonnull
        public VoilaNotMatchedProductCoreImpl build() {
            // Fills still-null fields with defaults before returning; no null check runs here.
            return instance.applyDefaults();
        }
    }
}
