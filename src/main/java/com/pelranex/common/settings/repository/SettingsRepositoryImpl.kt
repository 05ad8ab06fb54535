/*
 * Keeps user settings in key-value storage and publishes them as one UserSettings stream. The
 * loyalty-card flag and the stored quick-link order are each read as flows. The quick-link order
 * is combined with the configuration into an active list, and that list is joined with the flag.
 * Reordering works on indices in the active list and then merges the result back into the complete
 * stored order. The offers counter is read and written directly on persistedSettings.
 */
package com.pelranex.common.settings.repository

import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.home.usecase.HomePromotionalContentType.BANNER_PROMOTION
import com.pelranex.common.home.usecase.HomePromotionalContentType.FLYERS
import com.pelranex.common.home.usecase.HomePromotionalContentType.HOCKEY_PROMOTION
import com.pelranex.common.home.usecase.HomePromotionalContentType.OFFERS
import com.pelranex.common.home.usecase.HomePromotionalContentType.STAMPS
import com.pelranex.common.home.usecase.HomePromotionalContentType.TADA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

// Elements present in only one of the two collections.
internal fun <E> Collection<E>.difference(other: Collection<E>): List<E> {
    // For example, [A, B, C] against [B, D] gives [A, C, D]; union builds a set, so a repeated
    // element appears only once.
    return minus(other.toSet()).union(other.minus(toSet())).toList()
}

@OptIn(ExperimentalSettingsApi::class)
@Single
class SettingsRepositoryImpl(
    private val observableSettings: ObservableSettings,
    private val persistedSettings: Settings,
    internal val banner: Banner,
    configurationRepository: ConfigurationRepository,
    coroutineFactory: CoroutineFactory
) : SettingsRepository {

    /**
     * moveQuickLinks launches its work in this scope, so it returns before the new order is
     * written.
     */
    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundIOCoroutineScope()
    private val showLoyaltyCardOnRotationFlow: Flow<Boolean> = ShowLoyaltyCardSettingObservable(
        observableSettings,
        showLoyaltyCardOnRotationKey,
        showLoyaltyCardOnRotationDefaultValue
    ).asFlow()

    /**
     * This is the complete stored order, including inactive links, and moveQuickLinks merges its
     * result back into it.
     */
    private val quickLinksFlow: Flow<OrderedQuickLinks> = QuickLinksMapFlow(
        OrderedQuickLinksSettingObservable(
            observableSettings,
            orderedQuickLinksKey,
            ""
        ).asFlow()
    )

    /**
     * moveQuickLinks applies its indices to this list, not to the complete one.
     */
    private val activeQuickLinksFlow: Flow<OrderedQuickLinks> = ActiveQuickLinksFlow(
        configurationRepository.configuration().safeCombine(quickLinksFlow)
    )

    /**
     * Built from the flag and the active quick links, so the complete stored order never reaches
     * subscribers through this stream.
     */
    override val settings: Publisher<UserSettings> = UserSettingsFlow(
        showLoyaltyCardOnRotationFlow.safeCombine(activeQuickLinksFlow),
        this
    ).asPublisher()

    /**
     * Returns 0 when nothing has been stored under the key yet.
     */
    override var lastUnseenLoadedOffersQuantity: Int
        get() = persistedSettings.getInt(
            lastUnseenLoadedOffersQuantityKey,
            0
        )
        set(quantity) = persistedSettings.putInt(
            lastUnseenLoadedOffersQuantityKey,
            quantity
        )

    override fun updateShowLoyaltyCardOnRotation(newValue: Boolean) {
        observableSettings.putBoolean(showLoyaltyCardOnRotationKey, newValue)
    }

    /**
     * Both indices refer to the active list. An index out of range throws inside the launched
     * coroutine, not in the caller.
     */
    override fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int) {
        coroutineScope.launch {
            // first() takes the current value of each flow and then stops collecting it.
            val completeOrderedTypesList = quickLinksFlow.first().orderedTypes
            val activeTypesList = activeQuickLinksFlow.first().orderedTypes

            val reorderedList = reorderList(activeTypesList, quickLinkIndex, newIndex)

            val mergedList = mergeActiveAndCompleteLists(
                completeOrderedTypesList,
                reorderedList
            )

            observableSettings.putString(
                orderedQuickLinksKey,
                OrderedQuickLinks(mergedList).toJson()
            )
        }
    }

    /**
     * Walks the complete list by index and puts each inactive entry before the active entry at the
     * same index. Example: complete [OFFERS, STAMPS, HOCKEY_PROMOTION, BANNER_PROMOTION, TADA,
     * FLYERS] with HOCKEY_PROMOTION inactive, and the new active list [STAMPS, BANNER_PROMOTION,
     * OFFERS, TADA, FLYERS]. At index 2, HOCKEY_PROMOTION is kept and then OFFERS is added. At
     * index 5 the new list has run out and FLYERS is already placed. The result is [STAMPS,
     * BANNER_PROMOTION, HOCKEY_PROMOTION, OFFERS, TADA, FLYERS].
     */
    private fun mergeActiveAndCompleteLists(
        completeList: List<HomePromotionalContentType>,
        newActiveList: List<HomePromotionalContentType>
    ): List<HomePromotionalContentType> {
        val mergedList = mutableListOf<HomePromotionalContentType>()
        completeList.indices.forEach { index ->
            val oldActive = completeList[index]
            val newActive = newActiveList.getOrNull(index)
            if (oldActive == newActive) {
                mergedList.add(oldActive)
            } else if (newActive != null) {
                // Inactive items keep their position in the complete list
                if (!newActiveList.contains(oldActive)) {
                    mergedList.add(oldActive)
                }
                mergedList.add(newActive)
            } else if (!mergedList.contains(oldActive)) {
                mergedList.add(oldActive)
            }
        }
        return mergedList
    }

    private fun reorderList(
        list: List<HomePromotionalContentType>,
        initialIndex: Int,
        destinationIndex: Int
    ): List<HomePromotionalContentType> {
        val item = list[initialIndex]
        val newList = mutableListOf<HomePromotionalContentType>().apply {
            addAll(list)
            this.remove(item)
            // destinationIndex counts positions after the removal. For example, moving 0 to 2 in
            // [A, B, C, D] gives [B, C, A, D].
            this.add(destinationIndex, item)
        }

        return newList.toList()
    }

    companion object {
        /**
         * Changing any key string leaves values stored under the old key unread.
         */
        private const val showLoyaltyCardOnRotationKey = "Settings_showLoyaltyCardOnRotation"
        private const val showLoyaltyCardOnRotationDefaultValue = true

        private const val orderedQuickLinksKey = "Settings_orderedQuickLinks"

        internal val orderedQuickLinksDefaultValue = listOf(
            OFFERS, STAMPS, HOCKEY_PROMOTION, BANNER_PROMOTION, TADA, FLYERS
        )

        private const val lastUnseenLoadedOffersQuantityKey = "Settings_lastUnseenLoadedOffersQuantity"
    }
}
