package com.pelranex.common.preview

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.home.usecase.CarouselItemViewData
import com.pelranex.common.home.usecase.CarouselNavigation
import com.pelranex.common.home.usecase.HomeAlertViewData
import com.pelranex.common.home.usecase.HomeCarouselViewData
import com.pelranex.common.home.usecase.HomeLoyaltyViewData
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.home.usecase.HomeQuickLinkItemViewData
import com.pelranex.common.home.usecase.HomeQuickLinksViewData
import com.pelranex.common.home.usecase.HomeRecipeItemViewData
import com.pelranex.common.home.usecase.HomeRecipesViewData
import com.pelranex.common.home.usecase.HomeShoppingListViewDataItem
import com.pelranex.common.home.usecase.HomeShoppingListsViewData
import com.pelranex.common.home.usecase.HomeUseCase
import com.pelranex.common.home.usecase.QuickLinkNavigation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Only the carousel honours the state; every other section always emits data regardless of LOADING
 * or error states.
 */
class HomeUseCasePreview(private val state: PreviewState = PreviewState.DATA): HomeUseCase {
    /**
     * No-op; previews don't track navigation.
     */
    override val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit = { _ -> }
    /**
     * Loyalty is always NotLinked with empty history, independent of state.
     */
    override fun getLoyalty(): Flow<DataState<HomeLoyaltyViewData, Throwable>> {
    return flowOf(
        stateDataData(
            HomeLoyaltyViewData(
                loyaltyIdentity = LoyaltyIdentityViewData.NotLinked,
                shoppingHistory = emptyList()
            )
        )
        )
    }

    /**
     * Any state other than LOADING or DATA yields an error with no message.
     */
    override fun getCarousel(): Flow<DataState<HomeCarouselViewData, Throwable>> {
        return flowOf(when (state) {
            PreviewState.LOADING -> stateDataPending()
            // Single item with every optional field null, showing the carousel's minimal
            // rendering.
            PreviewState.DATA -> stateDataData(HomeCarouselViewData(listOf(
                CarouselItemViewData(
                    imageDescriptor = null,
                    description = null,
                    actionText = null,
                    contentType = null,
                    linkText = null,
                    navigation = CarouselNavigation.None
                )
            )))
            else -> stateDataError(Throwable())
        })
    }

    /**
     * The second recipe has a longer name to exercise two-line text wrapping.
     */
    override fun getRecipes(): Flow<DataState<HomeRecipesViewData, Throwable>> {
        return flowOf(stateDataData(HomeRecipesViewData(listOf(
        HomeRecipeItemViewData(
            recipeId = "0",
            imageDescriptor = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_PRODUCT),
            name = "This is a recipe",
            cookTime = "10 min",
            prepTime = "30 min",
            numberOfServings = "4"
        ),
        HomeRecipeItemViewData(
            recipeId = "1",
            imageDescriptor = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_PRODUCT),
            name = "This is a recipe with a long line that is on two lines",
            cookTime = "10 min",
            prepTime = "30 min",
            numberOfServings = "4"
        )
        ))))
    }

    /**
     * One favourite and one non-favourite list so both styles render side by side.
     */
    override fun getShoppingLists(): Flow<DataState<HomeShoppingListsViewData, Throwable>> {
        return flowOf(stateDataData(HomeShoppingListsViewData.Value(
            listOf(
                HomeShoppingListViewDataItem(
                    id = "1",
                    isFavorite = true,
                    name = "favorite",
                    size = 3,
                ),
                HomeShoppingListViewDataItem(
                    id = "2",
                    isFavorite = false,
                    name = "notFavorite",
                    size = 4,
                )
            )
        )))
    }

    /**
     * Long description exercises multi-line alert text; the URL is a placeholder domain.
     */
    override fun getHomeAlert(): Flow<DataState<HomeAlertViewData, Throwable>> {
        return flowOf(stateDataData(HomeAlertViewData(
            title = "This is an alert",
            description = "Important, please if you purchase Roma Peppette know that there’s been a recall and you should bring it back at your local grocery store.",
            linkText = "Learn more",
            url = "https://www.grocer.example"
        )))
    }

    /**
     * No-op: the alert is still emitted on the next collection since nothing records the
     * dismissal.
     */
    override fun dismissHomeAlert() {}
    /**
     * Each tile uses the English icon resource and a None navigation, so tapping does nothing in
     * previews.
     */
    override fun getQuickLinks(): Flow<HomeQuickLinksViewData> {
        return flowOf(
            HomeQuickLinksViewData(
        listOf(
            HomeQuickLinkItemViewData(
                id = HomePromotionalContentType.TADA,
                name = "TADA!",
                iconImageResource = CommonImageResource.HOME_TILE_TADA_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                id = HomePromotionalContentType.OFFERS,
                name = "SCENE+ OFFERS",
                iconImageResource = CommonImageResource.HOME_TILE_OFFERS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                id = HomePromotionalContentType.FLYERS,
                name = "FLYERS",
                iconImageResource = CommonImageResource.HOME_TILE_FLYERS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                id = HomePromotionalContentType.STAMPS,
                name = "STAMPS",
                iconImageResource = CommonImageResource.HOME_TILE_STAMPS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                id = HomePromotionalContentType.BANNER_PROMOTION,
                name = "PROMOTION",
                iconImageResource = CommonImageResource.HOME_TILE_BANNER_PROMO_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            )
        )
        ))
    }

    /**
     * No-op; all flows are fixed single emissions.
     */
    override suspend fun refresh() { }
}
