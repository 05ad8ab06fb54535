/*
 * Button label slot that draws a VMDTextContent's text in the Material button typography, always
 * colored with the theme's onPrimary color no matter which button style hosts it.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

val composeComponentsButtonLabel: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
    Text(
        text = content.text,
        color = MaterialTheme.colors.onPrimary,
        style = MaterialTheme.typography.button
    )
}
