/*
 * Mutable implementation of the direct-match product, with a fluent builder, default filling, null
 * validation and copying. Values come in through the setters, the builder or the copy constructor.
 * applyDefaults fills only the fields that are still null, and validateNonnull then reports any
 * that remain null. The Builder wraps one instance and runs applyDefaults on it before returning
 * it. equals, hashCode and toString all read the same four fields, so adding a field means
 * updating each of them, along with copyFrom, validateNonnull and applyDefaults.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class VoilaDirectMatchProductCoreImpl implements VoilaDirectMatchProductCore, SCRATCHMutableCopyable<VoilaDirectMatchProductCore> {

    @Nonnull
    String upc;
    @Nonnull
    String rawSku;
    @Nonnull
    String mappedId;
    @Nonnull
    Integer quantity;

    /**
     * Copy constructor: runs the empty constructor, then copies the four field references through
     * copyFrom, so a null source throws NullPointerException inside copyFrom.
     */
    public VoilaDirectMatchProductCoreImpl(VoilaDirectMatchProductCore voilaDirectMatchProductCore) {
        this();
        copyFrom(voilaDirectMatchProductCore);
    }

    /**
     * Package-private no-arg constructor that leaves every field null; the builder and the mapper
     * fill the fields afterwards through setters and applyDefaults.
     */
    VoilaDirectMatchProductCoreImpl() {
    }

    @Override
    @Nonnull
    public String getUpc() {
        return upc;
    }

    @Override
    @Nonnull
    public String getRawSku() {
        return rawSku;
    }

    @Override
    @Nonnull
    public String getMappedId() {
        return mappedId;
    }

    @Override
    @Nonnull
    public Integer getQuantity() {
        return quantity;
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

    public void setQuantity(@Nonnull Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only objects of exactly this class can be equal, so another
        // implementation of the interface holding the same values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        VoilaDirectMatchProductCore that = (VoilaDirectMatchProductCore) o;

        if (getUpc() != null ? !getUpc().equals(that.getUpc()) : that.getUpc() != null) return false;
        if (getRawSku() != null ? !getRawSku().equals(that.getRawSku()) : that.getRawSku() != null) return false;
        if (getMappedId() != null ? !getMappedId().equals(that.getMappedId()) : that.getMappedId() != null)
            return false;
        return !(getQuantity() != null ? !getQuantity().equals(that.getQuantity()) : that.getQuantity() != null);

    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the usual 31 multiplier and treats null as 0; with
        // upc, rawSku and mappedId null and quantity 1, result goes 0, 0, 0, then 31*0+1 = 1.
        int result = getUpc() != null ? getUpc().hashCode() : 0;
        result = 31 * result + (getRawSku() != null ? getRawSku().hashCode() : 0);
        result = 31 * result + (getMappedId() != null ? getMappedId().hashCode() : 0);
        result = 31 * result + (getQuantity() != null ? getQuantity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VoilaDirectMatchProductCore{" +
                "upc=" + upc +
                ", rawSku=" + rawSku +
                ", mappedId=" + mappedId +
                ", quantity=" + quantity +
                "}";
    }

    @Nonnull
    public VoilaDirectMatchProductCore validateNonnull() {
        // Collects the name of every null field before throwing, so one exception names all of
        // them, for example upc and quantity together; when none is null it returns this so calls
        // can chain.
        List<String> nullNonnullProperties = new ArrayList<>();
        if (getUpc() == null) nullNonnullProperties.add("upc");
        if (getRawSku() == null) nullNonnullProperties.add("rawSku");
        if (getMappedId() == null) nullNonnullProperties.add("mappedId");
        if (getQuantity() == null) nullNonnullProperties.add("quantity");
        if (!nullNonnullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullProperties, ", "));
        }

        return this;
    }

    /**
     * Fills only the fields that are still null and leaves set values alone; each string field
     * asks the string default provider, and quantity asks the integer provider with a value entry
     * of 1; returns this for chaining.
     */
    public VoilaDirectMatchProductCoreImpl applyDefaults() {
        if (getUpc() == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", "").build();
            setUpc(new SCRATCHDefaultProviderString().provide(String.class, map));
        }
        if (getRawSku() == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", "").build();
            setRawSku(new SCRATCHDefaultProviderString().provide(String.class, map));
        }
        if (getMappedId() == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", "").build();
            setMappedId(new SCRATCHDefaultProviderString().provide(String.class, map));
        }
        if (getQuantity() == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", 1).build();
            setQuantity(new SCRATCHDefaultProviderInteger().provide(Integer.class, map));
        }

        return this;
    }

    @Override
    @Nonnull
    public VoilaDirectMatchProductCoreImpl newCopy() {
        return new VoilaDirectMatchProductCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull VoilaDirectMatchProductCore other) {
        upc = other.getUpc();
        rawSku = other.getRawSku();
        mappedId = other.getMappedId();
        quantity = other.getQuantity();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaDirectMatchProductCore other) {
        return new Builder(other);
    }

    /**
     * The builder keeps a single instance for its whole life: build returns that same object each
     * time, so setters called after build also change objects already returned; build fills
     * defaults but does not call validateNonnull.
     */
    @SCRATCHBuilderCheck({
    })
    public static class Builder {
        private final VoilaDirectMatchProductCoreImpl instance;


        public Builder() {
            instance = new VoilaDirectMatchProductCoreImpl();
        }

        // Starts from a copy of other, so later builder calls leave other unchanged.
        public Builder(@Nonnull VoilaDirectMatchProductCore other) {
            instance = new VoilaDirectMatchProductCoreImpl(other);
        }
        public Builder upc(@Nonnull String upc) {
            instance.setUpc(upc);

            return this;
        }

        public Builder rawSku(@Nonnull String rawSku) {
            instance.setRawSku(rawSku);

            return this;
        }

        public Builder mappedId(@Nonnull String mappedId) {
            instance.setMappedId(mappedId);

            return this;
        }

        public Builder quantity(@Nonnull Integer quantity) {
            instance.setQuantity(quantity);

            return this;
        }

        @Nonnull
        public VoilaDirectMatchProductCoreImpl build() {
            return instance.applyDefaults();
        }

    }
}
