/*
 * Mutable, copyable implementation of an offered-service group, with a builder. Copying through
 * the copy constructor, newCopy or builder(source) keeps the name reference. It rebuilds the
 * services list and wraps each element in a new OfferedServiceImpl. The setters and
 * Builder.services store the caller's list exactly as given. All Builder methods write into one
 * instance, which build returns without copying.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class OfferedServiceGroupImpl implements OfferedServiceGroup, SCRATCHMutableCopyable<OfferedServiceGroup> {
    /**
     * Both fields may be null, and equals treats a null services list and an empty one as unequal.
     */
    String name;
    List<OfferedService> services;

    public OfferedServiceGroupImpl(OfferedServiceGroup source) {
        this();
        // source must be non-null, because copyFrom reads its accessors directly.
        copyFrom(source);
    }

    public OfferedServiceGroupImpl() {
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<OfferedService> services() {
        return services;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServices(List<OfferedService> services) {
        this.services = services;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so only another OfferedServiceGroupImpl can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        OfferedServiceGroup that = (OfferedServiceGroup) o;

        // Compares name first, then services element by element through List.equals; a null value
        // matches only null.
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (services() != null ? !services().equals(that.services()) : that.services() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name() != null ? name().hashCode() : 0;
        // Standard 31-multiplier combination. Example: a name with hash 5 and null services gives
        // 31 * 5 + 0 = 155, and both fields null give 0.
        result = 31 * result + (services() != null ? services().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferedServiceGroup{" +
                "name=" + name +
                ", services=" + services +
                "}";
    }

    public @Nonnull
    OfferedServiceGroup validateNonnull() {
        // No field is checked, so the method always returns this without throwing.
        final List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty())
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));

        return this;
    }

    @Override
    public @Nonnull
    OfferedServiceGroupImpl newCopy() {
        return new OfferedServiceGroupImpl(this);
    }

    /**
     * A null list stays null and null elements stay null. The copy is a new ArrayList, mutable
     * even if the source list was unmodifiable, so changing either list's membership leaves the
     * other alone.
     */
    private List<OfferedService> deepCopyServices(List<OfferedService> services) {
        if (services == null) {
            return null;
        }
        List<OfferedService> copy = new ArrayList<>();
        for (OfferedService elm : services) {
            copy.add(elm == null ? null : new OfferedServiceImpl(elm));
        }
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull OfferedServiceGroup source) {
        // Strings are immutable, so sharing the name reference is enough.
        this.name = source.name();
        this.services = deepCopyServices(source.services());
    }

    public static @Nonnull
    Builder builder() {
        return new Builder();
    }

    public static @Nonnull
    Builder builder(@Nonnull OfferedServiceGroup source) {
        return new Builder(source);
    }

    public static class Builder {
        private final OfferedServiceGroupImpl instance;

        public Builder() {
            instance = new OfferedServiceGroupImpl();
        }

        public Builder(@Nonnull OfferedServiceGroup source) {
            instance = new OfferedServiceGroupImpl(source);
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder services(List<OfferedService> services) {
            instance.setServices(services);
            return this;
        }

        /**
         * Copies the current list into a new one and appends, so a list set earlier through
         * services() is not modified. Example: services([s1]) then addServicesElement(s2) sets a
         * new [s1, s2] and leaves the original list at [s1]. If services was null, the new list
         * holds only the element.
         */
        public Builder addServicesElement(@Nonnull OfferedService element) {
            final List<OfferedService> list = new ArrayList<>();
            if (instance.services() != null) {
                list.addAll(instance.services());
            }
            list.add(element);
            instance.setServices(list);

            return this;
        }

        public @Nonnull
        OfferedServiceGroupImpl build() {
            // Returns the shared instance, so later builder calls also change a group that was
            // already built.
            return instance.applyDefaults();
        }
    }

    public OfferedServiceGroupImpl applyDefaults() {
        return this;
    }
}
