/*
 * Describes one pre-chat text field, which by default is required, visible and empty and uses the
 * default keyboard.
 */
package com.pelranex.common.more.model

import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType

data class PreChatTextInput(
    val label: String,
    val isRequired: Boolean = true,
    val keyboardType: VMDKeyboardType = VMDKeyboardType.Default,
    val hidden: Boolean = false,
    val value: String? = null,
    val transcriptFieldNames: String? = null
)
