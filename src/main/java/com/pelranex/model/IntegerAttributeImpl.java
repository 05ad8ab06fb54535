/*
 * Mutable model for IntegerAttribute, holding an int value and a String type that the setters, the
 * copy constructor and the Builder all write. Equality and hashing use both fields and allow type
 * to be null. Copies are made field by field. The Builder fills one instance and returns it from
 * build after applyDefaults, which leaves the fields unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class IntegerAttributeImpl implements IntegerAttribute, SCRATCHMutableCopyable<IntegerAttribute>
{
    /**
     * Package-private, so mappers and builders in this package can reach it directly. It is 0
     * until set.
     */
    int value;
    String type;

    /**
     * Copies both fields of copied. copied must not be null, because copyFrom reads from it
     * directly.
     */
    public IntegerAttributeImpl(final IntegerAttribute copied)
    {
        this();
        copyFrom(copied);
    }

    public IntegerAttributeImpl()
    {

    }

    @Override
    public int value()
    {
        return value;
    }

    @Override
    public String type()
    {
        return type;
    }

    public void setValue(final int value)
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
        // Compares getClass rather than using instanceof, so a subclass instance never equals this
        // class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final IntegerAttribute that = (IntegerAttribute) o;

        if (that.value() != value())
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
        // Example: value 2 with a null type gives 62, and with type "x" it gives 62 + 120 = 182.
        // Large values wrap on overflow, which is harmless for a hash. Both fields feed in, so
        // equal objects get equal hashes.
        int result = value() * 31;
        result = result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "IntegerAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public IntegerAttribute validateNonnull()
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
    public IntegerAttributeImpl newCopy()
    {
        return new IntegerAttributeImpl(this);
    }

    /**
     * Both fields are plain copies. Type is an immutable String, so sharing the reference is
     * enough.
     */
    @Override
    public void copyFrom(@Nonnull final IntegerAttribute copied)
    {
        this.value = copied.value();
        this.type = copied.type();
    }

    @Nonnull
    public static Builder builder()
    {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final IntegerAttribute copyFrom)
    {
        return new Builder(copyFrom);
    }

    /**
     * There is nothing to default, since an int cannot be null. It still returns this so that
     * build and the mappers can chain on it.
     */
    public IntegerAttributeImpl applyDefaults()
    {
        return this;
    }

    /**
     * Wraps a single instance, and build hands back that same instance. Any later setter call on
     * the builder therefore changes the object already returned.
     */
    public static class Builder
    {
        private final IntegerAttributeImpl instance;

        public Builder()
        {
            instance = new IntegerAttributeImpl();
        }

        public Builder(@Nonnull final IntegerAttribute copyFrom)
        {
            instance = new IntegerAttributeImpl(copyFrom);
        }

        public Builder value(final int value)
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
        public IntegerAttributeImpl build()
        {
            return instance.applyDefaults();
        }
    }
}
