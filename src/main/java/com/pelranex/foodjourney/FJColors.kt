/*
 * Three top-level colours, each built once and read directly by composables instead of through a
 * composition local.
 */
package com.pelranex.foodjourney

import androidx.compose.ui.graphics.Color

/** Fixed brand colours of the food journey, the same whatever the host's colour provider. */
val fjVoilaBlue = Color(0xFF0A3C5F)
val fjVoilaText = Color.White
val fjTadaRed = Color(0xFFE20025)
