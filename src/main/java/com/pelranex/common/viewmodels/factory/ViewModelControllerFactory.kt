/*
 * Declares one creation method per screen or dialog controller and extends the library's
 * VMDViewModelControllerFactory, so a single implementation can be passed wherever the library
 * expects a controller factory. Methods that take a navigation data object receive what the caller
 * navigated with; the rest take no input. The interface holds no state and fixes no call order.
 * Each call returns the declared controller type, and the implementation decides whether that
 * instance is new or shared.
 */
package com.pelranex.common.viewmodels.factory

import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelControllerFactory
import com.pelranex.common.about.AboutViewModelController
import com.pelranex.common.admin.viewmodel.AdminPanelViewModelController
import com.pelranex.common.appbootfailed.AppBootErrorViewModelController
import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.bannerpromotion.BannerPromotionLoginViewModelController
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogViewModelController
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsViewModelController
import com.pelranex.common.checkout.CheckoutLoyaltyViewModelController
import com.pelranex.common.flyer.viewmodel.FlyerViewModelController
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModelController
import com.pelranex.common.home.HomeViewModelController
import com.pelranex.common.lists.curatedlist.CuratedListViewModelController
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.lists.ListOfShoppingListViewModelController
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelController
import com.pelranex.common.loyalty.edit.LoyaltyCardEditViewModelController
import com.pelranex.common.loyalty.more.viewmodel.PrivacyPolicyViewModelController
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.confirmation.LoyaltyCodeVerificationViewModelController
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModelController
import com.pelranex.common.main.viewmodel.MainViewModelController
import com.pelranex.common.maintenance.MaintenanceViewModelController
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModelController
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.more.viewmodel.AccountDeletionWebViewModelController
import com.pelranex.common.more.viewmodel.ContactUsViewModelController
import com.pelranex.common.more.viewmodel.MoreViewModelController
import com.pelranex.common.more.viewmodel.PreferenceCenterViewModelController
import com.pelranex.common.more.viewmodel.ProfileUpdateViewModelController
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelController
import com.pelranex.common.notifications.viewmodel.permissiondialog.PushNotificationPermissionDialogViewModelController
import com.pelranex.common.offers.viewmodel.OffersHomeViewModelController
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsViewModelController
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsViewModelController
import com.pelranex.common.offers.viewmodel.exploremore.OffersExploreMoreViewModelController
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModelController
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModelController
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListViewModelController
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelController
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelController
import com.pelranex.common.root.viewmodel.RootViewModelController
import com.pelranex.common.settings.viewmodel.SettingsViewModelController
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelController
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogViewModelController
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModelController
import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModelController
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModelController

/**
 * Every method here is abstract, so adding a screen means adding a method both here and in each
 * implementing class, or those classes stop compiling; an implementation must also satisfy
 * whatever VMDViewModelControllerFactory declares.
 */
