/*
 * Builds the app Configuration as a stream of loading states by layering several sources. Boot
 * configuration is re-collected each time the access token emits. It is combined with the hockey
 * promotion configuration and the preview-mode flag. For each such combination, the remote
 * configuration response and the current locale are merged and mapped through createConfiguration.
 * The result is shared as a single replayed flow. Promotion flags come from time-window checks
 * against timeProvider, unless preview mode forces them on. refresh forces a new read of the same
 * data source so shared subscribers receive the reloaded state.
 */
package com.pelranex.common.config

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfiguration
import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.putNonNull
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.overture.model.OvertureConfigurationResponse
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.LocaleRepository
import com.soywiz.klock.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Declared as a Koin single definition, so the lazily built shared flow and its background scope
 * exist once per container rather than once per injection.
 */
@Single
class ConfigurationRepositoryImpl(
    overtureAccessTokenRepository: OvertureAccessTokenRepository,
    internal val bootConfigurationRepository: BootConfigurationRepository,
    private val hockeyPromotionConfigurationRepository: HockeyPromotionConfigurationRepository,
    internal val overtureConfigurationDataSource: OvertureConfigurationDataSource,
    internal val localeRepository: LocaleRepository,
    private val coroutineFactory: CoroutineFactory,
    private val timeProvider: TimeProvider,
    private val dateFormatter: DateFormatter,
    private val adminPanelRepository: AdminPanelRepository,
) : ConfigurationRepository {

    companion object {
        /**
         * Pattern shared by all three time-window checks; it carries no zone or fraction part, so
         * every start and end string must match it exactly.
         */
        private const val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    }

    /**
     * transformLatest cancels the previous boot configuration collection each time the access
     * token emits and starts a fresh one. States whose value is null are then dropped, so
     * downstream code only ever receives a concrete BootConfiguration.
     */
    private val configurationFlow: Flow<BootConfiguration> =
        overtureAccessTokenRepository.accessToken
            .transformLatest { emitAll(bootConfigurationRepository.bootConfiguration) }
            .map { it.value }
            .filterNotNull()

    /**
     * One shared flow with its own background scope and upstream collection is built on first use
     * and returned to every caller. Lazily starts on the first subscriber and never stops; replay 1
     * hands late subscribers the latest state.
     */
    private val configurationWithStateFlow: SharedFlow<DataState<Configuration, Throwable>> by lazy {
        // combine emits nothing until each of the three sources has emitted once. After that, any
        // change in boot configuration, hockey configuration or preview mode makes transformLatest
        // cancel the running read/locale stream and start a new one with the fresh triple.
        combine(
                configurationFlow,
                hockeyPromotionConfigurationRepository.getConfiguration(),
                adminPanelRepository.getAllowPreviewMode().asFlow(),
                ::Triple
            )
            .transformLatest { (configuration, hockeyPromotionConfiguration, allowPreviewMode) ->
                // Re-emits the configuration each time the current locale changes
                emitAll(
                    safeCombine(overtureConfigurationDataSource.read(),
                        localeRepository.currentLocale().asFlow())
                        .map { (configurationResponseState, locale) ->
                            when (configurationResponseState) {
                                is DataState.Data -> createConfiguration(
                                    configurationResponse = configurationResponseState.value,
                                    locale = locale,
                                    bootConfiguration = configuration,
                                    hockeyPromotionConfiguration = hockeyPromotionConfiguration,
                                    isPreviewModeActivate = allowPreviewMode,
                                ).stateDataData()
                                is DataState.Error -> configurationResponseState.error.stateDataError()
                                is DataState.Pending -> stateDataPending()
                            }
                        })
            }
            .shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, 1)
    }

    /**
     * Every caller receives the same shared instance, so subscribing again never re-triggers the
     * upstream reads.
     */
    override fun configurationWithState(): SharedFlow<DataState<Configuration, Throwable>> =
        configurationWithStateFlow

    /**
     * Pending and error states are filtered out here, so this flow stays silent while loading or
     * after a failure and only delivers successfully built configurations.
     */
    override fun configuration(): Flow<Configuration> = configurationWithState()
        .map { it.value }
        .filterNotNull()

    /**
     * Collects only the first emission of a forced read. Any new state reaches
     * configurationWithState subscribers through the shared read() stream.
     */
    override suspend fun refresh() {
        // Suspends until the forced read emits once, then stops collecting.
        overtureConfigurationDataSource.read(forceRefresh = true).first()
    }

    /**
     * Pure mapping apart from the clock reads in the three date checks. Missing response strings
     * fall back to empty strings, and boot values are copied across unchanged except for the
     * orEmpty fallbacks.
     */
    internal fun createConfiguration(
        configurationResponse: OvertureConfigurationResponse,
        locale: Locale,
        bootConfiguration: BootConfiguration,
        hockeyPromotionConfiguration: HockeyPromotionConfiguration?,
        isPreviewModeActivate: Boolean,
    ): Configuration {
        val brand = configurationResponse.brand ?: ""
        val scopeId = configurationResponse.scopeId ?: ""
        val featuredStore = configurationResponse.featuredStore ?: ""
        val defaultCartName = configurationResponse.defaultCartName ?: ""
        // The count arrives as text. "25" becomes 25, while null or an unparsable value such as
        // "25a" becomes 0.
        val maximumOrderItems = configurationResponse.maximumOrderItems?.toIntOrNull() ?: 0
        // This when has no else branch and covers FR and EN. A new Locale value needs a branch
        // here and in the deeplink selection below, or the code will not compile.
        val productImageSourcePrefix = when (locale) {
            Locale.FR -> buildMap {
                putNonNull(ImageSize.SMALL, configurationResponse.smallProductImagesFrPath)
                putNonNull(ImageSize.MEDIUM, configurationResponse.mediumProductImagesFrPath)
                putNonNull(ImageSize.LARGE, configurationResponse.largeProductImagesFrPath)
            }
            Locale.EN -> buildMap {
                putNonNull(ImageSize.SMALL, configurationResponse.smallProductImagesEnPath)
                putNonNull(ImageSize.MEDIUM, configurationResponse.mediumProductImagesEnPath)
                putNonNull(ImageSize.LARGE, configurationResponse.largeProductImagesEnPath)
            }
        }
        val defaultStoreFenrolorCode = bootConfiguration.defaultStoreFenrolorCode
        val productSearchSuggestionsEnabled = bootConfiguration.productSearchSuggestionsEnabled
        val customerSupportChatEnabled = bootConfiguration.isCustomerSupportChatEnabled
        val endpoint = bootConfiguration.endpointUrl
        // Preview mode short-circuits all three promotion flags to true, and the date strings are
        // then not parsed at all.
        val isStampsEnabled = isPreviewModeActivate || isStampsEnabled(bootConfiguration.stampsPrograms)
        val stampEndpoint = bootConfiguration.stampsEndpointUrl.orEmpty()
        val mealPlannerEndpointUrl = bootConfiguration.mealPlannerEndpointUrl.orEmpty()
        val mealPlannerAuthorizationToken = bootConfiguration.mealPlannerAuthorizationToken.orEmpty()
        val isBannerEnabled = isPreviewModeActivate || isBannerPromotionEnabled(bootConfiguration.bannerPromotionProgram)
        val isHockeyPromotionEnabled = isPreviewModeActivate || isHockeyPromotionEnabled(hockeyPromotionConfiguration)
        // When no hockey configuration exists, the deeplink is null. This holds even in preview
        // mode, where isHockeyPromotionEnabled is still true.
        val promotionDeeplink = hockeyPromotionConfiguration?.let {
            when (locale) {
                Locale.FR -> it.url.fr
                Locale.EN -> it.url.en
            }
        }

        return Configuration(
            locale = locale,
            brand = brand,
            saleScope = scopeId,
            featuredStore = featuredStore,
            defaultCartName = defaultCartName,
            maximumOrderItems = maximumOrderItems,
            imageBasePaths = productImageSourcePrefix,
            defaultStoreFenrolorCode = defaultStoreFenrolorCode,
            productSearchSuggestionsEnabled = productSearchSuggestionsEnabled,
            isCustomerSupportChatEnabled = customerSupportChatEnabled,
            overtureBaseUrl = endpoint,
            stampsEnabled = isStampsEnabled,
            stampsEndpointUrl = stampEndpoint,
            mealPlannerBaseUrl = mealPlannerEndpointUrl,
            mealPlannerAuthorizationToken = mealPlannerAuthorizationToken,
            bannerPromotionEnabled = isBannerEnabled,
            isHockeyPromotionEnabled = isHockeyPromotionEnabled,
            hockeyPromotionUrl = promotionDeeplink
        )
    }

    /**
     * Returns true as soon as any period of any program contains the current time. An empty
     * program list, or programs with no periods, give false.
     */
    private fun isStampsEnabled(stampsPrograms: List<BootConfiguration.StampsProgram>): Boolean {
        val now = timeProvider.now()

        stampsPrograms.forEach { program ->
            program.periods.forEach {
                val startDate = dateFormatter.parse(it.startDate, dateFormat = dateFormat)
                val endDate = dateFormatter.parse(it.endDate, dateFormat = dateFormat)
                // Both bounds are exclusive. A current time exactly equal to a start or end
                // instant counts as outside the window.
                if (startDate < now && endDate > now) return true
            }
        }
        return false
    }

    private fun isBannerPromotionEnabled(bannerPromotionProgram: BootConfiguration.BannerPromotionProgram?): Boolean {
        // A missing banner program disables the banner outright, without reading the clock.
        bannerPromotionProgram ?: return false
        val now = timeProvider.now()
        val startDate = dateFormatter.parse(bannerPromotionProgram.startDate, dateFormat = dateFormat)
        val endDate = dateFormatter.parse(bannerPromotionProgram.endDate, dateFormat = dateFormat)
        // Same strict window as the stamps check: true only when start is before now and end is
        // after now.
        return startDate < now && endDate > now
    }

    private fun isHockeyPromotionEnabled(hockeyPromotionConfiguration: HockeyPromotionConfiguration?): Boolean {
        // A null hockey configuration, for example when none is available yet, disables the
        // promotion.
        hockeyPromotionConfiguration ?: return false
        val now = timeProvider.now()
        val startDate = dateFormatter.parse(hockeyPromotionConfiguration.startDate, dateFormat = dateFormat)
        val endDate = dateFormatter.parse(hockeyPromotionConfiguration.endDate, dateFormat = dateFormat)
        // The window is evaluated only when createConfiguration runs. The flag does not flip by
        // itself when the end time passes; it changes only on the next upstream emission.
        return startDate < now && endDate > now
    }

}
