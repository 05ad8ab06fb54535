/*
 * Derives login state from the repository's user flow, exposed to Java as GigyaRepositoryKt.
 */
@file:JvmName("GigyaRepositoryKt")

package com.pelranex.common.gigya

import com.pelranex.common.model.gigya.CommonGigyaUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun GigyaRepository.isLoggedIn(): Flow<Boolean> = user().map { it is CommonGigyaUser.Value }