interface ViewModelControllerFactory : VMDViewModelControllerFactory {
    /**
     * Zero-argument creators receive no caller input, so any data the resulting controller needs
     * has to come from the implementation itself.
     */
    fun createHome(): HomeViewModelController
    fun createFlyerHome(): FlyerViewModelController
    fun createAllFlyers(): AllFlyersViewModelController
    fun createOffersHome(): OffersHomeViewModelController
    /**
     * The parameter type comes from the lists.lists package while the returned controller comes
     * from lists.curatedlist, so callers need both imports.
     */
    fun createCuratedLists(navigationData: CuratedListDetailNavigationData): CuratedListViewModelController
    /**
     * Mass offer and single offer details take distinct navigation data types, so a value built
     * for one cannot be passed to the other.
     */
    fun createMassOfferDetails(navigationData: MassOfferDetailsNavigationData): MassOfferDetailsViewModelController
    fun createOfferDetails(navigationData: OfferDetailsNavigationData): OfferDetailsViewModelController
    fun createOfferExploreMore(): OffersExploreMoreViewModelController
    fun createLoyaltyDialog(): LoyaltyDialogViewModelController
    /**
     * Unlike its neighbours, this method's name ends with the full controller type name; callers
     * must use the name as written.
     */
    fun createLoyaltyLoadedOffersDialogViewModelController(navigationData: LoadedOffersNavigationData): LoyaltyLoadedOffersDialogViewModelController
    fun createProductCategories(): ProductCategoriesViewModelController
    fun createProductSubCategories(navigationData: ProductSubCategoryNavigationData): ProductSubCategoriesViewModelController
    fun createProductList(navigationData: ProductListNavigationData): ProductListViewModelController
    /**
     * Filter and sort dialogs each have their own navigation data type instead of reusing the
     * product list's, so opening either needs a separately built argument.
     */
    fun createProductListFilterDialog(navigationData: ProductListFilterDialogNavigationData): ProductListFilterDialogViewModelController
    fun createProductListSortDialog(navigationData: ProductListSortDialogNavigationData): ProductListSortDialogViewModelController
    /**
     * General dialog creator that takes only DialogNavigationData; the feature dialogs declared
     * below each have a dedicated method and argument type.
     */
    fun createDialog(navigationData: DialogNavigationData): DialogViewModelController
    fun createAbout(): AboutViewModelController
    fun createStoreLocator(): StoreLocatorViewModelController
    fun createSettings(): SettingsViewModelController
    fun createMore(): MoreViewModelController
    fun createPreferenceCenter(): PreferenceCenterViewModelController
    fun createProfileUpdate(): ProfileUpdateViewModelController
    fun createContactUs(): ContactUsViewModelController
    fun createAccountDeletion(): AccountDeletionWebViewModelController
    fun createPrivacyPolicy(): PrivacyPolicyViewModelController
    /**
     * Linking and editing a loyalty card accept the same LoyaltyCardLinkNavigationData type, so a
     * value built for the linking flow also fits the edit creator.
     */
    fun createLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData): LoyaltyCardLinkingViewModelController
    fun createLoyaltyCardEdit(navigationData: LoyaltyCardLinkNavigationData): LoyaltyCardEditViewModelController
    /**
     * Code verification takes CodeValidationNavigationData, a type separate from the linking data
     * above.
     */
    fun createLoyaltyCodeVerification(navigationData: CodeValidationNavigationData): LoyaltyCodeVerificationViewModelController
    fun createLoyaltyCardDetails(navigationData: LoyaltyCardDetailsNavigationData): LoyaltyCardDetailsViewModelController
    fun createCheckoutLoyalty(): CheckoutLoyaltyViewModelController
    /**
     * Root and boot-failure creators take no arguments; the boot-failure creator returns
     * AppBootErrorViewModelController, whose name differs from the method's.
     */
    fun createRoot(): RootViewModelController
    fun createAppBootFailed(): AppBootErrorViewModelController
    /**
     * The two banner promotion dialogs take their own navigation data types, imported from the
     * bannerpromotion and bannerpromotions.maindialog packages respectively.
     */
    fun createBannerPromotionLoginDialog(navigationData: BannerPromotionLoginDialogNavigationData): BannerPromotionLoginViewModelController
    fun createBannerPromotionMainDialog(navigationData: BannerPromotionMainDialogNavigationData): BannerPromotionMainDialogViewModelController
    /**
     * The navigation data type comes from model.voila while the controller comes from
     * viewmodels.voila.dialog, so callers need both imports.
     */
    fun createVoilaDialog(navigationData: VoilaDialogNavigationData): VoilaDialogViewModelController
    fun createAdminPanel(): AdminPanelViewModelController
    fun createMealPlannerHome(): MealPlannerHomeViewModelController
    /**
     * Meal planner home takes no input, while pantry items require
     * MealPlannerPantryItemsNavigationData.
     */
    fun createMealPlannerPantryItems(navigationData: MealPlannerPantryItemsNavigationData): MealPlannerPantryItemsViewModelController
    fun createMaintenance(): MaintenanceViewModelController
    fun createShoppingLists(): ListOfShoppingListViewModelController
    fun createShoppingListDetail(navigationData: ShoppingListDetailNavigationData): ShoppingListDetailViewModelController
    /**
     * The return type is PastOffersViewModelController, whose name differs from the method's;
     * callers must expect that type.
     */
    fun createExpiredOffers() : PastOffersViewModelController
    /**
     * Both push notification creators take no arguments.
     */
    fun createPushNotificationPermissionDialog(): PushNotificationPermissionDialogViewModelController
    fun createPushNotificationPreferences(): PushNotificationPreferencesViewModelController
    /**
     * Voila transfer uses its own VoilaTransferNavigationData, separate from the Voila dialog's
     * type.
     */
    fun createVoilaTransfer(navigationData: VoilaTransferNavigationData): VoilaTransferViewModelController
    /**
     * Declared last, but the interface sets no order, so an implementation may create the main
     * controller before or after any other.
     */
    fun createMain(): MainViewModelController
}
