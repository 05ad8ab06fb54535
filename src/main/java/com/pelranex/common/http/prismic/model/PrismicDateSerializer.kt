/*
 * Converts date strings to and from DateTimeTz for kotlinx serialization. Decoding parses the text
 * as a UTC instant and attaches an offset fetched through a bridge for the America/Toronto zone.
 */
package com.pelranex.common.http.prismic.model

import com.pelranex.common.bridge.DateUtilBridge
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimezoneOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PrismicDateSerializer : KSerializer<DateTimeTz>, KoinComponent {
    /**
     * Resolved from Koin when the object is first initialized, so Koin must be started before any
     * date is decoded.
     */
    private val dateUtilBridge: DateUtilBridge = get()

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTimeTz {
        // Keeps the parsed UTC instant unchanged; the offset only affects local display.
        return DateTimeTz.utc(
            DateTime.parse(decoder.decodeString()).utc,
            TimezoneOffset((dateUtilBridge.getTimeZoneOffset("America/Toronto"))),
        )
    }

    override fun serialize(encoder: Encoder, value: DateTimeTz) {
        encoder.encodeString(value.format(DateFormat.DEFAULT_FORMAT))
    }
}
