/*
 * Gives a screen view model a top bar and a short-lived resetContent flag. Tapping the title sets
 * the flag to true. Observers are notified through propertyMapping. The init subscription, tied to
 * the same cancellableManager, sets the flag back to false.
 */
package com.pelranex.common.viewmodels.common.navigation

import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class BaseScreenViewModelImpl(
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?,
    cancellableManager: CancellableManager,
    onShareTapped: () -> Unit = {},
) : VMDViewModelImpl(cancellableManager),
    BaseScreenViewModel {

    override val topBarViewModel = TopBarViewModelImpl(
        topBarViewData = topBarViewData,
        navigationDelegateProvider = navigationDelegateProvider,
        onShareTapped = onShareTapped,
        onTitleTapped = { resetContent = true },
        cancellableManager = cancellableManager,
    )

    // Kept as a named delegate so one published property is both exposed in propertyMapping and
    // observed in init.
    private val resetContentDelegate = published(false)
    override var resetContent by resetContentDelegate

    // Lazy, so super.propertyMapping is read after construction; the parent map is copied and
    // gains the resetContent entry.
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            set("resetContent", resetContentDelegate)
        }
    }

    // A true raised at time t becomes false at t + 800 ms; that false is emitted too but skipped
    // by the guard, so no further reset follows.
    init {
        // Clears the reset flag shortly after it has been raised
        resetContentDelegate.valuePublisher
            .delay(800.toDuration(DurationUnit.MILLISECONDS))
            .subscribe(cancellableManager = cancellableManager) { resetContent ->
                if (resetContent) this.resetContent = false
            }
    }
}
