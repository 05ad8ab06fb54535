/*
 * Stores a whole list of CartKeyword as one string value: the list is written as JSON text and
 * read back by parsing that text.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object CartKeywordSerializer : KSerializer<List<CartKeyword>> {
    /**
     * Declared as a STRING primitive because the encoder only ever sees the JSON text, never the
     * list elements.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Keywords", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): List<CartKeyword> {
        // An empty list is stored as the text [].
        return Json.decodeFromString(
            ListSerializer(CartKeyword.serializer()),
            decoder.decodeString()
        )
    }

    override fun serialize(encoder: Encoder, value: List<CartKeyword>) {
        encoder.encodeString(
            Json.encodeToString(
                ListSerializer(CartKeyword.serializer()),
                value
            )
        )
    }
}
