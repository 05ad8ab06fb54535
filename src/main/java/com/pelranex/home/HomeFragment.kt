/*
 * Shows the home screen by handing its HomeViewModel to the composable HomeView, and acts as that
 * screen's own navigation delegate. Each navigation request becomes one of four steps: a fragment
 * pushed onto the hosting updatable activity, a dialog owned by this fragment, an activity started
 * directly or for a result, or a Navigator call with the base activity.
 */
package com.pelranex.home

import android.content.Intent
import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.Henson
import com.pelranex.bannerpromotion.newBannerPromotionLoginDialogFragment
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.home.HomeNavigationDelegate
import com.pelranex.common.home.HomeViewModelController
import com.pelranex.common.home.viewmodel.HomeViewModel
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.extensions.getViewModelController
import com.pelranex.loyalty.LoyaltyLinkCardActivity
import com.pelranex.navigation.Navigator
import com.pelranex.product.ProductListFragment
import com.pelranex.recipe.RecipeListFragment
import com.pelranex.settings.SettingsActivity

@ItchInjectable
class HomeFragment : PelranexViewModelFragment<HomeViewModelController, HomeViewModel, HomeNavigationDelegate>(), HomeNavigationDelegate {

    /**
     * Resolved once on first access and reused afterwards, so getViewModelController runs only
     * when the controller is first read.
     */
    override val viewModelController: HomeViewModelController by lazy { getViewModelController(HomeViewModelController::class) }

    @Composable
    override fun ComposableContent(viewModel: HomeViewModel) {
        HomeView(viewModel)
    }

    override fun navigateToProductList(navigationData: ProductListNavigationData) {
        // Because of the safe call, when updatableActivity is null no fragment is pushed and the
        // request is dropped without error.
        updatableActivity?.pushFragment(ProductListFragment.newInstance(navigationData))
    }

    override fun openScanner(navigationDataForResult: NavigationDataForResult) {
        Navigator.navigateToScanner(baseActivity)
    }

    override fun navigateToLoyaltyCodeVerification(navigationDataForResult: CodeValidationNavigationData) {
        Navigator.navigateToLoyaltyCodeVerification(baseActivity, navigationDataForResult)
    }

    override fun navigateToBannerPromotionLoginDialog(navigationData: BannerPromotionLoginDialogNavigationData, isBottomSheet: Boolean) {
        // Showing the dialog through childFragmentManager ties it to this fragment, and
        // requireContext throws if the fragment is not attached to a context.
        newBannerPromotionLoginDialogFragment(requireContext(), navigationData, isBottomSheet).show(childFragmentManager, null)
    }

    override fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData) {
        // The intent is built inside a lambda from the context that startForResult supplies, not
        // from a context captured at this point.
        startForResult { context -> LoyaltyLinkCardActivity.intent(context, navigationData) }
    }

    override fun navigateToOfferDetails(navigationData: OfferDetailsNavigationData) {
        Navigator.navigateToOfferDetails(baseActivity, navigationData)
    }

    override fun navigateToRecipeList() {
        updatableActivity?.pushFragment(RecipeListFragment())
    }

    override fun navigateToRecipeDetails(legacyRoute: String) {
        // Henson builds the recipe detail intent, passing legacyRoute as its route.
        startActivity(Henson.with(activity).gotoRecipeDetailActivity().route(legacyRoute).build())
    }

    override fun navigateToSettings() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }
}
