/*
 * Mutable implementation of ToastMessage, filled by its Builder or by ToastMessageMapper. Values
 * are set through the setters or copyFrom, and validateNonnull then confirms both are present.
 * Equality, hashing and toString depend only on type and message. The Builder writes directly into
 * one instance and build returns that same object, so no copy is made at the end.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ToastMessageImpl implements ToastMessage, SCRATCHMutableCopyable<ToastMessage> {
    @Nonnull
    ToastMessage.Type type;

    @Nonnull
    String message;

    /**
     * Copies the source's two references. Both are an enum constant and a String, which are
     * immutable, so the copy shares no mutable state with its source.
     */
    public ToastMessageImpl(ToastMessage copied) {
        this();
        copyFrom(copied);
    }

    ToastMessageImpl() {
    }


    @Override
    @Nonnull
    public ToastMessage.Type type() {
        return type;
    }

    @Override
    @Nonnull
    public String message() {
        return message;
    }

    public void setType(@Nonnull ToastMessage.Type type) {
        this.type = type;
    }

    public void setMessage(@Nonnull String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // plain ToastMessageImpl.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ToastMessage that = (ToastMessage) o;

        if (type() != null ? !type().equals(that.type()) : that.type() != null) {
            return false;
        }
        if (message() != null ? !message().equals(that.message()) : that.message() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the type's hash plus the message's hash, with a null field contributing
        // 0. A null type and a null message therefore hash to 0.
        int result = type() != null ? type().hashCode() : 0;
        result = 31 * result + (message() != null ? message().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ToastMessage{");
        sb.append("type=").append(type);
        sb.append(", message=").append(message);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Reports every missing field in one exception; with both unset the text reads "Null nonnull
     * fields: type, message". Returns this so it can be chained.
     */
    @Nonnull
    public ToastMessage validateNonnull() {
        List<String> errors = new ArrayList<>();
        if(type() == null) {
            errors.add("type");
        }

        if(message() == null) {
            errors.add("message");
        }


        if(!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
        }

        return this;
    }

    
    @Override
    @Nonnull
    public ToastMessageImpl newCopy() {
        return new ToastMessageImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ToastMessage source) {
        this.type = source.type();
        this.message = source.message();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ToastMessage copied) {
        return new Builder(copied);
    }

    /**
     * No field has a default, so the instance is returned unchanged.
     */
    public ToastMessageImpl applyDefaults() {

        return this;
    }

    /**
     * build returns the builder's own instance without calling validateNonnull. Later calls on the
     * same builder therefore change an object that has already been returned.
     */
    @SCRATCHBuilderCheck({"type", "message"})
    public static class Builder {
        private final ToastMessageImpl instance;

        public Builder() {
            this.instance = new ToastMessageImpl();
        }

        public Builder(@Nonnull ToastMessage copied) {
            this.instance = new ToastMessageImpl(copied);
        }


        public Builder type(@Nonnull ToastMessage.Type type) {
            this.instance.setType(type);
            return this;
        }

        public Builder message(@Nonnull String message) {
            this.instance.setMessage(message);
            return this;
        }

        @Nonnull
        public ToastMessageImpl build() {
            return instance.applyDefaults();
        }
    }
}
