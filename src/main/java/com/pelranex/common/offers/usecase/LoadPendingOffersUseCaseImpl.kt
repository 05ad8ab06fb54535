/*
 * Loads pending offers for the configured banner and falls back to an admin-panel flag that forces
 * an offers refresh. The mutex is held from before the try until the finally block, so overlapping
 * calls run one after another. Any thrown error is printed and turned into a result of 0.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.launch
import com.pelranex.common.model.Platform
import com.pelranex.common.offers.repository.OfferRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import org.koin.core.annotation.Single
import kotlin.time.Duration.Companion.seconds

@Single
class LoadPendingOffersUseCaseImpl(
    private val banner: Banner,
    private val platform: Platform,
    private val offerRepository: OfferRepository,
    private val adminPanelRepository: AdminPanelRepository,
) : LoadPendingOffersUseCase {
    /**
     * Makes concurrent callers of load suspend and wait instead of running the repository sequence
     * in parallel.
     */
    private val mutex = Mutex()

    override suspend fun load(): Int {
        // Acquired before the try, so the finally block only unlocks a lock that this call
        // actually holds.
        mutex.lock()

        return try {
            // 1. Try to load pending offers.
            val pendingOffers = offerRepository.pendingOffers(banner)
            if (pendingOffers.isNotEmpty()) {
                offerRepository.loadOffers(pendingOffers, banner, platform).launch()
                // Spaces the pending-offer load and the following refresh one second apart.
                delay(1.seconds) // wait a second
                offerRepository.refresh(banner).launch()
            } else {
                // 2. If none, check if forceOffersPopup is set to true.
                val adminPanel = Promise.from(adminPanelRepository.getAdminPanel()).launch()
                if (adminPanel.loyalty.forceOffersPopup) {
                    // 3. If so, set forceOffersPopup to false and try loading offers from server.
                    adminPanelRepository.updateForceOffersPopup(false)
                    offerRepository.refresh(banner).launch()
                } else {
                    // The pending list is empty on this branch, so this yields 0.
                    pendingOffers.count()
                }
            }
        } catch (throwable: Throwable) {
            System.out.print("Error while loading pending offers: $throwable")
            0
        } finally {
            mutex.unlock()
        }
    }
}
