/*
 * Holds an add-comment response as seven strings, with value equality, a field-order hash, copying
 * and a fluent builder. Unlike the request type, no field is required: validateNonnull never
 * throws. The builder and the copy constructor both work through copyFrom or the setters, and
 * build ends with applyDefaults, which changes nothing.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddCommentToProductResponseImpl implements AddCommentToProductResponse, SCRATCHMutableCopyable<AddCommentToProductResponse> {

    String comment;

    String cultureName;

    String customerId;

    String id;

    String name;

    String productId;

    String scopeId;

    /**
     * Copies all seven fields from any implementation of the interface through copyFrom; a null
     * argument throws NullPointerException.
     */
    public AddCommentToProductResponseImpl(AddCommentToProductResponse instance) {
        this();
        copyFrom(instance);
    }

    /**
     * Leaves every field null.
     */
    public AddCommentToProductResponseImpl() {
    }

    public String comment() {
        return comment;
    }

    public String cultureName() {
        return cultureName;
    }

    public String customerId() {
        return customerId;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String productId() {
        return productId;
    }

    public String scopeId() {
        return scopeId;
    }

    public void setComment(
            String comment) {
        this.comment = comment;
    }

    public void setCultureName(
            String cultureName) {
        this.cultureName = cultureName;
    }

    public void setCustomerId(
            String customerId) {
        this.customerId = customerId;
    }

    public void setId(
            String id) {
        this.id = id;
    }

    public void setName(
            String name) {
        this.name = name;
    }

    public void setProductId(
            String productId) {
        this.productId = productId;
    }

    public void setScopeId(
            String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another AddCommentToProductResponseImpl can be equal; a different implementation
        // holding the same values compares unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AddCommentToProductResponse that = (AddCommentToProductResponse) o;

        // Each field is compared null-safely: two nulls match, but a null and a value do not, and
        // the first mismatch returns false.
        if (comment() != null ? !comment().equals(that.comment()) : that.comment() != null) {
            return false;
        }
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) {
            return false;
        }
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) {
            return false;
        }
        if (id() != null ? !id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if (name() != null ? !name().equals(that.name()) : that.name() != null) {
            return false;
        }
        if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null) {
            return false;
        }
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, counting null as 0. For
        // example, only productId "a" set gives 97*31 = 3007, while only scopeId "a" gives 97, so
        // reordering fields changes every hash; int overflow simply wraps.
        int result = comment() != null ? comment().hashCode() : 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (productId() != null ? productId().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    /**
     * Field values are concatenated directly, so a null field prints as "null".
     */
    public String toString() {
        return "AddCommentToProductResponse{" +
                "comment=" + comment +
                ", cultureName=" + cultureName +
                ", customerId=" + customerId +
                ", id=" + id +
                ", name=" + name +
                ", productId=" + productId +
                ", scopeId=" + scopeId +
                "}";
    }

    @Nonnull
    public AddCommentToProductResponse validateNonnull() {
        // No property is required, so the list stays empty and the method always returns this.
        List<String> nonnullPropertyNames = new ArrayList<String>();

        if (!nonnullPropertyNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullPropertyNames, ", "));
        }

        return this;
    }

    @Nonnull
    public AddCommentToProductResponseImpl newCopy() {
        return new AddCommentToProductResponseImpl(this);
    }

    /**
     * Copies each of the seven references in turn, overwriting every field even when the source
     * value is null.
     */
    public void copyFrom(
            @Nonnull
                    AddCommentToProductResponse instance) {
        this.comment = instance.comment();
        this.cultureName = instance.cultureName();
        this.customerId = instance.customerId();
        this.id = instance.id();
        this.name = instance.name();
        this.productId = instance.productId();
        this.scopeId = instance.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(
            @Nonnull
                    AddCommentToProductResponse instance) {
        return new Builder(instance);
    }

    public static class Builder {

        /**
         * A builder wraps one instance that build returns each time, so setter calls after build
         * change the object already returned.
         */
        private final AddCommentToProductResponseImpl instance;

        public Builder() {
            instance = new AddCommentToProductResponseImpl();
        }

        public Builder(
                @Nonnull
                        AddCommentToProductResponse instance) {
            this.instance = new AddCommentToProductResponseImpl(instance);
        }

        public Builder comment(
                String comment) {
            instance.setComment(comment);

            return this;
        }

        public Builder cultureName(
                String cultureName) {
            instance.setCultureName(cultureName);

            return this;
        }

        public Builder customerId(
                String customerId) {
            instance.setCustomerId(customerId);

            return this;
        }

        public Builder id(
                String id) {
            instance.setId(id);

            return this;
        }

        public Builder name(
                String name) {
            instance.setName(name);

            return this;
        }

        public Builder productId(
                String productId) {
            instance.setProductId(productId);

            return this;
        }

        public Builder scopeId(
                String scopeId) {
            instance.setScopeId(scopeId);

            return this;
        }

        @Nonnull
        public AddCommentToProductResponseImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this unchanged; build and the response mapper both call it.
     */
    public AddCommentToProductResponseImpl applyDefaults() {
        return this;
    }
}
