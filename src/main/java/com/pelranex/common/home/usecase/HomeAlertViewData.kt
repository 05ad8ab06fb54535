/*
 * Holds the text of a home alert; the button text and URL may be null.
 */
package com.pelranex.common.home.usecase

data class HomeAlertViewData(
    val title: String,
    val message: String,
    val buttonText: String?,
    val buttonURL: String?
)
