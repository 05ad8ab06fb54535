/*
 * Gives Boolean negation a name, so true.reverse() is false.
 */
package com.pelranex.common.extensions

fun Boolean.reverse() = !this
