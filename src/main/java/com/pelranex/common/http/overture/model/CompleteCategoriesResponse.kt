/*
 * Serializable wrapper around a list of CompleteCategoryCommon entries.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.products.model.CompleteCategoryCommon
import kotlinx.serialization.Serializable

/**
 * The serialization plugin needs CompleteCategoryCommon to be serializable too, or this class
 * won't compile.
 */
@Serializable
data class CompleteCategoriesResponse(
    val categories: List<CompleteCategoryCommon>
)
