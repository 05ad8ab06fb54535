/*
 * Protein categories serialized by SerialName identifier string; unlike the meal type and diet
 * enums there is no empty-string NONE constant, so an empty or unknown value fails to decode
 * instead of mapping to a default.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProteinCategoryCommon {
    @SerialName("0DB4EB75-4979-4847-BFEB-3B853FB2A1EC")
    BEANS,
    @SerialName("63151E1A-3D2C-4AB4-AEC7-7B995B20FCA7")
    BEEF,
    @SerialName("FCA3C7F2-250F-4251-9EBF-79A813E05318")
    CHICKEN,
    @SerialName("8FCC01FD-F789-43E8-941E-9AB4B446AB65")
    EGGS,
    @SerialName("AE822607-1EA8-4DB7-84B2-DF21DC8E7E0E")
    FISH,
    @SerialName("2B2DFE41-A161-4BBC-97E2-862BB40A6866")
    FRUITS_AND_VEGGIES,
    @SerialName("212AC9CE-9803-407F-9B83-4DE28F20B1D7")
    OTHER,
    @SerialName("1F23A171-125A-4CCF-A7FC-2A2C54EDD3F7")
    PORK,
    @SerialName("E696BC1C-8D30-4ED7-88F7-130BFB3CD296")
    SEAFOOD,
    @SerialName("4494D0FD-0D79-42A9-A641-89947EAC9127")
    TEMPEH,
    @SerialName("B2124AB6-05CA-4363-8F24-D7BA1C990670")
    TEXTURED_VEGETABLE_PROTEIN,
    @SerialName("0C3474BA-99CA-4902-B31D-0FFD0059AC97")
    TOFU,
}
