/*
 * Supported languages, each carrying its lowercase two-letter language code in value.
 */
package com.pelranex.common.model

enum class Locale(val value: String) {
    FR("fr"),
    EN("en"),
}
