/*
 * Skill levels that kotlinx.serialization encodes and decodes by each constant's SerialName
 * identifier string rather than its Kotlin name.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CookingSkillsCommon {
    @SerialName("8F3FB147-4C91-4F37-8B97-42C7FC223F20")
    CHEF,
    @SerialName("C145DC84-B21F-4173-B771-4B6467AC5B82")
    MIX_IT_UP,
    @SerialName("E4185A5F-A002-43DC-B662-05546857021C")
    NO_BRAINER,
}
