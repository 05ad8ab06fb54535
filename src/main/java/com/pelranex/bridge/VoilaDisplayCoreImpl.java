/*
 * Mutable model behind VoilaDisplayCore, holding a show flag and a description that are both meant
 * to be non-null. Instances come from the Builder, from the copy constructor, or from
 * VoilaDisplayCoreMapper. The mapper sets the fields directly, calls applyDefaults to fill nulls
 * and then calls validateNonnull to reject anything still null. equals, hashCode, toString,
 * copyFrom, validateNonnull and applyDefaults all list the same two fields, so a new field has to
 * be added to each of them.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class VoilaDisplayCoreImpl implements VoilaDisplayCore, SCRATCHMutableCopyable<VoilaDisplayCore> {

    @Nonnull
    Boolean shouldShow;

    @Nonnull
    String description;

    /**
     * Copies the fields of input into a fresh instance. input is dereferenced, so it must not be
     * null.
     */
    public VoilaDisplayCoreImpl(VoilaDisplayCore input) {
        this();
        copyFrom(input);
    }

    /**
     * Package-private, so only same-package code such as the Builder and the mapper can create an
     * instance that starts with both fields null.
     */
    VoilaDisplayCoreImpl() {
    }

    @Nonnull
    @Override
    public Boolean shouldShow() {
        return shouldShow;
    }

    @Nonnull
    @Override
    public String description() {
        return description;
    }

    public void setShouldShow(@Nonnull Boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public void setDescription(@Nonnull String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass is never equal to a
        // plain VoilaDisplayCoreImpl.
        if (o == null || getClass() != o.getClass()) return false;

        VoilaDisplayCore voilaDisplayCore = (VoilaDisplayCore) o;

        // Each field is compared null-safely: two nulls match, but a null on only one side does
        // not.
        if (shouldShow() != null ? !shouldShow().equals(voilaDisplayCore.shouldShow()) : voilaDisplayCore.shouldShow() != null) return false;
        if (description() != null ? !description().equals(voilaDisplayCore.description()) : voilaDisplayCore.description() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as 31*h(shouldShow)+h(description), with a null counting as 0.
        // For shouldShow=false and description "a" this gives 31*1237+97 = 38444.
        int result = shouldShow() != null ? shouldShow().hashCode() : 0;
        result = 31 * result + (description() != null ? description().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Produces output such as VoilaDisplayCore{shouldShow=true, description=a}. A null field
        // prints as null instead of throwing.
        final Boolean shouldShow = this.shouldShow;
        final String description = this.description;

        return "VoilaDisplayCore" + "{"
               + "shouldShow=" + shouldShow + ", " 
               + "description=" + description
               + "}";
    }

    @Nonnull
    public VoilaDisplayCore validateNonnull() {
        // Gathers every missing name before throwing, so a single exception lists all null fields,
        // e.g. "Null nonnull fields: shouldShow, description".
        List<String> missings = new ArrayList<String>();
        if (shouldShow() == null) missings.add("shouldShow");
        if (description() == null) missings.add("description");

        if (!missings.isEmpty()) throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missings, ", "));
        return this;
    }

    public VoilaDisplayCoreImpl applyDefaults() {
        // Replaces only null fields. shouldShow comes from the boolean provider given the option
        // value=false, and description comes from the empty-string provider with no options.
        // Returns this, which lets build() return the result directly.
        if (shouldShow() == null) setShouldShow(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        if (description() == null) setDescription(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        return this;
    }

    @Nonnull
    @Override
    public VoilaDisplayCoreImpl newCopy() {
        return new VoilaDisplayCoreImpl(this);
    }
    
    @Override
    public void copyFrom(@Nonnull VoilaDisplayCore input) {
        // Copies the field references directly, bypassing the setters, and keeps nulls as they
        // are. Both fields are Boolean and String, so the copy shares immutable values.
        this.shouldShow = input.shouldShow();
        this.description = input.description();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaDisplayCore wrapped) {
        return new Builder(wrapped);
    }

    /**
     * Wraps a single instance, which build() returns itself after applyDefaults and without
     * calling validateNonnull. Setter calls made on the builder after build() therefore still
     * change the returned object.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {

        private final VoilaDisplayCoreImpl instance;

        public Builder() {
            instance = new VoilaDisplayCoreImpl();
        }

        // Starts from a copy of wrapped, so any field not set afterwards keeps the value it had in
        // wrapped.
        public Builder(@Nonnull VoilaDisplayCore wrapped) {
            instance = new VoilaDisplayCoreImpl(wrapped);
        }

        public Builder shouldShow(@Nonnull Boolean shouldShow) {
            instance.setShouldShow(shouldShow);
            return this;
        }

        public Builder description(@Nonnull String description) {
            instance.setDescription(description);
            return this;
        }

        @Nonnull
        public VoilaDisplayCoreImpl build() {
            return instance.applyDefaults();
        }

    }
}
