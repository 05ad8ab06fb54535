/*
 * Holds one category record as a mutable bean implementing CompleteCategory, with a nested
 * PropertyBagImpl for its extra attributes. Instances are filled either through setters or through
 * the static builders, whose build step hands back the object the builder has been filling.
 * copyFrom and the copy constructors take every field from any CompleteCategory and create fresh
 * nested objects for displayName and propertyBag, so a copy and its source do not share them.
 * equals and hashCode cover the same ten values, so two instances with matching values act as one
 * key in hash-based collections.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Every field has a public setter and none is final, so an instance placed in a HashSet or used as
 * a map key must not be changed afterwards, because hashCode reads every field.
 */
public class CompleteCategoryImpl implements CompleteCategory, SCRATCHMutableCopyable<CompleteCategory> {

    /**
     * Fields have package access, so code in com.pelranex.model can read or write them without
     * going through the setters; created and lastModified are plain strings and no parsing or
     * format check happens in this class.
     */
    String catalogId;
    String created;
    String definitionName;
    LocalizableString displayName;
    String id;
    /**
     * A primitive, so an instance from the no-argument constructor starts with false here and 0 in
     * sequenceNumber, while every reference field starts null.
     */
    boolean includeInSearch;
    String lastModified;
    String lastModifiedBy;
    PropertyBag propertyBag;
    int sequenceNumber;

    /**
     * Runs the empty constructor, then copyFrom, so the new object gets its own displayName and
     * propertyBag objects; passing null throws NullPointerException inside copyFrom when it calls
     * other.displayName().
     */
    public CompleteCategoryImpl(CompleteCategory other) {
        this();
        copyFrom(other);
    }

    /**
     * Leaves all fields at their Java defaults; builder() and the mapper start from this state.
     */
    public CompleteCategoryImpl() {

    }

    @Override
    public String catalogId() {
        return catalogId;
    }

    @Override
    public String created() {
        return created;
    }

    @Override
    public String definitionName() {
        return definitionName;
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public boolean includeInSearch() {
        return includeInSearch;
    }

    @Override
    public String lastModified() {
        return lastModified;
    }

    @Override
    public String lastModifiedBy() {
        return lastModifiedBy;
    }

    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }

