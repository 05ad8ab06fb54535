/*
 * Holds a response as one mutable list of offered service groups behind the OfferedServiceResponse
 * interface. Copying through the copy constructor, copyFrom or newCopy rebuilds the list and wraps
 * each group in a new OfferedServiceGroupImpl, so the copy shares no list and no group object with
 * its source. The nested Builder writes into a single instance, and its element adder replaces the
 * list on every call instead of changing it in place.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OfferedServiceResponseImpl implements OfferedServiceResponse, SCRATCHMutableCopyable<OfferedServiceResponse> {
    public OfferedServiceResponseImpl(OfferedServiceResponse serviceResponseObject) {
        this();
        
        copyFrom(serviceResponseObject);
    }

    public OfferedServiceResponseImpl() {
    }
    
    /**
     * May be null, which equals and hashCode keep distinct from an empty list: null hashes to 0,
     * an empty list to 1, and the two never compare equal.
     */
    List<OfferedServiceGroup> results;

    @Override
    public List<OfferedServiceGroup> results() {
        return results;
    }


    public void setResults(List<OfferedServiceGroup> results) {
        this.results = results;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfferedServiceResponse serviceResponseObject = (OfferedServiceResponse) o;

        // Delegates to List.equals, so two responses match when they hold equal groups in the same
        // order, whatever list class each uses.
        if (results() != null ? !results().equals(serviceResponseObject.results()) : serviceResponseObject.results() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = results() != null ? results().hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "OfferedServiceResponse{" +
                "results=" + results +
                '}';
    }

    @Nonnull
    public OfferedServiceResponse validateNonnull() {
        List<String> nullFieldNames = new ArrayList<String>();
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        return this;
    }

    @Nonnull
    public OfferedServiceResponseImpl newCopy() {
        return new OfferedServiceResponseImpl(this);
    }
    /**
     * A null list stays null and null entries stay null. Every other group is replaced by a new
     * OfferedServiceGroupImpl built from it, and the result is a fresh modifiable ArrayList even
     * when the source list was read-only.
     */
    private List<OfferedServiceGroup> deepCopyjava_util_List_com_pelranex_model_OfferedServiceGroup_(List<OfferedServiceGroup> listToCopy) {
        if (listToCopy == null) {
            return null;
        }
        List<OfferedServiceGroup> result = new ArrayList<OfferedServiceGroup>();
        for (OfferedServiceGroup value : listToCopy) {
            result.add(value == null ? null : new OfferedServiceGroupImpl(value));
        }
        return result;
    }

    public void copyFrom(@Nonnull OfferedServiceResponse serviceResponseObject) {

        this.results = deepCopyjava_util_List_com_pelranex_model_OfferedServiceGroup_(serviceResponseObject.results());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull OfferedServiceResponse serviceResponseObject) {
        return new Builder(serviceResponseObject);
    }

    public OfferedServiceResponseImpl applyDefaults() {
        
        return this;
    }

    public static class Builder {
        private final OfferedServiceResponseImpl instance;

        public Builder() {
            instance = new OfferedServiceResponseImpl();
        }

        public Builder(@Nonnull OfferedServiceResponse serviceResponseObject) {
            instance = new OfferedServiceResponseImpl(serviceResponseObject);
        }

        public Builder results(List<OfferedServiceGroup> results) {
            instance.setResults(results);
            return this;
        }

        /**
         * Copies the current list into a new ArrayList and then appends, so a read-only list set
         * earlier through results() is never written to. With two groups present, the call leaves
         * the old list at two entries and sets a new list of three. Each call copies the whole
         * list.
         */
        public Builder addResultsElement(@Nonnull OfferedServiceGroup resultsElement) {
            List<OfferedServiceGroup> newResults = new ArrayList<OfferedServiceGroup>();
            if (instance.results() != null) {
                newResults.addAll(instance.results());
            }
            newResults.add(resultsElement);
            instance.setResults(newResults);
            return this;
        }

        @Nonnull
        public OfferedServiceResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
