/*
 * Stores the carousel's current page index in one published delegate, which the currentPage
 * accessor and the name-keyed propertyMapping share. The bind methods push values from a publisher
 * into it using the view model's cancellableManager, and publisherForCurrentPage streams the value
 * back out.
 */
package com.pelranex.common.home.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import org.reactivestreams.Publisher

/**
 * Base view model exposing the current carousel page as a published property.
 */
abstract class BaseHomeCarouselPagesViewModelImpl(
        currentPageInitialValue: Int,
        cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), HomeCarouselPagesViewModel {

    /**
     * Lazy, so the delegate is built the first time currentPage or the mapping is used.
     */
    private val currentPageDelegate by lazy {
        published(
                initialValue = currentPageInitialValue,
                viewModel = this
        )
    }

    /**
     * Copies the parent's mapping and adds the key currentPage, so a lookup by that name reaches
     * the same delegate.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("currentPage", currentPageDelegate)
        }
    }

    override var currentPage: Int by currentPageDelegate

    fun bindCurrentPage(publisher: Publisher<Int>) = updatePropertyPublisher(
            property = this::currentPage,
            cancellableManager = cancellableManager,
            publisher = publisher
    )


    /**
     * Does the same as bindCurrentPage but discards the returned value.
     */
    fun bind (currentPage: Publisher<Int>) {
        updatePropertyPublisher<Int>(
            property = this::currentPage,
            cancellableManager = cancellableManager,
            publisher = currentPage
        )
    }

    fun publisherForCurrentPage(): Publisher<Int> = publisherForProperty(this::currentPage)
}
