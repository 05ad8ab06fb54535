/*
 * Holds one offered service as a mutable id and name pair behind the OfferedService interface.
 * Values arrive through the setters, through copyFrom when built from another OfferedService, or
 * through the nested Builder, which writes into one instance and returns that same object from
 * build. Equality and hash code both use the two fields, so two instances with the same id and
 * name are interchangeable as map keys.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OfferedServiceImpl implements OfferedService, SCRATCHMutableCopyable<OfferedService> {
    /**
     * Copies id and name from the given service; a null argument fails inside copyFrom on its
     * first accessor call.
     */
    public OfferedServiceImpl(OfferedService serviceObject) {
        this();
        
        copyFrom(serviceObject);
    }

    public OfferedServiceImpl() {
    }
    
    int id;

    String name;

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an object of another OfferedService implementation never
        // equals this one, even with the same id and name.
        if (o == null || getClass() != o.getClass()) return false;

        OfferedService serviceObject = (OfferedService) o;

        if (id() != serviceObject.id()) return false;
        if (name() != null ? !name().equals(serviceObject.name()) : serviceObject.name() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 5 and a null name give 5 * 31 + 0 = 155, which matches equals, since equals
        // also treats two null names as equal.
        int result = id();
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferedService{" +
                "id=" + id +
                ", name=" + name +
                '}';
    }

    @Nonnull
    public OfferedService validateNonnull() {
        List<String> nullFieldNames = new ArrayList<String>();
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        return this;
    }

    @Nonnull
    public OfferedServiceImpl newCopy() {
        return new OfferedServiceImpl(this);
    }

    public void copyFrom(@Nonnull OfferedService serviceObject) {

        this.id = serviceObject.id();
        this.name = serviceObject.name();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OfferedService serviceObject) {
        return new Builder(serviceObject);
    }

    public OfferedServiceImpl applyDefaults() {
        
        return this;
    }

    public static class Builder {
        /**
         * The builder owns one instance from construction on and build returns it, so setter calls
         * made after build still change the returned object.
         */
        private final OfferedServiceImpl instance;

        public Builder() {
            instance = new OfferedServiceImpl();
        }

        public Builder(@Nonnull OfferedService serviceObject) {
            instance = new OfferedServiceImpl(serviceObject);
        }

        public Builder id(int id) {
            instance.setId(id);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @Nonnull
        public OfferedServiceImpl build() {
            return instance.applyDefaults();
        }
    }
}
