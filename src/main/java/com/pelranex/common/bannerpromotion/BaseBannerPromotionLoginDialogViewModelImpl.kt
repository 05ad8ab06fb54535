/*
 * Holds the dialog type as a published property of a declarative view model and exposes it under
 * the "dialogType" key of the property mapping. A publisher can drive the property, or the
 * property can be read as a publisher.
 */
package com.pelranex.common.bannerpromotion

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

abstract class BaseBannerPromotionLoginDialogViewModelImpl(
    dialogTypeInitialValue: BannerPromotionDialogType,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), BannerPromotionLoginDialogViewModel {
    /**
     * Lazy so that published() gets a fully built this; the dialogType delegate and
     * propertyMapping share this one instance.
     */
    private val dialogTypeDelegate: VMDPublishedProperty<BannerPromotionDialogType> by lazy {
        published(dialogTypeInitialValue, this)
    }

    override var dialogType: BannerPromotionDialogType by dialogTypeDelegate

    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["dialogType"] = dialogTypeDelegate
        }
    }

    fun bindDialogType(publisher: Publisher<BannerPromotionDialogType>) {
        updatePropertyPublisher(::dialogType, cancellableManager, publisher)
    }

    /**
     * Does the same as bindDialogType: each call binds dialogType to the given publisher under
     * cancellableManager.
     */
    fun bind(dialogType: Publisher<BannerPromotionDialogType>) {
        updatePropertyPublisher(::dialogType, cancellableManager = cancellableManager, publisher = dialogType)
    }

    fun publisherForDialogType(): Publisher<BannerPromotionDialogType> = publisherForProperty(::dialogType)
}
