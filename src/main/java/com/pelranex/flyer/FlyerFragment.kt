/*
 * A fragment that hosts the flyer screen. It gets its view model controller lazily, renders the
 * view model with FlyerView, and serves as the navigation delegate that the view model calls back
 * into. Flyer details open a separate activity, while more flyers, product details and product
 * lists are pushed as fragments onto the hosting activity.
 */
package com.pelranex.flyer

import androidx.compose.runtime.Composable

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.Henson
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.flyer.viewmodel.FlyerDetailsNavigationData
import com.pelranex.common.flyer.viewmodel.FlyerNavigationDelegate
import com.pelranex.common.flyer.viewmodel.FlyerViewModel
import com.pelranex.common.flyer.viewmodel.FlyerViewModelController
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.controller.FlyerController
import com.pelranex.extensions.getViewModelController
import com.pelranex.flyer.all.AllFlyersFragment
import com.pelranex.product.ProductListFragment
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class FlyerFragment : PelranexViewModelFragment<FlyerViewModelController, FlyerViewModel, FlyerNavigationDelegate>(),
    FlyerNavigationDelegate,
    TabNavigableFragment {

    /**
     * This is not assigned anywhere in this class, so it must be set before navigateToFlyerDetails
     * runs. Reading an unset lateinit property throws.
     */
    lateinit var flyerController: FlyerController

    /**
     * Looked up on first access and reused afterwards.
     */
    override val viewModelController by lazy {
        getViewModelController(FlyerViewModelController::class)
    }

    @Composable
    override fun ComposableContent(viewModel: FlyerViewModel) {
        FlyerView(flyerViewModel = viewModel)
    }

    /**
     * Converts the navigation data's publication and hands it, as a one-item list with the
     * timezone, to the controller. The flyer activity is then started with the first resulting
     * view data. When the controller returns an empty list, nothing is started.
     */
    override fun navigateToFlyerDetails(flyerDetailsNavigationData: FlyerDetailsNavigationData) {
        val publication = flyerDetailsNavigationData.fenrolorPublication.toFenrolorPublication()

        val flyerViewDataList = flyerController.buildFlyerViewData(listOf(publication), flyerDetailsNavigationData.timezone)
        if (flyerViewDataList.isNotEmpty()) {
            val intent = Henson.with(context)
                .gotoFenrolorFlyerActivity()
                .flyerViewData(flyerViewDataList[0])
                .build()
            startActivity(intent)
        }
    }

    override fun navigateToMoreFlyers() {
        // The safe call skips the push when updatableActivity is null. The same holds for the two
        // product navigations below.
        updatableActivity?.pushFragment(AllFlyersFragment())
    }

    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) {
        updatableActivity?.pushFragment(ProductDetailsFragment.newInstance(navigationData))
    }

    override fun navigateToProductList(navigationData: ProductListNavigationData) {
        updatableActivity?.pushFragment(ProductListFragment.newInstance(navigationData))
    }
}
