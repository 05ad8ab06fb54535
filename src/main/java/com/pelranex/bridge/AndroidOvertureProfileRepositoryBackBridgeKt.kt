/*
 * Converts a set profile into the core Profile, keeping its identifier and its diet's key.
 */
@file:JvmName("AndroidOvertureProfileRepositoryBackBridgeKt")

package com.pelranex.bridge

import com.pelranex.common.user.OvertureProfile
import com.pelranex.context.iga.Profile

internal fun OvertureProfile.Value.toCore(): Profile = Profile(
    identifier,
    diet.key
)
