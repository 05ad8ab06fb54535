/*
 * Watches the user stream from the Gigya repository and remembers the user's postal code. The
 * first code seen is only recorded. A later, different code sets a changed flag and replaces the
 * stored code. Callers read the flag together with the code and clear it by acknowledging, so a
 * change stays reported until it is acknowledged.
 */
package com.pelranex.common.repository.profile.impl

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.profile.PostalCodeUpdate
import com.pelranex.common.repository.profile.UserPostalCodeUpdateRepository
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single

@Single
class UserPostalCodeUpdateRepositoryImpl(
    private val gigyaRepository: GigyaRepository
) : UserPostalCodeUpdateRepository {
    private val cancellableManager = CancellableManager()
    /**
     * NotSet, rather than an empty string, marks that no user value has arrived yet, so the first
     * code seen is not counted as a change.
     */
    private val currentUserPostalCode = AtomicReference<PostalCode>(PostalCode.NotSet)
    private val userPostalCodeHasChanged = AtomicReference(false)

    /**
     * Subscribes at construction, so tracking starts as soon as the single Koin instance is
     * created.
     */
    init {
        observeUserPostalCode()
    }

    override fun userPostalCodeHasChanged(): PostalCodeUpdate {
        return PostalCodeUpdate(
            hasChanged = userPostalCodeHasChanged.value,
            postalCode = currentUserPostalCode.value.value()
        )
    }

    override fun acknowledgeChange() {
        userPostalCodeHasChanged.setOrThrow(false)
    }

    private fun observeUserPostalCode() {
        gigyaRepository.user().asPublisher()
            .subscribe(cancellableManager) { user ->
                if (user !is CommonGigyaUser.Value) {
                    return@subscribe
                }

                if (currentUserPostalCode.value is PostalCode.NotSet) {
                    currentUserPostalCode.setOrThrow(PostalCode.Value(user.postalCode))
                    return@subscribe
                }

                // For example, if A1B is stored and a user arrives with C2D, the flag is set and
                // C2D is stored; a repeat of C2D changes nothing.
                if (user.postalCode != currentUserPostalCode.value.value()) {
                    userPostalCodeHasChanged.setOrThrow(true)
                    currentUserPostalCode.setOrThrow(PostalCode.Value(user.postalCode))
                }
            }
    }

    private sealed class PostalCode() {
        data class Value(val value: String): PostalCode()
        data object NotSet: PostalCode()

        fun value(): String {
            return when (this) {
                is Value -> this.value
                NotSet -> ""
            }
        }
    }
}
