/*
 * Describes ProductContextImpl's eight properties as SCRATCHModelProperty constants, each giving a
 * name, a getter name, a setter name and a value type. The constructor passes these constants, as
 * one shared static list, to SCRATCHBaseModelMeta along with an instance and two flags for
 * hashCode and toString.
 */
package com.pelranex.service.analytics;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.service.ValidityPeriod;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductContextMeta extends SCRATCHBaseModelMeta<ProductContextImpl> {
    /**
     * The second and third strings match the getter and setter names in ProductContextImpl, so
     * renaming either there must be mirrored here.
     */
    public static final SCRATCHModelProperty<SectionType> sectionType = new SCRATCHModelProperty<>("sectionType", "sectionType", "setSectionType", SectionType.class);
    public static final SCRATCHModelProperty<String> searchTerm = new SCRATCHModelProperty<>("searchTerm", "searchTerm", "setSearchTerm", String.class);
    public static final SCRATCHModelProperty<String> listId = new SCRATCHModelProperty<>("listId", "listId", "setListId", String.class);
    public static final SCRATCHModelProperty<Boolean> isReplacingKeyword = new SCRATCHModelProperty<>("isReplacingKeyword", "isReplacingKeyword", "setIsReplacingKeyword", Boolean.class);
    public static final SCRATCHModelProperty<Boolean> hideAddToCart = new SCRATCHModelProperty<>("hideAddToCart", "hideAddToCart", "setHideAddToCart", Boolean.class);
    public static final SCRATCHModelProperty<ProductContext.AddToListStyle> addToListStyle = new SCRATCHModelProperty<>("addToListStyle", "addToListStyle", "setAddToListStyle", ProductContext.AddToListStyle.class);
    /**
     * Passes the raw List.class, so this descriptor does not capture that the elements are
     * Strings.
     */
    public static final SCRATCHModelProperty<List<String>> productCategories = new SCRATCHModelProperty<>("productCategories", "productCategories", "setProductCategories", List.class);
    public static final SCRATCHModelProperty<ValidityPeriod> validityPeriod = new SCRATCHModelProperty<>("validityPeriod", "validityPeriod", "setValidityPeriod", ValidityPeriod.class);

    /**
     * Keeps the same order as the fields in ProductContextImpl. The list is unmodifiable and
     * shared by every ProductContextMeta, so no instance can change it.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                    sectionType,
                    searchTerm,
                    listId,
                    isReplacingKeyword,
                    hideAddToCart,
                    addToListStyle,
                    productCategories,
                    validityPeriod));

    public ProductContextMeta(ProductContextImpl instance, boolean hashCodeWithProperties, boolean toStringWithType) {
        super(instance, hashCodeWithProperties, toStringWithType, propertyFields);
    }
}
