/*
 * Mutable model for LocalizableString with two String fields, en and fr, set through the setters,
 * the copy constructor or the Builder. applyDefaults replaces any null field with a value from
 * SCRATCHDefaultProviderEmptyString. The Builder's build and LocalizableStringMapper.toObject both
 * run it before handing the object out. Equality and hashing use both fields and accept nulls, so
 * an object that skipped applyDefaults still compares correctly.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class LocalizableStringImpl implements LocalizableString, SCRATCHMutableCopyable<LocalizableString>
{
    /**
     * Package-private, so classes in this package can read or write it directly. It may be null
     * until applyDefaults runs.
     */
    String en;
    String fr;

    /**
     * Copies the fields as they are, without running applyDefaults, so a null en or fr in copied
     * stays null here.
     */
    public LocalizableStringImpl(final LocalizableString copied)
    {
        this();
        copyFrom(copied);
    }

    public LocalizableStringImpl()
    {

    }

    @Override
    public String en()
    {
        return en;
    }

    @Override
    public String fr()
    {
        return fr;
    }

    public void setEn(final String en)
    {
        this.en = en;
    }

    public void setFr(final String fr)
    {
        this.fr = fr;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Compares getClass rather than using instanceof, so only instances of exactly the same
        // class can be equal.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final LocalizableString that = (LocalizableString) o;

        if (en() != null ? !en().equals(that.en()) : that.en() != null)
        {
            return false;
        }
        if (fr() != null ? !fr().equals(that.fr()) : that.fr() != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Example: en "a" with fr null gives 97 * 31 + 0 = 3007, and both null give 0.
        int result = en() != null ? en().hashCode() : 0;
        result = result * 31 + (fr() != null ? fr().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "LocalizableString{" +
                "en=" + en +
                ", fr=" + fr +
                '}';
    }

    @Nonnull
    public LocalizableString validateNonnull()
    {
        final List<String> nonnullFieldsMissing = new ArrayList<>();
        if (!nonnullFieldsMissing.isEmpty())
        {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsMissing, ", "));
        }
        return this;
    }

    /**
     * Only null fields change, so a field already holding a string is kept, and calling this twice
     * has the same effect as calling it once. Each default comes from a new provider given an
     * empty parameter map.
     */
    public LocalizableStringImpl applyDefaults()
    {
        if (en() == null)
        {
            final Map<String, Object> parameters = SCRATCHMapBuilder.builder().build();
            setEn(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
        }
        if (fr() == null)
        {
            final Map<String, Object> parameters = SCRATCHMapBuilder.builder().build();
            setFr(new SCRATCHDefaultProviderEmptyString().provide(String.class, parameters));
        }
        return this;
    }

    @Override
    @Nonnull
    public LocalizableStringImpl newCopy()
    {
        return new LocalizableStringImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final LocalizableString copied)
    {
        this.en = copied.en();
        this.fr = copied.fr();
    }

    @Nonnull
    public static Builder builder()
    {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final LocalizableString copyFrom)
    {
        return new Builder(copyFrom);
    }

    /**
     * Fills one instance, and build applies the defaults and returns that very instance. Later
     * calls on the builder therefore also alter the returned object.
     */
    public static class Builder
    {
        private final LocalizableStringImpl instance;

        public Builder()
        {
            instance = new LocalizableStringImpl();
        }

        public Builder(@Nonnull final LocalizableString copyFrom)
        {
            instance = new LocalizableStringImpl(copyFrom);
        }

        public Builder en(final String en)
        {
            instance.setEn(en);
            return this;
        }

        public Builder fr(final String fr)
        {
            instance.setFr(fr);
            return this;
        }

        @Nonnull
        public LocalizableStringImpl build()
        {
            return instance.applyDefaults();
        }
    }
}
