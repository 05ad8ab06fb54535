/*
 * Mutable model for LocalizedStringAttribute, holding a LocalizableString value and a String type.
 * Copying creates a new LocalizableStringImpl from the source value, so the copy and the source
 * never share the value object. The Builder fills one instance and returns it from build. There,
 * applyDefaults leaves both fields unchanged, so a null value stays null.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LocalizedStringAttributeImpl implements LocalizedStringAttribute, SCRATCHMutableCopyable<LocalizedStringAttribute>
{
    /**
     * May hold any LocalizableString implementation, and equality compares it through that
     * object's own equals.
     */
    LocalizableString value;
    String type;

    public LocalizedStringAttributeImpl(final LocalizedStringAttribute copied)
    {
        this();
        copyFrom(copied);
    }

    public LocalizedStringAttributeImpl()
    {

    }

    @Override
    public LocalizableString value()
    {
        return value;
    }

    @Override
    public String type()
    {
        return type;
    }

    public void setValue(final LocalizableString value)
    {
        this.value = value;
    }

    public void setType(final String type)
    {
        this.type = type;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final LocalizedStringAttribute that = (LocalizedStringAttribute) o;

        // Uses the value's equals, so for a LocalizableStringImpl value, two attributes match when
        // both en and fr match.
        if (value() != null ? !value().equals(that.value()) : that.value() != null)
        {
            return false;
        }
        if (type() != null ? !type().equals(that.type()) : that.type() != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the value's hash with the type's, counting each null as 0. Example: a null
        // value with type "x" gives 0 * 31 + 120 = 120.
        int result = value() != null ? value().hashCode() : 0;
        result = result * 31 + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "LocalizedStringAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public LocalizedStringAttribute validateNonnull()
    {
        final List<String> nonnullFieldsMissing = new ArrayList<>();
        if (!nonnullFieldsMissing.isEmpty())
        {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsMissing, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public LocalizedStringAttributeImpl newCopy()
    {
        return new LocalizedStringAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final LocalizedStringAttribute copied)
    {
        // A null value stays null. Otherwise the copy is a new LocalizableStringImpl, so later
        // changes to the source's value object cannot reach this one. The copy is built without
        // applyDefaults, so a null en or fr carries over.
        this.value = copied.value() == null ? null : new LocalizableStringImpl(copied.value());
        this.type = copied.type();
    }

    @Nonnull
    public static Builder builder()
    {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final LocalizedStringAttribute copyFrom)
    {
        return new Builder(copyFrom);
    }

    /**
     * Nothing is defaulted here, not even a null value.
     */
    public LocalizedStringAttributeImpl applyDefaults()
    {
        return this;
    }

    /**
     * build returns the builder's own instance, so later builder calls change an object already
     * handed out.
     */
    public static class Builder
    {
        private final LocalizedStringAttributeImpl instance;

        public Builder()
        {
            instance = new LocalizedStringAttributeImpl();
        }

        public Builder(@Nonnull final LocalizedStringAttribute copyFrom)
        {
            instance = new LocalizedStringAttributeImpl(copyFrom);
        }

        public Builder value(final LocalizableString value)
        {
            instance.setValue(value);
            return this;
        }

        public Builder type(final String type)
        {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public LocalizedStringAttributeImpl build()
        {
            return instance.applyDefaults();
        }
    }
}
