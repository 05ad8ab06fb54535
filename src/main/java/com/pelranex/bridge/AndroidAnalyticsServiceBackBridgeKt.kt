/*
 * Converts a service Screen to the common Screen by matching constant names; valueOf throws
 * IllegalArgumentException when no constant matches.
 */
@file:JvmName("AndroidAnalyticsServiceBackBridgeKt")

package com.pelranex.bridge

import com.pelranex.common.analytics.Screen

fun com.pelranex.service.analytics.Screen.toCommonType(): Screen = Screen.valueOf(name)
