/*
 * Holds the refreshing, loading and banner-promotion state of an offers home screen as published
 * properties, layered on the base screen view model. Each property is backed by a lazily created
 * VMDPublishedProperty seeded from a constructor value. The same delegate objects are registered
 * under string keys in propertyMapping, so a lookup by name and the Kotlin property share one
 * state. Publishers can drive the values through the bind methods, which pass along the inherited
 * cancellableManager, and the publisherFor methods expose the values as publishers.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

abstract class BaseOffersHomeViewModelImpl(
    isRefreshingInitialValue: Boolean,
    isLoadingInitialValue: Boolean,
    bannerPromotionInitialValue: BannerPromotionCellContent? = null,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit
) : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider, cancellableManager, onShareTapped),
    OffersHomeViewModel {

    /**
     * Created on first access rather than at construction; isRefreshing and the propertyMapping
     * entry both use this same instance.
     */
    private val isRefreshingDelegate: VMDPublishedProperty<Boolean> by lazy { published(isRefreshingInitialValue, this) }
    override var isRefreshing: Boolean by isRefreshingDelegate

    private val isLoadingDelegate: VMDPublishedProperty<Boolean> by lazy { published(isLoadingInitialValue, this) }
    override var isLoading: Boolean by isLoadingDelegate

    /**
     * Nullable, and the constructor defaults it to null, so a screen can start with no banner.
     */
    private val bannerPromotionDelegate: VMDPublishedProperty<BannerPromotionCellContent?> by lazy { published(bannerPromotionInitialValue, this) }
    override var bannerPromotion: BannerPromotionCellContent? by bannerPromotionDelegate

    // Property Map
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Copies the inherited mapping and adds three entries. If the parent map already holds one
        // of these keys, the delegate set here replaces it.
        super.propertyMapping.toMutableMap().apply {
            this["isRefreshing"] = isRefreshingDelegate
            this["isLoading"] = isLoadingDelegate
            this["bannerPromotion"] = bannerPromotionDelegate
        }
    }

    // Property Bindings
    fun bindIsRefreshing(publisher: Publisher<Boolean>) {
        ::isRefreshing.updatePropertyPublisher(cancellableManager, publisher)
    }

    fun bindIsLoading(publisher: Publisher<Boolean>) {
        ::isLoading.updatePropertyPublisher(cancellableManager, publisher)
    }

    fun bindBannerPromotion(publisher: Publisher<BannerPromotionCellContent?>) {
        ::bannerPromotion.updatePropertyPublisher(cancellableManager, publisher)
    }

    /**
     * Has the same effect as calling bindIsRefreshing, bindIsLoading and bindBannerPromotion in
     * that order, each with cancellableManager.
     */
    fun bind(
        isRefreshing: Publisher<Boolean>,
        isLoading: Publisher<Boolean>,
        bannerPromotion: Publisher<BannerPromotionCellContent?>
    ) {
        this::isRefreshing.updatePropertyPublisher(cancellableManager, isRefreshing)
        this::isLoading.updatePropertyPublisher(cancellableManager, isLoading)
        this::bannerPromotion.updatePropertyPublisher(cancellableManager, bannerPromotion)
    }

    // Property Publishers
    fun publisherForIsRefreshing(): Publisher<Boolean> {
        return ::isRefreshing.publisherForProperty()
    }

    fun publisherForIsLoading(): Publisher<Boolean> {
        return ::isLoading.publisherForProperty()
    }

    fun publisherForBannerPromotion(): Publisher<BannerPromotionCellContent?> {
        return ::bannerPromotion.publisherForProperty()
    }
}
