/*
 * Empty object used as the receiver for button factory extension functions.
 */
package com.pelranex.common.shared

object PelranexButton
