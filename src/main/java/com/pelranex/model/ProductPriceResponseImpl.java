/*
 * Mutable value object pairing a product id with its list of price entries. copyFrom, used by the
 * copy constructor, newCopy and Builder(object), rebuilds the list and wraps each entry in a new
 * ProductPriceEntryImpl, so a copy shares no entry objects with its source. The plain setter and
 * the Builder's productPriceEntries method keep the caller's list, while
 * addProductPriceEntriesElement replaces it with a new list each time. equals and hashCode use
 * both fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * {@link ProductPriceResponse} implementation
 */
@SuppressWarnings("unused")
public class ProductPriceResponseImpl implements ProductPriceResponse, SCRATCHMutableCopyable<ProductPriceResponse> {

    String productId;
    List<ProductPriceEntry> productPriceEntries;

    public ProductPriceResponseImpl(ProductPriceResponse object) {
        this();
        copyFrom(object);
    }

    public ProductPriceResponseImpl() {
    }

    @Override
    public String productId() {
        return productId;
    }
    
    @Override
    public List<ProductPriceEntry> productPriceEntries() {
        return productPriceEntries;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public void setProductPriceEntries(List<ProductPriceEntry> productPriceEntries) {
        this.productPriceEntries = productPriceEntries;
    }
    

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match only; another ProductPriceResponse implementation with equal values is
        // never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        ProductPriceResponse impl = (ProductPriceResponse) o;
        
        if (productId() != null ? !productId().equals(impl.productId()) : impl.productId() != null) {
            return false;
        }
        // Entry lists are compared element by element in order, so the same entries in another
        // order make the responses unequal.
        if (productPriceEntries() != null ? !productPriceEntries().equals(impl.productPriceEntries()) : impl.productPriceEntries() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = (productId() != null ? productId().hashCode() : 0);
        result = 31 * result + (productPriceEntries() != null ? productPriceEntries().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductPriceResponse{" + 
            "productId=" + productId +
            ", productPriceEntries=" + productPriceEntries +
            "}";
    }

    @Nonnull
    public ProductPriceResponse validateNonnull() {
        ArrayList<String> nonnullNullProperties = new ArrayList<>();
        if (!nonnullNullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullProperties, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ProductPriceResponseImpl newCopy() {
        return new ProductPriceResponseImpl(this);
    }

    /**
     * Returns a new ArrayList where each non-null entry becomes a new ProductPriceEntryImpl copied
     * from it and null entries stay null; null input gives null. Example: a list [e1, null]
     * becomes [copy of e1, null], and changing e1 through its setters afterwards does not affect
     * the copy.
     */
    private List<ProductPriceEntry> deepCopyjava_util_List_com_pelranex_model_ProductPriceEntry_(List<ProductPriceEntry> list) {
        if (list == null) {
            return null;
        }
        List<ProductPriceEntry> returnedList = new ArrayList<>();
        for (ProductPriceEntry entry : list) {
            returnedList.add(entry == null ? null : new ProductPriceEntryImpl(entry));
        }
        return returnedList;
    }

    @Override
    public void copyFrom(@Nonnull ProductPriceResponse object) {
        productId = object.productId();
        // Because entries are re-created as ProductPriceEntryImpl, a copy always holds that class
        // even when the source held another implementation.
        productPriceEntries = deepCopyjava_util_List_com_pelranex_model_ProductPriceEntry_(object.productPriceEntries());
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceResponse copy) {
        return new Builder(copy);
    }

    public ProductPriceResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        private final ProductPriceResponseImpl instance;

        public Builder() {
            instance = new ProductPriceResponseImpl();
        }

        public Builder(@Nonnull ProductPriceResponse object) {
            this.instance = new ProductPriceResponseImpl(object);
        }
        
        public Builder productId(String productId) {
            instance.setProductId(productId);
            return this;
        }
        
        public Builder productPriceEntries(List<ProductPriceEntry> productPriceEntries) {
            instance.setProductPriceEntries(productPriceEntries);
            return this;
        }
        
        /**
         * Copies current entries into a new list before appending, so a list given earlier to
         * productPriceEntries is never modified; for example, entries [p] plus q gives a new list
         * [p, q] while the old list still holds only [p].
         */
        public Builder addProductPriceEntriesElement(@Nonnull ProductPriceEntry value) {
            List<ProductPriceEntry> collection = new ArrayList<>();
            if (instance.productPriceEntries() != null) {
                collection.addAll(instance.productPriceEntries());
            }
            collection.add(value);
            instance.setProductPriceEntries(collection);
            return this;
        }
        

        @Nonnull
        public ProductPriceResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
