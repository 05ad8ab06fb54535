/*
 * Mutable implementation of the product-to-match view, with a fluent builder and null handling in
 * two steps. applyDefaults fills any null field from a default provider, and validateNonnull then
 * throws if a field is still null, naming every missing one; the JSON mapper calls them in that
 * order. equals and hashCode use all five fields, so a copy made through copyFrom or newCopy is
 * equal to its source until one of them changes. The builder writes straight into one instance and
 * build returns that same instance after applying defaults.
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

public class OriginalProductToMatchCoreImpl implements OriginalProductToMatchCore, SCRATCHMutableCopyable<OriginalProductToMatchCore>
{
    /**
     * The nonnull annotations document the contract only; the plain setters and copyFrom accept
     * null, so nulls can exist until applyDefaults or validateNonnull runs.
     */
    @Nonnull
    String upc;
    @Nonnull
    String rawSku;
    @Nonnull
    String igaPrice;
    @Nonnull
    String displayName;
    @Nonnull
    Integer quantity;

    /**
     * Package-private so outside code starts from the builder or the copy constructor; leaves
     * every field null.
     */
    OriginalProductToMatchCoreImpl()
    {
    }

    /**
     * Copies field references from any implementation of the view; the source is not validated, so
     * its nulls carry over.
     */
    public OriginalProductToMatchCoreImpl(OriginalProductToMatchCore copyable)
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
    @Nonnull
    public String getRawSku()
    {
        return this.rawSku;
    }

    @Override
    @Nonnull
    public String getIgaPrice()
    {
        return this.igaPrice;
    }

    @Override
    @Nonnull
    public String getDisplayName()
    {
        return this.displayName;
    }

    @Override
    @Nonnull
    public Integer getQuantity()
    {
        return this.quantity;
    }

    public void setUpc(@Nonnull String upc)
    {
        this.upc = upc;
    }

    public void setRawSku(@Nonnull String rawSku)
    {
        this.rawSku = rawSku;
    }

    public void setIgaPrice(@Nonnull String igaPrice)
    {
        this.igaPrice = igaPrice;
    }

    public void setDisplayName(@Nonnull String displayName)
    {
        this.displayName = displayName;
    }

    public void setQuantity(@Nonnull Integer quantity)
    {
        this.quantity = quantity;
    }

    /**
     * The exact class match means a subclass instance is never equal to this one, even with the
     * same values. Each field is compared null-safely, and the chain stops at the first
     * difference.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            OriginalProductToMatchCore that = (OriginalProductToMatchCore) obj;
            if (this.getUpc() != null ? !this.getUpc().equals(that.getUpc()) : that.getUpc() != null) {
                return false;
            } else if (this.getRawSku() != null ? !this.getRawSku().equals(that.getRawSku()) : that.getRawSku() != null) {
                return false;
            } else if (this.getIgaPrice() != null ? !this.getIgaPrice().equals(that.getIgaPrice()) : that.getIgaPrice() != null) {
                return false;
            } else if (this.getDisplayName() != null ? !this.getDisplayName().equals(that.getDisplayName()) : that.getDisplayName() != null) {
                return false;
            } else {
                return this.getQuantity() != null ? this.getQuantity().equals(that.getQuantity()) : that.getQuantity() == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the five fields with the usual 31 multiplier in the same order as equals, counting
     * a null field as 0; for example, with every field null the result stays 0 through each step.
     */
    @Override
    public int hashCode()
    {
        int result = this.getUpc() != null ? this.getUpc().hashCode() : 0;
        result = 31 * result + (this.getRawSku() != null ? this.getRawSku().hashCode() : 0);
        result = 31 * result + (this.getIgaPrice() != null ? this.getIgaPrice().hashCode() : 0);
        result = 31 * result + (this.getDisplayName() != null ? this.getDisplayName().hashCode() : 0);
        result = 31 * result + (this.getQuantity() != null ? this.getQuantity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "OriginalProductToMatchCore{upc=" + this.upc + ", rawSku=" + this.rawSku + ", igaPrice=" + this.igaPrice + ", displayName=" + this.displayName + ", quantity=" + this.quantity + '}';
    }

    /**
     * Collects the name of every null field before failing, so one exception reports all of them,
     * for example "Null nonnull fields: upc, quantity" when those two are null. Returns this when
     * nothing is missing.
     */
    @Nonnull
    public OriginalProductToMatchCore validateNonnull()
    {
        List<String> missingFields = new ArrayList<>();
        if (this.getUpc() == null) {
            missingFields.add("upc");
        }

        if (this.getRawSku() == null) {
            missingFields.add("rawSku");
        }

        if (this.getIgaPrice() == null) {
            missingFields.add("igaPrice");
        }

        if (this.getDisplayName() == null) {
            missingFields.add("displayName");
        }

        if (this.getQuantity() == null) {
            missingFields.add("quantity");
        }

        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        } else {
            return this;
        }
    }

    /**
     * Only null fields are replaced; values already set, including ones given to the builder, are
     * kept. Each string field gets its own value from a new string provider configured with the
     * map's value, and quantity from the integer provider configured with 1. Returns this so calls
     * can be chained.
     */
    public OriginalProductToMatchCoreImpl applyDefaults()
    {
        if (this.getUpc() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            this.setUpc(new SCRATCHDefaultProviderString().provide(String.class, defaultConfig));
        }

        if (this.getRawSku() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            this.setRawSku(new SCRATCHDefaultProviderString().provide(String.class, defaultConfig));
        }

        if (this.getIgaPrice() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            this.setIgaPrice(new SCRATCHDefaultProviderString().provide(String.class, defaultConfig));
        }

        if (this.getDisplayName() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", "").build();
            this.setDisplayName(new SCRATCHDefaultProviderString().provide(String.class, defaultConfig));
        }

        if (this.getQuantity() == null) {
            Map<String, Object> defaultConfig = SCRATCHMapBuilder.<String, Object>builder().and("value", 1).build();
            this.setQuantity(new SCRATCHDefaultProviderInteger().provide(Integer.class, defaultConfig));
        }

        return this;
    }

    @Override
    @Nonnull
    public OriginalProductToMatchCoreImpl newCopy()
    {
        return new OriginalProductToMatchCoreImpl(this);
    }

    /**
     * Copies references field by field without checks, overwriting every current value, including
     * with null.
     */
    @Override
    public void copyFrom(@Nonnull OriginalProductToMatchCore copyable)
    {
        this.upc = copyable.getUpc();
        this.rawSku = copyable.getRawSku();
        this.igaPrice = copyable.getIgaPrice();
        this.displayName = copyable.getDisplayName();
        this.quantity = copyable.getQuantity();
    }

    @Nonnull
    public static OriginalProductToMatchCoreImpl.Builder builder()
    {
        return new OriginalProductToMatchCoreImpl.Builder();
    }

    @Nonnull
    public static OriginalProductToMatchCoreImpl.Builder builder(@Nonnull OriginalProductToMatchCore copyable)
    {
        return new OriginalProductToMatchCoreImpl.Builder(copyable);
    }

    /**
     * Each builder owns one instance and every setter writes to it directly, so values take effect
     * as soon as they are set.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder
    {
        private final OriginalProductToMatchCoreImpl instance;

        public Builder()
        {
            this.instance = new OriginalProductToMatchCoreImpl();
        }

        public Builder(@Nonnull OriginalProductToMatchCore copyable)
        {
            this.instance = new OriginalProductToMatchCoreImpl(copyable);
        }

        public OriginalProductToMatchCoreImpl.Builder upc(@Nonnull String upc)
        {
            this.instance.setUpc(upc);
            return this;
        }

        public OriginalProductToMatchCoreImpl.Builder rawSku(@Nonnull String rawSku)
        {
            this.instance.setRawSku(rawSku);
            return this;
        }

        public OriginalProductToMatchCoreImpl.Builder igaPrice(@Nonnull String igaPrice)
        {
            this.instance.setIgaPrice(igaPrice);
            return this;
        }

        public OriginalProductToMatchCoreImpl.Builder displayName(@Nonnull String displayName)
        {
            this.instance.setDisplayName(displayName);
            return this;
        }

        public OriginalProductToMatchCoreImpl.Builder quantity(@Nonnull Integer quantity)
        {
            this.instance.setQuantity(quantity);
            return this;
        }

        // Returns the builder's own instance rather than a copy, so calling build twice yields the
        // same object and setters called afterwards change an object already handed out.
        @Nonnull
        public OriginalProductToMatchCoreImpl build()
        {
            return this.instance.applyDefaults();
        }
    }
}
