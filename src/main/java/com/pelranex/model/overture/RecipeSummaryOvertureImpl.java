/*
 * Holds one recipe summary as nine mutable fields: eight strings and a nullable list of
 * special-feature entries, with value semantics through equals, hashCode and toString. Copies are
 * made by copyFrom, which the copy constructor, newCopy and the Builder's source constructor all
 * use; it shares the strings and rebuilds the feature list with a new SpecialFeaturesImpl for each
 * element. The Builder wraps one instance, changes it through the setters and returns that same
 * instance from build after applyDefaults. The nested SpecialFeaturesImpl follows the same pattern
 * for an entry with an image URL and a display name.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeSummaryOvertureImpl implements RecipeSummaryOverture, SCRATCHMutableCopyable<RecipeSummaryOverture> {

    String imageUrl;
    String displayName;
    String id;
    String prepTime;
    String cookTime;
    String totalTime;
    String portions;
    String recipeUrl;
    /**
     * May be null; the setter keeps whatever list it is given, including the unmodifiable lists
     * the mapper produces, while copyFrom always installs a new ArrayList.
     */
    List<SpecialFeatures> specialFeatures;

    /**
     * Starts from an empty object and then copies every field from source, so source must not be
     * null or copyFrom throws a NullPointerException on its first accessor call.
     */
    public RecipeSummaryOvertureImpl(RecipeSummaryOverture source) {
        this();
        copyFrom(source);
    }

    public RecipeSummaryOvertureImpl() {
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String prepTime() {
        return prepTime;
    }

    @Override
    public String cookTime() {
        return cookTime;
    }

    @Override
    public String totalTime() {
        return totalTime;
    }

    @Override
    public String portions() {
        return portions;
    }

    @Override
    public String recipeUrl() {
        return recipeUrl;
    }

    @Override
    public List<SpecialFeatures> specialFeatures() {
        return specialFeatures;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setPortions(String portions) {
        this.portions = portions;
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through specialFeatures() and affect equals and hashCode.
     */
    public void setSpecialFeatures(List<SpecialFeatures> specialFeatures) {
        this.specialFeatures = specialFeatures;
    }



    /**
     * Two objects are equal only when they have exactly the same runtime class and all nine fields
     * match, with two nulls counting as a match; the list compares element by element in order, so
     * [a, b] and [b, a] differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecipeSummaryOverture that = (RecipeSummaryOverture) o;

        if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (prepTime() != null ? !prepTime().equals(that.prepTime()) : that.prepTime() != null) return false;
        if (cookTime() != null ? !cookTime().equals(that.cookTime()) : that.cookTime() != null) return false;
        if (totalTime() != null ? !totalTime().equals(that.totalTime()) : that.totalTime() != null) return false;
        if (portions() != null ? !portions().equals(that.portions()) : that.portions() != null) return false;
        if (recipeUrl() != null ? !recipeUrl().equals(that.recipeUrl()) : that.recipeUrl() != null) return false;
        if (specialFeatures() != null ? !specialFeatures().equals(that.specialFeatures()) : that.specialFeatures() != null)
            return false;

        return true;
    }

    /**
     * Folds the nine fields in declaration order as result = 31 * result + fieldHash, using 0 for
     * a null field, so an object whose fields are all null hashes to 0; the fields used must stay
     * the same as in equals so that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = imageUrl() != null ? imageUrl().hashCode() : 0;
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (prepTime() != null ? prepTime().hashCode() : 0);
        result = 31 * result + (cookTime() != null ? cookTime().hashCode() : 0);
        result = 31 * result + (totalTime() != null ? totalTime().hashCode() : 0);
        result = 31 * result + (portions() != null ? portions().hashCode() : 0);
        result = 31 * result + (recipeUrl() != null ? recipeUrl().hashCode() : 0);
        result = 31 * result + (specialFeatures() != null ? specialFeatures().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than through the accessors and prints the list through its
     * own toString, so SpecialFeaturesImpl entries appear as SpecialFeatures{...}.
     */
    @Override
    public String toString() {
        return "RecipeSummaryOverture{" +
                "imageUrl=" + imageUrl +
                ", displayName=" + displayName +
                ", id=" + id +
                ", prepTime=" + prepTime +
                ", cookTime=" + cookTime +
                ", totalTime=" + totalTime +
                ", portions=" + portions +
                ", recipeUrl=" + recipeUrl +
                ", specialFeatures=" + specialFeatures +
                '}';
    }

    @Nonnull
    public RecipeSummaryOverture validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Returns a new instance through the copy constructor; the immutable strings are shared, while
     * the feature list and its entries are new objects.
     */
    @Override
    @Nonnull
    public RecipeSummaryOvertureImpl newCopy() {
        return new RecipeSummaryOvertureImpl(this);
    }

    /**
     * Returns null for a null list; otherwise it returns a new mutable ArrayList in the same
     * order, with each non-null entry replaced by a new SpecialFeaturesImpl copy and null entries
     * left null, so [f1, null] becomes [copy of f1, null].
     */
    private List<SpecialFeatures> deepCopySpecialFeatures(List<SpecialFeatures> source) {
        if (source == null) {
            return null;
        }

        List<SpecialFeatures> result = new ArrayList<>();
        for (SpecialFeatures object : source) {
            result.add(object == null ? null : new SpecialFeaturesImpl(object));
        }
        return result;
    }

    /**
     * Overwrites every field from source, including fields that are null there; the list is
     * deep-copied, so later edits to either object's feature list or its entries do not reach the
     * other.
     */
    @Override
    public void copyFrom(@Nonnull RecipeSummaryOverture source) {
        this.imageUrl = source.imageUrl();
        this.displayName = source.displayName();
        this.id = source.id();
        this.prepTime = source.prepTime();
        this.cookTime = source.cookTime();
        this.totalTime = source.totalTime();
        this.portions = source.portions();
        this.recipeUrl = source.recipeUrl();
        this.specialFeatures = deepCopySpecialFeatures(source.specialFeatures());
    }

    @Nonnull
    static public Builder builder() {
        return new Builder();
    }

    /**
     * Starts the Builder from a deep copy of source, so building on it never changes source.
     */
    @Nonnull
    static public Builder builder(@Nonnull RecipeSummaryOverture source) {
        return new Builder(source);
    }

    /**
     * Makes no changes and returns this; build() and the mapper's toObject both call it after the
     * fields are set.
     */
    public RecipeSummaryOvertureImpl applyDefaults() {
        return this;
    }

    /**
     * Each setter writes straight into one wrapped instance and returns the Builder, so calls
     * chain in any order and a later call for the same field wins.
     */
    static public class Builder {

        /**
         * The single object that every setter changes and that build() returns; it is never
         * replaced, so two calls to build() return the same instance, and setters called after
         * build() change an object already handed out.
         */
        private final RecipeSummaryOvertureImpl instance;

        public Builder() {
            this.instance = new RecipeSummaryOvertureImpl();
        }

        public Builder(@Nonnull RecipeSummaryOverture source) {
            this.instance = new RecipeSummaryOvertureImpl(source);
        }

        public Builder imageUrl(String val) {
            instance.setImageUrl(val);
            return this;
        }

        public Builder displayName(String val) {
            instance.setDisplayName(val);
            return this;
        }

        public Builder id(String val) {
            instance.setId(val);
            return this;
        }

        public Builder prepTime(String val) {
            instance.setPrepTime(val);
            return this;
        }

        public Builder cookTime(String val) {
            instance.setCookTime(val);
            return this;
        }

        public Builder totalTime(String val) {
            instance.setTotalTime(val);
            return this;
        }

        public Builder portions(String val) {
            instance.setPortions(val);
            return this;
        }

        public Builder recipeUrl(String val) {
            instance.setRecipeUrl(val);
            return this;
        }

        public Builder specialFeatures(List<SpecialFeatures> val) {
            instance.setSpecialFeatures(val);
            return this;
        }

        /**
         * Copies the current list, if there is one, into a new ArrayList, appends val and stores
         * the result instead of adding in place. This works when the current list is unmodifiable,
         * such as one from the mapper, and leaves a list passed to specialFeatures(...) untouched;
         * starting from null, one call gives a one-element list.
         */
        public Builder addSpecialFeaturesElement(@Nonnull SpecialFeatures val) {
            List<SpecialFeatures> list = new ArrayList<>();
            if (instance.specialFeatures() != null) {
                list.addAll(instance.specialFeatures());
            }
            list.add(val);
            instance.setSpecialFeatures(list);
            return this;
        }


        /**
         * Returns the wrapped instance itself after applyDefaults, not a copy.
         */
        @Nonnull
        public RecipeSummaryOvertureImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Mutable entry with the same copy, equality and Builder scheme as the outer class but no
     * nested list, so copyFrom is a plain copy of two fields.
     */
    static public class SpecialFeaturesImpl implements SpecialFeatures, SCRATCHMutableCopyable<SpecialFeatures> {

        String imageUrl;
        String displayName;

        public SpecialFeaturesImpl(SpecialFeatures source) {
            this();
            copyFrom(source);
        }

        public SpecialFeaturesImpl() {
        }

        @Override
        public String imageUrl() {
            return imageUrl;
        }

        @Override
        public String displayName() {
            return displayName;
        }


        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }


        /**
         * Equal only to an object of the same runtime class whose imageUrl and displayName both
         * match, with null matching null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SpecialFeatures that = (SpecialFeatures) o;

            if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null) return false;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
                return false;

            return true;
        }

        /**
         * Uses the same 31-based fold over two fields: imageUrl "a" with a null displayName gives
         * 97 * 31 = 3007, while a null imageUrl with displayName "a" gives 97.
         */
        @Override
        public int hashCode() {
            int result = imageUrl() != null ? imageUrl().hashCode() : 0;
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "SpecialFeatures{" +
                    "imageUrl=" + imageUrl +
                    ", displayName=" + displayName +
                    '}';
        }

        @Nonnull
        public SpecialFeatures validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public SpecialFeaturesImpl newCopy() {
            return new SpecialFeaturesImpl(this);
        }


        /**
         * Copies both strings from source, which must be non-null.
         */
        @Override
        public void copyFrom(@Nonnull SpecialFeatures source) {
            this.imageUrl = source.imageUrl();
            this.displayName = source.displayName();
        }

        @Nonnull
        static public Builder builder() {
            return new Builder();
        }

        @Nonnull
        static public Builder builder(@Nonnull SpecialFeatures source) {
            return new Builder(source);
        }

        public SpecialFeaturesImpl applyDefaults() {
            return this;
        }

        /**
         * Same single-instance Builder as the outer one: build() returns the wrapped
         * SpecialFeaturesImpl itself after applyDefaults.
         */
        static public class Builder {

            private final SpecialFeaturesImpl instance;

            public Builder() {
                this.instance = new SpecialFeaturesImpl();
            }

            public Builder(@Nonnull SpecialFeatures source) {
                this.instance = new SpecialFeaturesImpl(source);
            }

            public Builder imageUrl(String val) {
                instance.setImageUrl(val);
                return this;
            }

            public Builder displayName(String val) {
                instance.setDisplayName(val);
                return this;
            }


            @Nonnull
            public SpecialFeaturesImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
