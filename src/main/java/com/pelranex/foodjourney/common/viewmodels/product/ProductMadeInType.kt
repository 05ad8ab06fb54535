/*
 * Recognizes a product's made-in label text and maps it to one of four Quebec origin labels, each
 * listed in English, French and a spaceless form.
 */
package com.pelranex.foodjourney.common.viewmodels.product

import java.util.Locale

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
        /**
         * Normalizes before the exact-match lookup by trimming, lowercasing, turning é into e and
         * dropping plural endings, so "Aliments préparés au Québec" becomes "aliment prepare au
         * quebec"; text still not listed gives null.
         */
        fun fromValue(value: String) = value.trim()
            .lowercase(Locale.ROOT)
            .replace("é", "e")
            .replace("aliments", "aliment")
            .replace("biologiques", "biologique")
            .replace("prepares", "prepare")
            .replace("foods", "food")
            .let { formatted -> values().firstOrNull { it.possibleValues.contains(formatted) } }
    }
}
