/*
 * Holds the parameters of a request for products looked up by a list of IDs: a culture name, four
 * Boolean inclusion flags and the ID list, each with a getter and a setter. Instances come from
 * the nested Builder, whose build step fills three of the flags with defaults, or from copying
 * another request, which clones the ID list so the copy and its source do not share it. The fields
 * are marked @Nonnull but start out null, so a caller that needs every value present runs
 * applyDefaults and then validateNonnull, which reports every field still null in one exception.
 * equals, hashCode and toString all cover the same six fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Mutable implementation of {@link GetProductsByIdsRequest}.
 */
public class GetProductsByIdsRequestImpl implements GetProductsByIdsRequest, SCRATCHMutableCopyable<GetProductsByIdsRequest> {
    @Nonnull
    String cultureName;
    
    @Nonnull
    Boolean includeVariants;
    
    @Nonnull
    Boolean includePriceLists;
    
    @Nonnull
    Boolean includeRelationships;
    
    @Nonnull
    Boolean includeImageUrl;
    
    /**
     * setProductIds stores the caller's list as given, so the caller and this object share it;
     * copyFrom and addProductIdsElement are the paths that put a fresh list here.
     */
    @Nonnull
    List<String> productIds;
    
    /**
     * Runs the empty constructor, then copyFrom, so every field, nulls included, mirrors source
     * and productIds gets its own list.
     */
    public GetProductsByIdsRequestImpl(GetProductsByIdsRequest source) {
        this();
        copyFrom(source);
    }
    
    /**
     * Package-private and leaves every field null; outside the package, instances come from the
     * Builder or the copy constructor.
     */
    GetProductsByIdsRequestImpl() {
    }
    
    @Nonnull
    public String cultureName() {
        return cultureName;
    }
    
    @Nonnull
    public Boolean includeVariants() {
        return includeVariants;
    }
    
    @Nonnull
    public Boolean includePriceLists() {
        return includePriceLists;
    }
    
    @Nonnull
    public Boolean includeRelationships() {
        return includeRelationships;
    }
    
    @Nonnull
    public Boolean includeImageUrl() {
        return includeImageUrl;
    }
    
    @Nonnull
    public List<String> productIds() {
        return productIds;
    }
    
    public void setCultureName(@Nonnull String cultureName) {
        this.cultureName = cultureName;
    }
    
    public void setIncludeVariants(@Nonnull Boolean includeVariants) {
        this.includeVariants = includeVariants;
    }
    
    public void setIncludePriceLists(@Nonnull Boolean includePriceLists) {
        this.includePriceLists = includePriceLists;
    }
    
    public void setIncludeRelationships(@Nonnull Boolean includeRelationships) {
        this.includeRelationships = includeRelationships;
    }
    
    public void setIncludeImageUrl(@Nonnull Boolean includeImageUrl) {
        this.includeImageUrl = includeImageUrl;
    }
    
    public void setProductIds(@Nonnull List<String> productIds) {
        this.productIds = productIds;
    }
    
