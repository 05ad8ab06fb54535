/*
 * Declares the migration of stored authentication data, with its progress reported as a Flow of
 * Unit.
 */
package com.pelranex.common.authentication

import kotlinx.coroutines.flow.Flow

interface AuthenticationMigrationService {
    fun migrateDataIfNeeded(): Flow<Unit>
}
