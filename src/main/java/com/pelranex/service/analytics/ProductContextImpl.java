/*
 * Holds a mutable ProductContext whose fields start null and are filled through setters, the
 * Builder, copyFrom or ProductContextMapper. applyDefaults fills the unset boolean, style and
 * category fields. validateNonnull then throws if any field marked Nonnull is still null, naming
 * every such field at once. Copying always makes a new category list, and equality and hashing
 * cover all eight fields.
 */
package com.pelranex.service.analytics;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.pelranex.service.ValidityPeriod;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductContextImpl implements ProductContext, SCRATCHMutableCopyable<ProductContext> {
    @Nonnull
    SectionType sectionType;
    @Nullable
    String searchTerm;
    @Nullable
    String listId;
    @Nonnull
    Boolean isReplacingKeyword;
    @Nonnull
    Boolean hideAddToCart;
    @Nonnull
    AddToListStyle addToListStyle;
    @Nonnull
    List<String> productCategories;

    @Nullable
    ValidityPeriod validityPeriod;

    /**
     * Copies every field from context, including a fresh category list, but applies no defaults
     * and does no validation; a null context throws a NullPointerException inside copyFrom.
     */
    public ProductContextImpl(ProductContext context) {
        this();
        copyFrom(context);
    }

    /**
     * Package-private and leaves every field null; Builder and ProductContextMapper start from
     * here and fill fields afterwards.
     */
    ProductContextImpl() {
    }

    /**
     * Fills only the fields that are still null, so values set earlier are kept. sectionType gets
     * no default and must be set explicitly. Returns this so Builder.build can return it directly.
     */
    public ProductContextImpl applyDefaults() {
        if (isReplacingKeyword() == null) {
            setIsReplacingKeyword(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
        if (hideAddToCart() == null) {
            setHideAddToCart(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
        if (addToListStyle() == null) {
            setAddToListStyle(new SCRATCHDefaultProviderEnum().provide(AddToListStyle.class, SCRATCHMapBuilder.builder().and("value", "DEFAULT").build()));
        }
        if (productCategories() == null) {
            setProductCategories(new SCRATCHDefaultProviderEmptyList().provide(List.class, SCRATCHMapBuilder.builder().build()));
        }
        return this;
    }

    @Nonnull
    @Override
    public SectionType sectionType() {
        return sectionType;
    }

    @Nullable
    @Override
    public String searchTerm() {
        return searchTerm;
    }

    @Nullable
    @Override
    public String listId() {
        return listId;
    }

    @Nonnull
    @Override
    public Boolean isReplacingKeyword() {
        return isReplacingKeyword;
    }

    @Nonnull
    @Override
    public Boolean hideAddToCart() {
        return hideAddToCart;
    }

    @Nonnull
    @Override
    public AddToListStyle addToListStyle() {
        return addToListStyle;
    }

    @Nonnull
    @Override
    public List<String> productCategories() {
        return productCategories;
    }

    @Nullable
    @Override
    public ValidityPeriod validityPeriod() {
        return validityPeriod;
    }

    public void setSectionType(@Nonnull SectionType sectionType) {
        this.sectionType = sectionType;
    }

    public void setSearchTerm(@Nullable String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setListId(@Nullable String listId) {
        this.listId = listId;
    }

    public void setIsReplacingKeyword(@Nonnull Boolean isReplacingKeyword) {
        this.isReplacingKeyword = isReplacingKeyword;
    }

    public void setHideAddToCart(@Nonnull Boolean hideAddToCart) {
        this.hideAddToCart = hideAddToCart;
    }

    public void setAddToListStyle(@Nonnull AddToListStyle addToListStyle) {
        this.addToListStyle = addToListStyle;
    }

    public void setProductCategories(@Nonnull List<String> productCategories) {
        this.productCategories = productCategories;
    }

    public void setValidityPeriod(@Nullable ValidityPeriod validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass means a subclass instance is never equal to a ProductContextImpl, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductContext other = (ProductContext) o;
        if (sectionType() != null ? !sectionType().equals(other.sectionType()) : other.sectionType() != null) {
            return false;
        }
        if (searchTerm() != null ? !searchTerm().equals(other.searchTerm()) : other.searchTerm() != null) {
            return false;
        }
        if (listId() != null ? !listId().equals(other.listId()) : other.listId() != null) {
            return false;
        }
        if (isReplacingKeyword() != null ? !isReplacingKeyword().equals(other.isReplacingKeyword()) : other.isReplacingKeyword() != null) {
            return false;
        }
        if (hideAddToCart() != null ? !hideAddToCart().equals(other.hideAddToCart()) : other.hideAddToCart() != null) {
            return false;
        }
        if (addToListStyle() != null ? !addToListStyle().equals(other.addToListStyle()) : other.addToListStyle() != null) {
            return false;
        }
        // List.equals compares in order, so ["a","b"] and ["b","a"] make two contexts unequal.
        if (productCategories() != null ? !productCategories().equals(other.productCategories()) : other.productCategories() != null) {
            return false;
        }
        if (validityPeriod() != null ? !validityPeriod().equals(other.validityPeriod()) : other.validityPeriod() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null counting as 0. For example, if only
        // sectionType is set, with hash h, the seven later steps each multiply by 31 and add 0,
        // giving h·31^7.
        int result = sectionType() != null ? sectionType().hashCode() : 0;
        result = 31 * result + (searchTerm() != null ? searchTerm().hashCode() : 0);
        result = 31 * result + (listId() != null ? listId().hashCode() : 0);
        result = 31 * result + (isReplacingKeyword() != null ? isReplacingKeyword().hashCode() : 0);
        result = 31 * result + (hideAddToCart() != null ? hideAddToCart().hashCode() : 0);
        result = 31 * result + (addToListStyle() != null ? addToListStyle().hashCode() : 0);
        result = 31 * result + (productCategories() != null ? productCategories().hashCode() : 0);
        result = 31 * result + (validityPeriod() != null ? validityPeriod().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, unlike equals and hashCode.
        return "ProductContext{sectionType=" + sectionType
                + ", searchTerm=" + searchTerm
                + ", listId=" + listId
                + ", isReplacingKeyword=" + isReplacingKeyword
                + ", hideAddToCart=" + hideAddToCart
                + ", addToListStyle=" + addToListStyle
                + ", productCategories=" + productCategories
                + ", validityPeriod=" + validityPeriod
                + "}";
    }

    /**
     * Checks only the five Nonnull fields; searchTerm, listId and validityPeriod may stay null.
     * Collecting names before throwing makes a context missing two fields fail with "Null nonnull
     * fields: sectionType, addToListStyle" rather than only the first one.
     */
    @Nonnull
    public ProductContext validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (sectionType() == null) {
            nullFields.add("sectionType");
        }
        if (isReplacingKeyword() == null) {
            nullFields.add("isReplacingKeyword");
        }
        if (hideAddToCart() == null) {
            nullFields.add("hideAddToCart");
        }
        if (addToListStyle() == null) {
            nullFields.add("addToListStyle");
        }
        if (productCategories() == null) {
            nullFields.add("productCategories");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Goes through the copy constructor, so the copy's category list is a separate ArrayList.
     */
    @Nonnull
    @Override
    public ProductContextImpl newCopy() {
        return new ProductContextImpl(this);
    }

    /**
     * Builds a new ArrayList with the same elements in the same order, and null stays null.
     * Sharing the elements is enough because String is immutable.
     */
    private List<String> deepCopyjava_util_List_java_lang_String_(List<String> source) {
        if (source == null) {
            return null;
        }
        List<String> copy = new ArrayList<>();
        for (String element : source) {
            copy.add(element);
        }
        return copy;
    }

    /**
     * Every field except the category list is an enum, String or Boolean, all immutable, so
     * assigning the reference is enough. The list is copied so later changes to from's list do not
     * show here.
     */
    @Override
    public void copyFrom(@Nonnull ProductContext from) {
        sectionType = from.sectionType();
        searchTerm = from.searchTerm();
        listId = from.listId();
        isReplacingKeyword = from.isReplacingKeyword();
        hideAddToCart = from.hideAddToCart();
        addToListStyle = from.addToListStyle();
        productCategories = deepCopyjava_util_List_java_lang_String_(from.productCategories());
        validityPeriod = from.validityPeriod();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductContext from) {
        return new Builder(from);
    }

    @SCRATCHBuilderCheck("sectionType")
    public static class Builder {
        private final ProductContextImpl instance;

        public Builder() {
            instance = new ProductContextImpl();
        }

        /**
         * Starts from a field-by-field copy of from, so changes through this builder never touch
         * from.
         */
        public Builder(@Nonnull ProductContext from) {
            instance = new ProductContextImpl(from);
        }

        public Builder sectionType(@Nonnull SectionType sectionType) {
            instance.setSectionType(sectionType);
            return this;
        }

        public Builder searchTerm(@Nullable String searchTerm) {
            instance.setSearchTerm(searchTerm);
            return this;
        }

        public Builder listId(@Nullable String listId) {
            instance.setListId(listId);
            return this;
        }

        public Builder isReplacingKeyword(@Nonnull Boolean isReplacingKeyword) {
            instance.setIsReplacingKeyword(isReplacingKeyword);
            return this;
        }

        public Builder hideAddToCart(@Nonnull Boolean hideAddToCart) {
            instance.setHideAddToCart(hideAddToCart);
            return this;
        }

        public Builder addToListStyle(@Nonnull AddToListStyle addToListStyle) {
            instance.setAddToListStyle(addToListStyle);
            return this;
        }

        /**
         * Stores the caller's list as given, without copying, so later changes to that list show
         * in the built context.
         */
        public Builder productCategories(@Nonnull List<String> productCategories) {
            instance.setProductCategories(productCategories);
            return this;
        }

        /**
         * Replaces the list with a new copy on each call rather than appending in place. After
         * productCategories(["a"]) and then this with "b", the instance holds a new ["a","b"] and
         * the caller's list stays ["a"].
         */
        public Builder addProductCategoriesElement(@Nonnull String element) {
            List<String> categories = new ArrayList<>();
            if (instance.productCategories() != null) {
                categories.addAll(instance.productCategories());
            }
            categories.add(element);
            instance.setProductCategories(categories);
            return this;
        }

        public Builder validityPeriod(@Nullable ValidityPeriod validityPeriod) {
            instance.setValidityPeriod(validityPeriod);
            return this;
        }

        /**
         * Applies defaults but does not call validateNonnull, so a builder that never set
         * sectionType still returns a context with it null.
         */
        @Nonnull
        public ProductContextImpl build() {
            return instance.applyDefaults();
        }
    }
}
