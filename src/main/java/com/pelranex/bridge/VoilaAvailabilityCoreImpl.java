/*
 * Mutable holder for a type and a display string, filled by setters, by copying any
 * VoilaAvailabilityCore, or by the nested Builder. Nothing is defaulted: applyDefaults returns
 * this unchanged. Builder.build can therefore return an object with null fields, and only
 * validateNonnull detects them. equals, hashCode and toString cover both fields.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class VoilaAvailabilityCoreImpl implements VoilaAvailabilityCore, SCRATCHMutableCopyable<VoilaAvailabilityCore> {
    @Nonnull VoilaAvailabilityTypeCore type;
    @Nonnull String displayInfo;

    /**
     * Runs the empty constructor, then copies both fields by reference from src.
     */
    public VoilaAvailabilityCoreImpl(VoilaAvailabilityCore src) {
        this();
        copyFrom(src);
    }

    /*package*/ VoilaAvailabilityCoreImpl() {
    }

    @Nonnull
    @Override
    public VoilaAvailabilityTypeCore getType() {
        return type;
    }

    @Nonnull
    @Override
    public String getDisplayInfo() {
        return displayInfo;
    }

    public void setType(@Nonnull VoilaAvailabilityTypeCore type) {
        this.type = type;
    }

    public void setDisplayInfo(@Nonnull String displayInfo) {
        this.displayInfo = displayInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact-class comparison, so another VoilaAvailabilityCore implementation with the same
        // values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        VoilaAvailabilityCore that = (VoilaAvailabilityCore) o;

        // Type equality is delegated to VoilaAvailabilityTypeCore.equals, and two nulls compare
        // equal.
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (getDisplayInfo() != null ? !getDisplayInfo().equals(that.getDisplayInfo()) : that.getDisplayInfo() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With type hash t and displayInfo hash d, the result is 31*t + d; both null gives 0.
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (getDisplayInfo() != null ? getDisplayInfo().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoilaAvailabilityCore{");
        sb.append("type=").append(type);
        sb.append(", displayInfo=").append(displayInfo);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public VoilaAvailabilityCore validateNonnull() {
        // Collects both null names before throwing, so an empty object reports "Null nonnull
        // fields: type, displayInfo".
        List<String> nullFieldNames = new ArrayList<String>();
        if (getType() == null) {
            nullFieldNames.add("type");
        }
        if (getDisplayInfo() == null) {
            nullFieldNames.add("displayInfo");
        }
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    /**
     * No defaults are applied and null fields stay null. The method only returns this, so chains
     * such as applyDefaults().validateNonnull() still work.
     */
    public VoilaAvailabilityCoreImpl applyDefaults() {
        return this;
    }

    @Nonnull
    @Override
    public VoilaAvailabilityCoreImpl newCopy() {
        return new VoilaAvailabilityCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull VoilaAvailabilityCore src) {
        // Both fields are overwritten, nulls included, with no validation.
        type = src.getType();
        displayInfo = src.getDisplayInfo();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaAvailabilityCore copy) {
        return new Builder(copy);
    }

    @SuppressWarnings("unused")
    @SCRATCHBuilderCheck({"type","displayInfo"})
    public static class Builder {
        // A single instance mutated by every builder call and returned by build itself, not a
        // copy.
        private final VoilaAvailabilityCoreImpl instance;

        public Builder() {
            this.instance = new VoilaAvailabilityCoreImpl();
        }

        public Builder(@Nonnull VoilaAvailabilityCore m) {
            this.instance = new VoilaAvailabilityCoreImpl(m);
        }

        public Builder type(@Nonnull VoilaAvailabilityTypeCore value) {
            instance.setType(value);
            return this;
        }

        public Builder displayInfo(@Nonnull String value) {
            instance.setDisplayInfo(value);
            return this;
        }

        @Nonnull
        public VoilaAvailabilityCoreImpl build() {
            // Does not validate. A builder that never set type or displayInfo returns an object
            // whose getters return null despite @Nonnull.
            return instance.applyDefaults();
        }
    }
}
