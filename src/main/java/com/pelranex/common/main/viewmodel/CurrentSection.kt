/*
 * Pairs a main section with an optional route, which is null when omitted.
 */
package com.pelranex.common.main.viewmodel

import com.pelranex.common.main.MainSection

data class CurrentSection(
    val section: MainSection,
    val route: String? = null
)
