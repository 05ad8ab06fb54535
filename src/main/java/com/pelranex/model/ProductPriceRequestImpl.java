/*
 * Mutable value object for a price query holding a list of product ids, a scope id and an
 * effective date string. The copy constructor, newCopy and Builder(object) all go through
 * copyFrom, which puts the ids into a new list so the copy and the source can change their lists
 * independently. The setter and the Builder's productIds method store the caller's list as is,
 * while addProductIdsElement always replaces it with a new list.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * {@link ProductPriceRequest} implementation
 */
@SuppressWarnings("unused")
public class ProductPriceRequestImpl implements ProductPriceRequest, SCRATCHMutableCopyable<ProductPriceRequest> {

    /**
     * May be null, which equals, hashCode and copyFrom all treat as a state distinct from an empty
     * list.
     */
    List<String> productIds;
    String scopeId;
    String effectiveDate;

    public ProductPriceRequestImpl(ProductPriceRequest object) {
        this();
        copyFrom(object);
    }

    public ProductPriceRequestImpl() {
    }

    @Override
    public List<String> productIds() {
        return productIds;
    }
    
    @Override
    public String scopeId() {
        return scopeId;
    }
    
    @Override
    public String effectiveDate() {
        return effectiveDate;
    }
    
    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
    
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }
    
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match only, so another ProductPriceRequest implementation with equal values
        // compares unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        ProductPriceRequest impl = (ProductPriceRequest) o;
        
        // List.equals compares element by element in order, so the same ids in another order are
        // not equal.
        if (productIds() != null ? !productIds().equals(impl.productIds()) : impl.productIds() != null) {
            return false;
        }
        if (scopeId() != null ? !scopeId().equals(impl.scopeId()) : impl.scopeId() != null) {
            return false;
        }
        if (effectiveDate() != null ? !effectiveDate().equals(impl.effectiveDate()) : impl.effectiveDate() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a request with all three fields null hashes to 0.
        int result = (productIds() != null ? productIds().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (effectiveDate() != null ? effectiveDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductPriceRequest{" + 
            "productIds=" + productIds +
            ", scopeId=" + scopeId +
            ", effectiveDate=" + effectiveDate +
            "}";
    }

    @Nonnull
    public ProductPriceRequest validateNonnull() {
        ArrayList<String> nonnullNullProperties = new ArrayList<>();
        if (!nonnullNullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullProperties, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ProductPriceRequestImpl newCopy() {
        return new ProductPriceRequestImpl(this);
    }

    /**
     * Makes a new ArrayList with the same elements in the same order; the Strings themselves are
     * shared, null input gives null and null elements are kept.
     */
    private List<String> deepCopyjava_util_List_java_lang_String_(List<String> list) {
        if (list == null) {
            return null;
        }
        List<String> returnedList = new ArrayList<>();
        for (String entry : list) {
            returnedList.add(entry);
        }
        return returnedList;
    }

    @Override
    public void copyFrom(@Nonnull ProductPriceRequest object) {
        // Copying the list means later changes to the source's list do not show up in this object.
        productIds = deepCopyjava_util_List_java_lang_String_(object.productIds());
        scopeId = object.scopeId();
        effectiveDate = object.effectiveDate();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceRequest copy) {
        return new Builder(copy);
    }

    public ProductPriceRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * Each Builder owns one instance, and build returns that same object without copying.
         */
        private final ProductPriceRequestImpl instance;

        public Builder() {
            instance = new ProductPriceRequestImpl();
        }

        public Builder(@Nonnull ProductPriceRequest object) {
            this.instance = new ProductPriceRequestImpl(object);
        }
        
        public Builder productIds(List<String> productIds) {
            instance.setProductIds(productIds);
            return this;
        }
        
        /**
         * Copies any current ids into a new list before appending, so a list passed earlier to
         * productIds is never modified, even when it cannot be changed. Example: after productIds
         * with a list [a], calling addProductIdsElement("b") leaves the instance holding a new
         * list [a, b] while the original still holds [a].
         */
        public Builder addProductIdsElement(@Nonnull String value) {
            List<String> collection = new ArrayList<>();
            if (instance.productIds() != null) {
                collection.addAll(instance.productIds());
            }
            collection.add(value);
            instance.setProductIds(collection);
            return this;
        }
        
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }
        
        public Builder effectiveDate(String effectiveDate) {
            instance.setEffectiveDate(effectiveDate);
            return this;
        }
        

        @Nonnull
        public ProductPriceRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
