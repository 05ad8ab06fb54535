/*
 * Serializable data for one dialog button: its title, action id and style.
 */
package com.pelranex.common.viewmodels.dialog

import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import kotlinx.serialization.Serializable

@Serializable
data class DialogButtonNavigationData(
    val title: String,
    val actionId: String,
    val buttonStyle: PelranexButtonStyle
)
