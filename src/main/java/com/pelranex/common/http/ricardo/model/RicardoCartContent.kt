/*
 * Decoded cart, holding the same ulid getCart sends plus its ingredients.
 */
package com.pelranex.common.http.ricardo.model

import kotlinx.serialization.Serializable

@Serializable
data class RicardoCartContent(
    val ulid: String,
    val ingredients: List<RicardoIngredient>,
)
