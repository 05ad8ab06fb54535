/*
 * Holds one recipe-list type's availability (its type, an availability flag, days remaining and a
 * progress value) as a mutable model that can be built, copied, defaulted and checked. Builder
 * fills fields through the setters, and build() runs applyDefaults(), which fills every null field
 * except type. validateNonnull() is a separate step that throws if any field is still null, so
 * type is the one value callers must supply themselves. copyFrom() and the copy constructor take
 * field values by reference, and equals and hashCode both use all four fields.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderDouble;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RecipeListTypeAvailabilityCoreImpl implements RecipeListTypeAvailabilityCore, SCRATCHMutableCopyable<RecipeListTypeAvailabilityCore> {
    @Nonnull
    RecipeListTypeCore type;
    @Nonnull
    Boolean isAvailable;
    @Nonnull
    Integer remainingDaysUntilAvailable;
    @Nonnull
    Double progressToAvailable;

    /**
     * Runs the empty constructor, then copyFrom(core), so all four values come from core,
     * including any that are null.
     */
    public RecipeListTypeAvailabilityCoreImpl(RecipeListTypeAvailabilityCore core) {
        this();
        copyFrom(core);
    }

    /**
     * Package-private; leaves every field null until setters, copyFrom or applyDefaults run.
     */
    RecipeListTypeAvailabilityCoreImpl() {
    }

    @Nonnull
    public RecipeListTypeCore getType() {
        return type;
    }

    @Nonnull
    public Boolean isAvailable() {
        return isAvailable;
    }

    @Nonnull
    public Integer getRemainingDaysUntilAvailable() {
        return remainingDaysUntilAvailable;
    }

    @Nonnull
    public Double getProgressToAvailable() {
        return progressToAvailable;
    }

    public void setType(@Nonnull RecipeListTypeCore type) {
        this.type = type;
    }

    public void setIsAvailable(@Nonnull Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setRemainingDaysUntilAvailable(@Nonnull Integer remainingDaysUntilAvailable) {
        this.remainingDaysUntilAvailable = remainingDaysUntilAvailable;
    }

    public void setProgressToAvailable(@Nonnull Double progressToAvailable) {
        this.progressToAvailable = progressToAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means another implementation of the
        // interface holding the same values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        RecipeListTypeAvailabilityCore that = (RecipeListTypeAvailabilityCore) o;

        // Each comparison is null-safe because a half-built instance can still hold nulls; two
        // nulls in the same field count as equal.
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (isAvailable() != null ? !isAvailable().equals(that.isAvailable()) : that.isAvailable() != null) return false;
        if (getRemainingDaysUntilAvailable() != null ? !getRemainingDaysUntilAvailable().equals(that.getRemainingDaysUntilAvailable()) : that.getRemainingDaysUntilAvailable() != null)
            return false;
        if (getProgressToAvailable() != null ? !getProgressToAvailable().equals(that.getProgressToAvailable()) : that.getProgressToAvailable() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 at each step and
        // using 0 for null, so equal objects hash the same.
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (isAvailable() != null ? isAvailable().hashCode() : 0);
        result = 31 * result + (getRemainingDaysUntilAvailable() != null ? getRemainingDaysUntilAvailable().hashCode() : 0);
        result = 31 * result + (getProgressToAvailable() != null ? getProgressToAvailable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecipeListTypeAvailabilityCore{" +
                "type=" + type +
                ", isAvailable=" + isAvailable +
                ", remainingDaysUntilAvailable=" + remainingDaysUntilAvailable +
                ", progressToAvailable=" + progressToAvailable +
                '}';
    }

    @Nonnull
    public RecipeListTypeAvailabilityCore validateNonnull() {
        // Collects every null field before throwing, so one exception names them all; with type
        // and progressToAvailable missing the message is "Null nonnull fields: type,
        // progressToAvailable".
        List<String> invalidFields = new ArrayList<String>();
        if (getType() == null) {
            invalidFields.add("type");
        }
        if (isAvailable() == null) {
            invalidFields.add("isAvailable");
        }
        if (getRemainingDaysUntilAvailable() == null) {
            invalidFields.add("remainingDaysUntilAvailable");
        }
        if (getProgressToAvailable() == null) {
            invalidFields.add("progressToAvailable");
        }

        if (!invalidFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(invalidFields, ", "));
        }

        return this;
    }

    /**
     * Fills only fields that are null and leaves set values untouched; type gets no default.
     * Returns this so build() and the mapper can chain on it.
     */
    public RecipeListTypeAvailabilityCoreImpl applyDefaults() {
        if (isAvailable() == null) {
            // The default comes from the library provider given a "value" property of true; the
            // other two fields are filled the same way with 0 and 1d.
            Map<String, Object> properties = SCRATCHMapBuilder.builder()
                .and("value", true)
                .build();

            setIsAvailable(new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }
        if (getRemainingDaysUntilAvailable() == null) {
            Map<String, Object> properties = SCRATCHMapBuilder.builder()
                .and("value", 0)
                .build();

            setRemainingDaysUntilAvailable(new SCRATCHDefaultProviderInteger().provide(Integer.class, properties));
        }
        if (getProgressToAvailable() == null) {
            Map<String, Object> properties = SCRATCHMapBuilder.builder()
                .and("value", 1d)
                .build();

            setProgressToAvailable(new SCRATCHDefaultProviderDouble().provide(Double.class, properties));
        }
        
        return this;
    }

    /**
     * Wraps one instance and mutates it directly; build() returns that same object, so further
     * builder calls change an instance already handed out.
     */
    @SCRATCHBuilderCheck("type")
    public static class Builder {
        private final RecipeListTypeAvailabilityCoreImpl instance;

        public Builder() {
            this.instance = new RecipeListTypeAvailabilityCoreImpl();
        }

        /**
         * Starts from a new instance made by the copy constructor, so setting values here replaces
         * fields on the copy, not on existingInstance.
         */
        public Builder(@Nonnull RecipeListTypeAvailabilityCore existingInstance) {
            this.instance = new RecipeListTypeAvailabilityCoreImpl(existingInstance);
        }

        public Builder type(@Nonnull RecipeListTypeCore type) {
            instance.setType(type);
            return this;
        }

        public Builder isAvailable(@Nonnull Boolean isAvailable) {
            instance.setIsAvailable(isAvailable);
            return this;
        }

        public Builder remainingDaysUntilAvailable(@Nonnull Integer remainingDaysUntilAvailable) {
            instance.setRemainingDaysUntilAvailable(remainingDaysUntilAvailable);
            return this;
        }

        public Builder progressToAvailable(@Nonnull Double progressToAvailable) {
            instance.setProgressToAvailable(progressToAvailable);
            return this;
        }

        @Nonnull
        public RecipeListTypeAvailabilityCoreImpl build() {
            // Applies defaults but does not call validateNonnull(), so a builder never given a
            // type returns an object whose type is null.
            return instance.applyDefaults();
        }
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RecipeListTypeAvailabilityCore recipeListTypeAvailabilityCore) {
        return new Builder(recipeListTypeAvailabilityCore);
    }

    @Nonnull
    @Override
    public RecipeListTypeAvailabilityCoreImpl newCopy() {
        // The four values are an enum constant and immutable Boolean, Integer and Double wrappers,
        // so the copy shares those references.
        return new RecipeListTypeAvailabilityCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull RecipeListTypeAvailabilityCore copyable) {
        // Reads through the interface getters, so any RecipeListTypeAvailabilityCore can be the
        // source; nulls are copied as they are, with no defaulting.
        this.type = copyable.getType();
        this.isAvailable = copyable.isAvailable();
        this.remainingDaysUntilAvailable = copyable.getRemainingDaysUntilAvailable();
        this.progressToAvailable = copyable.getProgressToAvailable();
    }
}
