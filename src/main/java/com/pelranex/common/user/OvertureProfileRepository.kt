/*
 * Contract for observing the user profile and sending updates.
 */
package com.pelranex.common.user

import kotlinx.coroutines.flow.Flow

interface OvertureProfileRepository {
    fun getProfile(): Flow<OvertureProfile>
    suspend fun updateProfile(updateData: ProfileUpdateData)
}
