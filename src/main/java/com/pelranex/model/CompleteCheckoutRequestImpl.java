/*
 * Mutable implementation of the checkout request: culture, cart name and workflow to execute, all
 * nullable strings. Values come in through the setters, the Builder or copyFrom, and equals and
 * hashCode compare all three. The copy constructor, newCopy and builder(copy) share copyFrom. The
 * Builder returns the instance it has been filling instead of a new one.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutRequestImpl implements CompleteCheckoutRequest, SCRATCHMutableCopyable<CompleteCheckoutRequest> {
    /**
     * Package-private and nullable; nothing in this class requires any of the three to be set.
     */
    String cultureName;

    String cartName;

    String workflowToExecute;

    /**
     * Calls the no-arg constructor, then copyFrom. A null source throws on the first accessor
     * call.
     */
    public CompleteCheckoutRequestImpl(CompleteCheckoutRequest copyComplete) {
        this();
        this.copyFrom(copyComplete);
    }

    public CompleteCheckoutRequestImpl() {

    }

    public String cultureName() {
        return cultureName;
    }

    public String cartName() {
        return cartName;
    }

    public String workflowToExecute() {
        return workflowToExecute;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setWorkflowToExecute(String workflowToExecute) {
        this.workflowToExecute = workflowToExecute;
    }

    /**
     * getClass equality means a different implementation of CompleteCheckoutRequest holding
     * identical values is never equal. Two nulls count as a match, and otherwise String.equals
     * decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutRequest that = (CompleteCheckoutRequest) o;

        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
        if (workflowToExecute() != null ? !workflowToExecute().equals(that.workflowToExecute()) : that.workflowToExecute() != null) return false;
        return true;
    }

    /**
     * Combines the hashes in field order with the 31 multiplier and treats null as 0, consistent
     * with equals. If only workflowToExecute is "a", the result is 31*(31*0+0)+97 = 97.
     */
    @Override
    public int hashCode() {
        int result = cultureName() != null ? cultureName().hashCode() : 0;
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (workflowToExecute() != null ? workflowToExecute().hashCode() : 0);
        return result;
    }

    /**
     * Unset fields show as null in the output.
     */
    @Override
    public String toString() {
        return "CompleteCheckoutRequest{" +
            "cultureName=" + cultureName +
            ", cartName=" + cartName +
            ", workflowToExecute=" + workflowToExecute +
        '}';
    }

    /**
     * nullFields never gets an entry, so the exception branch is never taken and the same object
     * is returned.
     */
    @Nonnull
    public CompleteCheckoutRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Uses the copy constructor, so the new object holds the same immutable String references.
     */
    @Nonnull
    public CompleteCheckoutRequestImpl newCopy() {
        return new CompleteCheckoutRequestImpl(this);
    }

    /**
     * Replaces all three fields, nulls included, so a partially filled source clears the missing
     * values here.
     */
    @Override
    public void copyFrom(@Nonnull CompleteCheckoutRequest copyComplete) {
        cultureName = copyComplete.cultureName();
        cartName = copyComplete.cartName();
        workflowToExecute = copyComplete.workflowToExecute();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CompleteCheckoutRequest copyComplete) {
        return new Builder(copyComplete);
    }

    /**
     * Returns this untouched, so build and the mapper end up with the same instance.
     */
    public CompleteCheckoutRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Holds one impl for its whole life, and every fluent setter writes directly into it.
     */
    public static class Builder {
        private final CompleteCheckoutRequestImpl instance;

        public Builder() {
            this.instance = new CompleteCheckoutRequestImpl();
        }

        public Builder(@Nonnull CompleteCheckoutRequest copyComplete) {
            this.instance = new CompleteCheckoutRequestImpl(copyComplete);
        }

        public Builder cultureName(String cultureName) {
            this.instance.setCultureName(cultureName);
            return this;
        }

        public Builder cartName(String cartName) {
            this.instance.setCartName(cartName);
            return this;
        }

        public Builder workflowToExecute(String workflowToExecute) {
            this.instance.setWorkflowToExecute(workflowToExecute);
            return this;
        }

        /**
         * Each call returns the same underlying instance. Further setter calls on this builder
         * still alter an object that was already built.
         */
        @Nonnull
        public CompleteCheckoutRequestImpl build() {
            return this.instance.applyDefaults();
        }
    }
}
