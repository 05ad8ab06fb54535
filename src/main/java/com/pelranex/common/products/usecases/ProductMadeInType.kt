/*
 * Maps free-text origin labels, in English or French, to one of four Quebec origin categories.
 * fromValue normalizes the input, then checks it against each constant's list of accepted
 * spellings in declaration order, and returns null when nothing matches.
 */
package com.pelranex.common.products.usecases

enum class ProductMadeInType(private val possibleValues: List<String>) {
    FOOD_FROM_QUEBEC(listOf("food from quebec", "aliment du quebec", "foodfromquebec")),
    FOOD_PREPARED_IN_QUEBEC(
        listOf(
            "food prepared in quebec",
            "aliment prepare au quebec",
            "foodpreparedinquebec"
        )
    ),
    ORGANIC_FOOD_FROM_QUEBEC(
        listOf(
            "organic food from quebec",
            "aliment biologique du quebec",
            "organicfoodfromquebec"
        )
    ),
    ORGANIC_FOOD_PREPARED_IN_QUEBEC(
        listOf(
            "organic food prepared in quebec",
            "aliment biologique prepare au quebec",
            "organicfoodpreparedinquebec"
        )
    );

    companion object {

        fun fromValue(value: String): ProductMadeInType? {
            // Trims, lowercases, folds é to e and turns the listed plurals into singulars, so
            // "Aliments Préparés au Québec" becomes "aliment prepare au quebec" and matches
            // FOOD_PREPARED_IN_QUEBEC. Matching is exact list membership, not substring.
            val filteredValue = value.trim()
                .lowercase()
                .replace("é", "e")
                .replace("aliments", "aliment")
                .replace("biologiques", "biologique")
                .replace("prepares", "prepare")
                .replace("foods", "food")

            for (madeInType in values()) {
                if (filteredValue in madeInType.possibleValues) {
                    return madeInType
                }
            }

            return null
        }
    }
}
