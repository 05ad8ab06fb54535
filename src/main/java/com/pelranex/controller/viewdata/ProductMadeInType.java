/*
 * Maps free-text origin labels, in English or French, to one of four Quebec origin types, each
 * with its own logo image.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.resources.PelranexImageResource;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public enum ProductMadeInType {
    FOOD_FROM_QUEBEC(Arrays.asList("food from quebec", "aliment du quebec", "foodfromquebec"), PelranexImageResource.LOGO_FOOD_FROM_QUEBEC),
    FOOD_PREPARED_IN_QUEBEC(Arrays.asList("food prepared in quebec", "aliment prepare au quebec", "foodpreparedinquebec"), PelranexImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC),
    ORGANIC_FOOD_FROM_QUEBEC(Arrays.asList("organic food from quebec", "aliment biologique du quebec", "organicfoodfromquebec"), PelranexImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC),
    ORGANIC_FOOD_PREPARED_IN_QUEBEC(Arrays.asList("organic food prepared in quebec", "", "aliment biologique prepare au quebec", "organicfoodpreparedinquebec"), PelranexImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC);

    /**
     * Normalized labels that from compares by exact equality, so each entry must already be
     * lowercase, unaccented and singular.
     */
    private final List<String> possibleValues;
    private final ImageResource imageResource;

    ProductMadeInType(List<String> possibleValues, ImageResource imageResource) {
        this.possibleValues = possibleValues;
        this.imageResource = imageResource;
    }

    /**
     * A blank value returns null without checking any type.
     */
    @Nullable
    public static ProductMadeInType from(String value) {
        if (SCRATCHStringUtils.isNotBlank(value)) {
            for (final ProductMadeInType type : ProductMadeInType.values()) {
                // Normalization trims, lowercases, turns é into e, then makes plural words
                // singular. For example, " Aliments Préparés au Québec" becomes "aliment prepare
                // au quebec" and matches FOOD_PREPARED_IN_QUEBEC. The same result is recomputed on
                // each pass of the loop.
                final String lowerCaseWithoutAcuteAccentsValue = value
                        .trim()
                        .toLowerCase()
                        .replaceAll("\u00e9", "e")
                        .replaceAll("aliments", "aliment")
                        .replaceAll("biologiques", "biologique")
                        .replaceAll("prepares", "prepare")
                        .replaceAll("foods", "food");

                // contains uses equals, so "organic food from quebec" cannot match
                // FOOD_FROM_QUEBEC by substring. The first type in declaration order whose list
                // holds the text wins; if none does, the method returns null.
                if (type.possibleValues.contains(lowerCaseWithoutAcuteAccentsValue)) {
                    return type;
                }
            }
        }

        return null;
    }

    public ImageResource getImageResource() {
        return imageResource;
    }
}
