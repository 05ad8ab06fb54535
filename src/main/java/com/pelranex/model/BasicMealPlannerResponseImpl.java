/*
 * Mutable implementation of BasicMealPlannerResponse with value equality, a copy constructor and a
 * Builder. Fields are set directly or through setters. copyFrom, newCopy and the Builder's
 * prototype constructor all copy both fields from another response. build returns the instance
 * after applyDefaults, which leaves it unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BasicMealPlannerResponseImpl implements BasicMealPlannerResponse, SCRATCHMutableCopyable<BasicMealPlannerResponse> {
    int statusCode;
    @Nullable
    String exception;

    /**
     * Copies both fields from source; a null source throws NullPointerException when copyFrom
     * calls statusCode().
     */
    public BasicMealPlannerResponseImpl(BasicMealPlannerResponse source) {
        this();
        copyFrom(source);
    }

    public BasicMealPlannerResponseImpl() {
    }


    @Override
    public int statusCode() {
        return statusCode;
    }

    @Override
    @Nullable
    public String exception() {
        return exception;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setException(@Nullable String exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only another BasicMealPlannerResponseImpl can be equal; a
        // different implementation of the interface with the same field values is not.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BasicMealPlannerResponse that = (BasicMealPlannerResponse) o;


        if (statusCode() != that.statusCode()) {
            return false;
        }
        if (exception() != null ? !exception().equals(that.exception()) : that.exception() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: statusCode 200 with no exception starts at 200 and becomes 31 * 200 + 0 = 6200;
        // equal objects hash alike because both methods use the same two fields.
        int result = statusCode();
        result = 31 * result + (exception() != null ? exception().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BasicMealPlannerResponse{" +
                "statusCode=" + statusCode +
                ", exception=" + exception +
                "}";
    }

    @Nonnull
    public BasicMealPlannerResponse validateNonnull() {
        List<String> __missingFields = new ArrayList<String>();
        // No field of this type is listed as non-null, so the list stays empty and the method
        // returns this.
        if (!__missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: "+ SCRATCHStringUtils.join(__missingFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public BasicMealPlannerResponseImpl newCopy() {
        return new BasicMealPlannerResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull BasicMealPlannerResponse source) {
        // Only the string reference is copied; since strings are immutable and the code is an int,
        // later changes to either object do not affect the other.
        this.statusCode = source.statusCode();
        this.exception = source.exception();
    }

    @Nonnull
    public static BasicMealPlannerResponseImpl.Builder builder() {
        return new BasicMealPlannerResponseImpl.Builder();
    }

    @Nonnull
    public static BasicMealPlannerResponseImpl.Builder builder(@Nonnull BasicMealPlannerResponse source) {
        return new BasicMealPlannerResponseImpl.Builder(source);
    }

    public BasicMealPlannerResponseImpl applyDefaults() {
        return this;
    }

    /**
     * The builder wraps one instance for its whole life: build returns that same object, so setter
     * calls made after build still change the built response.
     */
    public static class Builder {
        private final BasicMealPlannerResponseImpl instance;

        public Builder() {
            this.instance = new BasicMealPlannerResponseImpl();
        }

        public Builder(@Nonnull BasicMealPlannerResponse prototype) {
            this.instance = new BasicMealPlannerResponseImpl(prototype);
        }

        public BasicMealPlannerResponseImpl.Builder statusCode(int value) {
            instance.setStatusCode(value);
            return this;
        }

        public BasicMealPlannerResponseImpl.Builder exception(@Nullable String value) {
            instance.setException(value);
            return this;
        }

        @Nonnull
        public BasicMealPlannerResponseImpl build() {
            // applyDefaults returns this, so build hands out the builder's own instance rather
            // than a copy.
            return instance.applyDefaults();
        }

    }
}
