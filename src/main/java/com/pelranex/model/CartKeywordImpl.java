/*
 * Mutable CartKeyword with two nullable string fields. They can be filled through setters, through
 * the Builder, or by copying from any CartKeyword. equals and hashCode compare both fields and
 * treat null as equal to null. equals also requires the exact same runtime class, so another
 * CartKeyword implementation with equal values is not equal. The Builder wraps one instance and
 * returns it from build after applyDefaults, which returns the instance unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartKeywordImpl implements CartKeyword, SCRATCHMutableCopyable<CartKeyword> {
    String displayName;
    String category;

    /**
     * Runs the no-argument constructor first, then copies the original's two string values; the
     * original must not be null.
     */
    public CartKeywordImpl(CartKeyword original) {
        this();
        copyFrom(original);
    }

    public CartKeywordImpl() {
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String category() {
        return category;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartKeyword cartKeyword1 = (CartKeyword) o;
        // Null-safe comparison: a null display name matches only another null, otherwise
        // String.equals decides.
        if (displayName() != null ? !displayName().equals(cartKeyword1.displayName()) : cartKeyword1.displayName() != null) {
            return false;
        }
        if (category() != null ? !category().equals(cartKeyword1.category()) : cartKeyword1.category() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as 31 * hash(displayName) + hash(category), with null counting
        // as 0. For example, (null, "x") gives "x".hashCode(), which keeps the result consistent
        // with equals.
        int result = displayName() != null ? displayName().hashCode() : 0;
        result = 31 * result + (category() != null ? category().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartKeyword{" +
                "displayName=" + displayName +
                ", category=" + category +
                "}";
    }

    @Nonnull
    public CartKeyword validateNonnull() {
        // No field of this type is declared nonnull, so the list stays empty and the method always
        // returns this.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", ")));
        }
        return this;
    }

    @Override
    @Nonnull
    public CartKeywordImpl newCopy() {
        return new CartKeywordImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CartKeyword original) {
        this.displayName = original.displayName();
        this.category = original.category();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CartKeyword original) {
        return new Builder(original);
    }

    /**
     * Returns this instance after having its default values applied.
     * <p>
     *
     * @return This instance.
     */
    public CartKeywordImpl applyDefaults() {
        return this;
    }

    /**
     * Builder Implementation.
     * <p>
     */
    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public static class Builder {
        // Every setter call changes this one instance, and build returns that same object. Calling
        // the builder again after build therefore changes objects already returned.
        private final CartKeywordImpl instance;

        public Builder(@Nonnull CartKeyword original) {
            instance = new CartKeywordImpl(original);
        }

        public Builder() {
            instance = new CartKeywordImpl();
        }

        public Builder displayName(String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        public Builder category(String category) {
            instance.setCategory(category);
            return this;
        }

        @Nonnull
        public CartKeywordImpl build() {
            return instance.applyDefaults();
        }
    }
}
