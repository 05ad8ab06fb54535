package com.pelranex.common.about

/**
 * Content of the About screen: its body text.
 */
data class AboutViewData(
    val text: String
)
