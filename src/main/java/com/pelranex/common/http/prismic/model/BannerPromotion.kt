/*
 * Models one banner promotion record for kotlinx.serialization. It maps snake_case keys to
 * properties and reads each time field as a DateTimeTz through PrismicDateSerializer. It holds a
 * game start time, pre- and post-game periods, a victory flag and product details.
 */
package com.pelranex.common.http.prismic.model

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four pre- and post-game times have no default, so with default Json settings their keys must
 * be present, though null is accepted. Every other field becomes null or false when its key is
 * absent.
 */
@Serializable
data class BannerPromotion(
    @SerialName("game_start_time")
    @Serializable(with = PrismicDateSerializer::class) val gameStartTime: DateTimeTz? = null,

    @SerialName("pre_game_start_time")
    @Serializable(with = PrismicDateSerializer::class) val preGameStartTime: DateTimeTz?,

    @SerialName("pre_game_end_time")
    @Serializable(with = PrismicDateSerializer::class) val preGameEndTime: DateTimeTz?,

    @SerialName("post_game_start_time")
    @Serializable(with = PrismicDateSerializer::class) val postGameStartTime: DateTimeTz?,

    @SerialName("post_game_end_time")
    @Serializable(with = PrismicDateSerializer::class) val postGameEndTime: DateTimeTz?,

    @SerialName("is_victory")
    val isVictory: Boolean = false,

    @SerialName("product_image")
    val productImage: PrismicImage? = null,

    @SerialName("barcode_number")
    val barcodeNumber: String? = null,

    @SerialName("product_name")
    val productName: String? = null,

    @SerialName("product_brand")
    val productBrand: String? = null,

    @SerialName("product_quantity")
    val productQuantity: String? = null,
)