    /**
     * Requires the exact same runtime class, so a different GetProductsByIdsRequest implementation
     * with identical values is unequal; each field is then compared null-safely, with two nulls
     * counting as a match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        GetProductsByIdsRequest that = (GetProductsByIdsRequest) o;
        
        if (this.cultureName() != null ? !this.cultureName().equals(that.cultureName()) : that.cultureName() != null) {
            return false;
        }
        if (this.includeVariants() != null ? !this.includeVariants().equals(that.includeVariants()) : that.includeVariants() != null) {
            return false;
        }
        if (this.includePriceLists() != null ? !this.includePriceLists().equals(that.includePriceLists()) : that.includePriceLists() != null) {
            return false;
        }
        if (this.includeRelationships() != null ? !this.includeRelationships().equals(that.includeRelationships()) : that.includeRelationships() != null) {
            return false;
        }
        if (this.includeImageUrl() != null ? !this.includeImageUrl().equals(that.includeImageUrl()) : that.includeImageUrl() != null) {
            return false;
        }
        if (this.productIds() != null ? !this.productIds().equals(that.productIds()) : that.productIds() != null) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Folds the six fields in declaration order as result = 31 * result + h, using 0 for a null
     * field; an instance with all fields null hashes to 0, and one with only cultureName set
     * hashes to cultureName.hashCode() * 31^5, with int overflow wrapping.
     */
    public int hashCode() {
        int result = (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (includeVariants() != null ? includeVariants().hashCode() : 0);
        result = 31 * result + (includePriceLists() != null ? includePriceLists().hashCode() : 0);
        result = 31 * result + (includeRelationships() != null ? includeRelationships().hashCode() : 0);
        result = 31 * result + (includeImageUrl() != null ? includeImageUrl().hashCode() : 0);
        result = 31 * result + (productIds() != null ? productIds().hashCode() : 0);
        return result;
    }
    
    /**
     * Reads the fields directly, so null values print as null; the label uses the interface name
     * rather than the class name.
     */
    public String toString() {
        return "GetProductsByIdsRequest" + "{" + "cultureName=" + cultureName + ", " + "includeVariants=" + includeVariants + ", " + "includePriceLists=" + includePriceLists + ", " + "includeRelationships=" + includeRelationships + ", " + "includeImageUrl=" + includeImageUrl + ", " + "productIds=" + productIds + "}";
    }
    
    /**
     * Collects the name of every null field before throwing, so one failure lists them all, for
     * example "Null nonnull fields: cultureName, productIds" when both are missing; once no field
     * is null it returns this, typed as the interface.
     */
    @Nonnull
    public GetProductsByIdsRequest validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();
        if (cultureName() == null) {
            nullNonnullFields.add("cultureName");
        }
        if (includeVariants() == null) {
            nullNonnullFields.add("includeVariants");
        }
        if (includePriceLists() == null) {
            nullNonnullFields.add("includePriceLists");
        }
        if (includeRelationships() == null) {
            nullNonnullFields.add("includeRelationships");
        }
        if (includeImageUrl() == null) {
            nullNonnullFields.add("includeImageUrl");
        }
        if (productIds() == null) {
            nullNonnullFields.add("productIds");
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }
    
    /**
     * Fills only includeVariants, includeRelationships and includeImageUrl, and only where they
     * are null, leaving values already set alone; cultureName, includePriceLists and productIds
     * get no default, so they must be set before validateNonnull can pass.
     */
    public GetProductsByIdsRequestImpl applyDefaults() {
        if (includeVariants() == null) {
            // Each default comes from SCRATCHDefaultProviderBoolean given an options map whose
            // "value" entry is false; a new map and provider are built for each field.
            Map<String, Object> defaultOptions = SCRATCHMapBuilder.builder().
                and("value", false).
                build();
            setIncludeVariants(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultOptions));
        }
        if (includeRelationships() == null) {
            Map<String, Object> defaultOptions = SCRATCHMapBuilder.builder().
                and("value", false).
                build();
            setIncludeRelationships(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultOptions));
        }
        if (includeImageUrl() == null) {
            Map<String, Object> defaultOptions = SCRATCHMapBuilder.builder().
                and("value", false).
                build();
            setIncludeImageUrl(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultOptions));
        }
        return this;
    }
    
    @Nonnull
    public GetProductsByIdsRequestImpl newCopy() {
        // Goes through the copy constructor, so the new object shares the String and Boolean
        // values but holds its own productIds list.
        return new GetProductsByIdsRequestImpl(this);
    }
    
    /**
     * Returns null for null input; otherwise returns a new ArrayList with the same elements in the
     * same order, and the String elements themselves are shared because String is immutable.
     */
    private List<String> deepCopyjava_util_List_java_lang_String_(List<String> input) {
        if (input == null) {
            return null;
        }
        List<String> output = new ArrayList<String>();
        for (String value : input) {
            output.add(value);
        }
        return output;
    }
    
    /**
     * Overwrites all six fields, nulls included, so no earlier state survives; only productIds is
     * duplicated, because the other values are immutable String and Boolean objects.
     */
    public void copyFrom(@Nonnull final GetProductsByIdsRequest source) {
        this.cultureName = source.cultureName();
        this.includeVariants = source.includeVariants();
        this.includePriceLists = source.includePriceLists();
        this.includeRelationships = source.includeRelationships();
        this.includeImageUrl = source.includeImageUrl();
        this.productIds = deepCopyjava_util_List_java_lang_String_(source.productIds());
    }
    
    /**
     * Create a builder for {@link GetProductsByIdsRequestImpl}.
     * Use chained method calls to set members and finally call {@link Builder#build()} to obtain the instance with defaults applied.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Create a builder for {@link GetProductsByIdsRequestImpl} initialized with a copy of an instance of {@link GetProductsByIdsRequest}.
     * Use chained method calls to set members and finally call {@link Builder#build()} to obtain the instance with defaults applied.
     */
    @Nonnull
    public static Builder builder(@Nonnull GetProductsByIdsRequest instance) {
        return new Builder(instance);
    }
    
    /**
     * Builder for {@link GetProductsByIdsRequestImpl}.
     * Use {@link GetProductsByIdsRequestImpl#builder()} to create it.
     */
    @SCRATCHBuilderCheck({"cultureName", "includePriceLists", "productIds"})
    public static class Builder {
        // The one object that every setter call mutates and that build returns; calling build more
        // than once hands back this same object, and later builder calls keep changing it.
        private final GetProductsByIdsRequestImpl instance;
        
        public Builder() {
            instance = new GetProductsByIdsRequestImpl();
        }
        
        // Starts from a copy of toCopy, so chained changes never reach the source object or its ID
        // list.
        public Builder(@Nonnull GetProductsByIdsRequest toCopy) {
            instance = new GetProductsByIdsRequestImpl(toCopy);
        }
        
        public Builder cultureName(@Nonnull String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }
        
        public Builder includeVariants(@Nonnull Boolean includeVariants) {
            instance.setIncludeVariants(includeVariants);
            return this;
        }
        
        public Builder includePriceLists(@Nonnull Boolean includePriceLists) {
            instance.setIncludePriceLists(includePriceLists);
            return this;
        }
        
        public Builder includeRelationships(@Nonnull Boolean includeRelationships) {
            instance.setIncludeRelationships(includeRelationships);
            return this;
        }
        
        public Builder includeImageUrl(@Nonnull Boolean includeImageUrl) {
            instance.setIncludeImageUrl(includeImageUrl);
            return this;
        }
        
        // Stores the given list itself, not a copy.
        public Builder productIds(@Nonnull List<String> productIds) {
            instance.setProductIds(productIds);
            return this;
        }
        
        // Builds a new list on each call from the current IDs plus element, so a list passed
        // earlier to productIds is never mutated and may be unmodifiable; starting from null,
        // calls with "a" and then "b" give [a, b], and each call copies the whole list.
        public Builder addProductIdsElement(@Nonnull String element) {
            List<String> productIds = new ArrayList<String>();
            if (instance.productIds() != null) {
                productIds.addAll(instance.productIds());
            }
            productIds.add(element);
            instance.setProductIds(productIds);
            return this;
        }
        
        @Nonnull
        public GetProductsByIdsRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
