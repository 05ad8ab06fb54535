/*
 * Supplies the home screen with canned sections as cold Flows, each emitting one value and then
 * completing. Only the carousel reacts to the constructor's PreviewState, while loyalty, recipes,
 * shopping lists, alert and quick links always emit data. Each section is a custom getter, so
 * every read builds a fresh Flow and fresh view data instead of reusing a cached one. The tracking
 * lambda, dismissHomeAlert and refresh all do nothing, so no call changes what any section emits
 * afterwards.
 */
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
 * state defaults to DATA, so a bare HomeUseCasePreview() shows a populated carousel.
 */
class HomeUseCasePreview(private val state: PreviewState = PreviewState.DATA): HomeUseCase {
    /**
     * Accepts any dialog type and ignores it, so promotion-dialog tracking from the home screen
     * has no effect here.
     */
    override val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit = { _ -> }
    /**
     * Reports a not-linked identity with an empty personalized-offers list, whatever the preview
     * state.
     */
    override val loyalty: Flow<DataState<HomeLoyaltyViewData, Throwable>> get() {
    return flowOf(
        stateDataData(
            HomeLoyaltyViewData(
                identity = LoyaltyIdentityViewData.NotLinked,
                personalizedOffers = emptyList()
            )
        )
        )
    }

    override val carousel: Flow<DataState<HomeCarouselViewData, Throwable>> get() {
        // LOADING maps to pending, and DATA maps to a one-item carousel whose backgrounds,
        // contents and color are null and whose navigation is None. Every remaining state emits an
        // error wrapping a Throwable with no message.
        return flowOf(when (state) {
            PreviewState.LOADING -> stateDataPending()
            PreviewState.DATA -> stateDataData(HomeCarouselViewData(listOf(
                CarouselItemViewData(
                    mobileBackground = null,
                    mobileContent = null,
                    tabletBackground = null,
                    tabletContent = null,
                    backgroundColor = null,
                    navigation = CarouselNavigation.None
                )
            )))
            else -> stateDataError(Throwable())
        })
    }

    override val recipes: Flow<DataState<HomeRecipesViewData, Throwable>> get() {
        // The two recipes share the placeholder image, timings and portion count. They differ only
        // in id and title, and the second title is long enough to span two lines.
        return flowOf(stateDataData(HomeRecipesViewData(listOf(
        HomeRecipeItemViewData(
            recipeId = "0",
            image = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_PRODUCT),
            title = "This is a recipe",
            cookingTime = "10 min",
            preparationTime = "30 min",
            portionCount = "4"
        ),
        HomeRecipeItemViewData(
            recipeId = "1",
            image = VMDImageDescriptor.Local(CommonImageResource.PLACEHOLDER_PRODUCT),
            title = "This is a recipe with a long line that is on two lines",
            cookingTime = "10 min",
            preparationTime = "30 min",
            portionCount = "4"
        )
        ))))
    }

    override val shoppingLists: Flow<DataState<HomeShoppingListsViewData, Throwable>> get() {
        // One favorite and one non-favorite list, with item counts 3 and 4, so both favorite
        // renderings get data.
        return flowOf(stateDataData(HomeShoppingListsViewData.Value(
            listOf(
                HomeShoppingListViewDataItem(
                    id = "1",
                    favorite = true,
                    name = "favorite",
                    itemCount = 3,
                ),
                HomeShoppingListViewDataItem(
                    id = "2",
                    favorite = false,
                    name = "notFavorite",
                    itemCount = 4,
                )
            )
        )))
    }

    override val homeAlert: Flow<DataState<HomeAlertViewData, Throwable>> get() {
        // The alert is fixed English copy with a button label and an external link. Nothing
        // records whether it was dismissed.
        return flowOf(stateDataData(HomeAlertViewData(
            title = "This is an alert",
            message = "Important, please if you purchase Roma Peppette know that there’s been a recall and you should bring it back at your local grocery store.",
            buttonText = "Learn more",
            buttonURL = "https://www.grocer.example"
        )))
    }

    /**
     * Does nothing, so homeAlert keeps emitting the same alert after a dismissal.
     */
    override fun dismissHomeAlert() {}
    /**
     * Five tiles, each with its own HomePromotionalContentType and English tile image. Every
     * tile's navigation Flow emits QuickLinkNavigation.None, so no tile carries a destination.
     */
    override val quickLinks: Flow<HomeQuickLinksViewData> get() {
        return flowOf(
            HomeQuickLinksViewData(
        listOf(
            HomeQuickLinkItemViewData(
                type = HomePromotionalContentType.TADA,
                title = "TADA!",
                imageResource = CommonImageResource.HOME_TILE_TADA_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                type = HomePromotionalContentType.OFFERS,
                title = "SCENE+ OFFERS",
                imageResource = CommonImageResource.HOME_TILE_OFFERS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                type = HomePromotionalContentType.FLYERS,
                title = "FLYERS",
                imageResource = CommonImageResource.HOME_TILE_FLYERS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                type = HomePromotionalContentType.STAMPS,
                title = "STAMPS",
                imageResource = CommonImageResource.HOME_TILE_STAMPS_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            ),
            HomeQuickLinkItemViewData(
                type = HomePromotionalContentType.BANNER_PROMOTION,
                title = "PROMOTION",
                imageResource = CommonImageResource.HOME_TILE_BANNER_PROMO_EN,
                navigation = flowOf(QuickLinkNavigation.None)
            )
        )
        ))
    }

    /**
     * Returns at once without suspending. The sections stay unchanged because each getter rebuilds
     * the same values anyway.
     */
    override suspend fun refresh() { }
}
