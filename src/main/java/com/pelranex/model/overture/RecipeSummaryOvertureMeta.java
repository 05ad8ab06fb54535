/*
 * Describes the summary's properties to the SCRATCHBaseModelMeta base: each static
 * SCRATCHModelProperty holds a property name, the matching accessor and setter names on
 * RecipeSummaryOvertureImpl, and the value type. The fixed propertyFields list passes all nine to
 * the base constructor along with the model object and the two flags, and SpecialFeaturesMeta does
 * the same for the two entry properties.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeSummaryOvertureMeta extends SCRATCHBaseModelMeta<RecipeSummaryOvertureImpl> {

    static public final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);
    static public final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
    static public final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    static public final SCRATCHModelProperty<String> prepTime = new SCRATCHModelProperty<>("prepTime", "prepTime", "setPrepTime", String.class);
    static public final SCRATCHModelProperty<String> cookTime = new SCRATCHModelProperty<>("cookTime", "cookTime", "setCookTime", String.class);
    static public final SCRATCHModelProperty<String> totalTime = new SCRATCHModelProperty<>("totalTime", "totalTime", "setTotalTime", String.class);
    static public final SCRATCHModelProperty<String> portions = new SCRATCHModelProperty<>("portions", "portions", "setPortions", String.class);
    static public final SCRATCHModelProperty<String> recipeUrl = new SCRATCHModelProperty<>("recipeUrl", "recipeUrl", "setRecipeUrl", String.class);
    /**
     * A class literal cannot carry type arguments, so the raw List.class is given for a List of
     * SpecialFeatures.
     */
    static public final SCRATCHModelProperty<List<RecipeSummaryOverture.SpecialFeatures>> specialFeatures = new SCRATCHModelProperty<>("specialFeatures", "specialFeatures", "setSpecialFeatures", List.class);

    /**
     * Lists all nine properties in the Impl's field order; a property left out of this list is not
     * passed to the base class, so a new field needs an entry both above and here.
     */
    static public final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
            Arrays.asList(imageUrl, displayName, id, prepTime, cookTime, totalTime, portions, recipeUrl, specialFeatures));

    /**
     * Both flags go to the base class unchanged, along with the shared propertyFields list.
     */
    public RecipeSummaryOvertureMeta(RecipeSummaryOvertureImpl modelObject,
                                     boolean nullifyNonNullableFields,
                                     boolean onlyModified) {
        super(modelObject, nullifyNonNullableFields, onlyModified, propertyFields);
    }

    static public class SpecialFeaturesMeta extends SCRATCHBaseModelMeta<RecipeSummaryOvertureImpl.SpecialFeaturesImpl> {

        static public final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);
        static public final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);

        static public final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
                Arrays.asList(imageUrl, displayName));

        public SpecialFeaturesMeta(RecipeSummaryOvertureImpl.SpecialFeaturesImpl modelObject,
                                   boolean nullifyNonNullableFields,
                                   boolean onlyModified) {
            // Passes the two-entry propertyFields list, imageUrl and displayName, with the flags
            // unchanged.
            super(modelObject, nullifyNonNullableFields, onlyModified, propertyFields);
        }
    }
}
