/*
 * Shared base for More screen use cases that combines the login state, the stamps flag and the
 * configuration into one stream. It maps every combined value to a MoreViewData built by the
 * subclass's buildSections. The stamps flag and the locale both come from the same configuration
 * flow, so a configuration change rebuilds the whole section list. Subclasses supply the section
 * layout through the abstract builders, while this class owns logout and the loyalty section.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.model.Locale
import com.pelranex.common.usecase.user.UserStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

abstract class MoreUseCaseBase(
    private val userStatusUseCase: UserStatusUseCase,
    private val gigyaRepository: GigyaRepository,
    private val configurationRepository: ConfigurationRepository,
    private val pelranexEnvironment: PelranexEnvironment
) : MoreUseCase {
    /**
     * Logout coroutines run on the main dispatcher, and nothing here cancels this scope, so it
     * lives as long as the use case.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Built once per instance and shared by every moreContent subscriber; it emits the
     * configuration's stampsEnabled value for each configuration.
     */
    private val stampsAvailable = StampsEnabledFlow(configurationRepository.configuration()) .asPublisher()

    override fun moreContent(): Publisher<MoreViewData> {
        return userStatusUseCase.isLoggedIn().safeCombine(
            stampsAvailable,
            configurationRepository.configuration().asPublisher()
        )
            .map {
                // first is the login flag, second the stamps flag and third the configuration,
                // whose locale feeds visitLoyaltySection.
                MoreViewData(buildSections(it.first, it.second, it.third.locale))
            }
    }

    /**
     * Wraps the suspending repository logout in a Promise so callers that are not coroutines can
     * wait for it.
     */
    override fun logout(): Promise<Unit> = coroutineScope.launchAsPromise {
        gigyaRepository.logout(true)
    }

    /**
     * Always yields a one-item Standard section, because listOfNotNull receives a single item.
     */
    fun visitLoyaltySection(locale: Locale): MoreSectionViewData {
        // The loyalty URL carries a {{locale}} placeholder filled with the lowercase culture code
        return MoreSectionViewData.Standard(
            "visitLoyaltySection",
            listOfNotNull(
                MoreMenuItems.visitLoyaltyWebsite(
                    pelranexEnvironment.loyalty.visitLoyaltyUrl.replace("{{locale}}", locale.toCulture.lowercase())
                )
            )
        )
    }

    // basic template method pattern implementation
    abstract fun buildSections(loggedIn: Boolean, stampsAvailable: Boolean, locale: Locale): List<MoreSectionViewData>
    abstract fun firstSection(loggedIn: Boolean): MoreSectionViewData
    abstract fun secondSection(loggedIn: Boolean): MoreSectionViewData
    abstract fun thirdSection(loggedIn: Boolean, stampsAvailable: Boolean): MoreSectionViewData
    abstract fun fifthSection(loggedIn: Boolean): MoreSectionViewData

}
