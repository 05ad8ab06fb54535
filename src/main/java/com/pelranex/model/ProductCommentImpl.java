/*
 * Mutable ProductComment holding a product id and comment text, built directly, by copying another
 * ProductComment, or through the nested Builder. The copy constructor and newCopy both go through
 * copyFrom, which copies the two String references. Strings are immutable, so a copy shares no
 * mutable state with its source. equals and hashCode use exactly these two fields, which keeps
 * them consistent with each other.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductCommentImpl implements ProductComment, SCRATCHMutableCopyable<ProductComment> {

    String productId;
    String comment;

    /**
     * The source must be non-null, because copyFrom calls its accessors.
     */
    public ProductCommentImpl(ProductComment otherProductComment) {
        this();
        copyFrom(otherProductComment);
    }

    public ProductCommentImpl() {
        super();
    }

    @Override
    public String productId() {
        return productId;
    }

    @Override
    public String comment() {
        return comment;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; another ProductComment implementation
        // with the same fields compares unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductComment that = (ProductComment) o;
        if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null) {
            return false;
        }
        if (comment() != null ? !comment().equals(that.comment()) : that.comment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = productId() != null ? productId().hashCode() : 0;
        // The fields are combined with the usual multiplier of 31. For a null productId and
        // comment "a", the result is 31 * 0 + 97 = 97.
        result = 31 * result + (comment() != null ? comment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ProductComment{");
        sb.append("productId=").append(productId);
        sb.append(", comment=").append(comment);
        sb.append('}');
        return sb.toString();
    }

    @Nonnull
    public ProductComment validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        // missingFields is never filled here, so no exception is thrown and the object is returned
        // as is.
        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ProductCommentImpl newCopy() {
        return new ProductCommentImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ProductComment productComment) {
        // Both fields are overwritten, with null wherever the source holds null.
        this.productId = productComment.productId();
        this.comment = productComment.comment();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductComment productComment) {
        return new Builder(productComment);
    }

    /**
     * Automatically called before building the final object. Override to implement defaults in generated code.
     */
    public ProductCommentImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The Builder wraps one live instance. build() returns it, and later setter calls on the
         * same Builder keep changing that returned object.
         */
        private final ProductCommentImpl instance;

        public Builder() {
            this.instance = new ProductCommentImpl();
        }

        /**
         * The Builder starts from a copy of the given comment, so changes made through it do not
         * reach the source object.
         */
        public Builder(@Nonnull ProductComment productComment) {
            this.instance = new ProductCommentImpl(productComment);
        }

        public Builder productId(String productId) {
            instance.setProductId(productId);
            return this;
        }

        public Builder comment(String comment) {
            instance.setComment(comment);
            return this;
        }

        @Nonnull
        public ProductCommentImpl build() {
            return instance.applyDefaults();
        }
    }
}
