/*
 * Strips accents by NFD-decomposing the text and deleting the combining marks, so "é" becomes "e".
 * lowerCasedNoAccent also lowercases the result.
 */
package com.pelranex.extensions

import java.text.Normalizer
import kotlin.text.Regex

fun String.removeAccents(): String {
    val replaced = Normalizer.normalize(this, Normalizer.Form.NFD)
    val regex: Regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return regex.replace(replaced, "")
}

fun String.lowerCasedNoAccent(): String = this.removeAccents().lowercase()
