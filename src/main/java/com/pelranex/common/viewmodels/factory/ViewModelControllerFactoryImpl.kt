/*
 * Hands out screen and dialog controllers by looking each one up in the Koin container, so callers
 * that hold the ViewModelControllerFactory interface never touch Koin directly. Every method makes
 * one getKoin().get call for one controller type. The methods that take a navigation data object
 * wrap it with parametersOf, so the container can pass it into that controller's definition. The
 * class keeps no fields of its own. Its only shared state is the Koin context it reaches through
 * KoinComponent, and that context must already be started, with modules declaring each of these
 * controller types, before any method here runs.
 */
package com.pelranex.common.viewmodels.factory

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

import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * Marked as a Koin single definition, so the container builds one factory and hands the same
 * instance to everyone who asks for it. Because the class stores nothing, sharing that one
 * instance does not couple the screens that use it.
 */
@Single
class ViewModelControllerFactoryImpl : ViewModelControllerFactory, KoinComponent {

    /**
     * This is the pattern for every method that takes navigation data. The lambda builds the
     * parameter holder when Koin resolves the type, and the DialogViewModelController definition
     * must declare a DialogNavigationData parameter to receive it. If no definition for the type
     * is loaded, or the parameter types do not line up, Koin throws when this call runs. Adding a
     * controller therefore needs both a module declaration and a method here.
     */
    override fun createDialog(navigationData: DialogNavigationData): DialogViewModelController =
        getKoin().get<DialogViewModelController> { parametersOf(navigationData) }

    /**
     * The dialog and transfer controllers each get their own navigation data type, so the two are
     * resolved independently and share nothing through this factory.
     */
    override fun createVoilaDialog(navigationData: VoilaDialogNavigationData): VoilaDialogViewModelController =
        getKoin().get<VoilaDialogViewModelController> { parametersOf(navigationData) }

    override fun createVoilaTransfer(navigationData: VoilaTransferNavigationData): VoilaTransferViewModelController =
        getKoin().get<VoilaTransferViewModelController> { parametersOf(navigationData) }

    override fun createMealPlannerPantryItems(navigationData: MealPlannerPantryItemsNavigationData): MealPlannerPantryItemsViewModelController =
        getKoin().get<MealPlannerPantryItemsViewModelController> { parametersOf(navigationData) }

    /**
     * This is the pattern for the methods without parameters. The get call passes nothing, so the
     * controller's definition must be buildable from what the container already holds. Whether a
     * fresh controller or a reused one comes back depends on how the type is declared in its
     * module, not on anything in this method.
     */
    override fun createMealPlannerHome(): MealPlannerHomeViewModelController =
        getKoin().get<MealPlannerHomeViewModelController>()

    override fun createPreferenceCenter(): PreferenceCenterViewModelController =
        getKoin().get<PreferenceCenterViewModelController>()

    override fun createProfileUpdate(): ProfileUpdateViewModelController =
        getKoin().get<ProfileUpdateViewModelController>()

    override fun createAbout(): AboutViewModelController =
        getKoin().get<AboutViewModelController>()

    override fun createSettings(): SettingsViewModelController =
        getKoin().get<SettingsViewModelController>()

    override fun createAccountDeletion(): AccountDeletionWebViewModelController =
        getKoin().get<AccountDeletionWebViewModelController>()

