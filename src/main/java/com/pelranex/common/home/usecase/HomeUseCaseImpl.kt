/*
 * Builds the home screen's data streams by reading several repositories and use cases and
 * reshaping their results into view data. Each stream property is a getter, so every read builds a
 * new Flow over the current sources, and reactive-streams Publishers are converted with asFlow.
 * Results stay wrapped in DataState: loyalty handles each state case explicitly, while the other
 * streams transform values through the mapValue or mapData helpers. Quick link members are
 * delegated to an injected HomeQuickLinksUseCase, and refresh calls the refresh methods of most
 * sources behind these streams.
 */
package com.pelranex.common.home.usecase

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.http.prismic.model.HomeBanner
import com.pelranex.common.http.prismic.model.PrismicImage
import com.pelranex.common.http.prismic.model.PrismicResizableImage
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.extensions.launch
import com.pelranex.common.extensions.toVMDColor
import com.pelranex.common.helper.mapData
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.home.repository.HomeAlertRepository
import com.pelranex.common.home.repository.HomeBannerRepository
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.usecase.OfferHomeUseCase
import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.recipes.RecipeRepository
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Picks one navigation target by fixed priority: deepLinkUrl wins over webPageUrl, which wins over
 * externalDeepLink, so a banner with both deepLinkUrl and webPageUrl set yields DeepLink. For
 * externalDeepLink only its presence matters, because its value is not passed into
 * ExternalDeeplinkVoila.
 */
private fun HomeBanner.getNavigation(): CarouselNavigation =
    when {
        this.deepLinkUrl != null -> CarouselNavigation.DeepLink(this.deepLinkUrl)
        this.webPageUrl != null -> CarouselNavigation.ExternalUrl(this.webPageUrl)
        this.externalDeepLink != null -> CarouselNavigation.ExternalDeeplinkVoila
        else -> CarouselNavigation.None
    }

/**
 * Chooses the rendition that matches the screen scale: 3 or more takes size3x, exactly 2 takes
 * size2x, and 1, 0 or negative values take the base size. If the chosen rendition or its URL is
 * null, the result is null and no other size is tried.
 */
private fun PrismicResizableImage.getScaledImage(scale: Int): VMDImageDescriptor? {
    val prismicImage = when {
        scale >= 3 -> size3x
        scale == 2 -> size2x
        else -> size
    }
    return prismicImage?.getImage()
}

/**
 * Turns the image URL into a remote descriptor, or returns null when the URL is null.
 */
private fun PrismicImage.getImage(): VMDImageDescriptor? {
    return url?.let { VMDImageDescriptor.Remote(it) }
}

/**
 * Registered with Koin as a factory bound to HomeUseCase, so each injection gets a new instance.
 * The by clause forwards quickLinks and trackPromotionDialogNavigation to the injected
 * quickLinksUseCase.
 */
