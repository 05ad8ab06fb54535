/*
 * Reports whether the user's postal code changed, and lets callers acknowledge the change.
 */
package com.pelranex.common.repository.profile

import com.pelranex.common.model.profile.PostalCodeUpdate

interface UserPostalCodeUpdateRepository {
    fun userPostalCodeHasChanged(): PostalCodeUpdate
    fun acknowledgeChange()
}
