/*
 * Builds a chat configuration from the current locale and the user's province, then asks the chat
 * SDK wrapper whether an agent can take a chat. The favorite store stream feeds a province stream.
 * That stream is combined with the locale stream and turned into one configuration per distinct
 * pair. hasAvailableAgent switches onto that configuration stream, so each new configuration
 * starts a fresh availability query, and the answer carries the configuration that was checked.
 * Deployment identifiers come from the environment, and the visible pre-chat labels come from
 * translations.
 */
package com.pelranex.common.loyalty.more.usecase

import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.more.model.ChatConfiguration
import com.pelranex.common.more.model.PreChatTextInput
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.SFMCChatSDKWrapper
import com.pelranex.common.stores.StoreRepository
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory

@Factory
class LoyaltyCustomerChatUseCaseImpl(
    i18N: I18N,
    environment: PelranexEnvironment,
    banner: Banner,
    private val chatSDKWrapper: SFMCChatSDKWrapper,
    localeRepository: LocaleRepository,
    storeRepository: StoreRepository
) : LoyaltyCustomerChatUseCase {

    /**
     * The favorite store stream is turned into a reactive-streams publisher so it can be mapped
     * and combined with the locale stream below.
     */
    private val favoriteStore = storeRepository.favoriteStore()
        .filterValue()
        .asPublisher()

    /**
     * This is the province code sent with the chat. For a region code such as "CA-ON" it keeps the
     * text after the first dash, giving "ON". A code with no dash is used whole.
     */
    private val favoriteStoreProvince = favoriteStore.map { favoriteStore ->
        when (favoriteStore) {
            is FavoriteStore.Value -> favoriteStore.regionCode.substringAfter("-")

            // Without a favorite store, fall back to the banner's home province
            else -> when (banner) {
                // This when is an expression, so it must cover every banner: adding a banner value
                // without a province here stops the code from compiling.
                Banner.IGA -> "QC"
                Banner.THRIFTY_FOODS -> "BC"
            }
        }
    }

    /**
     * Pairs the latest locale with the latest province, and distinctUntilChanged drops repeated
     * pairs, so the configuration and the agent query after it are rebuilt only when the language
     * or province changes. The first four pre-chat fields are shown to the user with translated
     * labels. The last three are hidden and prefilled with the banner name, the province and the
     * locale value.
     */
    private val configurationObservable = localeRepository.currentLocale()
        .safeCombine(favoriteStoreProvince)
        .distinctUntilChanged()
        .map { (locale, province) ->
            ChatConfiguration(
                liveAgentPod = environment.sfmc.customerChatLiveAgentPod,
                orgId = environment.sfmc.customerChatOrgId,
                deploymentId = environment.sfmc.customerChatDeploymentId,
                buttonId = environment.sfmc.customerChatButtonId,
                preChatFields = listOf(
                    PreChatTextInput(
                        label = i18N.get(KWordTranslation.LOYALTY_CUSTOMER_CHAT_FIRST_NAME),
                        transcriptFieldNames = "SCC_First_Name__c"
                    ),
                    PreChatTextInput(
                        label = i18N.get(KWordTranslation.LOYALTY_CUSTOMER_CHAT_LAST_NAME),
                        transcriptFieldNames = "SCC_Last_Name__c"
                    ),
                    PreChatTextInput(
                        label = i18N.get(KWordTranslation.LOYALTY_CUSTOMER_CHAT_EMAIL),
                        keyboardType = VMDKeyboardType.Email,
                        transcriptFieldNames = "SCC_EMAIL__c"
                    ),
                    PreChatTextInput(
                        label = i18N.get(KWordTranslation.LOYALTY_CUSTOMER_CHAT_PHONE_NUMBER),
                        keyboardType = VMDKeyboardType.Phone,
                        transcriptFieldNames = "SCC_Phone__c"
                    ),
                    PreChatTextInput(
                        label = "Banner",
                        transcriptFieldNames = "SCC_Banner__c",
                        hidden = true,
                        value = banner.name
                    ),
                    PreChatTextInput(
                        label = "Province",
                        transcriptFieldNames = "SCC_Province__c",
                        hidden = true,
                        value = province
                    ),
                    PreChatTextInput(
                        label = "Language",
                        transcriptFieldNames = "SCC_Site_Language__c",
                        hidden = true,
                        value = locale.value
                    )
                )
            )
        }

    /**
     * Resolves to Available wrapping the exact configuration that was checked, so the caller
     * starts the chat with the same settings, or to NotAvailable when the wrapper reports no
     * agent.
     */
    override fun hasAvailableAgent(): Promise<ChatAgentAvailability> {
        // switchMap abandons the query for an older configuration once a newer locale or province
        // arrives, so a stale answer is not delivered.
        return Promise.from(
            configurationObservable.switchMap { configuration ->
                chatSDKWrapper.determineAgentAvailability(configuration)
                    .onSuccessReturn { agentAvailable ->
                        if (agentAvailable) {
                            Promise.resolve(ChatAgentAvailability.Available(configuration))
                        } else {
                            Promise.resolve(ChatAgentAvailability.NotAvailable)
                        }
                    }
            }
        )
    }
}
