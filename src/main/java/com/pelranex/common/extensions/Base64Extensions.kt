/*
 * Encodes bytes as unpadded URL-safe Base64.
 */
package com.pelranex.common.extensions

import com.soywiz.krypto.encoding.Base64

/**
 * Maps "+" to "-" and "/" to "_", then strips the "=" padding.
 */
val ByteArray.base64UrlSafe: String
    get() = Base64.encode(this).replace("+", "-")
        .replace("/", "_")
        .replace("=", "")
        .trim()
