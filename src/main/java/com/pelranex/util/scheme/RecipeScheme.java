package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

/**
 * Holds a recipe id that was stored during parsing.
 */
public class RecipeScheme implements Scheme {
    private final String recipeId;

    /**
     * The id is stored as given, with no validation, so it may be null or empty if the parser
     * passed that.
     */
    public RecipeScheme(String recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public CustomUriParser.SchemeType getSchemeType() {
        return CustomUriParser.SchemeType.RECIPE;
    }

    /**
     * Get the recipeId that was stored during the URI parsing
     */
    public String getRecipeId() {
        return recipeId;
    }
}
