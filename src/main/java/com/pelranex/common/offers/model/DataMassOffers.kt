/*
 * Serializable mass-offer payload that pairs headline entries, read from the JSON key
 * headlineMassoffer, with the offers for the hero slides.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataMassOffers(
    @SerialName("headlineMassoffer")
    val headlineMassOffer: List<HeaderMassOffer>,
    val slidesHeroMassOffer : List<MassOffer>
)
