/*
 * Holds a team's display fields; name must be given, and code defaults to null when omitted.
 */
package com.pelranex.common.offers.model

data class TeamViewData (
    val code: String? = null,
    val name: String,
    val logoUrl: String?
)