    /**
     * Linking and editing both take LoyaltyCardLinkNavigationData, so one navigation object can
     * open either screen. Each call still resolves its own separate controller type.
     */
    override fun createLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData): LoyaltyCardLinkingViewModelController =
        getKoin().get<LoyaltyCardLinkingViewModelController> { parametersOf(navigationData) }

    override fun createLoyaltyCardEdit(navigationData: LoyaltyCardLinkNavigationData): LoyaltyCardEditViewModelController =
        getKoin().get<LoyaltyCardEditViewModelController> { parametersOf(navigationData) }

    /**
     * The verification controller's definition must accept a CodeValidationNavigationData, which
     * differs from the linking type above.
     */
    override fun createLoyaltyCodeVerification(navigationData: CodeValidationNavigationData): LoyaltyCodeVerificationViewModelController =
        getKoin().get<LoyaltyCodeVerificationViewModelController> { parametersOf(navigationData) }

    /**
     * The card details screen carries its own LoyaltyCardDetailsNavigationData, imported from the
     * card package rather than the loyalty packages.
     */
    override fun createLoyaltyCardDetails(navigationData: LoyaltyCardDetailsNavigationData): LoyaltyCardDetailsViewModelController =
        getKoin().get<LoyaltyCardDetailsViewModelController> { parametersOf(navigationData) }

    override fun createOffersHome(): OffersHomeViewModelController =
        getKoin().get<OffersHomeViewModelController>()

    override fun createOfferDetails(navigationData: OfferDetailsNavigationData): OfferDetailsViewModelController =
        getKoin().get<OfferDetailsViewModelController> { parametersOf(navigationData) }

    /**
     * Single offers and mass offers use different navigation data types and controllers, so
     * callers must pick the method that matches the offer kind they hold.
     */
    override fun createMassOfferDetails(navigationData: MassOfferDetailsNavigationData): MassOfferDetailsViewModelController =
        getKoin().get<MassOfferDetailsViewModelController> { parametersOf(navigationData) }

    /**
     * Although the method is named for expired offers, the type it resolves is
     * PastOffersViewModelController. Callers receive whatever that type's definition builds.
     */
    override fun createExpiredOffers(): PastOffersViewModelController =
        getKoin().get<PastOffersViewModelController>()

    /**
     * The product list, sort dialog and filter dialog are each resolved on their own. Nothing here
     * links a dialog controller to the list controller that opened it, so any state they share
     * must travel in the navigation data or come from other container definitions.
     */
    override fun createProductList(navigationData: ProductListNavigationData): ProductListViewModelController =
        getKoin().get<ProductListViewModelController> { parametersOf(navigationData) }

    override fun createProductListSortDialog(navigationData: ProductListSortDialogNavigationData): ProductListSortDialogViewModelController =
        getKoin().get<ProductListSortDialogViewModelController> { parametersOf(navigationData) }

    override fun createProductListFilterDialog(navigationData: ProductListFilterDialogNavigationData): ProductListFilterDialogViewModelController =
        getKoin().get<ProductListFilterDialogViewModelController> { parametersOf(navigationData) }

    override fun createContactUs(): ContactUsViewModelController =
        getKoin().get<ContactUsViewModelController>()

    override fun createHome(): HomeViewModelController =
        getKoin().get<HomeViewModelController>()

    override fun createOfferExploreMore(): OffersExploreMoreViewModelController =
        getKoin().get<OffersExploreMoreViewModelController>()

    override fun createMore(): MoreViewModelController =
        getKoin().get<MoreViewModelController>()

    override fun createLoyaltyDialog(): LoyaltyDialogViewModelController =
        getKoin().get<LoyaltyDialogViewModelController>()

    /**
     * Main and root controllers are resolved with no parameters, so any startup input they need
     * has to come from other container definitions.
     */
    override fun createMain(): MainViewModelController =
        getKoin().get<MainViewModelController>()

    override fun createRoot(): RootViewModelController =
        getKoin().get<RootViewModelController>()

    override fun createPrivacyPolicy(): PrivacyPolicyViewModelController =
        getKoin().get<PrivacyPolicyViewModelController>()

    override fun createCheckoutLoyalty(): CheckoutLoyaltyViewModelController =
        getKoin().get<CheckoutLoyaltyViewModelController>()

    /**
     * Categories need no input. The sub-category method below is the one that carries the chosen
     * category in ProductSubCategoryNavigationData.
     */
    override fun createProductCategories(): ProductCategoriesViewModelController =
        getKoin().get<ProductCategoriesViewModelController>()

    override fun createProductSubCategories(navigationData: ProductSubCategoryNavigationData): ProductSubCategoriesViewModelController =
        getKoin().get<ProductSubCategoriesViewModelController> { parametersOf(navigationData) }

    override fun createAdminPanel(): AdminPanelViewModelController =
        getKoin().get<AdminPanelViewModelController>()

    /**
     * The detail controller gets its ShoppingListDetailNavigationData through parametersOf, while
     * the shopping lists overview further down takes none.
     */
    override fun createShoppingListDetail(navigationData: ShoppingListDetailNavigationData): ShoppingListDetailViewModelController =
        getKoin().get<ShoppingListDetailViewModelController> { parametersOf(navigationData) }

    /**
     * The main banner dialog and the banner login dialog further down come from different packages
     * and use different navigation data types. They are two separate lookups that do not share a
     * definition.
     */
    override fun createBannerPromotionMainDialog(navigationData: BannerPromotionMainDialogNavigationData): BannerPromotionMainDialogViewModelController =
        getKoin().get<BannerPromotionMainDialogViewModelController> { parametersOf(navigationData) }

    /**
     * The flyer home and the all flyers screen are both resolved without parameters, so neither is
     * told by this factory which flyer to show.
     */
    override fun createFlyerHome(): FlyerViewModelController =
        getKoin().get<FlyerViewModelController>()

    override fun createAllFlyers(): AllFlyersViewModelController =
        getKoin().get<AllFlyersViewModelController>()

    override fun createMaintenance(): MaintenanceViewModelController =
        getKoin().get<MaintenanceViewModelController>()

    override fun createPushNotificationPreferences(): PushNotificationPreferencesViewModelController =
        getKoin().get<PushNotificationPreferencesViewModelController>()

    override fun createBannerPromotionLoginDialog(navigationData: BannerPromotionLoginDialogNavigationData): BannerPromotionLoginViewModelController =
        getKoin().get<BannerPromotionLoginViewModelController> { parametersOf(navigationData) }

    override fun createStoreLocator(): StoreLocatorViewModelController =
        getKoin().get<StoreLocatorViewModelController>()

    /**
     * Even the boot failure screen is resolved through the container. This call works only once
     * the Koin context holding that definition has been started.
     */
    override fun createAppBootFailed(): AppBootErrorViewModelController =
        getKoin().get<AppBootErrorViewModelController>()

    override fun createShoppingLists(): ListOfShoppingListViewModelController =
        getKoin().get<ListOfShoppingListViewModelController>()

    /**
     * The curated list controller receives a CuratedListDetailNavigationData, so its definition
     * must accept that type as its parameter.
     */
    override fun createCuratedLists(navigationData: CuratedListDetailNavigationData): CuratedListViewModelController =
        getKoin().get<CuratedListViewModelController> { parametersOf(navigationData) }

    override fun createPushNotificationPermissionDialog(): PushNotificationPermissionDialogViewModelController =
        getKoin().get<PushNotificationPermissionDialogViewModelController>()

    /**
     * The loaded offers dialog gets LoadedOffersNavigationData, a type imported from the offer
     * details package. Its controller comes from the loyalty dialog package.
     */
    override fun createLoyaltyLoadedOffersDialogViewModelController(navigationData: LoadedOffersNavigationData): LoyaltyLoadedOffersDialogViewModelController =
        getKoin().get<LoyaltyLoadedOffersDialogViewModelController> { parametersOf(navigationData) }
}