@Factory(binds = [HomeUseCase::class])
internal class HomeUseCaseImpl(
    private val homeBannerRepository: HomeBannerRepository,
    private val deviceServiceBridge: DeviceServiceBridge,
    private val offerHomeUseCase: OfferHomeUseCase,
    private val loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    private val recipeRepository: RecipeRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val quickLinksUseCase: HomeQuickLinksUseCase,
    private val offerUseCase: OfferUseCase,
    private val shoppingListManagementUseCase: ShoppingListManagementUseCase,
    private val homeAlertRepository: HomeAlertRepository
) : HomeUseCase, HomeQuickLinksUseCase by quickLinksUseCase {
    /**
     * Combines the loyalty identity with up to four personalized offers. flatMapLatest drops the
     * previous inner offers flow whenever a new identity state arrives, so offers are collected
     * only for the latest identity.
     */
    override val loyalty: Flow<DataState<HomeLoyaltyViewData, Throwable>> get() =
        offerHomeUseCase.loyaltyIdentity.asFlow().flatMapLatest {
            when (it) {
                is DataState.Data -> {
                    val loyaltyIdentity = it.value
                    // Without a Value identity there are no offers to request, so the identity is
                    // emitted right away with an empty offer list.
                    if (loyaltyIdentity !is LoyaltyIdentityViewData.Value) {
                        flowOf(stateDataData(HomeLoyaltyViewData(loyaltyIdentity, emptyList())))
                    } else {
                        // For a Value identity the result follows the offers state. An offers
                        // error or a pending state replaces the whole result, which hides the
                        // identity until the offers arrive. With six personalized offers, only the
                        // first four are kept.
                        offerHomeUseCase.homeOffers.asFlow().map { homeOffersState ->
                            when (homeOffersState) {
                                is DataState.Data -> stateDataData(
                                    HomeLoyaltyViewData(
                                        loyaltyIdentity,
                                        homeOffersState.value.personalizedOffers.take(4)
                                    )
                                )
                                is DataState.Error -> stateDataError(homeOffersState.error)
                                is DataState.Pending -> stateDataPending()
                            }
                        }
                    }
                }
                is DataState.Pending -> flowOf(stateDataPending())
                is DataState.Error -> flowOf(stateDataError(it.error))
            }
        }

    /**
     * Maps each banner to a carousel item. The mobile and tablet images are chosen by device
     * scale, which is read again for each image, while the content images use their single URL.
     * Missing images or colors become null fields.
     */
    override val carousel: Flow<DataState<HomeCarouselViewData, Throwable>> get() =
        homeBannerRepository.getHomeBanners().mapValue {
            HomeCarouselViewData(
                it.map { banner ->
                    CarouselItemViewData(
                        banner.mobileImage?.getScaledImage(deviceServiceBridge.getScale()),
                        banner.mobileContentImage?.getImage(),
                        banner.tabletImage?.getScaledImage(deviceServiceBridge.getScale()),
                        banner.tabletContentImage?.getImage(),
                        banner.backgroundColor?.toVMDColor(),
                        banner.getNavigation()
                    )
                }
            )
        }

    /**
     * Shows at most three recipes from the weekly menu. take(3) runs before the null-id filter, so
     * ids [a, null, c, d] yield only a and c, never d.
     */
    override val recipes: Flow<DataState<HomeRecipesViewData, Throwable>> get() =
        recipeRepository.getWeeklyMenu().mapValue {
            HomeRecipesViewData(
                it.take(3).mapNotNull {
                    val recipeId = it.id
                    if (recipeId != null) {
                        // The placeholder resource is passed together with the remote image URL,
                        // and a null displayName becomes an empty title.
                        HomeRecipeItemViewData(
                            recipeId = recipeId,
                            image = VMDImageDescriptor.Remote(
                                it.imageUrl,
                                CommonImageResource.PLACEHOLDER_RECIPE_BIG
                            ),
                            title = it.displayName.orEmpty(),
                            preparationTime = it.prepTime,
                            cookingTime = it.cookTime,
                            portionCount = it.portions,
                            recipeUrl = it.recipeUrl
                        )
                    } else {
                        null
                    }
                }
            )
        }

    /**
     * An empty selection maps to Empty; otherwise Value holds one or two rows, with the favorite
     * first. The Publisher chain is built first and converted to a Flow at the end.
     */
    override val shoppingLists get() = getFavoriteAndBiggestOrLatestShoppingLists().mapData {
        if (it.isEmpty()) HomeShoppingListsViewData.Empty else HomeShoppingListsViewData.Value(
            it.map { toHomeListViewData(it) }
        )
    }.asFlow()


    /**
     * Selects at most two lists: the first favorite, then the top-ranked list that is not that
     * favorite. distinctUntilChanged skips repeated equal emissions from the repository. Lists
     * [favorite with 3 items, A with 12, B with 7] give keys 00012- for A and 00007- for B, so the
     * result is [favorite, A]. With no favorite, only the top-ranked list is returned.
     */
    private fun getFavoriteAndBiggestOrLatestShoppingLists(): Publisher<DataState<List<ShoppingList>, Throwable>> =
        shoppingListRepository.shoppingLists.distinctUntilChanged().mapData {
            val favoriteShoppingList = it.firstOrNull { it.isFavorite }
            // Zero-padded item count then creation date, so the string sort ranks by size first, then recency
            val shoppingListWithMostItemsOrLatest =
                it.sortedByDescending { it.itemCount.toString().padStart(5, '0') + "-" + it.cartCommon.created }
                    .firstOrNull { it.shoppingListId != favoriteShoppingList?.shoppingListId }
            // listOfNotNull drops a missing favorite or runner-up, so the result can hold zero,
            // one or two lists. If the only list is the favorite, one list results.
            listOfNotNull(favoriteShoppingList, shoppingListWithMostItemsOrLatest)
        }

    /**
     * Copies the alert's title, message, button text and button URL into view data.
     */
    override val homeAlert get() =
        homeAlertRepository.getHomeAlert().mapValue {
            HomeAlertViewData(
                title = it.title,
                message = it.message,
                buttonText = it.buttonText,
                buttonURL = it.buttonURL
            )
        }

    /**
     * Only forwards to the repository, because this class keeps no alert state of its own.
     */
    override fun dismissHomeAlert() {
        homeAlertRepository.dismissHomeAlert()
    }

    /**
     * Copies the four displayed fields; the id comes from shoppingListId.
     */
    private fun toHomeListViewData(shoppingList: ShoppingList) = HomeShoppingListViewDataItem(
        id = shoppingList.shoppingListId,
        favorite = shoppingList.isFavorite,
        name = shoppingList.displayName,
        itemCount = shoppingList.itemCount
    )

    /**
     * Calls the refreshes in the written order: loyalty identity, offers, shopping lists, banners,
     * then the weekly menu. The offers and shopping list refresh results are passed to the
     * project's launch extension. The home alert is not refreshed here.
     */
    override suspend fun refresh() {
        loyaltyIdentityUseCase.refresh()
        offerUseCase.refresh().launch()
        shoppingListManagementUseCase.refreshShoppingLists().launch()
        homeBannerRepository.refreshHomeBanners()
        recipeRepository.refreshWeeklyMenu()
    }
}
