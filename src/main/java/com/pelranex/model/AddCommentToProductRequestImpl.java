/*
 * Holds the single comment of an add-comment request as a mutable object with value equality,
 * copying and a fluent builder. Instances start empty through the package-private constructor and
 * are filled by setComment or the builder. validateNonnull is the only place a null comment is
 * rejected: neither the setter nor build checks it.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddCommentToProductRequestImpl implements AddCommentToProductRequest, SCRATCHMutableCopyable<AddCommentToProductRequest> {

    @Nonnull
    String comment;

    /**
     * Copies another implementation of the interface by reading its comment(); a null argument
     * throws NullPointerException inside copyFrom.
     */
    public AddCommentToProductRequestImpl(AddCommentToProductRequest instance) {
        this();
        copyFrom(instance);
    }

    AddCommentToProductRequestImpl() {
    }

    @Nonnull
    public String comment() {
        return comment;
    }

    public void setComment(
            @Nonnull
                    String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass comparison, only another AddCommentToProductRequestImpl can be
        // equal, even if a different implementation returns the same comment.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AddCommentToProductRequest that = (AddCommentToProductRequest) o;

        if (comment() != null ? !comment().equals(that.comment()) : that.comment() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null comment hashes to 0, which keeps this consistent with equals treating two null
        // comments as equal.
        int result = comment() != null ? comment().hashCode() : 0;
        return result;
    }

    public String toString() {
        return "AddCommentToProductRequest{" +
                "comment=" + comment +
                "}";
    }

    /**
     * Gathers the names of null required properties and throws SCRATCHModelNullFieldException
     * listing them, e.g. "Null nonnull fields: comment"; otherwise it returns this, so the call
     * can be chained.
     */
    @Nonnull
    public AddCommentToProductRequest validateNonnull() {
        List<String> nonnullPropertyNames = new ArrayList<String>();

        if (comment() == null) {
            nonnullPropertyNames.add("comment");
        }

        if (!nonnullPropertyNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullPropertyNames, ", "));
        }

        return this;
    }

    @Nonnull
    public AddCommentToProductRequestImpl newCopy() {
        return new AddCommentToProductRequestImpl(this);
    }

    public void copyFrom(
            @Nonnull
                    AddCommentToProductRequest instance) {
        this.comment = instance.comment();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(
            @Nonnull
                    AddCommentToProductRequest instance) {
        return new Builder(instance);
    }

    @SCRATCHBuilderCheck("comment")
    public static class Builder {

        /**
         * Each builder owns one instance, and build returns that same object on every call, so
         * setters used after build change what was already returned.
         */
        private final AddCommentToProductRequestImpl instance;

        public Builder() {
            instance = new AddCommentToProductRequestImpl();
        }

        public Builder(
                @Nonnull
                        AddCommentToProductRequest instance) {
            this.instance = new AddCommentToProductRequestImpl(instance);
        }

        public Builder comment(
                @Nonnull
                        String comment) {
            instance.setComment(comment);

            return this;
        }

        @Nonnull
        public AddCommentToProductRequestImpl build() {
            // Runs applyDefaults but not validateNonnull, so a builder never given a comment
            // yields an instance whose comment is null.
            return instance.applyDefaults();
        }
    }

    /**
     * Changes nothing and returns this; build and the request mapper both call it.
     */
    public AddCommentToProductRequestImpl applyDefaults() {
        return this;
    }
}
