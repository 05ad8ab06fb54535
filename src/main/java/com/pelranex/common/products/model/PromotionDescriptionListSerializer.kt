/*
 * Converts a promotion description list to and from a single string value, holding each
 * description's own JSON text as an element of a property bag string array.
 */
package com.pelranex.common.products.model

import com.pelranex.common.lists.model.PropertyBagStringArrayValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object PromotionDescriptionListSerializer : KSerializer<PromotionDescriptionList> {
    /**
     * Declared as a string primitive because serialize hands the encoder one string that holds the
     * whole encoded array.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PromotionDescriptionList", PrimitiveKind.STRING)

    // Each description is stored as its own JSON string inside a property bag string array,
    // which is then written out as a single JSON string.
    override fun serialize(encoder: Encoder, value: PromotionDescriptionList) {
        val stringItems = value.items.map {
            Json.encodeToString(PromotionDescription.serializer(), it)
        }
        val arrayValue = PropertyBagStringArrayValue(stringItems)
        val jsonString = Json.encodeToString(PropertyBagStringArrayValue.serializer(), arrayValue)
        encoder.encodeString(jsonString)
    }

    override fun deserialize(decoder: Decoder): PromotionDescriptionList {
        val parsed = PropertyBagStringArrayValue.serializer().deserialize(decoder)
        // Reads the array straight from the decoder; a null value produces an empty list instead
        // of failing.
        val items = parsed.value?.map {
            // Each element must itself be valid PromotionDescription JSON; one malformed element
            // throws and no list is returned.
            Json.decodeFromString(PromotionDescription.serializer(), it)
        } ?: emptyList()
        return PromotionDescriptionList(items)
    }
}
