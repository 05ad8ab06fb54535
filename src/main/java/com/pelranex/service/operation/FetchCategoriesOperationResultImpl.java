/*
 * Mutable holder for a category fetch result, with value equality, deep copying and a builder.
 * Copying goes through copyFrom, which rebuilds each list and wraps each non-null element in a new
 * CategoryImpl or CompleteCategoryImpl, so a copy shares no list with its source. Setters and the
 * builder's list setters store the list they are given. A builder changes one instance, and build
 * returns that same instance after applyDefaults.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Category;
import com.pelranex.model.CategoryImpl;
import com.pelranex.model.CompleteCategory;

import java.util.List;

import javax.annotation.Nonnull;

public class FetchCategoriesOperationResultImpl
        implements FetchCategoriesOperationResult, SCRATCHMutableCopyable<FetchCategoriesOperationResult> {

    /**
     * Both fields are null until set, and the getters return them exactly as stored.
     */
    List<Category> rootCategories;

    List<CompleteCategory> completeCategories;

    /**
     * Deep copy of any implementation of the interface; a null list in the source stays null here.
     */
    public FetchCategoriesOperationResultImpl(FetchCategoriesOperationResult original) {
        this();
        this.copyFrom(original);
    }

    public FetchCategoriesOperationResultImpl() {
    }

    @Override
    public List<Category> getRootCategories() {
        return rootCategories;
    }

    @Override
    public List<CompleteCategory> getCompleteCategories() {
        return completeCategories;
    }

    public void setRootCategories(List<Category> rootCategories) {
        this.rootCategories = rootCategories;
    }

    public void setCompleteCategories(List<CompleteCategory> completeCategories) {
        this.completeCategories = completeCategories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an object is equal only to the same concrete class, so another
        // implementation of the interface holding the same lists is not equal.
        if (o == null || getClass() != o.getClass()) return false;
        FetchCategoriesOperationResult that = (FetchCategoriesOperationResult) o;
        if ((getRootCategories() == null) ? that.getRootCategories() != null : !getRootCategories().equals(that.getRootCategories())) {
            return false;
        }
        if ((getCompleteCategories() == null) ? that.getCompleteCategories() != null : !getCompleteCategories().equals(that.getCompleteCategories())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list counts as 0. For example, a root list with hash h and no complete list gives
        // 31 * h.
        int result = (getRootCategories() != null ? getRootCategories().hashCode() : 0);
        result = 31 * result + (getCompleteCategories() != null ? getCompleteCategories().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FetchCategoriesOperationResult{" +
                "rootCategories=" + rootCategories + ", " +
                "completeCategories=" + completeCategories +
                "}";
    }

    @Nonnull
    public FetchCategoriesOperationResult validateNonnull() {
        // No field of this type is marked nonnull, so the error list stays empty and the method
        // returns this.
        List<String> errors = new java.util.ArrayList<String>();
        if (!errors.isEmpty()) {
            throw new com.dralanor.scratch.model.SCRATCHModelNullFieldException("Null nonnull fields: " + com.dralanor.scratch.core.SCRATCHStringUtils.join(errors, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public FetchCategoriesOperationResultImpl newCopy() {
        return new FetchCategoriesOperationResultImpl(this);
    }

    private java.util.List<Category> deepCopyjava_util_List_com_pelranex_model_Category_(final java.util.List<Category> original) {
        if (original == null) return null;
        java.util.List<Category> result = new java.util.ArrayList<Category>();
        for (Category element : original) {
            // An empty list gives a new empty ArrayList. A null element stays null; every other
            // element is wrapped in a new CategoryImpl.
            result.add((element == null) ? null : (new CategoryImpl(element)));
        }
        return result;
    }

    private java.util.List<CompleteCategory> deepCopyjava_util_List_com_pelranex_model_CompleteCategory_(final java.util.List<CompleteCategory> original) {
        if (original == null) return null;
        java.util.List<CompleteCategory> result = new java.util.ArrayList<CompleteCategory>();
        for (CompleteCategory element : original) {
            result.add((element == null) ? null : (new com.pelranex.model.CompleteCategoryImpl(element)));
        }
        return result;
    }

    @Override
    public void copyFrom(@Nonnull FetchCategoriesOperationResult original) {
        // Both lists are replaced rather than merged, so anything this object held before is
        // dropped.
        this.rootCategories = deepCopyjava_util_List_com_pelranex_model_Category_(original.getRootCategories());
        this.completeCategories = deepCopyjava_util_List_com_pelranex_model_CompleteCategory_(original.getCompleteCategories());
    }

    @Nonnull
    public static FetchCategoriesOperationResultImpl.Builder builder() {
        return new FetchCategoriesOperationResultImpl.Builder();
    }

    @Nonnull
    public static FetchCategoriesOperationResultImpl.Builder builder(@Nonnull FetchCategoriesOperationResult object) {
        return new FetchCategoriesOperationResultImpl.Builder(object);
    }

    public FetchCategoriesOperationResultImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The builder changes this one instance, and build hands out that same object, so builder
         * calls made after build still change what build returned.
         */
        private final FetchCategoriesOperationResultImpl instance;

        public Builder() {
            instance = new FetchCategoriesOperationResultImpl();
        }

        public Builder(@Nonnull FetchCategoriesOperationResult original) {
            instance = new FetchCategoriesOperationResultImpl(original);
        }

        public FetchCategoriesOperationResultImpl.Builder rootCategories(List<Category> rootCategories) {
            instance.setRootCategories(rootCategories);
            return this;
        }

        /**
         * Copies the current list into a new ArrayList before appending, so a list given earlier
         * through rootCategories is not changed. For example, [a, b] becomes a new [a, b, c], and
         * a null list becomes [c].
         */
        public FetchCategoriesOperationResultImpl.Builder addRootCategoriesElement(@Nonnull Category element) {
            List<Category> list = new java.util.ArrayList<Category>();
            if (instance.getRootCategories() != null) list.addAll(instance.getRootCategories());
            list.add(element);
            instance.setRootCategories(list);
            return this;
        }

        public FetchCategoriesOperationResultImpl.Builder completeCategories(List<CompleteCategory> completeCategories) {
            instance.setCompleteCategories(completeCategories);
            return this;
        }

        /**
         * Same copy-then-append rule as addRootCategoriesElement, applied to the complete
         * categories.
         */
        public FetchCategoriesOperationResultImpl.Builder addCompleteCategoriesElement(@Nonnull CompleteCategory element) {
            List<CompleteCategory> list = new java.util.ArrayList<CompleteCategory>();
            if (instance.getCompleteCategories() != null) list.addAll(instance.getCompleteCategories());
            list.add(element);
            instance.setCompleteCategories(list);
            return this;
        }

        @Nonnull
        public FetchCategoriesOperationResultImpl build() {
            return instance.applyDefaults();
        }
    }
}
