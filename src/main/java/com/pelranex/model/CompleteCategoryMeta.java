/*
 * Describes the complete category model's properties for the model library's base meta class. Each
 * static SCRATCHModelProperty holds a property name, two method-name strings and the Java type of
 * its value. The fixed-order propertyFields list of these descriptors goes to the base constructor
 * along with the instance being described. The nested PropertyBagMeta does the same for the bag
 * model held in the propertyBag property.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompleteCategoryMeta extends SCRATCHBaseModelMeta<CompleteCategoryImpl> {

    /**
     * The first two strings repeat the property name and the third is the setter name, so renaming
     * a member on the category impl means changing the matching strings here too.
     */
    public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", LocalizableString.class);
    public static final SCRATCHModelProperty<String> definitionName = new SCRATCHModelProperty<>("definitionName", "definitionName", "setDefinitionName", String.class);
    public static final SCRATCHModelProperty<String> created = new SCRATCHModelProperty<>("created", "created", "setCreated", String.class);
    public static final SCRATCHModelProperty<String> lastModified = new SCRATCHModelProperty<>("lastModified", "lastModified", "setLastModified", String.class);
    public static final SCRATCHModelProperty<String> lastModifiedBy = new SCRATCHModelProperty<>("lastModifiedBy", "lastModifiedBy", "setLastModifiedBy", String.class);
    public static final SCRATCHModelProperty<Integer> sequenceNumber = new SCRATCHModelProperty<>("sequenceNumber", "sequenceNumber", "setSequenceNumber", Integer.class);
    public static final SCRATCHModelProperty<String> catalogId = new SCRATCHModelProperty<>("catalogId", "catalogId", "setCatalogId", String.class);
    public static final SCRATCHModelProperty<Boolean> includeInSearch = new SCRATCHModelProperty<>("includeInSearch", "includeInSearch", "setIncludeInSearch", Boolean.class);
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    /**
     * This property holds a whole nested model, whose own properties are described by
     * PropertyBagMeta below and not by the flat list here.
     */
    public static final SCRATCHModelProperty<CompleteCategory.PropertyBag> propertyBag = new SCRATCHModelProperty<>("propertyBag", "propertyBag", "setPropertyBag", CompleteCategory.PropertyBag.class);
    /**
     * The list is a shared static, so it is wrapped unmodifiable and no caller can add, remove or
     * reorder entries. The order written here is the order the base class receives.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            displayName,
            definitionName,
            created,
            lastModified,
            lastModifiedBy,
            sequenceNumber,
            catalogId,
            includeInSearch,
            id,
            propertyBag
    ));

    /**
     * Passes the instance and both flags straight to the base class together with this type's
     * descriptor list, and sets up nothing else.
     */
    public CompleteCategoryMeta(CompleteCategoryImpl instance, boolean tracked, boolean initialized) {
        super(instance, tracked, initialized, propertyFields);
    }

    /**
     * Describes the six fields of the category's property bag. It is kept apart from the outer
     * meta because the bag has its own impl type.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<CompleteCategoryImpl.PropertyBagImpl> {

        /**
         * The ids and level use IntegerAttribute and the sync date uses DateAttribute rather than
         * plain Integer or String, and these descriptors carry those wrapper types.
         */
        public static final SCRATCHModelProperty<IntegerAttribute> itemId = new SCRATCHModelProperty<>("itemId", "itemId", "setItemId", IntegerAttribute.class);
        public static final SCRATCHModelProperty<String> itemDiscriminator = new SCRATCHModelProperty<>("itemDiscriminator", "itemDiscriminator", "setItemDiscriminator", String.class);
        public static final SCRATCHModelProperty<IntegerAttribute> parentItemId = new SCRATCHModelProperty<>("parentItemId", "parentItemId", "setParentItemId", IntegerAttribute.class);
        public static final SCRATCHModelProperty<String> internalName = new SCRATCHModelProperty<>("internalName", "internalName", "setInternalName", String.class);
        public static final SCRATCHModelProperty<DateAttribute> lastSynchronizationDate = new SCRATCHModelProperty<>("lastSynchronizationDate", "lastSynchronizationDate", "setLastSynchronizationDate", DateAttribute.class);
        public static final SCRATCHModelProperty<IntegerAttribute> level = new SCRATCHModelProperty<>("level", "level", "setLevel", IntegerAttribute.class);
        /**
         * This is a separate static with the same name as the outer list, so inside this nested
         * class the name propertyFields resolves to this six-entry list.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                itemId,
                itemDiscriminator,
                parentItemId,
                internalName,
                lastSynchronizationDate,
                level
        ));

        public PropertyBagMeta(CompleteCategoryImpl.PropertyBagImpl instance, boolean tracked, boolean initialized) {
            super(instance, tracked, initialized, propertyFields);
        }
    }
}
