/*
 * Reads a translation file from the classpath root as UTF-8 text, returning null when the resource
 * does not exist.
 */
package com.pelranex.kword

import com.dralanor.trikot.kword.KWord
import com.pelranex.common.kword.I18NHelper

import kotlin.text.Charsets

object I18NHelperImpl : I18NHelper {
    override fun loadTranslationFile(path: String): String? {
        return KWord::class.java.getResource("/$path")
            ?.readBytes()
            ?.toString(Charsets.UTF_8)
    }
}