    @Override
    public int sequenceNumber() {
        return sequenceNumber;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    /**
     * Keeps the caller's reference as given, unlike copyFrom, which builds a new
     * LocalizableStringImpl.
     */
    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeInSearch(boolean includeInSearch) {
        this.includeInSearch = includeInSearch;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * Keeps the caller's PropertyBag object; copyFrom instead builds a new PropertyBagImpl from
     * it.
     */
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Requires the exact same runtime class, so a CompleteCategoryImpl never equals another
     * CompleteCategory implementation or a subclass instance, even when every value matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompleteCategory that = (CompleteCategory) o;
        // Each reference field is compared null-safely: both null counts as equal, exactly one
        // null as different, and otherwise the field's own equals decides.
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
            return false;
        }
        if (definitionName() != null ? !definitionName().equals(that.definitionName()) : that.definitionName() != null) {
            return false;
        }
        if (created() != null ? !created().equals(that.created()) : that.created() != null) {
            return false;
        }
        if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null) {
            return false;
        }
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null) {
            return false;
        }
        if (sequenceNumber() != that.sequenceNumber()) {
            return false;
        }
        if (catalogId() != null ? !catalogId().equals(that.catalogId()) : that.catalogId() != null) {
            return false;
        }
        if (includeInSearch() != that.includeInSearch()) {
            return false;
        }
        if (id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals, in the same order, by multiplying by 31 and adding each
     * part, with null as 0 and true as 1. For example, an instance whose only set value is
     * sequenceNumber 1 gives 1 after that step, then 31, 961, 29791 and finally 923521 after
     * catalogId, includeInSearch, id and propertyBag. Large values wrap around as int arithmetic
     * does in Java.
     */
    @Override
    public int hashCode() {
        int result = displayName() != null ? displayName().hashCode() : 0;
        result = 31 * result + (definitionName() != null ? definitionName().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + sequenceNumber();
        result = 31 * result + (catalogId() != null ? catalogId().hashCode() : 0);
        result = 31 * result + (includeInSearch() ? 1 : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than through the accessors and lists them in the equals
     * order, not declaration order; nested values print through their own toString, so a
     * PropertyBagImpl shows as PropertyBag{...}.
     */
    @Override
    public String toString() {
        return "CompleteCategory{" +
             "displayName=" + displayName +
             ", definitionName=" + definitionName +
             ", created=" + created +
             ", lastModified=" + lastModified +
             ", lastModifiedBy=" + lastModifiedBy +
             ", sequenceNumber=" + sequenceNumber +
             ", catalogId=" + catalogId +
             ", includeInSearch=" + includeInSearch +
             ", id=" + id +
             ", propertyBag=" + propertyBag +
             '}';
    }

    /**
     * Throws SCRATCHModelNullFieldException only when nullNonnullProperties has entries, joining
     * them with ", "; otherwise it returns this so the call can be chained.
     */
    @Nonnull
    @SuppressWarnings("UnnecessaryLocalVariable")
    public CompleteCategory validateNonnull() {
        List<String> nullNonnullProperties = new ArrayList<>();

        if (!nullNonnullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullProperties, ", "));
        }

        return this;
    }

    /**
     * Builds the copy through the copy constructor, so it follows the same copying rules as
     * copyFrom.
     */
    @Override
    @Nonnull
    public CompleteCategoryImpl newCopy() {
        return new CompleteCategoryImpl((CompleteCategory) this);
    }

    /**
     * Overwrites all ten fields with the values of other, so nothing set before the call survives.
     * Strings and primitives are assigned directly, while displayName and propertyBag are rebuilt
     * as new LocalizableStringImpl and PropertyBagImpl objects. A null nested value in other stays
     * null here rather than becoming an empty object.
     */
    @Override
    public void copyFrom(@Nonnull CompleteCategory other) {
        displayName = other.displayName() != null ? new LocalizableStringImpl(other.displayName()) : null;

        definitionName = other.definitionName();

        created = other.created();

        lastModified = other.lastModified();

        lastModifiedBy = other.lastModifiedBy();

        sequenceNumber = other.sequenceNumber();

        catalogId = other.catalogId();

        includeInSearch = other.includeInSearch();

        id = other.id();

        // PropertyBagImpl's copy constructor in turn rebuilds its attribute objects, so the copy
        // reaches two levels down.
        propertyBag = other.propertyBag() != null ? new PropertyBagImpl(other.propertyBag()) : null;

    }

    /**
     * Starts from an empty instance, so fields not set through the builder keep their Java
     * defaults.
     */
    @Nonnull
    public static CompleteCategoryImpl.Builder builder() {
        return new CompleteCategoryImpl.Builder();
    }

    /**
     * Starts from a copy of instance, so builder calls never change the object passed in.
     */
    @Nonnull
    public static CompleteCategoryImpl.Builder builder(@Nonnull CompleteCategory instance) {
        return new CompleteCategoryImpl.Builder(instance);
    }

    /**
     * Returns this as is; build runs it as its final step.
     */
    public CompleteCategoryImpl applyDefaults() {
        return this;
    }

    /**
     * Each Builder owns one instance from construction on; every setter call writes into that
     * instance and returns the same Builder for chaining.
     */
    public static class Builder {
        private final CompleteCategoryImpl instance;

        public Builder() {
            instance = new CompleteCategoryImpl();
        }

        public Builder(@Nonnull CompleteCategory instance) {
            this.instance = new CompleteCategoryImpl(instance);
        }

        public CompleteCategoryImpl.Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public CompleteCategoryImpl.Builder definitionName(String definitionName) {
            instance.setDefinitionName(definitionName);
            return this;
        }

        public CompleteCategoryImpl.Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        public CompleteCategoryImpl.Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        public CompleteCategoryImpl.Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        public CompleteCategoryImpl.Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }

        public CompleteCategoryImpl.Builder catalogId(String catalogId) {
            instance.setCatalogId(catalogId);
            return this;
        }

        public CompleteCategoryImpl.Builder includeInSearch(boolean includeInSearch) {
            instance.setIncludeInSearch(includeInSearch);
            return this;
        }

        public CompleteCategoryImpl.Builder id(String id) {
            instance.setId(id);
            return this;
        }

        public CompleteCategoryImpl.Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling build twice yields the
         * same object and setter calls made after build still change it.
         */
        @Nonnull
        public CompleteCategoryImpl build() {
            return instance.applyDefaults();
        }

    }

    /**
     * Follows the same pattern as the outer class for the nested attribute set: six nullable
     * reference fields, setters, value equality, and a copy that rebuilds its three
     * IntegerAttribute values and its DateAttribute.
     */
    public static class PropertyBagImpl implements CompleteCategory.PropertyBag, SCRATCHMutableCopyable<CompleteCategory.PropertyBag> {

        String internalName;
        String itemDiscriminator;
        IntegerAttribute itemId;
        DateAttribute lastSynchronizationDate;
        IntegerAttribute level;
        IntegerAttribute parentItemId;

        /**
         * Same order as the outer copy constructor: empty state first, then copyFrom; a null
         * argument throws NullPointerException in copyFrom.
         */
        public PropertyBagImpl(CompleteCategory.PropertyBag other) {
            this();
            copyFrom(other);
        }

        public PropertyBagImpl() {

        }

        @Override
        public String internalName() {
            return internalName;
        }

        @Override
        public String itemDiscriminator() {
            return itemDiscriminator;
        }

        @Override
        public IntegerAttribute itemId() {
            return itemId;
        }

        @Override
        public DateAttribute lastSynchronizationDate() {
            return lastSynchronizationDate;
        }

        @Override
        public IntegerAttribute level() {
            return level;
        }

        @Override
        public IntegerAttribute parentItemId() {
            return parentItemId;
        }

        public void setInternalName(String internalName) {
            this.internalName = internalName;
        }

        public void setItemDiscriminator(String itemDiscriminator) {
            this.itemDiscriminator = itemDiscriminator;
        }

        public void setItemId(IntegerAttribute itemId) {
            this.itemId = itemId;
        }

        public void setLastSynchronizationDate(DateAttribute lastSynchronizationDate) {
            this.lastSynchronizationDate = lastSynchronizationDate;
        }

        public void setLevel(IntegerAttribute level) {
            this.level = level;
        }

        public void setParentItemId(IntegerAttribute parentItemId) {
            this.parentItemId = parentItemId;
        }

        /**
         * Exact runtime class required, as in the outer equals; each field is compared
         * null-safely, so two bags with every field null are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CompleteCategory.PropertyBag that = (CompleteCategory.PropertyBag) o;
            if (itemId() != null ? !itemId().equals(that.itemId()) : that.itemId() != null) {
                return false;
            }
            if (itemDiscriminator() != null ? !itemDiscriminator().equals(that.itemDiscriminator()) : that.itemDiscriminator() != null) {
                return false;
            }
            if (parentItemId() != null ? !parentItemId().equals(that.parentItemId()) : that.parentItemId() != null) {
                return false;
            }
            if (internalName() != null ? !internalName().equals(that.internalName()) : that.internalName() != null) {
                return false;
            }
            if (lastSynchronizationDate() != null ? !lastSynchronizationDate().equals(that.lastSynchronizationDate()) : that.lastSynchronizationDate() != null) {
                return false;
            }
            if (level() != null ? !level().equals(that.level()) : that.level() != null) {
                return false;
            }
            return true;
        }

        /**
         * Mirrors equals field for field; a bag with every field null hashes to 0 because each
         * step is 31 * 0 + 0.
         */
        @Override
        public int hashCode() {
            int result = itemId() != null ? itemId().hashCode() : 0;
            result = 31 * result + (itemDiscriminator() != null ? itemDiscriminator().hashCode() : 0);
            result = 31 * result + (parentItemId() != null ? parentItemId().hashCode() : 0);
            result = 31 * result + (internalName() != null ? internalName().hashCode() : 0);
            result = 31 * result + (lastSynchronizationDate() != null ? lastSynchronizationDate().hashCode() : 0);
            result = 31 * result + (level() != null ? level().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                 "itemId=" + itemId +
                 ", itemDiscriminator=" + itemDiscriminator +
                 ", parentItemId=" + parentItemId +
                 ", internalName=" + internalName +
                 ", lastSynchronizationDate=" + lastSynchronizationDate +
                 ", level=" + level +
                 '}';
        }

        @Nonnull
        @SuppressWarnings("UnnecessaryLocalVariable")
        public CompleteCategory.PropertyBag validateNonnull() {
            List<String> nullNonnullProperties = new ArrayList<>();

            if (!nullNonnullProperties.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullProperties, ", "));
            }

            return this;
        }

        @Override
        @Nonnull
        public CompleteCategoryImpl.PropertyBagImpl newCopy() {
            return new CompleteCategoryImpl.PropertyBagImpl((CompleteCategory.PropertyBag) this);
        }

        /**
         * The IntegerAttribute and DateAttribute fields are rebuilt with IntegerAttributeImpl and
         * DateAttributeImpl, so the copy does not hold other's attribute objects, while the two
         * strings are assigned directly; null stays null.
         */
        @Override
        public void copyFrom(@Nonnull CompleteCategory.PropertyBag other) {
            itemId = other.itemId() != null ? new IntegerAttributeImpl(other.itemId()) : null;

            itemDiscriminator = other.itemDiscriminator();

            parentItemId = other.parentItemId() != null ? new IntegerAttributeImpl(other.parentItemId()) : null;

            internalName = other.internalName();

            lastSynchronizationDate = other.lastSynchronizationDate() != null ? new DateAttributeImpl(other.lastSynchronizationDate()) : null;

            level = other.level() != null ? new IntegerAttributeImpl(other.level()) : null;

        }

        @Nonnull
        public static CompleteCategoryImpl.PropertyBagImpl.Builder builder() {
            return new CompleteCategoryImpl.PropertyBagImpl.Builder();
        }

        @Nonnull
        public static CompleteCategoryImpl.PropertyBagImpl.Builder builder(@Nonnull CompleteCategory.PropertyBag instance) {
            return new CompleteCategoryImpl.PropertyBagImpl.Builder(instance);
        }

        /**
         * Returns this unchanged; the nested build runs it last.
         */
        public CompleteCategoryImpl.PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Works like the outer Builder: one instance filled in place, and build returns it after
         * applyDefaults.
         */
        public static class Builder {
            private final CompleteCategoryImpl.PropertyBagImpl instance;

            public Builder() {
                instance = new CompleteCategoryImpl.PropertyBagImpl();
            }

            public Builder(@Nonnull CompleteCategory.PropertyBag instance) {
                this.instance = new CompleteCategoryImpl.PropertyBagImpl(instance);
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder itemId(IntegerAttribute itemId) {
                instance.setItemId(itemId);
                return this;
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder itemDiscriminator(String itemDiscriminator) {
                instance.setItemDiscriminator(itemDiscriminator);
                return this;
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder parentItemId(IntegerAttribute parentItemId) {
                instance.setParentItemId(parentItemId);
                return this;
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder internalName(String internalName) {
                instance.setInternalName(internalName);
                return this;
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder lastSynchronizationDate(DateAttribute lastSynchronizationDate) {
                instance.setLastSynchronizationDate(lastSynchronizationDate);
                return this;
            }

            public CompleteCategoryImpl.PropertyBagImpl.Builder level(IntegerAttribute level) {
                instance.setLevel(level);
                return this;
            }

            @Nonnull
            public CompleteCategoryImpl.PropertyBagImpl build() {
                return instance.applyDefaults();
            }

        }
    }

}
