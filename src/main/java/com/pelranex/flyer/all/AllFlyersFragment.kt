/*
 * Hosts the all-flyers screen. The fragment fetches its view-model controller on first use, draws
 * the view model with AllFlyersView, and serves as its own navigation delegate. When a flyer is
 * chosen, its publication is converted and passed with its timezone to FlyerController to build
 * view data, and the first result opens the flyer activity. flyerController has to be set before
 * any navigation request, since reading an unset lateinit property throws.
 */
package com.pelranex.flyer.all

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.Henson
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.flyer.viewmodel.FlyerDetailsNavigationData
import com.pelranex.common.flyer.viewmodel.all.AllFlyersNavigationDelegate
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModel
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModelController
import com.pelranex.controller.FlyerController
import com.pelranex.extensions.getViewModelController
import com.pelranex.flyer.toFenrolorPublication

@ItchInjectable
class AllFlyersFragment : PelranexViewModelFragment<AllFlyersViewModelController, AllFlyersViewModel, AllFlyersNavigationDelegate>(),
    AllFlyersNavigationDelegate {

    lateinit var flyerController: FlyerController

    /**
     * The lookup runs on first access, not at construction, and the result is reused afterwards.
     */
    override val viewModelController: AllFlyersViewModelController by lazy {
        getViewModelController(AllFlyersViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: AllFlyersViewModel) {
        AllFlyersView(viewModel)
    }

    override fun navigateToFlyerDetails(flyerDetailsNavigationData: FlyerDetailsNavigationData) {
        // Only one converted publication goes into the list, yet the result is treated as a list
        // that may be empty.
        val flyerViewData = flyerController
            .buildFlyerViewData(listOf(flyerDetailsNavigationData.fenrolorPublication.toFenrolorPublication()), flyerDetailsNavigationData.timezone)
        // An empty result does nothing. Otherwise only the first entry is opened, so if two come
        // back the second is dropped.
        if (flyerViewData.isNotEmpty()) {
            startActivity(
                Henson
                    .with(context)
                    .gotoFenrolorFlyerActivity()
                    .flyerViewData(flyerViewData.first())
                    .build()
            )
        }
    }
}
